package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a settings list. Each row is a GenSettingEntity that builds its own view; its
 * mDataType is the view type.
 */
public class SettingListAdapter extends BaseAdapter {

    private final Context context;
    private List<GenSettingEntity> items = new ArrayList<GenSettingEntity>();

    public SettingListAdapter(Context context) {
        this.context = context;
    }

    public void addItem(GenSettingEntity entity) {
        items.add(entity);
    }

    /** Replaces the row at position; a position outside the list changes nothing. */
    public void setItem(GenSettingEntity entity, int position) {
        if (position >= 0 && position < items.size()) {
            items.set(position, entity);
        }
    }

    /** Keeps the visible rows of the list. */
    public void setItems(List<GenSettingEntity> list) {
        List<GenSettingEntity> visible = new ArrayList<GenSettingEntity>();
        for (GenSettingEntity entity : list) {
            if (entity.isVisible()) {
                visible.add(entity);
            }
        }
        items = visible;
    }

    public List<GenSettingEntity> getItems() {
        return items;
    }

    /** The position of the first row titled title, or -1. */
    public int findPosition(Context context, String title) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getTitle(context), title)) {
                return i;
            }
        }
        return -1;
    }

    /** An empty section row that closes the list. */
    public GenSettingEntity createDefault() {
        return new SettingTitleEntity() {
            @Override
            public String getTitle(Context context) {
                return "";
            }

            @Override
            public void onClick(Context context) {
            }

            @Override
            public boolean isVisible() {
                return true;
            }
        };
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public GenSettingEntity getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return GenSettingEntity.TYPE_SETTING_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).mDataType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return items.get(position).getItemView(context, convertView);
    }
}
