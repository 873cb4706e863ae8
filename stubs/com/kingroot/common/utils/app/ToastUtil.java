/*
 * Stand-in for the kingroot toast helper (com.kingroot.common.utils.app), which no registry
 * serves: shows a toast on the main thread from any thread.
 */
package com.kingroot.common.utils.app;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** duration: Toast.LENGTH_SHORT or LENGTH_LONG, or milliseconds (from 3000 on shown long). */
    public static void show(final String text, long duration) {
        final int length = duration == Toast.LENGTH_LONG || duration >= 3000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.get(), text, length).show();
            }
        });
    }

    public static void show(int resId, long duration) {
        show(AppContext.get().getString(resId), duration);
    }
}
