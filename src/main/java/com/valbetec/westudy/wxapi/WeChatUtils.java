package com.valbetec.westudy.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's WeChat settings and the installed-app check, on the WeChat SDK.
 */
public class WeChatUtils {

    /** The app id and secret WeChat's open platform gives the app (settings of the build). */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    /** Whether a WeChat app (with WeChat's signature) is installed. */
    public static boolean isInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, APP_ID).isWXAppInstalled();
    }
}
