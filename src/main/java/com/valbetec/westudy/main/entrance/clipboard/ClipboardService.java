/*
 * On its first handled intent, this service registers a ClipChangeListener on the system
 * clipboard. It also keeps the time of the last clipboard event for isRapidRepeat. Later intents
 * find clipboardManager already set and register nothing more.
 */
package com.valbetec.westudy.main.entrance.clipboard;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.framework.service.BaseService;

//监听剪贴板内容改变
public class ClipboardService extends BaseService {

  private long lastClipTime;//上次剪切板事件时间

  @Override
  protected void onInitialize(Context context) {
    super.onInitialize(context);
  }

  ClipboardManager clipboardManager;

  @Override
  protected void onHandleIntent(Intent intent) {
    super.onHandleIntent(intent);
    if (null == clipboardManager) {
      lastClipTime = 0;
      clipboardManager = (ClipboardManager) FrameworkContext.getContext()
          .getSystemService(Context.CLIPBOARD_SERVICE);
      clipboardManager.addPrimaryClipChangedListener(new ClipChangeListener(this));
    }
  }

  /**
   * Returns true when called less than 200 ms after the previous call, and records the current
   * time on every call. Calls at 1000 and 1150 ms give true. The first call after registration
   * gives false because lastClipTime is 0.
   */
  final boolean isRapidRepeat() {
    long current = System.currentTimeMillis();
    boolean isRapid = current - lastClipTime < 200;
    lastClipTime = current;
    return isRapid;
  }


}
