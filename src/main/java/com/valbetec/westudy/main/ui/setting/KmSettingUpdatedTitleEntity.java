/*
 * Row of type TYPE_SETTING_UPDATE_FINISH that shows the title on the left and the fixed
 * update_finish string in tips_green_dark on the right; the view is inflated once and its text
 * views are cached in the ViewHolder tag.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valbetec.mz.R;

public abstract class KmSettingUpdatedTitleEntity extends GenSettingEntity {
	
	public KmSettingUpdatedTitleEntity() {
		super();
		mDataType = TYPE_SETTING_UPDATE_FINISH;
	}

	@Override
	public View getItemView(Context context, View convertView) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.setting_item_two_text_without_arrow, null);
			holder.mLeftTextView = (TextView) convertView.findViewById(R.id.left_textView);
			holder.mRightTextView = (TextView) convertView.findViewById(R.id.right_textView);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.mLeftTextView.setText(getTitle(context));
		holder.mRightTextView.setText(R.string.update_finish);
		// Setting text and color on every call keeps a recycled view correct no matter which row
		// last bound it.
		holder.mRightTextView.setTextColor(context.getResources().getColor(R.color.tips_green_dark));
		
		convertView.setTag(holder);
		return convertView;
	}
}
