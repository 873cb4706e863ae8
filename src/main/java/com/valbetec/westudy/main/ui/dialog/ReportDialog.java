/*
 * The constructor registers the dialog itself as the right-button interceptor, and
 * createContentView fills a RadioGroup from the report_reasons array. When submit is pressed,
 * interceptClick reads the checked button and reports it.
 */
package com.valbetec.westudy.main.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.ui.BaseDialog;
import com.valbetec.westudy.main.ui.ClickInterceptor;

/**
 * Asks why an article is reported; submitting sends the URL and the chosen reason (action 393028).
 */
public class ReportDialog extends BaseDialog implements ClickInterceptor {
    /**
     * The article URL, sent unchanged as the first report field.
     */
    private final String url;
    private RadioGroup reasons;

    public ReportDialog(Context context, String url) {
        super(context);
        this.url = url;
        setTitle(R.string.report);
        setRightCallback(this);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        setLeftTextRes(R.string.cancel);
        rightButton.setText(R.string.report_submit);
        reasons = new RadioGroup(getContext());
        for (String reason : getContext().getResources().getStringArray(R.array.report_reasons)) {
            RadioButton button = new RadioButton(getContext());
            // Generated ids keep the buttons distinct, which the group needs to track the checked
            // one and which interceptClick relies on to find it.
            button.setId(View.generateViewId());
            button.setText(reason);
            button.setTextColor(getContext().getResources().getColor(R.color.title_text));
            reasons.addView(button);
        }
        // Preselects the first reason, so a checked button exists at submit time even if the user
        // picks none.
        reasons.check(reasons.getChildAt(0).getId());
        return reasons;
    }

    @Override
    public boolean interceptClick(View view) {
        // Looks the checked id up inside the group and sends its label text, so the reported
        // reason is the displayed string, not an index.
        RadioButton chosen = (RadioButton) reasons.findViewById(reasons.getCheckedRadioButtonId());
        StatHelper.reportAsync(393028, new String[]{url, chosen.getText().toString()});
        ToastUtil.show(getContext().getString(R.string.report_thanks));
        return true;
    }
}
