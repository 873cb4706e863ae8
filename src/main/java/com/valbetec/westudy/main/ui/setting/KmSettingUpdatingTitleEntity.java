/*
 * Row of type TYPE_SETTING_UPDATING_PROGRESS that shows the title and a progress text, with clicks
 * on the whole row handed to the listener the subclass returns from getClickListener. The view and
 * its text views are created once and reused through the ViewHolder tag.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valbetec.mz.R;

public abstract class KmSettingUpdatingTitleEntity extends GenSettingEntity {
	
	public KmSettingUpdatingTitleEntity() {
		super();
		mDataType = TYPE_SETTING_UPDATING_PROGRESS;
	}

	public abstract int getProgress();
	
	public abstract View.OnClickListener getClickListener();
	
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
		int progress = getProgress();
		// A progress of -1 hides the right text; the text is still set below, so the hidden view
		// holds a -1% string.
		if(progress == -1){
			holder.mRightTextView.setVisibility(View.GONE);
		}else{
			holder.mRightTextView.setVisibility(View.VISIBLE);
		}
		holder.mLeftTextView.setText(getTitle(context));
		// Appends the number and a percent sign, so progress 45 shows the
		// setting_updating_new_version string followed by 45%.
		holder.mRightTextView.setText(context.getResources().getString(R.string.setting_updating_new_version)+progress + "%");
		holder.mRightTextView.setTextColor(context.getResources().getColor(R.color.tips_green_dark));
		// A tap on the row pauses, resumes or installs through the entity's listener.
		convertView.setOnClickListener(getClickListener());
		
		convertView.setTag(holder);
		return convertView;
	}
}
