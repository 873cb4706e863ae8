/*
 * Renders a row with an icon, a title, a description and an optional arrow. The layout is inflated
 * once and its views are cached in a ViewHolder stored as the view's tag, so a recycled row is
 * only rebound.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbetec.mz.R;

/**
 * 带图片的SettingItem
 */
public abstract class IconDescSettingEntity 
										extends GenSettingEntity{
	
    public IconDescSettingEntity() {
		super();
		mDataType = TYPE_SETTING_ICON_DESC;
	}
    
	public abstract boolean isArrowVisible();

	public abstract String getDesc(Context context);

	public abstract Drawable getImage(Context context);
	
	@Override
	public View getItemView(Context context, View convertView) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.setting_item_icon_desc, null);
			holder.mLeftTextView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.mDescTextView = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.mIconImageView = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.mRightImageView = (ImageView) convertView.findViewById(R.id.iv_arrow);
		}else{
			// A recycled view must come from this same layout; otherwise the holder lacks these
			// fields.
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.mLeftTextView.setText(getTitle(context));
		holder.mDescTextView.setText(getDesc(context));
        holder.mIconImageView.setImageDrawable(getImage(context));
		if (isArrowVisible()) {
			holder.mRightImageView.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the arrow's space. Both branches set visibility, so
			// a reused row never keeps an arrow state from earlier.
			holder.mRightImageView.setVisibility(View.INVISIBLE);
		}
		convertView.setTag(holder);
		return convertView;
	}
	
}
