/*
 * Stand-in for the kingroot service manager (com.kingroot.common.framework.service.manager),
 * which no registry serves: gives a service's interface, in-process for PROCESS_LOCAL, else by
 * binding the service.
 */
package com.kingroot.common.framework.service.manager;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.kingroot.common.framework.service.ServiceBinding;

public abstract class BaseServiceManager {

    /** The service is reached by binding it. */
    public static final int PROCESS_REMOTE = 1;
    /** The service's interface is taken in-process from getLocalInterface. */
    public static final int PROCESS_LOCAL = 2;

    private final ServiceBinding<IInterface> binding = new ServiceBinding<IInterface>() {
        @Override
        protected boolean isLocal() {
            return getProcessType() == PROCESS_LOCAL;
        }

        @Override
        protected IInterface createLocal() {
            return getLocalInterface();
        }

        @Override
        protected IInterface wrap(IBinder binder) {
            return toInterface(binder);
        }

        @Override
        protected Intent createIntent() {
            return getServiceIntent();
        }
    };

    protected abstract IInterface toInterface(IBinder binder);

    protected abstract IInterface getLocalInterface();

    protected abstract int getProcessType();

    protected abstract Intent getServiceIntent();

    public IInterface getInterface() {
        return binding.get();
    }
}
