package com.valbetec.westudy.network.api.callback;

import android.os.Bundle;

/**
 * The answer to one NetworkService.sendRequest: the response bundle, the channel's code (0 sent,
 * else the send failed) and the server's code (0 answered).
 */
public abstract class ResponseCallback {
    public abstract void onResponse(Bundle response, int retCode, int dataRetCode);
}
