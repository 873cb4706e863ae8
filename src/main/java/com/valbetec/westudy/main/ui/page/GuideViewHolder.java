/*
 * Holds the views of one guide row, looked up once from the inflated one-picture layout.
 * onBindViewHolder can then set the title, detail text and image without new findViewById calls.
 */
package com.valbetec.westudy.main.ui.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbetec.mz.R;

class GuideViewHolder extends RecyclerView.ViewHolder {

    View rootView;
    TextView titleView;
    TextView nameView;
    ImageView imageView;

    final GuideAdapter adapter;

    public GuideViewHolder(GuideAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        rootView = itemView.findViewById(R.id.root_view);
        titleView = (TextView) itemView.findViewById(R.id.lv_one_pic_title);
        nameView = (TextView) itemView.findViewById(R.id.lv_one_pic_app_name);
        imageView = (ImageView) itemView.findViewById(R.id.lv_one_pic_image);
    }

}
