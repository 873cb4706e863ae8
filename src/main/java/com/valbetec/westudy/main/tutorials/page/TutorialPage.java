package com.valbetec.westudy.main.tutorials.page;

import android.content.Context;
import android.view.View;

import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.mz.R;
import com.valbetec.westudy.config2.ConfigStore;

/**
 * First-run tutorial. Once the user leaves it, "gen03" is stored as false, so later starts show
 * the splash instead.
 */
public class TutorialPage extends BaseActivityPage implements View.OnClickListener {

    public TutorialPage(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.page_tutorial, null);
        view.findViewById(R.id.tutorial_start).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        getActivity().finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConfigStore.putBoolean(getContext(), "gen03", false);
    }
}
