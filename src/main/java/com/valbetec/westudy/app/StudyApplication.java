package com.valbetec.westudy.app;

import com.kingroot.common.app.MyApplication;
import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.utils.app.AppContext;

/**
 * The app's start: sets the static context holders before any component runs.
 */
public class StudyApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        FrameworkContext.setContext(this);
        AppContext.set(this);
    }
}
