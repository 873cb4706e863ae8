/*
 * Row of type TYPE_SETTING_SUB_TITLE with a title, an optional second line, a right-hand image and
 * a notice dot. Subclasses override getSecondTitle and enableArrow, which default to null and
 * false. Views are cached in a ViewHolder stored as the tag.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbetec.mz.R;

/**
 *  一级界面标题
 */
public abstract class SettingArrowEntity extends GenSettingEntity {
	
	public SettingArrowEntity() {
		super();
		mDataType = TYPE_SETTING_SUB_TITLE;
	}

	@Override
	public View getItemView(Context context, View convertView) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.setting_item_subtitle, null);
			holder.mLeftTextView = (TextView) convertView.findViewById(R.id.top_textView);
			holder.mRightTextView = (TextView) convertView.findViewById(R.id
					.bottom_textView);
			holder.mRightImageView = (ImageView) convertView.findViewById(R.id.right_view);
			holder.mLeftTag = convertView.findViewById(R.id.notice_dot);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.mLeftTextView.setText(getTitle(context));
        // getSecondTitle is called twice per bind. A null or empty result hides the second line
        // with GONE, so it takes no space.
        if(TextUtils.isEmpty(getSecondTitle(context))) {
            holder.mRightTextView.setVisibility(View.GONE);
        }else{
            holder.mRightTextView.setVisibility(View.VISIBLE);
            holder.mRightTextView.setText(getSecondTitle(context));
        }
        // Only the true case changes the image, hiding it as INVISIBLE; on false the image keeps
        // whatever visibility it already has.
        if(enableArrow()){
        	holder.mRightImageView.setVisibility(View.INVISIBLE);
        }
		
		convertView.setTag(holder);

        if(isNoticeDotVisible()){
            holder.mLeftTag.setVisibility(View.VISIBLE);
        }else{
            holder.mLeftTag.setVisibility(View.INVISIBLE);
        }
        
		return convertView;
	}
	
	public abstract boolean isNoticeDotVisible();

    public String getSecondTitle(Context context) {
        return null;
    }
    
    public boolean enableArrow(){
    	return false;
    }
}
