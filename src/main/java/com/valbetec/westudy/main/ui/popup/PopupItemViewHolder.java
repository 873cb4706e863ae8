/*
 * Holds one popup row's views: the clickable layout, the icon and the description text. They are
 * looked up once so PopupItemAdapter can bind them and attach PopupItemClickListener to the
 * layout.
 */
package com.valbetec.westudy.main.ui.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbetec.mz.R;

class PopupItemViewHolder extends RecyclerView.ViewHolder
{
  public TextView desc;
  public ImageView icon;
  public LinearLayout layout;
  
  PopupItemViewHolder(View itemView)
  {
    super(itemView);
    this.layout = ((LinearLayout)itemView.findViewById(R.id.main_pop_icon_layout));
    this.icon = ((ImageView)itemView.findViewById(R.id.main_pop_icon));
    this.desc = ((TextView)itemView.findViewById(R.id.main_pop_icon_des));
  }
}
