/*
 * Cache of one row's child views, kept as the row's tag so that rebinding skips findViewById. Each
 * entity fills only the fields its layout has and leaves the rest null.
 */
package com.valbetec.westudy.main.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbetec.collectlib.baseui.QSwitchCheckBox;

/**
 * Entity，用于缓存界面信息显示
 */
public class ViewHolder {
	public TextView mLeftTextView;
	public TextView mRightTextView;
	public TextView mDescTextView;
	public ImageView mRightImageView;
	public View mLeftTag;
	public QSwitchCheckBox mCheckBox;
    public ImageView mIconImageView;

    public TextView mNickName;  // 用户的昵称
    
	public ImageView mHeadPortrait; //用户的头像
	public TextView mCollectCount;
	public TextView mSyncCount;
	
	/**
	 * Records the entity that inflated the row.
	 */
	final GenSettingEntity entity;
	public ViewHolder(GenSettingEntity genSettingEntity)
	{
		entity = genSettingEntity;
	}
}
