/*
 * Puts either a platform WebView or an X5 WebView behind one interface; the constructor used
 * decides which, and x5Mode selects the view every method forwards to. Each constructor attaches a
 * page client, a chrome client and a download handler, and creates the JsBridge; the X5 one also
 * starts an asynchronous parse-rule query. After a page loads, the JS-API script is read from
 * local storage and decrypted. It is then posted as a ScriptRunner, which loads it and then an
 * init message. destroy tears down the active view and drops the bridge with its registered
 * callbacks.
 */
package com.valbetec.westudy.main.ui.webview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import com.kingroot.common.filesystem.storage.LocalFileLoader;
import com.kingroot.common.thread.ThreadUtils;
import com.kingroot.common.utils.encode.CryptorFactory;
import com.kingroot.common.utils.encode.CryptorFactory.TYPE_COMMON;
import com.kingroot.common.utils.system.DeviceInfo;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.sdkcollect.studyengine.parser.rules.RuleRepository;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm;
import com.tencent.smtt.sdk.WebSettings.PluginState;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装webView，支持原生和X5内核切换
 */
public class WebViewWrapper {
    /**
     * Set only by the native constructor; null in X5 mode.
     */
    WebView webView;
    /**
     * Set only by the X5 constructor; null in native mode, so the view that does not match x5Mode
     * must not be touched.
     */
    com.tencent.smtt.sdk.WebView x5WebView;
    /**
     * Set by the constructor and not changed by any method here, so each x5Mode branch reaches the
     * view that was set.
     */
    boolean x5Mode = false;
    /**
     * Used to start intents for downloads and links and to locate the cache directory.
     */
    Context context;
    DataItem dataItem;
    /**
     * True when the item's mIsCodec is 3; passed to ScriptLoader when a page finishes.
     */
    boolean isCodec3 = false;
    /**
     * Null after destroy; ChromeClient and addJsInterface check for null before using it.
     */
    JsBridge jsBridge;
    /**
     * Filled asynchronously by RulesCallback; fetchParseRules is only called from the X5
     * constructor.
     */
    String parseRule;

    public WebViewWrapper(Context context, WebView webView, DataItem dataItem) {
        this.context = context;
        this.webView = webView;
        this.dataItem = dataItem;
        this.x5Mode = false;
        // dataItem must be non-null, since it is read right away.
        isCodec3 = this.dataItem.mIsCodec == 3;
        // set webView client
        this.webView.setWebViewClient(new ViewClient(this));
        // set webChrome client
        this.webView.setWebChromeClient(new ChromeClient(this));
        // set downloadListener
        this.webView.setDownloadListener(new DownloadHandler(this));
        jsBridge = new JsBridge(this);
    }

    public WebViewWrapper(Context context, com.tencent.smtt.sdk.WebView webView, DataItem dataItem) {
        this.context = context;
        this.x5WebView = webView;
        this.dataItem = dataItem;
        this.x5Mode = true;
        isCodec3 = this.dataItem.mIsCodec == 3;
        // Starts the rule query before the clients are attached; the result arrives later through
        // RulesCallback.
        fetchParseRules();
        // set webView client
        this.x5WebView.setWebViewClient(new PageWebViewClient(this));
        // set webChrome client
        this.x5WebView.setWebChromeClient(new JsInvokeChromeClient(this));
        // set downloadListener
        this.x5WebView.setDownloadListener(new X5DownloadHandler(this));
        jsBridge = new JsBridge(this);
    }

    public boolean isX5Mode() {
        return x5Mode;
    }

    /**
     * 注入JS-API
     */
    final void injectJsApi() {
        // Reads the "jsapi" bytes, decrypts them with the XXTEA2 cryptor, decodes them as UTF-8
        // and posts a ScriptRunner. An empty file or empty result stops here, and any Throwable,
        // including a failed read, is swallowed, so the page simply gets no JS-API.
        try {
            byte[] c = LocalFileLoader.loadBytes("jsapi");
            if (c != null && c.length > 0) {
                byte[] d = CryptorFactory.getCryptor(TYPE_COMMON.XXTEA2).decrypt(c);
                if (d != null && d.length > 0) {
                    String script = new String(d, "utf-8");
                    // The script is loaded into the view by ScriptRunner through ThreadUtils.post,
                    // not on the thread that decrypted it.
                    ThreadUtils.post(new ScriptRunner(this, script));
                }
            }
        } catch (Throwable e) {
        }
    }

    final void injectScript(String script) {
        if (webView != null) {
            // inject JS-API
            webView.loadUrl("javascript:" + script);

            // 初始化logger
            JSONObject playLoadObj = new JSONObject();
            // Init payload: logType "none" and a session id built from the clock, such as
            // "WebSession_" followed by the current milliseconds.
            try {
                playLoadObj.put("logType", "none");
                playLoadObj.put("sessionId", "WebSession_" + System.currentTimeMillis());
            } catch (JSONException e) {
            }
            // Loaded after the script, in that order, so the init message follows the JS-API that
            // was just loaded.
            final String jsStmt = String.format("javascript:handleMessageFromTcs('sys:init', '%s')", playLoadObj.toString());
            webView.loadUrl(jsStmt);
        }
    }

    /**
     * Same steps as injectScript, applied to the X5 view.
     */
    final void injectScriptX5(String script) {
        if (x5WebView != null) {
            x5WebView.loadUrl("javascript:" + script);

            // 初始化logger
            JSONObject playLoadObj = new JSONObject();
            try {
                playLoadObj.put("logType", "none");
                playLoadObj.put("sessionId", "WebSession_" + System.currentTimeMillis());
            } catch (JSONException e) {
            }
            final String jsStmt = String.format("javascript:handleMessageFromTcs('sys:init', '%s')", playLoadObj.toString());
            x5WebView.loadUrl(jsStmt);
        }
    }

    public void postRunnable(Runnable runnable) {
        if (x5Mode) {
            // Forwards to the active view's post; the mode check keeps the call off the null view.
            x5WebView.post(runnable);
        } else {
            webView.post(runnable);
        }
    }

    /**
     * No result callback is passed in either mode. On the platform view, evaluateJavascript needs
     * KitKat, so on older versions the call does nothing.
     */
    public void evaluateJs(String js) {
        if (x5Mode) {
            x5WebView.evaluateJavascript(js, null);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(js, null);
            }
        }
    }

    private void fetchParseRules() {
        // Query keyed by the item's mAppName; the callback stores the result in parseRule.
        RuleRepository.getInstance().queryRuleAsync(dataItem.mAppName, new RulesCallback(this));
    }

    public void loadUrl(String url) {
        if (x5Mode) {
            x5WebView.loadUrl(url);
        } else {
            webView.loadUrl(url);
        }
    }

    public void clearFocus() {
        if (x5Mode) {
            x5WebView.clearFocus();
        } else {
            webView.clearFocus();
        }
    }

    public void setContextMenuListener(View.OnCreateContextMenuListener listener) {
        if (x5Mode) {
            x5WebView.setOnCreateContextMenuListener(listener);
        } else {
            webView.setOnCreateContextMenuListener(listener);
        }
    }

    /**
     * 初始化webView
     */
    public void configureSettings() {
        // Both branches set the same options on their own settings types, except that only the X5
        // branch sets the plugin state.
        if (x5Mode) {
            WebSettings settings = x5WebView.getSettings();
            settings.setPluginState(PluginState.ON);
            settings.setGeolocationEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(context.getCacheDir().getAbsolutePath());
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
            // Database and app cache both use the context's cache directory, and the app cache
            // limit is Integer.MAX_VALUE.
            settings.setAppCacheMaxSize(Integer.MAX_VALUE);
            settings.setSupportZoom(true);
            // Text zoom is read from LikeManager here; later changes reach the view only through
            // setTextZoom or another configure call.
            settings.setTextZoom(LikeManager.getInstance().getTextZoom());
            try {
                // removeJavascriptInterface is found by reflection, and only when
                // DeviceInfo.getSdkInt is Honeycomb or later. Any failure, such as the method not
                // being found, is ignored and setup carries on.
                if (Build.VERSION_CODES.HONEYCOMB <= DeviceInfo.getSdkInt()) {
                    Method m = x5WebView.getClass().getDeclaredMethod("removeJavascriptInterface", new Class[]{String.class});
                    m.invoke(x5WebView, "searchBoxJavaBridge_");
                }
            } catch (Throwable th) {
            }
            x5WebView.requestFocus();
        } else {
            android.webkit.WebSettings settings = webView.getSettings();
            settings.setGeolocationEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(context.getCacheDir().getAbsolutePath());
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
            settings.setAppCacheMaxSize(Integer.MAX_VALUE);
            settings.setSupportZoom(true);
            settings.setTextZoom(LikeManager.getInstance().getTextZoom());
            try {
                if (Build.VERSION_CODES.HONEYCOMB <= DeviceInfo.getSdkInt()) {
                    Method m = webView.getClass().getDeclaredMethod("removeJavascriptInterface", new Class[]{String.class});
                    m.invoke(webView, "searchBoxJavaBridge_");
                }
            } catch (Throwable th) {
            }
            webView.requestFocus();
        }
    }

    /**
     * 初始化webView（单列布局）
     */
    public void configureSettingsSingleColumn() {
        // Like configureSettings but with a single-column layout, no geolocation or plugin
        // setting, focus requested before the reflection step, and horizontal scrollbars turned
        // off.
        if (x5Mode) {
            WebSettings settings = x5WebView.getSettings();
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(context.getCacheDir().getAbsolutePath());
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
            settings.setAppCacheMaxSize(Integer.MAX_VALUE);
            settings.setSupportZoom(true);
            settings.setTextZoom(LikeManager.getInstance().getTextZoom());
            x5WebView.requestFocus();
            try {
                if (Build.VERSION_CODES.HONEYCOMB <= DeviceInfo.getSdkInt()) {
                    Method m = x5WebView.getClass().getDeclaredMethod("removeJavascriptInterface", new Class[]{String.class});
                    m.invoke(x5WebView, "searchBoxJavaBridge_");
                }
            } catch (Throwable th) {
            }
            x5WebView.setHorizontalScrollBarEnabled(false);
            x5WebView.setHorizontalScrollbarOverlay(false);
        } else {
            android.webkit.WebSettings settings = webView.getSettings();
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(context.getCacheDir().getAbsolutePath());
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
            settings.setAppCacheMaxSize(Integer.MAX_VALUE);
            settings.setSupportZoom(true);
            settings.setTextZoom(LikeManager.getInstance().getTextZoom());
            webView.requestFocus();
            try {
                if (Build.VERSION_CODES.HONEYCOMB <= DeviceInfo.getSdkInt()) {
                    Method m = webView.getClass().getDeclaredMethod("removeJavascriptInterface", new Class[]{String.class});
                    m.invoke(webView, "searchBoxJavaBridge_");
                }
            } catch (Throwable th) {
            }
            webView.setHorizontalScrollBarEnabled(false);
            webView.setHorizontalScrollbarOverlay(false);
        }
    }

    /**
     * 初始化webView基本功能
     */
    public void configureBasicSettings() {
        // Minimal setup that turns on JavaScript and DOM storage and sets UTF-8 text; other
        // options keep their current values.
        if (x5Mode) {
            WebSettings settings = x5WebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
        } else {
            android.webkit.WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
        }
    }

    /**
     * Stores the object in the bridge's map under name; the bridge only uses "getText" with a
     * TextCallback and "openImage" with an ImageBrowserLauncher. After destroy the bridge is null
     * and this does nothing.
     */
    public void addJsInterface(Object object, String name) {
        if (null != jsBridge) {
            jsBridge.putCallbackParam(object, name);
        }
    }

    /**
     * Applies only to the active view and is not written back to LikeManager.
     */
    public void setTextZoom(int textZoom) {
        if (isX5Mode()) {
            x5WebView.getSettings().setTextZoom(textZoom);
        } else {
            webView.getSettings().setTextZoom(textZoom);
        }
    }

    public boolean canGoBack() {
        return x5Mode ? x5WebView.canGoBack() : webView.canGoBack();
    }

    public void goBack() {
        if (x5Mode) {
            x5WebView.goBack();
        } else {
            webView.goBack();
        }
    }

    public void stopLoading() {
        if (x5Mode) {
            x5WebView.stopLoading();
        } else {
            webView.stopLoading();
        }
    }

    public void clearCache(boolean includeDiskFiles) {
        if (x5Mode) {
            x5WebView.clearCache(includeDiskFiles);
        } else {
            webView.clearCache(includeDiskFiles);
        }
    }

    public void removeAllViews() {
        if (x5Mode) {
            x5WebView.removeAllViews();
        } else {
            webView.removeAllViews();
        }
    }

    /**
     * The view is destroyed first; then the registered callbacks are cleared and the bridge
     * dropped, so later page calls through ChromeClient find no bridge and are skipped.
     */
    public void destroy() {
        if (x5Mode) {
            x5WebView.destroy();
        } else {
            webView.destroy();
        }

        if (null != jsBridge) {
            jsBridge.clearCallbacks();
            jsBridge = null;
        }
    }

    public void setTouchListener(View.OnTouchListener listener) {
        if (x5Mode) {
            x5WebView.setOnTouchListener(listener);
        } else {
            webView.setOnTouchListener(listener);
        }
    }


}
