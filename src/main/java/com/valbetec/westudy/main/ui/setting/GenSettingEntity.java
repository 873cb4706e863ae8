/*
 * Base of the settings rows: a subclass supplies the title, visibility, click handling and its own
 * row view, and its constructor stamps mDataType with one of the TYPE_ constants so that rows with
 * different layouts can be told apart.
 */
package com.valbetec.westudy.main.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

/**
 * 配置项数据对象
 */
@SuppressLint("ResourceAsColor")
public abstract class GenSettingEntity {
	
	private static final String TAG = "k_settings_GenSettingEntity";
	
	public static final int TYPE_SETTING_TITLE = 0;
	public static final int TYPE_SETTING_SUB_TITLE = 1;
	public static final int TYPE_SETTING_SWITCH_TWO_TEXT = 2;
	public static final int TYPE_SETTING_ICON_DESC = 3;
	public static final int TYPE_SETTING_VERSION_TITLE = 4;
	public static final int TYPE_SETTING_UPDATING_PROGRESS = 5;
	public static final int TYPE_SETTING_UPDATE_FINISH = 6;
	public static final int TYPE_SETTING_UPDATE_AGAIN = 7;
	public static final int TYPE_SETTING_LOGIN = 8;
	/**
	 * Equals the number of row types, one past the largest type value 8.
	 */
	public static final int TYPE_SETTING_COUNT = 9;
	
	/**
	 * Starts as TYPE_SETTING_TITLE; each subclass constructor shown overwrites it.
	 */
	public int mDataType = TYPE_SETTING_TITLE;
	public abstract String getTitle(Context context);
	
	/**
	 * 点击事件
	 */
	public abstract void onClick(Context context);
	
	public abstract boolean isVisible();
	
	/**
	 * 获取默认显示View
	 */
	public abstract View getItemView(Context context, View convertView);
}
