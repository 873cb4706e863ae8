package com.valbetec.westudy.main.entrance.share;

import android.content.Intent;
import android.os.Bundle;

import com.kingroot.common.framework.service.BaseService;
import com.valbetec.westudy.main.entrance.floatwindow.FloatWindowService;

/**
 * Takes the share that ShareHandleActivity hands on under "key_bundle_share": shows the share
 * confirmation and parses the share; ShareParseListener stops the service with the result.
 */
public class ShareHandleService extends BaseService {

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        Bundle bundle = null == intent ? null : intent.getBundleExtra("key_bundle_share");
        if (null == bundle) {
            stopSelf();
            return;
        }
        startService(new Intent(this, FloatWindowService.class));
        new ShareContentParser().parse(this, bundle, new ShareParseListener(this));
    }
}
