/*
 * Holds a ViewRemover for a share overlay, together with a shown flag.
 */
package com.valbetec.westudy.main.entrance.share;

import android.content.Context;

import com.valbetec.westudy.main.entrance.overlay.ViewRemover;

public class ShareFloatController {
    private ViewRemover floatRemover;

    private Context context;

    private boolean shown;

    public ShareFloatController(Context context) {
        this.context = context;
    }

    /**
     * Removes the overlay only when a remover exists and reports itself as showing. The shown flag
     * is cleared in every case.
     */
    public void dismiss(){
        if (floatRemover!=null&&floatRemover.isShowing()){
            floatRemover.dismiss();
        }
        shown = false;
    }
}
