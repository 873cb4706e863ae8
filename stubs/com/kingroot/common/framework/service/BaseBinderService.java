/*
 * Stand-in for the kingroot bound service base (com.kingroot.common.framework.service), which no
 * registry serves: bound clients get the binder from getServiceBinder.
 */
package com.kingroot.common.framework.service;

import android.content.Intent;
import android.os.IBinder;

public abstract class BaseBinderService extends BaseService {

    protected abstract IBinder getServiceBinder(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return getServiceBinder(intent);
    }
}
