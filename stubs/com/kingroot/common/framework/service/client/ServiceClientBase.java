/*
 * Stand-in for the kingroot service client (com.kingroot.common.framework.service.client), which
 * no registry serves: gives a service's interface, in-process for TYPE_LOCAL, else by binding the
 * service.
 */
package com.kingroot.common.framework.service.client;

import android.content.Intent;
import android.os.IBinder;

import com.kingroot.common.framework.service.ServiceBinding;

public abstract class ServiceClientBase<T> {

    /** The service is reached by binding it. */
    public static final int TYPE_REMOTE = 1;
    /** The service's interface is taken in-process from createInterface. */
    public static final int TYPE_LOCAL = 2;

    private final ServiceBinding<T> binding = new ServiceBinding<T>() {
        @Override
        protected boolean isLocal() {
            return getServiceType() == TYPE_LOCAL;
        }

        @Override
        protected T createLocal() {
            return createInterface();
        }

        @Override
        protected T wrap(IBinder binder) {
            return bindInterface(binder);
        }

        @Override
        protected Intent createIntent() {
            return createServiceIntent();
        }
    };

    protected abstract T createInterface();

    protected abstract int getServiceType();

    protected abstract T bindInterface(IBinder binder);

    protected abstract Intent createServiceIntent();

    public T getService() {
        return binding.get();
    }
}
