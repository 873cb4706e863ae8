/*
 * Handles the three answers to the clipboard prompt dialog. Each handler first sets the clipboard
 * to the task's stored clip, which checkClipboard built as an empty plain-text clip, and then
 * returns true. Cancel and confirm also send a router action. Confirm also reports the URL and
 * uploads it on a ClipUploadThread.
 */
package com.valbetec.westudy.main.entrance.clipboard;

import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.router.MainRouter;
import com.valbetec.westudy.main.ui.dialog.UpdateDialogListener;

class ClipPromptCallback implements UpdateDialogListener{

  final ClipboardPromptTask task;

  ClipPromptCallback(ClipboardPromptTask task) {
    this.task = task;
  }

  @Override
  public boolean onCancel() {//取消
    task.helper.clipboardManager.setPrimaryClip(task.originalClip);
    MainRouter.send(task.context,null,"com.valbetec.westudy.CLIPBOARD_CANCEL");
    return true;
  }

  @Override
  public boolean onConfirm() {//确定
    MainRouter.send(task.context,null,"com.valbetec.westudy.CLIPBOARD_YES");
    //清空剪切板
    task.helper.clipboardManager.setPrimaryClip(task.originalClip);
    // The URL is cut from the raw clipboard text, not taken from task.url. If the text holds no
    // http or https link, the whole raw text is reported and uploaded.
    String url=task.helper.extractUrl(task.rawText);
    StatHelper.reportAsync(393077, new String[]{url});
    new ClipUploadThread(this,url).startThread();
    return true;
  }

  @Override
  public boolean onClose() {
    task.helper.clipboardManager.setPrimaryClip(task.originalClip);
    return true;
  }


}
