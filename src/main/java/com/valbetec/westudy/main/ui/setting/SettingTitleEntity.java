/*
 * Section header row of type TYPE_SETTING_TITLE whose only content is the entity's title, rebound
 * on every call.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valbetec.mz.R;

/**
 * 一级分栏标题
 */
public abstract class SettingTitleEntity extends GenSettingEntity {
	
	public SettingTitleEntity() {
		super();
		mDataType = TYPE_SETTING_TITLE;
	}

	@Override
	public View getItemView(Context context, View convertView) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_view_sub_title, null);
			
			// The inflated layout's root is itself the TextView, so the cast applies to the whole
			// view rather than to a child found by id.
			holder.mLeftTextView = (TextView) convertView;
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.mLeftTextView.setText(getTitle(context));
		
		convertView.setTag(holder);
		return convertView;
	}

}
