/*
 * Hands out one shared client for NetworkService. createInterface builds the service object
 * directly, and getServiceType reports it as local, with no binder interface or service intent.
 */
package com.valbetec.collectlib.network.sync;

import android.content.Intent;
import android.os.IBinder;

import com.kingroot.common.framework.service.client.ServiceClientBase;
import com.valbetec.westudy.network.remote.service.NetworkService;

/**
 * Client of the network service, which lives in this process.
 */
public class SyncService extends ServiceClientBase<NetworkService> {
    private static final SyncService INSTANCE = new SyncService();

    public static SyncService getInstance() {
        return INSTANCE;
    }

    @Override
    protected NetworkService createInterface() {
        return new NetworkService();
    }

    @Override
    protected int getServiceType() {
        // Local type: the interface comes from createInterface.
        return TYPE_LOCAL;
    }

    @Override
    protected NetworkService bindInterface(IBinder binder) {
        // Nothing is bound from a binder, so null is returned.
        return null;
    }

    @Override
    protected Intent createServiceIntent() {
        // No service intent is built, so null is returned.
        return null;
    }
}
