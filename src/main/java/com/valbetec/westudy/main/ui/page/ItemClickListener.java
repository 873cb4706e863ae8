/*
 * Routes taps on the About software list to the settings entity at the tapped position in the
 * page's adapter. That entity then acts with the page's activity. Null entries are ignored.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;
import android.widget.AdapterView;

import com.valbetec.westudy.main.ui.setting.GenSettingEntity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final AboutSoftwarePage page;

    ItemClickListener(AboutSoftwarePage aboutPage) {
        page = aboutPage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        GenSettingEntity entity = (GenSettingEntity) page.settingAdapter.getItem(i);
        if (entity != null) {
            entity.onClick(page.getActivity());
        }
    }
}
