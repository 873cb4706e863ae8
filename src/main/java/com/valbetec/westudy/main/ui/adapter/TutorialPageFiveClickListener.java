/*
 * Footer click handler that opens TutorialActivity at page index 5 with the slide-in transition.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valbetec.mz.R;
import com.valbetec.westudy.main.tutorials.TutorialActivity;

class TutorialPageFiveClickListener implements View.OnClickListener {
    final MainAdapter adapter;

    TutorialPageFiveClickListener(MainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TutorialActivity.class);
        intent.putExtra("page_index", 5);
        // adapter.context must be an Activity: the cast on the next line fails otherwise, and the
        // transition applies to the launch just made.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
