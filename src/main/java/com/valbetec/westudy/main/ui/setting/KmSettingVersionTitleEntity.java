/*
 * Row of type TYPE_SETTING_VERSION_TITLE with a title, a version string drawn in cached typeface 0
 * and an optional new tag. Subclasses may override enableDpSmaller to give a freshly inflated row
 * a minimum height.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbetec.collectlib.baseui.TypefaceCache;
import com.valbetec.mz.R;

public abstract class KmSettingVersionTitleEntity extends GenSettingEntity {
	
	public KmSettingVersionTitleEntity() {
		super();
		mDataType = TYPE_SETTING_VERSION_TITLE;
	}

	public abstract String getVersion(Context context);

	public abstract boolean showNewFlag();
	
	/*
	 * 默认false， 是否开启dp缩放
	 */
	public boolean enableDpSmaller() {
		return false;
	}

	@Override
	public View getItemView(Context context, View convertView) {
		ViewHolder holder = null;
		// Stays null on reuse because the layout is only looked up when inflating.
		LinearLayout linearLayout = null;
		
		if(convertView == null){
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.setting_item_subtitle_text, null);
			holder.mLeftTextView = (TextView) convertView.findViewById(R.id.left_textView);
			holder.mRightTextView = (TextView)convertView.findViewById(R.id.version);
			holder.mLeftTag = convertView.findViewById(R.id.new_tag);
			linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Fetched on every bind and applied only to the version text.
		Typeface collectTypeFace = TypefaceCache.getTypeface(0);
		holder.mLeftTextView.setText(getTitle(context));
		holder.mRightTextView.setText(getVersion(context));
		holder.mRightTextView.setTypeface(collectTypeFace);
		
		if (showNewFlag()){
			holder.mLeftTag.setVisibility(View.VISIBLE);
		}else{
			// GONE removes the tag's space entirely, unlike the INVISIBLE used for markers in
			// other rows.
			holder.mLeftTag.setVisibility(View.GONE);
		}
		
		convertView.setTag(holder);
		
		// A reused row keeps the height set when it was inflated.
		if(enableDpSmaller() && linearLayout != null){
			// setMinimumHeight takes pixels, so the value 56 is not scaled by screen density.
			linearLayout.setMinimumHeight(56);
		}
		
		return convertView;
	}
}
