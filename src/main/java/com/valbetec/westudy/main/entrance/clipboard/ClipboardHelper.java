package com.valbetec.westudy.main.entrance.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.westudy.main.ui.dialog.UpdateDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardHelper {

  public static ClipboardHelper getInstance() {
    return ClipboardHelperHolder.instance;
  }

  ClipboardHelper() {
    this.clipboardManager = (ClipboardManager) FrameworkContext.getContext()
        .getSystemService(Context.CLIPBOARD_SERVICE);
  }

  ClipboardManager clipboardManager;

  UpdateDialog dialog;

  //检查剪贴板内容，有，弹出提示并且处理;无，什么都不做
  public boolean checkClipboard(Context context) {
    // Returns true only when a prompt was queued: the clip's text gives a non-empty url that is
    // not already liked.
    if (!clipboardManager.hasPrimaryClip()) {
      return false;
    } else {
      ClipData clip = clipboardManager.getPrimaryClip();
      if (null != clip) {
        // Only the first clip item is read.
        CharSequence text = clip.getItemAt(0).getText();
        String cb = null == text ? null : text.toString();
        if (!TextUtils.isEmpty(cb)) {
          String url = ClipboardUtils.normalize(cb);
          if (!TextUtils.isEmpty(url) && !LikeManager.getInstance()
              .isLiked(url)) {
            //清空剪切板
            ClipData clear = ClipData.newPlainText("label", "");

            // One dialog is reused for all later prompts, built with the first context given.
            if (null == dialog) {
              dialog = new UpdateDialog(context);
            }
            // The clip passed on is the empty one built above. The dialog callbacks set it as the
            // primary clip.
            ThreadUtils.post(
                new ClipboardPromptTask(this, url, context, cb, clear));
            return true;
          }
        }
      }
      return false;
    }
  }

  /**
   * Returns the first match, or the whole input when nothing matches.
   */
  String extractUrl(String origin) {
    Pattern pattern = Pattern.compile(
        "[http|https]+[://]+[0-9A-Za-z:/[-]_#[?][=][.][&][$][%]]*");
    Matcher matcher = pattern.matcher(origin);
    if (matcher.find()) {
      return matcher.group();
    }
    return origin;
  }

  public void clearClipboard() {
    ClipData clear = ClipData.newPlainText("label",
        "");
    clipboardManager.setPrimaryClip(clear);
  }


}
