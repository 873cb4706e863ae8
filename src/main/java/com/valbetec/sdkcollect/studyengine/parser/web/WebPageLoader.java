package com.valbetec.sdkcollect.studyengine.parser.web;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.kingroot.common.utils.system.DeviceInfo;
import com.valbetec.sdkcollect.studyengine.parser.task.JsBridge;

import java.lang.reflect.Method;

/**
 * Loader for handle webpages' loading work
 */
public class WebPageLoader
{
    // WebViews used to load webpages
    private WebView systemWebView;
    private com.tencent.smtt.sdk.WebView x5WebView;

    // Whether X5 WebView is available
    private boolean x5Available;
    // Context
    private Context context;
    // Bridge used for communication between JavaScript and Java
    private JsBridge bridge;

    /**
     * Constructor
     * @param context
     * @param bridge
     */
    public WebPageLoader(Context context, JsBridge bridge)
    {
        this.context = context;
        this.bridge = bridge;
    }

    /**
     * Start loading webpage, in the X5 WebView or in the system WebView.
     * @param url
     * @param useX5
     */
    public void load(String url,boolean useX5){
        if (useX5){
            // create X5 WebView if necessary
            createX5WebView();
            // start loading
            if (x5WebView != null){
                x5WebView.loadUrl(url);
            }
        } else {
            // create system WebView if necessary
            createSystemWebView();
            // start loading
            if (systemWebView != null){
                systemWebView.loadUrl(url);
            }
        }
    }

    /**
     * Reload webpage
     * @param url
     * @param useX5
     */
    public void reload(String url,boolean useX5){
        if (useX5){
            if (x5WebView != null){
                x5WebView.reload();
            } else {
                load(url,true);
            }
        } else {
            if (systemWebView != null){
                systemWebView.reload();
            } else {
                load(url,false);
            }
        }
    }

    /**
     * Create system WebView if necessary
     */
    private void createSystemWebView(){
        try{
            if (systemWebView == null){
                systemWebView = new WebView(context);
                WebSettings webSettings = systemWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadsImagesAutomatically(false); // Do not load images
                webSettings.setDomStorageEnabled(true);
                webSettings.setBlockNetworkImage(true); // Block all images
                // Add javascript interface
                systemWebView.addJavascriptInterface(bridge, "java_obj");
                // Add custom WebClient
                systemWebView.setWebViewClient(new SystemWebClient());
                // Remove the searchBoxJavaBridge_ interface on API 11 and above
                if (Build.VERSION_CODES.HONEYCOMB <= DeviceInfo.getSdkInt()) {
                    Method method = systemWebView.getClass().getDeclaredMethod("removeJavascriptInterface", String.class);
                    method.invoke(systemWebView, "searchBoxJavaBridge_");
                }
            }
        } catch (Throwable e){
        }
    }

    /**
     * Create X5 WebView if necessary
     */
    private void createX5WebView(){
        try{
            if (x5WebView == null){
                x5WebView = new com.tencent.smtt.sdk.WebView(context);
                com.tencent.smtt.sdk.WebSettings webSettings = x5WebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadsImagesAutomatically(false); // Do not load images
                webSettings.setDomStorageEnabled(true);
                webSettings.setBlockNetworkImage(true); // Block all images
                // Add javascript interface
                x5WebView.addJavascriptInterface(bridge, "java_obj");
                // Add custom WebClient
                x5WebView.setWebViewClient(new X5WebClient());
                try{
                    // Remove the searchBoxJavaBridge_ interface on API 11 and above
                    if (Build.VERSION_CODES.HONEYCOMB <= DeviceInfo.getSdkInt()) {
                        Method method = x5WebView.getClass().getDeclaredMethod("removeJavascriptInterface", String.class);
                        method.invoke(x5WebView, "searchBoxJavaBridge_");
                    }
                } catch (Throwable e){
                }

                // check X5 WebView availability
                x5Available = x5WebView.getX5WebViewExtension() != null;
            }
        } catch (Throwable e){
        }
    }

    /**
     * Destroy WebView, release resources.
     * @param type 0 for the X5 WebView, 1 for the system WebView
     */
    public void destroyView(int type){
        if (type == 0 && x5WebView != null){
            x5WebView.stopLoading();
            x5WebView.clearCache(true);
            x5WebView.removeAllViews();
            x5WebView.destroy();
            x5WebView = null;
        } else if (type == 1 && systemWebView != null){
            systemWebView.stopLoading();
            systemWebView.clearCache(true);
            systemWebView.removeAllViews();
            systemWebView.destroy();
            systemWebView = null;
        }
        if (x5WebView == null && systemWebView == null){
            this.context = null;
            this.bridge = null;
        }
    }
}
