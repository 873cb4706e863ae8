/*
 * Row of type TYPE_SETTING_SWITCH_TWO_TEXT with two lines of text, a switch and a notice dot.
 * Flipping the switch goes through SwitchCheckedChangeListener to setChecked, which hands the
 * context and value to this entity's SwitchSettingThread. That thread saves the value in
 * ConfigStore under getSettingKey and then posts onCheckedChange. Clicks on the switch itself also
 * reach onCheckBoxClick, while a tap on the rest of the row does nothing.
 */
package com.valbetec.westudy.main.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.kingroot.common.thread.WorkerThread;
import com.valbetec.collectlib.baseui.QSwitchCheckBox;
import com.valbetec.mz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多了一个开关的设置项
 */
public abstract class SwitchTwoTextSettingEntity extends GenSettingEntity{
	
	/**
	 * One worker per entity, created in the constructor and reused for every change.
	 */
	private WorkerThread mSettingThread;

	public abstract String getSecondTitle(Context context);
    public abstract boolean getDefaultValue();
    public abstract boolean isNoticeDotVisible();
    public abstract String getSettingKey(Context context);
    public abstract boolean isChecked(Context context);
    public abstract void onCheckedChange(Context context, boolean isChecked);
    public abstract void onCheckBoxClick(QSwitchCheckBox checkBox);
    
    public SwitchTwoTextSettingEntity(){
    	mDataType = TYPE_SETTING_SWITCH_TWO_TEXT;
    	mSettingThread = new SwitchSettingThread(this);
    }
    
    @Override
    public void onClick(Context context) {
        //点击整个item不做任何事
    }
	
    public void setChecked(Context context, boolean isChecked)
    {
    	// SwitchSettingThread reads this list by index, so it must hold the Context first and the
    	// Boolean second.
    	List<Object> dataList = new ArrayList<Object>();
        dataList.add(context);
        dataList.add(isChecked);
        mSettingThread.startThread(dataList, true);
    }

	@Override
	public View getItemView(Context context, View convertView) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.setting_item_two_text_checkbox, null);
			holder.mLeftTextView = (TextView) convertView.findViewById(R.id.top_textView);
			holder.mRightTextView = (TextView) convertView.findViewById(R.id
					.bottom_textView);
			holder.mCheckBox = (QSwitchCheckBox) convertView.findViewById(R.id.checkbox);
			holder.mLeftTag = convertView.findViewById(R.id.notice_dot);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Removing the listener first keeps the setChecked below, which only mirrors isChecked,
		// from being taken as a user change and written again.
		holder.mCheckBox.setOnCheckedChangeListener(null);
		holder.mLeftTextView.setText(getTitle(context));
		holder.mRightTextView.setText(getSecondTitle(context));
		
		holder.mCheckBox.setChecked(isChecked(context));
		holder.mCheckBox.setOnCheckedChangeListener(new SwitchCheckedChangeListener(this, context));
		holder.mCheckBox.setOnClickListener(new CheckBoxClickListener(this));
		// Posts a touch delegate on the switch's parent, so touches in the row's padding around
		// the switch also reach it.
		TouchDelegateUtils.expandHitAreaToListItemPadding(holder.mCheckBox);
		
		if(isNoticeDotVisible()){
            holder.mLeftTag.setVisibility(View.VISIBLE);
        }else{
            holder.mLeftTag.setVisibility(View.INVISIBLE);
        }
		convertView.setTag(holder);
		return convertView;
	}
}
