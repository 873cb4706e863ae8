/*
 * Stand-in for the kingroot service framework (com.kingroot.common.framework.service), which no
 * registry serves: gives a service's interface, in-process when the service lives in this process,
 * else by binding the service once and wrapping its binder.
 */
package com.kingroot.common.framework.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kingroot.common.framework.core.FrameworkContext;

public abstract class ServiceBinding<T> implements ServiceConnection {

    private T local;
    private volatile T bound;
    private boolean binding;

    protected abstract boolean isLocal();

    protected abstract T createLocal();

    protected abstract T wrap(IBinder binder);

    protected abstract Intent createIntent();

    /** The interface, or null while a bound service is not connected yet. */
    public synchronized T get() {
        if (isLocal()) {
            if (local == null) {
                local = createLocal();
            }
            if (local != null) {
                return local;
            }
        }
        Context context = FrameworkContext.getContext();
        Intent intent = createIntent();
        if (!binding && context != null && intent != null) {
            binding = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
        return bound;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        bound = wrap(service);
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        bound = null;
        binding = false;
    }
}
