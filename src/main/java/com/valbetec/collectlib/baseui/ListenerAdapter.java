/*
 * Base adapter that stores its AdapterListener through a weak reference, so the adapter itself
 * does not keep the listener reachable.
 */
package com.valbetec.collectlib.baseui;

import android.widget.BaseAdapter;

import com.kingroot.common.utils.ui.AdapterListener;

import java.lang.ref.WeakReference;

public abstract class ListenerAdapter extends BaseAdapter {

    private WeakReference<AdapterListener> listenerRef;

    public void setListener(AdapterListener listener) {
        this.listenerRef = new WeakReference<AdapterListener>(listener);
    }
}
