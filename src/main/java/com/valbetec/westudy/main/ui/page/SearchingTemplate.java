/*
 * Title template for the search screen: a search box and a cancel/search button above a container
 * for the page's content. It wires the box's key and text listeners and the button's click
 * listener. It also provides helpers for the page and the listeners: setInitialText sets
 * suppressTextWatch before changing the text, setHint turns the button into a green search button,
 * doSearch runs a local search for non-blank input, and hideKeyboard closes the soft keyboard.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.valbetec.collectlib.baseui.BaseTemplatePage;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.view.DeleteEditText;

class SearchingTemplate extends BaseTemplatePage {
    /**
     * Null until setHint runs; SearchCancelClickListener branches on it.
     */
    String hint = null;
    DeleteEditText searchInput;//输入框
    Button cancelButton;//btn按钮
    /**
     * Set by setInitialText before it changes the text, and read outside this class.
     */
    volatile boolean suppressTextWatch;
    private ViewGroup titleBar;
    final SearchingPage page;

    SearchingTemplate(SearchingPage searchingPage, Context context, String title) {
        super(context, title);
        page = searchingPage;
    }

    @Override
    protected View createView() {
        View view = null;
        try {
            view = getLayoutInflater().inflate(R.layout.template_searching, null);
        } catch (Throwable e) {
            // Any inflation failure falls back to an empty View.
            view = new View(getContext());
        }
        return view;
    }

    @Override
    protected void initViews() {
        View view = getContentView();
        searchInput = (DeleteEditText) view.findViewById(R.id.et_searching);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new SearchCancelClickListener(this));
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        searchInput.setTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    protected ViewGroup createContainer() {
        return (ViewGroup) getContentView().findViewById(R.id.rl_container);
    }

    public View getTitleBarLayout() {
        // Looked up on the first call and cached after that.
        if (titleBar == null)
            titleBar = (ViewGroup) getContentView().findViewById(R.id.rl_title_bar);
        return titleBar;
    }

    void setInitialText(CharSequence text) {
        suppressTextWatch = true;
        searchInput.setText(text);
        // Places the cursor after the inserted text.
        searchInput.setSelection(text.length());
    }

    void setHint(String text) {
        hint = text;
        searchInput.setHint(hint);
        cancelButton.setText(R.string.search);
        cancelButton.setTextColor(Color.parseColor("#42bd41"));
    }

    void doSearch(boolean showLoadingProgress) {
        String content = searchInput.getText().toString();
        // Whitespace-only input, such as "  ", is rejected here.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            StatHelper.reportAsync(393036, new String[]{content});
            page.searchLocal(content, true, showLoadingProgress);
        }
    }

    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }
}
