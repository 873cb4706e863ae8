/*
 * Loads a thin font from the app assets for index 0 and keeps it in a weak reference. For any
 * other index, or when loading fails, it falls back to Typeface.DEFAULT.
 */
package com.valbetec.collectlib.baseui;

import android.graphics.Typeface;

import com.kingroot.common.app.MyApplication;

import java.lang.ref.WeakReference;

public class TypefaceCache {

    private static WeakReference<Typeface> typefaceCache;

    /**
     * Never returns null; for example, getTypeface(1) gives Typeface.DEFAULT.
     */
    public static Typeface getTypeface(int index) {
        Typeface tf = loadTypeface(index);
        return tf == null ? Typeface.DEFAULT : tf;
    }

    private static Typeface loadTypeface(int index) {
        if (index == 0) {
            Typeface tf;
            // The garbage collector can clear the weak reference, and a null get() then leads to
            // loading the font file again.
            if (typefaceCache != null) {
                tf = typefaceCache.get();
                if (tf != null) {
                    return tf;
                }
            }

            tf = null;

            // A failed asset load is ignored here, and the null tf makes the method return null.
            try {
                tf = Typeface.createFromAsset(MyApplication.getContext().getAssets(), "fonts/Roboto-Thin.ttf");
            } catch (Exception e) {
            }

            if (tf != null) {
                typefaceCache = new WeakReference<>(tf);
                return tf;
            }
        }

        return null;
    }

}
