/*
 * Routes a tapped helper item to its help screen by comparing the item's title with localized
 * strings. The feedback title opens the feedback screen; every other title launches
 * TutorialActivity with a page index. Both paths then play a slide-in transition. A lazily built
 * singleton serves as the single shared entry point.
 */
package com.valbetec.westudy.main.tutorials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.westudy.main.feedback.FeedbackHelper;

public class TutorialLauncher {
    private static volatile TutorialLauncher instance = null;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static TutorialLauncher getInstance() {
        if (instance == null) {
            synchronized (TutorialLauncher.class) {
                if (instance == null) {
                    instance = new TutorialLauncher();
                }
            }
        }
        return instance;
    }

    private TutorialLauncher() {
    }

    /**
     * context must be an Activity, because it is cast for the transition. A null dataItem does
     * nothing, not even the transition.
     */
    public void openHelper(Context context, DataItem dataItem) {
        if (dataItem != null) {
            // Stays 0 when no title matches, which TutorialActivity maps to GeneralTutorialPage.
            // For example, the weixin title sends 1, which gives CopyLinkTutorialPage.
            int pageIndex = 0;
            String title = dataItem.mTitle;
            if (TextUtils.equals(title, AppContext.get().getString(R.string.helper_feedback))) {
                FeedbackHelper.openFeedback(context);
                StatHelper.reportAsync(393060);
            } else {
                if (TextUtils.equals(title, AppContext.get().getString(R.string.helper_weixin))) {
                    pageIndex = 1;
                    StatHelper.reportAsync(393021);
                } else if (TextUtils.equals(title, AppContext.get().getString(R.string.helper_zhihu))) {
                    pageIndex = 2;
                    StatHelper.reportAsync(393023);
                } else if (TextUtils.equals(title, AppContext.get().getString(R.string.helper_copy_net))) {
                    pageIndex = 4;
                    StatHelper.reportAsync(393057);
                } else if (TextUtils.equals(title, AppContext.get().getString(R.string.helper_share))) {
                    pageIndex = 5;
                    StatHelper.reportAsync(393056);
                } else if (TextUtils.equals(title, AppContext.get().getString(R.string.helper_toutiao))) {
                    pageIndex = 3;
                    StatHelper.reportAsync(393022);
                }
                // Any failure to start the activity is swallowed, and the transition below still
                // runs.
                try {
                    Intent intent = new Intent(context, TutorialActivity.class);
                    intent.putExtra("page_index", pageIndex);
                    context.startActivity(intent);
                } catch (Throwable th) {
                }
            }
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }
}
