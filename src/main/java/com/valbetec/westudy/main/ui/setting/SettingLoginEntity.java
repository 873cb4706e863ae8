/*
 * Row of type TYPE_SETTING_LOGIN that inflates the login info layout and caches its avatar,
 * nickname and two count views in a ViewHolder. getItemView only finds these views; it sets no
 * text or image on them.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbetec.mz.R;

public abstract class SettingLoginEntity extends GenSettingEntity {

	public SettingLoginEntity() {
		super();
		mDataType = TYPE_SETTING_LOGIN;
	}

	@Override
	public View getItemView(Context context, View convertView) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.setting_login_info, null);
			holder.mHeadPortrait = (ImageView) convertView.findViewById(R.id.image_icon);
			holder.mNickName = (TextView) convertView.findViewById(R.id.nick_name);
			holder.mCollectCount = (TextView) convertView.findViewById(R.id.collect_count);
			holder.mSyncCount = (TextView) convertView.findViewById(R.id.sync_count);
			
			// The tag is set only at inflation, so on reuse the same holder is already attached.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		return convertView;
	}

}
