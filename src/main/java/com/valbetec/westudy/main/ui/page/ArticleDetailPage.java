/*
 * Shows one article item in a web view and hosts its toolbar, font-size panel and the share and
 * more menus. initViews reads the DataItem and optional HTML from the launching intent, picks the
 * web view type from the item, attaches the helper listeners and then loads content. Loading sets
 * urlMode, which the share menu is then built from. The listener and runnable classes in this
 * package keep a reference to the page and read or write its package-private fields directly, so
 * touch, context-menu and long-picture state are shared through those flags. Like changes go
 * through ArticleOperator and come back as handler message 1.
 */
package com.valbetec.westudy.main.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.uilib.template.PageTemplate;
import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.system.DeviceInfo;
import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils;
import com.valbetec.westudy.collect.ArticleOperator;
import com.valbetec.westudy.main.image.ImageBrowserLauncher;
import com.valbetec.westudy.main.ui.dialog.ActionMenu;
import com.valbetec.westudy.main.ui.dialog.ActionMenuItem;
import com.valbetec.westudy.main.ui.dialog.ReportDialog;
import com.valbetec.westudy.main.ui.view.RangeSliderView;
import com.valbetec.westudy.main.ui.view.ScrollerRelativeLayout;
import com.valbetec.westudy.main.ui.webview.WebViewWrapper;
import com.valbetec.westudy.main.ui.webview.pichelper.PageTextFetcher;
import com.valbetec.westudy.wxapi.WXShareHelper;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailPage extends BaseActivityPage implements View.OnClickListener
{
    /**
     * Wraps whichever web view createWebView or createSystemWebView built; onDestroy nulls it
     * after destroying the view.
     */
    WebViewWrapper webViewHelper;
    DataItem item;
    /**
     * Optional HTML from the intent, used by loadContent and passed to the long-picture body
     * script.
     */
    String html;
    ScrollerRelativeLayout barLayout;
    Button picButton;
    ActionMenu shareMenu;
    ActionMenu moreMenu;
    LinearLayout bottomLayout;
    RangeSliderView fontSizeSlider;
    private FrameLayout webViewContainer;
    long touchDownTime = 0;
    /**
     * 1 when LikeManager has a like for the item's URL, 0 otherwise; handleMessage flips it.
     */
    private int likeState;
    /**
     * Set true by loadHtmlUrl and false by loadImagePage; when true, initShareMenus leaves out the
     * long-picture entry.
     */
    private boolean urlMode = false;
    GestureDetectorCompat gestureDetector;
    private IUiListener qqListener;
    /**
     * True on the save-long-picture path and false on the picture-button path; LongPicCallback
     * reports its event only when this is false.
     */
    boolean savingLongPic = false;
    /**
     * While true, ContentTouchListener stops feeding the gesture detector.
     */
    boolean contextMenuShowing = false;
    /**
     * When set, the next ACTION_UP only clears it and is not treated as a tap.
     */
    boolean skipNextUp = false;
    /**
     * Set when the context menu is built, so the finger lift that ends the long press is not read
     * as a tap.
     */
    boolean longPressed = false;
    
    /**
     * Message 1 carries the Boolean from LikeCallback. Only a true result acts: likeState flips
     * between 1 and 0, item.mIsLike and LikeManager follow it, and a centred toast names the new
     * state. For example, likeState 1 with a true result clears the like and shows the cancel
     * text. A false result changes nothing.
     */
    @Override
    protected void handleMessage(Message msg) {
    	 super.handleMessage(msg);
         switch(msg.what) 
         {
         case 1:
             boolean isLike = (Boolean) msg.obj;
             if(isLike==true)
             {
            	 if(likeState==1)
                 {
                   LikeManager.getInstance().setLiked(item.mUrl, false);
                   likeState = 0;
                   item.mIsLike=0;
                   Toast toast= Toast.makeText(context, R.string.detail_cancel_like, Toast.LENGTH_SHORT);
          		   toast.setGravity(Gravity.CENTER, 0, 0);
          		   toast.show();
                 }
                 else
                 {
                	  likeState = 1;
                	  item.mIsLike = 1;
                	  LikeManager.getInstance().setLiked(item.mUrl, true);
                	  Toast toast= Toast.makeText(context, R.string.detail_add_like, Toast.LENGTH_SHORT);
           		      toast.setGravity(Gravity.CENTER, 0, 0);
           		      toast.show();
                 }
             }
            break;
         }
    }

	
    public ArticleDetailPage(Context context)
    {
        super(context);
    }

    @Override
    protected View createContentView()
    {
        return this.getLayoutInflater().inflate(R.layout.activity_webview, null);
    }
    
    protected PageTemplate getTitleBar() 
    {
        return getTemplate();
    }
    
    /**
     * Order matters: views are found first, the intent then fills item and html, the web view is
     * built from item, and only after that can listeners attach to webViewHelper and content load.
     */
    public void initViews() 
    {
    	super.initViews();
        bottomLayout = (LinearLayout) getContentView().findViewById(R.id.webview_bottom_layout);
        picButton = (Button) getContentView().findViewById(R.id.btn_get_pic);
        picButton.setOnClickListener(new PicButtonClickListener(this));
        fontSizeSlider = (RangeSliderView) getContentView().findViewById(R.id.font_size);
        // Posted so SliderInitRunnable runs once the slider has been laid out and has real sizes.
        fontSizeSlider.post(new SliderInitRunnable(this));
        fontSizeSlider.setOnSlideListener(new FontSizeSlideListener(this));
        ImageView back = (ImageView)getContentView().findViewById(R.id.btn_back);
        ImageView share = (ImageView)getContentView().findViewById(R.id.btn_share);
        ImageView fontset = (ImageView)getContentView().findViewById(R.id.btn_switch);
        ImageView more = (ImageView)getContentView().findViewById(R.id.btn_more);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        fontset.setOnClickListener(this);
        more.setOnClickListener(this);
        barLayout = (ScrollerRelativeLayout)getContentView().findViewById(R.id.layout_bar);  
        webViewContainer=(FrameLayout)getContentView().findViewById(R.id.webView);
        Intent intent = getIntent();
        if (intent != null)
        {
            Bundle bundle = intent.getExtras();
            item = ((DataItem) bundle.getSerializable("intent_item"));
            html = bundle.getString("intent_html");
            likeState=1;
            if(LikeManager.getInstance().isLiked(item.mUrl)==false)
            {
            	likeState = 0;
            }
            
           	// Any item with a video also gets the com.tencent.smtt WebView; every other item gets
           	// the platform WebView.
           	if(item.mIsCodec==2||item.mHasVideo == 1) //mIsCodec==2表示使用x5内核
           		createWebView();
          	else
          		createSystemWebView();

        }
        
        StatHelper.reportAsync(393025, new String[]{item.mTitle, item.mAppName, item.mUrl});
        // The context-menu hook and the page-text request are set up for items without video, and
        // for video items whose app name matches this literal.
        if (item.mHasVideo != 1||TextUtils.equals(item.mAppName, "微信"))
        {
        	webViewHelper.setContextMenuListener(new ContextMenuListener(this));
            PageTextFetcher.getInstance().requestText(webViewHelper, new LongPicCallback(this));
        }
        gestureDetector = new GestureDetectorCompat(this.getContext(), new ArticleGestureListener(this));
        webViewHelper.setTouchListener(new ContentTouchListener(this));
        // loadContent sets urlMode, which initShareMenus reads to decide on the long-picture
        // entry, so this order must stay.
        loadContent();
        initShareMenus();

    }

    private void createWebView() {
        WebView webView = new WebView(context);
        try
        {
            // On API 11 and above, calls removeJavascriptInterface reflectively with the
            // searchBoxJavaBridge_ name. Any Throwable is swallowed, so the view is still added
            // and wrapped.
            if (11 <= DeviceInfo.getSdkInt())
            {
                webView.getClass().getDeclaredMethod("removeJavascriptInterface", new Class[]{String.class}).invoke(webView, new Object[]{"searchBoxJavaBridge_"});
            }
        }
        catch (Throwable e)
        {
        }
        this.webViewContainer.addView(webView);
        webViewHelper = new WebViewWrapper(context,webView,item);
    }
    private void createSystemWebView() {
        android.webkit.WebView webView = new android.webkit.WebView(context);
        try
        {
            // Same reflective interface removal as createWebView, applied to the platform WebView.
            if (11 <= DeviceInfo.getSdkInt())
            {
                webView.getClass().getDeclaredMethod("removeJavascriptInterface", new Class[]{String.class}).invoke(webView, new Object[]{"searchBoxJavaBridge_"});
            }
        }
        catch (Throwable e)
        {
        }
        this.webViewContainer.addView(webView);
        webViewHelper = new WebViewWrapper(context,webView,item);
    }
    
    /**
     * Items from either of the two named apps, items with a video and items with no picture list
     * always load the URL. Other items use the HTML when it is present. For example, an item from
     * another app with mHasVideo 0, three entries in mItemList and non-empty html goes to
     * loadImagePage, which leaves urlMode false.
     */
    private void loadContent() {
        if (TextUtils.equals(item.mAppName, "微信") || TextUtils.equals(item.mAppName, "微博")) {
            loadUrl(item.mUrl);
        } else {
            if (item.mHasVideo != 0 || item.mItemList == null || item.mItemList.isEmpty()) {
                loadUrl(item.mUrl);
            } else {
                if (html != null && !TextUtils.isEmpty(html)) {
                    loadImagePage(html);
                } else {
                    loadUrl(item.mUrl);
                }
            }
        }
    }

    /**
     * The more menu's favourite entry is added first because onClick retitles it by index 0.
     */
    private void initShareMenus() {
        List<ActionMenuItem> shareItems = new ArrayList<>();
        shareMenu = new ActionMenu(getContext(),AppContext.getResources().getString(R.string.share_title), 3);

        // 长图
        if (!urlMode) {
            shareItems.add(new ActionMenuItem(AppContext.getResources().getString(R.string.share_long_pic), R.drawable.share_pic, new SaveLongPicClickListener(this)));
        }

        // 微信
        shareItems.add(new ActionMenuItem(AppContext.getResources().getString(R.string.share_wx), R.drawable.weixin, new WxShareClickListener(this)));
        // 朋友圈
        shareItems.add(new ActionMenuItem(AppContext.getResources().getString(R.string.share_friends), R.drawable.friend, new ShareTimelineClickListener(this)));
        // QQ
        shareItems.add(new ActionMenuItem(AppContext.getResources().getString(R.string.share_qq), R.drawable.qq, new QqShareClickListener(this)));
        shareMenu.setItems(shareItems);

        moreMenu = new ActionMenu(getContext(), AppContext.getResources().getString(R.string.more), 3);
        shareItems = new ArrayList<>();
        // 收藏
        shareItems.add(new ActionMenuItem(AppContext.getResources().getString(R.string.add_favorite), R.drawable.favorite, new FavoriteClickListener(this)));

        // 查看原页面
        shareItems.add(new ActionMenuItem(AppContext.getResources().getString(R.string.view_origin), R.drawable.origin, new ViewOriginClickListener(this)));

        // 举报
        shareItems.add(new ActionMenuItem(AppContext.getResources().getString(R.string.report), R.drawable.error, new ReportClickListener(this)));
        moreMenu.setItems(shareItems);
    }
    
    /**
     * Reports an event only when the item is not yet liked, then toggles the like; the result
     * reaches handleMessage through LikeCallback.
     */
    final void toggleFavorite() {
        if (item.mIsLike == 0) {
            StatHelper.reportAsync(393026, new String[]{item.mTitle, item.mAppName, item.mUrl});
        }
        ArticleOperator.getInstance().toggleLike(item, new LikeCallback(this) );
    }
 
    final void openInBrowser() {
        StatHelper.reportEvent(393027, null);
        if (!TextUtils.isEmpty(item.mUrl)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(item.mUrl);
            intent.setData(content_url);
            getActivity().startActivity(intent);
        }
    }

    final void showReport() {
        new ReportDialog(getContext(), item.mUrl).show();
    }

    /**
     * Each slider step applies the zoom, saves it and closes the panel.
     */
    void setFontSize(int fontSize) {
        webViewHelper.setTextZoom(fontSize);
        LikeManager.getInstance().saveFontSize(fontSize);
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * A null or empty URL loads nothing and leaves urlMode unchanged.
     */
    private void loadUrl(String url)
    {
    	if(!TextUtils.isEmpty(url))
    	{
    		 loadHtmlUrl(url);
    	}
    }
    
	/**
	 * urlMode is set here, before initShareMenus runs, so that the menu can hide the long-picture
	 * entry.
	 */
	private void loadHtmlUrl(String url) {
		urlMode = true;
        this.webViewHelper.configureSettings();
        this.webViewHelper.loadUrl(url);
	}


    public void onResume()
    {
        super.onResume();
    }

    public void onPause()
    {
        super.onPause();
    }

    /**
     * ImageBrowserLauncher is registered as openImage before the load, so the page's script can
     * open the item's pictures.
     */
    private void loadImagePage(String html)
    {
        urlMode = false;
        this.webViewHelper.configureSettingsSingleColumn();
        this.webViewHelper.addJsInterface(new ImageBrowserLauncher(getContext(), item.mPicUrls), "openImage");
        this.webViewHelper.loadUrl(html);
    }

    /**
     * An open bottom panel comes first: any key closes it and the key is consumed. Otherwise, Back
     * with web history finishes the activity for URLs containing the checked host, and steps back
     * one page for other URLs. All other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bool = true;
        if (this.bottomLayout.getVisibility() == View.VISIBLE) {
            this.bottomLayout.setVisibility(View.GONE);
        } else if ((this.webViewHelper != null) && (keyCode == KeyEvent.KEYCODE_BACK) && this.webViewHelper.canGoBack()) {
            if(item.mUrl.contains("www.yidianzixun.com"))
            {
            	getActivity().finish();
            }
            else
            {
            	this.webViewHelper.goBack();
            }
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    /**
     * The web view is stopped, cleared, detached and destroyed, and the field is nulled for
     * onKeyDown's null check. Glide's disk cache is cleared on a new thread because Glide requires
     * that off the main thread, while clearMemory stays here. Exceptions are swallowed so
     * super.onDestroy still runs.
     */
    protected void onDestroy()
    {
        try 
        {
            if (this.webViewHelper != null) 
            {
                this.webViewHelper.stopLoading();
                this.webViewHelper.clearCache(true);
                ((ViewGroup) this.getContentView()).removeView(this.webViewContainer);
                this.webViewHelper.removeAllViews();
                this.webViewHelper.destroy();
                this.webViewHelper = null;
            }
            new Thread(new ClearImageCacheRunnable(this)).start();
            Glide.get(getContext()).clearMemory();
        }
        catch (Exception ignor) {
        }
        super.onDestroy();
    }

	@Override
	public void onClick(View v) {
		 switch (v.getId())
	        {
	            case R.id.btn_back:
	            {
	            	((Activity)this.getContext()).finish();
	            	getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	                break;
	            }
	            case R.id.btn_share:
	            {
	                shareMenu.show();
	                StatHelper.reportAsync(393062, new String[]{item.mUrl});
	                break;
	            }
	            case R.id.btn_switch:
	            {
	                bottomLayout.setVisibility(View.VISIBLE);
	                fontSizeSlider.setVisibility(View.VISIBLE);
	                break;
	            }
	            case R.id.btn_more:
	            {
	                // Picks one of two literal labels by whether LikeManager has a like for the
	                // URL, so the title matches the current state.
	                moreMenu.setItemTitle(0, LikeManager.getInstance().isLiked(item.mUrl) ? "取消星标" : "加入星标");

	                moreMenu.show();
	                break;
	            }
	        }
	}
	/**
	 * Each call starts a new thread, which keeps the icon decoding and sharing off the UI thread.
	 */
	void shareToSession(String title, String summary, String url)
    {
        new Thread(new SessionShareRunnable(this, title, summary, url)).start();
    }

	final void shareToTimeline(String title, String summary, String url)
    {
        new Thread(new TimelineShareRunnable(this,title, summary, url)).start();
    }

	/**
	 * The listener is created once and kept, because onActivityResult forwards results to Tencent
	 * only when it exists.
	 */
	final void shareToQq(String title, String url, String imageUrl)
    {
        if (this.qqListener == null) {
            this.qqListener = new QqShareListener(this);
        }
        WXShareHelper.getInstance().shareToQQ(this.getActivity(), title, url, imageUrl, this.qqListener);
    }
	
	  @Override
	  public void onActivityResult(int requestCode, int resultCode, Intent intent) 
	  {
	        // A cancelled result is reported with the value 2, whatever the request code.
	        if (resultCode == Activity.RESULT_CANCELED)
	        {
	            StatHelper.reportAsync(393063, new String[]{item.mUrl, String.valueOf(2)});
	        }

	        if (qqListener != null) {
	            Tencent.onActivityResultData(requestCode, resultCode, intent, qqListener);
	        }
	    }

}
