/*
 * Removes a view from a WindowManager at most once per shown period. The atomic showing flag
 * decides which dismiss call performs the removal.
 */
package com.valbetec.westudy.main.entrance.overlay;

import android.view.View;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewRemover {
    private View view;
    private WindowManager windowManager;
    private AtomicBoolean showing = new AtomicBoolean();

    /**
     * Only the caller that switches showing from true to false calls removeView, so concurrent or
     * repeated calls do not remove the view twice. Any exception from removeView is swallowed.
     */
    public void dismiss() {
        try {
            if (showing.weakCompareAndSet(true, false)) {
                windowManager.removeView(view);
            }
        } catch (Exception e) {
        }
    }

    public boolean isShowing() {
        return showing.get();
    }
}
