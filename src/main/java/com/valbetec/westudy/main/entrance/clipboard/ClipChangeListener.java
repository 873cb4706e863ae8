package com.valbetec.westudy.main.entrance.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;

/**
 * Hands the first item of each clipboard change (rapid repeats left out) to ClipboardUtils; the
 * opener then shows the floating panel for the link in it.
 */
class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

  final ClipboardService owner;

  ClipChangeListener(ClipboardService owner) {
    this.owner = owner;
  }

  @Override
  public void onPrimaryClipChanged() {
    if (!owner.isRapidRepeat()) {
      ClipData clip = owner.clipboardManager.getPrimaryClip();
      if (null != clip && clip.getItemCount() > 0) {
        CharSequence text = clip.getItemAt(0).getText();
        ClipboardUtils.process(null == text ? null : text.toString(), new ClipboardOpener(this));
      }
    }
  }
}
