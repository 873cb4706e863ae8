package com.valbetec.mz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valbetec.sdkcollect.studyengine.service.StudyRemoteClient;
import com.valbetec.westudy.wxapi.WXStatsReporter;
import com.valbetec.westudy.wxapi.WeChatUtils;

/**
 * Where WeChat answers the app (the SDK's rule: <application id>.wxapi.WXEntryActivity). An
 * authorised sign-in hands its code to the account service, which signs in and broadcasts
 * LOGIN_OK or LOGIN_ERROR; a refused or cancelled one is reported. The screen closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, WeChatUtils.APP_ID).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            WXStatsReporter.reportWechatLoginResultWithMessage(resp.errCode, resp.errStr);
            return;
        }
        try {
            StudyRemoteClient.getInstance().loginWithCode(((SendAuth.Resp) resp).code, null);
        } catch (RemoteException e) {
            WXStatsReporter.reportWechatLoginResultWithMessage(6, e.getMessage());
        }
    }
}
