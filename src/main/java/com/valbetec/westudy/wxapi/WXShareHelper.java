/*
 * Sends article links to WeChat as web-page messages through one lazily created IWXAPI registered
 * with the app id, or to QQ through Tencent's SDK. The chat and timeline methods differ only in
 * the scene they hand to shareWebPage. shareWebPage checks for WeChat, builds the page message,
 * shrinks and JPEG-encodes an optional thumbnail, and sends a request with a time-stamped
 * transaction. The launcher variants decode the app icon and let shareWebPage recycle it. QQ
 * sharing skips the WeChat check and passes a Bundle of share parameters to a Tencent instance.
 */
package com.valbetec.westudy.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils;
import com.valbetec.westudy.main.ui.page.QqShareListener;

import java.io.ByteArrayOutputStream;

/**
 * Shares an article's link to a WeChat chat or the WeChat timeline (WeChat open SDK), or to QQ.
 * Without WeChat installed it says so and shares nothing.
 */
public class WXShareHelper {
    /**
     * Thumbnails are scaled to exactly 150 by 150 pixels, so a non-square source is stretched
     * rather than cropped.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Created on the first getInstance. The synchronized method keeps two threads from both
     * building and registering an API.
     */
    private static WXShareHelper instance;
    private final IWXAPI api;

    private WXShareHelper() {
        api = WXAPIFactory.createWXAPI(FrameworkContext.getContext(), WeChatUtils.APP_ID, true);
        api.registerApp(WeChatUtils.APP_ID);
    }

    public static synchronized WXShareHelper getInstance() {
        if (instance == null) {
            instance = new WXShareHelper();
        }
        return instance;
    }

    public void shareWebPageToSession(String title, String summary, String url, Bitmap thumb, boolean recycleThumb) {
        shareWebPage(title, summary, url, thumb, recycleThumb, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareWebPageToTimeline(String title, String summary, String url, Bitmap thumb, boolean recycleThumb) {
        shareWebPage(title, summary, url, thumb, recycleThumb, SendMessageToWX.Req.WXSceneTimeline);
    }

    /** With the launcher icon as the thumbnail. */
    public void shareLauncherToSession(String title, String summary, String url) {
        // true because the freshly decoded icon belongs to this call alone, so shareWebPage may
        // recycle it after encoding.
        shareWebPageToSession(title, summary, url, launcherIcon(), true);
    }

    public void shareLauncherToTimeline(String title, String summary, String url) {
        shareWebPageToTimeline(title, summary, url, launcherIcon(), true);
    }

    public void shareToQQ(Activity activity, String title, String url, String imageUrl) {
        shareToQQ(activity, title, url, imageUrl, new QqShareListener(url));
    }

    public void shareToQQ(Activity activity, String title, String url, String imageUrl, IUiListener listener) {
        Bundle params = new Bundle();
        // Builds the QQ share bundle; imageUrl is included only for a non-null http URL.
        params.putInt("req_type", 1);
        params.putString("title", title);
        // The summary is always the app's description string; only the title and target URL come
        // from the caller.
        params.putString("summary", AppContext.getResources().getString(R.string.description));
        params.putString("targetUrl", url);
        if ((imageUrl != null) && (HtmlParseUtils.isHttpUrl(imageUrl))) {
            params.putString("imageUrl", imageUrl);
        }
        params.putString("appName", AppContext.getResources().getString(R.string.app_name));
        // A new Tencent instance is created on each call with the application context.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", FrameworkContext.getContext().getApplicationContext());
        tencent.shareToQQ(activity, params, listener);
    }

    private static Bitmap launcherIcon() {
        // Decodes a new bitmap on each call, so the caller owns it. A null result just leaves the
        // message without a thumbnail.
        return BitmapFactory.decodeResource(AppContext.getResources(), R.mipmap.ic_launcher);
    }

    private void shareWebPage(String title, String summary, String url, Bitmap thumb, boolean recycleThumb, int scene) {
        // The check comes before any bitmap work, so without WeChat the thumbnail is neither
        // scaled nor recycled.
        if (!WeChatUtils.isInstalled(FrameworkContext.getContext())) {
            ToastUtil.show(AppContext.getResources().getString(R.string.share_not_install_wechat));
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = summary;
        if (thumb != null) {
            Bitmap small = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Compressed before the original is recycled, so recycling never touches a bitmap
            // still being read.
            small.compress(Bitmap.CompressFormat.JPEG, 85, out);
            message.thumbData = out.toByteArray();
            if (recycleThumb) {
                thumb.recycle();
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The SDK echoes the transaction in WeChat's response, so it pairs the answer with this
        // request. The millisecond time keeps tags apart between shares.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
