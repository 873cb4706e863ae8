/*
 * Enlarges a view's touch target by posting a TouchDelegateRunnable to its parent, so the hit
 * rectangle is read after the parent has laid out the view. A null view, a missing parent or a
 * parent that is not a View ends the call with no change.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;

/**
 * 扩大触碰区域的类
 */
public class TouchDelegateUtils
{
    /**
     * 扩大触碰区域
     */
    public static void expandHitArea(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        
        ViewParent parent = view.getParent();
        if (parent == null) {
            return;
        }
        
        if (!(parent instanceof View)) {
            return;
        }
        
        View parentView = (View) parent;
        // A parent holds a single TouchDelegate, so a later call for another child of the same
        // parent replaces this one.
        parentView.post(new TouchDelegateRunnable(view, left, top, right, bottom, parentView));
    }
    
    /**
     * 扩大触碰区域到需要填充的大小
     */
    public static void expandHitAreaToListItemPadding(View view) {
        if (view == null) {
            return;
        }
        
        Context context =  view.getContext();
        if (context == null) {
            return;
        }
        
        Resources resources = AppContext.getResources();
        // The left padding is used for both the left and the right extension.
        expandHitArea(view, (int) resources.getDimension(R.dimen.list_item_paddingLeft),
                (int) resources.getDimension(R.dimen.list_item_paddingTop),
                (int) resources.getDimension(R.dimen.list_item_paddingLeft),
                (int) resources.getDimension(R.dimen.list_item_paddingBottom));
    }
}
