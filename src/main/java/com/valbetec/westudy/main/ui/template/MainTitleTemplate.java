/*
 * Title bar of the main screen, holding a search box, a right-side user icon and a login notice
 * dot. A click on the icon opens settings, and a click on the search box opens the search page and
 * then calls the optional SearchClickListener. MainPage fills in the search text, the search icon
 * URL and the avatar URL, and IconLoader loads the images. Views are found in initViews; some
 * setters check for null so that calls made before then are ignored.
 */
package com.valbetec.westudy.main.ui.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbetec.collectlib.baseui.TitleBarPage;
import com.valbetec.mz.R;
import com.valbetec.westudy.collect.IconLoader;
import com.valbetec.westudy.main.ui.SearchingActivity;
import com.valbetec.westudy.main.ui.SettingActivity;

public class MainTitleTemplate extends TitleBarPage implements View.OnClickListener {
    private ViewGroup titleBar;
    private ImageView rightIcon2;
    private LinearLayout searchLayout;
    private TextView searchText;
    private ImageView searchIcon;
    private View loginNoticeDot;
    /**
     * Optional. While it is null, a search click only opens the search page.
     */
    private SearchClickListener searchListener;

    public MainTitleTemplate(Context context, String title) {
        super(context, title);
    }

    @Override
    protected View createView() {
        View content;
        try {
            content = getLayoutInflater().inflate(R.layout.template_main, null);
        } catch (Throwable e) {
            // If inflation fails, a bare View is used, which holds none of the ids found in
            // initViews.
            content = new View(getContext());
        }
        return content;
    }

    @Override
    protected ViewGroup createContainer() {
        return (ViewGroup) getContentView().findViewById(R.id.container);
    }

    @Override
    protected void initViews() {

        searchIcon = (ImageView) getContentView().findViewById(R.id.title_search_img);
        searchText = (TextView) getContentView().findViewById(R.id.title_search_text);
        rightIcon2 = (ImageView) getContentView().findViewById(R.id.right_iv_icon);
        rightIcon2.setOnClickListener(this);
        loginNoticeDot = getContentView().findViewById(R.id.login_notice_dot);
        searchLayout = (LinearLayout) getContentView().findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
    }

    @Override
    protected void setupCloseButton() {
        super.setupCloseButton();
    }

    @Override
    public void onClick(View view) {
        // Only the right icon and the search layout register this listener, so only these two ids
        // arrive here.
        switch (view.getId()) {
            case R.id.right_iv_icon:
                startPageWithAnimation(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.search_layout:
                startPageWithAnimation(new Intent(getContext(), SearchingActivity.class));
                // The callback runs after the search page has been started.
                if (searchListener != null) {
                    searchListener.onClick();
                }
                break;
        }
    }

    public View getTitleBar() {
        if (titleBar == null) {
            // Looked up on first use and cached afterwards.
            titleBar = (ViewGroup) getContentView().findViewById(R.id.title_bar);
        }
        return titleBar;
    }

    public void setSearchListener(SearchClickListener listener) {
        searchListener = listener;
    }

    public void setSearchIconUrl(String imgUrl) {
        // The URL comes from a hot word's mOther in MainPage.
        IconLoader.loadSearchIcon(imgUrl, searchIcon);
    }

    public void setSearchText(String text) {
        // Null until initViews has run, so earlier calls do nothing.
        if (searchText != null) {
            searchText.setText(text);
        }
    }

    /**
     * MainPage treats a null result as a sign that the views are not built yet.
     */
    public ImageView getRightIcon2() {
        return rightIcon2;
    }

    public void setDefaultRightIcon() {
        rightIcon2.setImageResource(R.drawable.user_icon_defualt_small);
    }

    public void setRightIconUrl(String url) {
        if (rightIcon2 != null) {
            IconLoader.loadRightIcon(url, rightIcon2);
        }
    }

    public void setLoginNoticeVisibility(int visibility) {
        // Null until initViews has run, so earlier calls do nothing.
        if (loginNoticeDot != null) {
            loginNoticeDot.setVisibility(visibility);
        }
    }

    private void startPageWithAnimation(Intent i) {
        try {
            // The transition is only set after the start succeeds. Failures from starting or from
            // casting the context to Activity are swallowed.
            getContext().startActivity(i);
            ((Activity) getContext()).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } catch (Throwable e) {
        }
    }
}
