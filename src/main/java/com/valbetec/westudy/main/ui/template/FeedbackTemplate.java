/*
 * Title-bar template for a feedback page: it inflates template_feedback, finds the back and close
 * icons and two title views, and shows the page title in both. showCloseButtons switches to the
 * close variant by showing the close icon and close title and hiding the plain title.
 * setupCloseButton wires the close icon to finish the host activity.
 */
package com.valbetec.westudy.main.ui.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbetec.collectlib.baseui.BaseTemplatePage;
import com.valbetec.mz.R;

public class FeedbackTemplate extends BaseTemplatePage {
    protected ViewGroup titleBar;
    protected ImageView leftIcon;
    protected ImageView leftCloseIcon;
    protected TextView titleText;
    protected TextView titleCloseText;
    protected ViewGroup leftButton;

    public FeedbackTemplate(Context context, String title) {
        super(context, title);

    }

    @Override
    protected View createView() {
        View content;
        try {
            content = getLayoutInflater().inflate(R.layout.template_feedback, null);
        } catch (Throwable e) {
            // Any Throwable from inflation leaves a bare View, which contains none of the ids
            // looked up later.
            content = new View(getContext());
        }
        return content;
    }

    @Override
    protected ViewGroup createContainer() {
        return (ViewGroup) getContentView().findViewById(R.id.container);
    }

    public View getTitleBar() {
        // Looked up on first call and cached in titleBar after that.
        if (titleBar == null) {
            titleBar = (ViewGroup) getContentView().findViewById(R.id.title_bar);
        }
        return titleBar;
    }

    @Override
    protected void initViews() {
        leftButton = (ViewGroup) getContentView().findViewById(R.id.left_button);
        leftIcon = (ImageView) getContentView().findViewById(R.id.left_iv);
        leftCloseIcon = (ImageView) getContentView().findViewById(R.id.left_iv_close);
        titleText = (TextView) getContentView().findViewById(R.id.title_tv);
        titleCloseText = (TextView) getContentView().findViewById(R.id.title_tv_close);
        titleText.setText(getTitle());
        titleCloseText.setText(getTitle());
    }

    /**
     * May be called before the template is shown: the views are built first when needed.
     */
    public void setLeftClickListener(View.OnClickListener onClickListener) {
        getContentView();
        leftIcon.setOnClickListener(onClickListener);
    }

    public void setCloseClickListener(View.OnClickListener onClickListener) {
        // Unlike setLeftClickListener, this does not build the views first, so initViews must
        // already have set leftCloseIcon.
        leftCloseIcon.setOnClickListener(onClickListener);
    }

    public void showCloseButtons() {
        leftCloseIcon.setVisibility(View.VISIBLE);
        titleCloseText.setVisibility(View.VISIBLE);
        // The plain title is removed from layout so that only the close-variant title shows.
        titleText.setVisibility(View.GONE);
    }

    @Override
    protected void setupCloseButton() {
        super.setupCloseButton();
        // Set after the base setup, so the close icon ends with this listener.
        setCloseClickListener(new CloseClickListener(this));
    }
}
