/*
 * Opens EntranceClipboardActivity with the extracted URL as the clipboard_url extra. It does so
 * only when a non-empty result arrives and LikeManager does not ask to skip the prompt. The
 * context comes from the listener's owner, and any failure to start the activity is swallowed.
 */
package com.valbetec.westudy.main.entrance.clipboard;

import android.content.Intent;
import android.text.TextUtils;

import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.westudy.main.entrance.ui.EntranceClipboardActivity;

class ClipboardOpener implements TextCallback {

  final ClipChangeListener listener;

  ClipboardOpener(ClipChangeListener listener) {
    this.listener = listener;
  }


  @Override
  public void onResult(String result) {
    if (!TextUtils.isEmpty(result) && !LikeManager.getInstance().shouldSkipPrompt()) {
      try {
        Intent intent = new Intent(listener.owner.getContext(), EntranceClipboardActivity.class);
        // Needed to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clipboard_url", result);
        listener.owner.getContext().startActivity(intent);
      } catch (Throwable e) {
        //empty
      }
    }
  }

}
