/*
 * Process-wide singleton that tracks a floating content view and a bubble view and removes the
 * bubble through the system WindowManager. The Context comes from MyApplication on first use, and
 * the WindowManager is fetched from that Context on first use and then cached. isShowing counts a
 * view as shown while its field is non-null. dismiss therefore has to clear the bubble field after
 * removing it, so that isShowing stays accurate.
 */
package com.valbetec.westudy.main.entrance.floatwindow;

import android.content.Context;
import android.view.WindowManager;

import com.kingroot.common.app.MyApplication;

public class FloatWindowManager {
    private volatile static FloatWindowManager instance;

    private Context context;

    private WindowManager windowManager;

    private FloatContentView contentView;

    private FloatBubbleView bubbleView;

    private FloatWindowManager() {
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside the lock stops two threads from each creating an instance.
     */
    public static FloatWindowManager getInstance() {
        if (instance==null){
            synchronized (FloatWindowManager.class){
                if (instance==null){
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the bubble view is removed here. Clearing the field afterwards makes a second call do
     * nothing, so removeView is not called again on a view that is already detached.
     */
    public void dismiss(){
        if (bubbleView!=null){
            getWindowManager().removeView(bubbleView);
            bubbleView = null;
        }

    }

    public boolean isShowing(){
        return contentView != null || bubbleView != null;
    }



    private WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    private Context getContext(){
        if (context==null){
            context = MyApplication.getContext();
        }
        return context;
    }
}
