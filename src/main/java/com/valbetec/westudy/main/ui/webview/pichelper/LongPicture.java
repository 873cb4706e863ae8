/*
 * Custom view that renders text content in an asset HTML page and captures the web view as a
 * bitmap. load opens long_pic.html with a progress client that calls showContent once the page is
 * ready, and showContent passes the escaped HTML to the page's changeContent function. Before
 * Lollipop the view stays hidden, and the page is reloaded once, 500 ms later, before it is shown.
 * getScreen draws the web view into one bitmap if its estimated size fits under the heap limit.
 * Detaching destroys the web view and leaves the field null.
 */
package com.valbetec.westudy.main.ui.webview.pichelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.kingroot.common.utils.system.DeviceInfo;
import com.valbetec.mz.R;

import java.util.ArrayList;
import java.util.List;

public class LongPicture extends FrameLayout {
    private List<String> imageUrls = new ArrayList();
    WebView webView = null;
    /**
     * Set by load and cleared by LoadProgressClient or ReloadRunnable; it marks that the first
     * content injection is still pending.
     */
    boolean waitingForLoad = false;

    public LongPicture(Context context) {
        super(context);
        initView(context);
    }

    public LongPicture(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public LongPicture(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_wv_pic_layout, this);
        this.webView = (WebView) findViewById(R.id.webView);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        try {
            // Drop the searchBoxJavaBridge_ interface the system WebView exposes to pages.
            if (Build.VERSION_CODES.HONEYCOMB <= DeviceInfo.getSdkInt()) {
                // The method is looked up by reflection and every failure is swallowed, so setup
                // continues whatever the platform WebView provides.
                this.webView.getClass().getDeclaredMethod("removeJavascriptInterface", new Class[]{String.class}).invoke(this.webView, new Object[]{"searchBoxJavaBridge_"});
            }
        } catch (Throwable th) {
        }
        this.webView.setWebViewClient(new LongPicWebViewClient(this));
    }

    void addImageUrl(String url) {
        // A substring test on the lowercased URL, so "a.PNG?x=1" is kept, and duplicate URLs are
        // appended again.
        if (url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".png") || url.toLowerCase().contains(".gif")) {
            if (this.imageUrls == null) {
                this.imageUrls = new ArrayList();
            }
            this.imageUrls.add(url);
        }
    }

    public void load(String content, String appName) {
        // On Lollipop and later the view stays visible and content is injected once. Older devices
        // take the hidden-then-reload path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.waitingForLoad = true;
            this.webView.setWebChromeClient(new LoadProgressClient(this, content, appName));
            this.webView.loadUrl("file:///android_asset/long_pic.html");
            return;
        }
        this.waitingForLoad = true;
        this.webView.setVisibility(View.INVISIBLE);
        this.webView.setWebChromeClient(new LegacyLoadProgressClient(this, content, appName));
        this.webView.loadUrl("file:///android_asset/long_pic.html");
    }

    public void showContent(String content, String appName) {
        String name;
        if (TextUtils.isEmpty(appName)) {
            name = "";
        } else {
            name = appName;
        }
        String body = TextUtils.isEmpty(content) ? "" : content;
        // The app name follows the body as a styled paragraph. A null or empty body or name
        // becomes "" rather than the text "null".
        String html = body + "<p class=\"appname\">" + name + "</p>\n<br />\n";
        String quote = "\"";
        String apostrophe = "'";
        // Escaping turns the HTML into a valid double-quoted JavaScript string literal.
        // Backslashes are escaped first, or those added for quotes and newlines would be doubled.
        // For example, a"b becomes a\"b.
        html = html.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(quote, "\\" + quote).replace(apostrophe, "\\" + apostrophe);
        this.webView.loadUrl("javascript:changeContent(\"" + html + "\")");
        this.webView.setBackgroundColor(Color.WHITE);
        // Before Lollipop the first completion leaves waitingForLoad true, so one reload is
        // scheduled. ReloadRunnable clears the flag, so the reload's own completion schedules
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && this.waitingForLoad) {
            this.webView.postDelayed(new ReloadRunnable(this), 500);
        }
    }

    public Bitmap getScreen() {
        Bitmap.Config config;
        Bitmap bitmap;
        // Very tall pages use a smaller pixel format.
        boolean isTall = this.webView.getHeight() > 5000;
        if (isTall) {
            config = Bitmap.Config.ARGB_4444;
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        // A one-row probe bitmap gives the row size for this width and format, and multiplying by
        // the height estimates the full bitmap. For example, width 1080 at ARGB_8888 gives 4320
        // bytes per row, so a 4000-pixel-tall view needs about 17 MB.
        bitmap = Bitmap.createBitmap(this.webView.getWidth(), 1, config);
        // The limit is the VM's maximum heap, not what is currently free, so a capture that passes
        // this test can still run out of memory and is caught below.
        if (bitmap.getRowBytes() * this.webView.getHeight() >= getAvailMemory()) {
            bitmap.recycle();
            return null;
        } else {
            try {
                Bitmap.Config fullConfig;
                if (isTall) {
                    fullConfig = Bitmap.Config.ARGB_4444;
                } else {
                    fullConfig = Bitmap.Config.ARGB_8888;
                }
                bitmap = Bitmap.createBitmap(this.webView.getWidth(), this.webView.getHeight(), fullConfig);
                this.webView.draw(new Canvas(bitmap));
                return bitmap;
            } catch (OutOfMemoryError e) {
            }
            // bitmap still holds the probe if the full allocation failed, or the full bitmap if
            // drawing failed; either one is recycled before returning null.
            bitmap.recycle();
            return null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this the field is null, so load, showContent and getScreen must only be called
        // before the view is detached.
        this.webView.setVisibility(View.GONE);
        removeView(this.webView);
        this.webView.destroy();
        this.webView = null;
    }

    private long getAvailMemory() {
        return Runtime.getRuntime().maxMemory();
    }
}
