/*
 * Listens for three broadcast actions and turns them into main page updates. A clipboard
 * confirmation switches the typeset hint on, and a cancel is ignored. An exchange-done broadcast
 * either clears the notified flag and recounts pending items (code 1), or records the refresh time
 * and adds the delivered article to the page. A missing bundle, or a payload that is not a
 * DataItem, adds no article.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.sdkcollect.studyengine.service.StudyParseService;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;

import java.io.Serializable;

/**
 * 剪贴板数据接收
 */
class ClipboardReceiver extends BroadcastReceiver {
    final MainPage page;

    ClipboardReceiver(MainPage mainPage) {
        page = mainPage;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (TextUtils.equals(intent.getAction(), "com.valbetec.westudy.CLIPBOARD_YES")) {
                page.updateTypesetText(true);
            } else if (TextUtils.equals(intent.getAction(), "com.valbetec.westudy.CLIPBOARD_CANCEL")) {
                // nothing to do on cancel
            } else if (TextUtils.equals(intent.getAction(), "com.valbetec.westudy.EXCHANGE_DONE")) {
                Bundle extra = intent.getExtras();
                if (extra != null) {
                    // A missing code defaults to -1, which takes the article branch.
                    int code = extra.getInt(StudyParseService.keyDataCode, -1);
                    // Code 1 clears the notified flag and recounts pending items on the main
                    // thread, where the hint view is changed.
                    if (code == 1) {
                        LikeManager.getInstance().setNotified(false);
                        ThreadUtils.post(new ClipboardCountTask(this));
                    } else {
                        // The refresh time is stamped even when the extras hold no article.
                        page.lastRefreshTime = System.currentTimeMillis();
                        try {
                            // Any failure while reading the payload is swallowed, and the page is
                            // left without the article.
                            Serializable obj = extra.getSerializable(StudyParseService.keyDataItem);
                            if (obj instanceof DataItem) {
                                DataItem dataItem = (DataItem) obj;
                                page.addArticle(dataItem);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        }
    }
}
