/*
 * Assembles a tutorial screen from a title string, a string array of steps and an optional
 * drawable. createTemplate builds the white title bar, and createContentView fills in the picture
 * and the numbered rows. initViews fits the status bar to that title bar, so it depends on
 * createTemplate having run first. onClick reads page_index from the launching intent to decide
 * whether to route back to MainActivity before finishing.
 */
package com.valbetec.westudy.main.tutorials.page;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kingroot.common.uilib.template.PageTemplate;
import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.collectlib.baseui.WhiteTitlePage;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.MainActivity;

/**
 * A tutorial: a picture and numbered steps. Its done button returns to the main screen with the
 * tutorial's page_index as guide_page_index, which opens the guide-finish screen there.
 */
public class StepsTutorialPage extends BaseActivityPage implements View.OnClickListener {

    private final int titleRes;
    private final int stepsRes;
    private final int imageRes;
    private WhiteTitlePage template;

    /** imageRes 0: no picture. */
    public StepsTutorialPage(Context context, int titleRes, int stepsRes, int imageRes) {
        super(context);
        this.titleRes = titleRes;
        this.stepsRes = stepsRes;
        this.imageRes = imageRes;
    }

    @Override
    protected PageTemplate createTemplate() {
        template = new WhiteTitlePage(getContext(), getString(titleRes));
        return template;
    }

    @Override
    protected View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.tutorial_steps_page, null);
        ImageView image = (ImageView) view.findViewById(R.id.tutorial_image);
        // With imageRes 0 the ImageView is left exactly as the layout inflates it.
        if (imageRes != 0) {
            image.setImageResource(imageRes);
            image.setVisibility(View.VISIBLE);
        }
        ViewGroup steps = (ViewGroup) view.findViewById(R.id.tutorial_steps);
        String[] texts = getResources().getStringArray(stepsRes);
        for (int i = 0; i < texts.length; i++) {
            // Passing steps as the parent with attachToRoot false gives the row that container's
            // layout params; addView attaches it next.
            TextView step = (TextView) getLayoutInflater().inflate(R.layout.tutorial_step_item, steps, false);
            // Numbering starts at 1, so a three-entry array gives rows prefixed 1., 2. and 3.
            step.setText((i + 1) + ". " + texts[i]);
            steps.addView(step);
        }
        view.findViewById(R.id.tutorial_done).setOnClickListener(this);
        return view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        applyStatusBarView(template.getTitleBar());
    }

    @Override
    public void onClick(View v) {
        // A missing extra defaults to 1, so only an explicit 0 skips MainActivity and just
        // finishes.
        int pageIndex = getIntent().getIntExtra("page_index", 1);
        if (pageIndex != 0) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("guide_page_index", pageIndex);
            // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity, drops the screens
            // above it and hands it the extra as a new intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(intent);
        }
        getActivity().finish();
    }
}
