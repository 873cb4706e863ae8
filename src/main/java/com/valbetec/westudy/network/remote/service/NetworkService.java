package com.valbetec.westudy.network.remote.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.kingroot.common.thread.pool.ThreadPool;
import com.valbetec.westudy.network.api.callback.ResponseCallback;

import java.io.Serializable;

import kingcom.module.network.shark.SharkServer;

/**
 * Sends one command to the backend over the shark channel, off the calling thread. The request
 * struct is read from the request bundle under reqKey; the response struct, given empty in the
 * response bundle under respKey, is filled by the answer and the bundle handed to the callback.
 */
public class NetworkService {

    public void sendRequest(final int cmd, final String reqKey, final String respKey, final Bundle request,
                            final Bundle response, final ResponseCallback callback) throws RemoteException {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Serializable req = request.getSerializable(reqKey);
                Serializable resp = response.getSerializable(respKey);
                int ret = SharkServer.getInstance().sendShark(cmd, req, resp);
                if (callback != null) {
                    callback.onResponse(response, ret < 0 ? ret : 0, ret > 0 ? ret : 0);
                }
            }
        });
    }
}
