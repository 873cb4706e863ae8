/*
 * Guide page listing three how-to entries in a RecyclerView. createContentView inflates the layout
 * and connects a GuideAdapter to the list. initViews then builds the items and hands them to that
 * adapter, so it depends on createContentView and createTemplate having run. Each item carries an
 * action: two call openTutorial with page index 4 or 5, and the third starts the import activity
 * directly.
 */
package com.valbetec.westudy.main.ui.page;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.kingroot.common.uilib.template.PageTemplate;
import com.kingroot.common.utils.app.AppContext;
import com.valbetec.collectlib.baseui.BaseActivityPage;
import com.valbetec.collectlib.baseui.WhiteTitlePage;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.tutorials.TutorialActivity;

import java.util.ArrayList;
import java.util.List;

public class GuidePage extends BaseActivityPage {

    private WhiteTitlePage template;
    private GuideAdapter adapter;
    private RecyclerView guideList;
    public GuidePage(Context context) {
        super(context);
    }
    private int[] copyNetIndex = new int[]{4};
    private int[] shareIndex = new int[]{3};

    @Override
    protected PageTemplate createTemplate() {
        // The template is kept so initViews can apply the status bar to its title bar.
        template = new WhiteTitlePage(getContext(), getString(2131361876L));
        return template;
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.guide_course_layout, null);


        // The adapter is created here, not in the constructor, so initViews must run after
        // createContentView.
        adapter = new GuideAdapter(this);
        guideList = (RecyclerView) contentView.findViewById(R.id.guide_list);
        guideList.setLayoutManager(new LinearLayoutManager(getContext()));
        guideList.setAdapter(adapter);
        guideList.setItemAnimator(new DefaultItemAnimator());

        return contentView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        applyStatusBarView(template.getTitleBar());


        List<GuideItem> items = buildGuideItems();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    private List<GuideItem> buildGuideItems() {
        List<GuideItem> items = new ArrayList<GuideItem>();
        // The add order fixes the row order: copy net, share, import.
        items.add(new GuideItem(
                this,
                AppContext.get().getString(R.string.helper_copy_net),
                AppContext.get().getString(R.string.helper_copy_net_detail),
                R.drawable.guide_copy_net,
                new GuideCopyNetAction(this)));

        items.add(new GuideItem(
                this,
                AppContext.get().getString(R.string.helper_share),
                AppContext.get().getString(R.string.helper_system_share_detail),
                R.drawable.guide_system_share,
                new GuideShareAction(this)));

        items.add(new GuideItem(
                this,
                AppContext.get().getString(R.string.import_from_wx),
                AppContext.get().getString(R.string.import_from_other),
                R.drawable.guide_import_weixin,
                new GuideImportAction(this)));
        return items;
    }

    void openTutorial(int pageIndex) {
        try {
            Intent i = new Intent(getContext(), TutorialActivity.class);
            // The index travels as the "page_index" extra; 4 comes from the copy-net action and 5
            // from the share action.
            i.putExtra("page_index", pageIndex);
            getContext().startActivity(i);
            getActivity().overridePendingTransition
                    (R.anim.slide_right_in, R.anim.slide_right_out);
        } catch (Throwable e) {}
    }

}
