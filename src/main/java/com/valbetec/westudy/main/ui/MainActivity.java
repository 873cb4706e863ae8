/*
 * Main screen hosting a MainPage. onCreate runs startup work: it may open SplashActivity, reports
 * a statistics event, and starts the statistics service, ignoring any error there. Intents
 * delivered to the running activity are kept and read on the next resume, which opens
 * GuideFinishActivity when a guide page index is given.
 */
package com.valbetec.westudy.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jhxw.Ri;
import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.uilib.template.BasePage;
import com.valbetec.collectlib.baseui.StatusBarActivity;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.utils.CryptoUtils;
import com.valbetec.westudy.main.ui.page.MainPage;
import com.tencent.stat.StatService;

/**
 * 主界面，承载 MainPage
 */
public class MainActivity extends StatusBarActivity {

    private Intent pendingIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ri.init(this);

        // pageCreated is true only if createPage ran during super.onCreate; in that case
        // SplashActivity is started on top of the main screen.
        if (pageCreated) {
            Context context = FrameworkContext.getContext();
            Intent intent = new Intent(context, SplashActivity.class);
            startActivity(intent);
        }
        StatHelper.reportAsync(393018);

        try {
            StatService.startStatService(this, CryptoUtils.encrypt("D060A4B05FB73365263589A7C4B6508B"), "3.0.1");
        } catch (Throwable t) {

        }
    }

    @Override
    public BasePage createPage() {
        pageCreated = true;
        return new MainPage(this);
    }

    private boolean pageCreated = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageCreated = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stored here; onResume acts on it after the new intent has been delivered.
        pendingIntent = intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*解析 Intent 数据，打开引导完成页*/
        try {
            if (pendingIntent != null) {
                // Index 0, the default, means no guide page. For example, guide_page_index 2
                // starts GuideFinishActivity with page_index 2.
                int guidePageIndex = pendingIntent.getIntExtra("guide_page_index", 0);
                if (guidePageIndex != 0) {
                    Intent guideIntent = new Intent(this, GuideFinishActivity.class);
                    guideIntent.putExtra("page_index", guidePageIndex);
                    startActivity(guideIntent);
                    /*打开完成才把pendingIntent设置为null*/
                    pendingIntent = null;
                }
            }
        } catch (Throwable e) {
        }

    }
}
