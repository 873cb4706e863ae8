package com.valbetec.westudy.wxapi;

import com.kingroot.common.framework.core.FrameworkContext;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Asks WeChat to authorise the sign-in. WeChat answers the app's WXEntryActivity
 * (com.valbetec.mz.wxapi) with a SendAuth.Resp carrying the code.
 */
public class WeChatLoginManager {

    private static final WeChatLoginManager instance = new WeChatLoginManager();

    public static WeChatLoginManager getInstance() {
        return instance;
    }

    private WeChatLoginManager() {
    }

    /** false when WeChat could not be asked (not installed, or too old). */
    public boolean requestLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(FrameworkContext.getContext(), WeChatUtils.APP_ID);
        api.registerApp(WeChatUtils.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login_" + System.currentTimeMillis();
        return api.sendReq(req);
    }
}
