/*
 * Passes a tap on a settings row to the GenSettingEntity at that position, which handles it with
 * the page's activity; a null item is ignored.
 */
package com.valbetec.westudy.main.ui.page;

import android.view.View;
import android.widget.AdapterView;

import com.valbetec.westudy.main.ui.setting.GenSettingEntity;

class SettingItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final SettingPage page;

    SettingItemClickListener(SettingPage settingpage)
    {
        page = settingpage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        GenSettingEntity item = (GenSettingEntity)page.settingAdapter.getItem(i);
        if (item != null)
            item.onClick(page.getActivity());
    }
}
