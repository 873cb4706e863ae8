/*
 * Carries one clipboard prompt: the helper, the normalized URL, the context, the raw text and the
 * empty clip to set. When run, it reports the URL and shows the shared dialog with the raw text as
 * its message. ClipPromptCallback reads these fields back when the user answers.
 */
package com.valbetec.westudy.main.entrance.clipboard;

import android.content.ClipData;
import android.content.Context;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.dialog.DialogHelper;

class ClipboardPromptTask implements Runnable {

  final ClipboardHelper helper;
  final String url;
  final Context context;
  final String rawText;
  final ClipData originalClip;

  ClipboardPromptTask(ClipboardHelper helper, String url, Context context, String rawText,
      ClipData originalClip) {
    this.helper = helper;
    this.url = url;
    this.context = context;
    this.rawText = rawText;
    this.originalClip = originalClip;
  }

  @Override
  public void run() {
    //embed 埋点
    StatHelper.reportAsync(393032, new String[]{url});
    // helper.dialog is non-null here because checkClipboard creates it before posting the task.
    DialogHelper.show(context, helper.dialog, AppContext.get().getString(R.string.clip_tilte_bar), rawText, false,
        new ClipPromptCallback(this));
  }
}
