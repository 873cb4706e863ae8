/*
 * Final screen of the user guide, built on UiTemplate. It inflates activity_guide_finish as its
 * content and, once views are initialised, binds the finish button to GuideFinishClickListener,
 * which closes the host activity.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.kingroot.common.uilib.template.UiTemplate;
import com.valbetec.mz.R;

/**
 * 用户引导页面
 */
public class GuideFinishPage extends UiTemplate {
    private ImageView topImage;
    private Button finishButton;
    private int guideType;

    public GuideFinishPage(Context activity, int guideType) {
        super(activity);
        this.guideType = guideType;
    }


    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_guide_finish, null);
    }

    @Override
    protected void initViews() {
        // The lookups below search the view that createContentView returned.
        super.initViews();
        topImage = (ImageView) getContentView().findViewById(R.id.guide_finish_top);
        finishButton = (Button) getContentView().findViewById(R.id.guide_finish_btn);
        finishButton.setOnClickListener(new GuideFinishClickListener(this));
    }
}
