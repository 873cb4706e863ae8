/*
 * Builds a page from the common title-bar layout. createView inflates it, createContainer returns
 * its container view, and initViews looks up the left and right buttons with their icon, text and
 * notice dot, then shows the page title. The setters and getRightIcon use the fields that
 * initViews fills, so they work only after initViews has run.
 */
package com.valbetec.collectlib.baseui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbetec.collectlib.LayoutIds;
import com.valbetec.collectlib.ViewIds;

public abstract class TitleBarPage extends BaseTemplatePage {

    protected ViewGroup leftButton;
    protected ImageView leftIcon;
    protected ViewGroup rightButton;
    protected ImageView rightIcon;
    protected TextView rightText;
    protected TextView titleText;
    protected View noticeDot;

    public TitleBarPage(Context context, String title) {
        super(context, title);
    }

    @Override
    protected View createView() {
        View view;
        try {
            // If inflation fails, a bare View with no children is returned, and later findViewById
            // lookups on it find nothing.
            view = this.getLayoutInflater().inflate(LayoutIds.common_template, null);
        } catch (Throwable e) {
            view = new View(this.getContext());
        }

        return view;
    }

    @Override
    protected ViewGroup createContainer() {
        return (ViewGroup) this.getContentView().findViewById(ViewIds.container);
    }

    @Override
    protected void initViews() {
        this.leftButton = (ViewGroup) this.getContentView().findViewById(ViewIds.left_button);
        this.leftIcon = (ImageView) this.getContentView().findViewById(ViewIds.left_iv);
        this.rightButton = (ViewGroup) this.getContentView().findViewById(ViewIds.right_button);
        // The right icon, text and dot are searched for under rightButton, so they are found only
        // when they are its descendants.
        this.rightIcon = (ImageView) this.rightButton.findViewById(ViewIds.right_iv);
        this.titleText = (TextView) this.getContentView().findViewById(ViewIds.title_tv);
        this.rightText = (TextView) this.rightButton.findViewById(ViewIds.right_tv);
        this.noticeDot = this.rightButton.findViewById(ViewIds.notice_red_dot);
        // getTitle() supplies the title passed to the constructor through BaseTemplatePage.
        this.titleText.setText(this.getTitle());
    }

    /**
     * visibility takes View.VISIBLE, INVISIBLE or GONE and applies to the whole right button, so
     * the icon and text change together.
     */
    public void setRightVisibility(int visibility) {
        this.rightButton.setVisibility(visibility);
    }

    /**
     * A null drawable leaves everything unchanged. Otherwise the button is shown with the icon in
     * place of the text, which is set to GONE.
     */
    public void setRightIcon(Drawable drawable) {
        if (drawable != null) {
            this.rightIcon.setImageDrawable(drawable);
            this.rightButton.setVisibility(View.VISIBLE);
            this.rightText.setVisibility(View.GONE);
            this.rightIcon.setVisibility(View.VISIBLE);
        }

    }

    public void setRightClickListener(View.OnClickListener listener) {
        this.rightButton.setOnClickListener(listener);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        this.leftButton.setOnClickListener(listener);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }
}
