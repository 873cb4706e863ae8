/*
 * Holds the views of one main-list row so binding code can set them without repeated findViewById
 * calls. The views are the layout, title, image, source icon and source text, two tags and the
 * time, each looked up once by id when the holder is created.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valbetec.mz.R;

class MainItemViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout layout;
    public ImageView image;
    public ImageView sourceIcon;
    public TextView sourceText;
    public TextView tag1;
    public TextView tag2;
    public TextView time;
    public TextView title;

    MainItemViewHolder(View itemView) {
        super(itemView);
        // Each lookup casts to its expected view class. An id absent from the row layout leaves
        // the field null, and a view of another type makes the cast throw here.
        this.layout = ((RelativeLayout) itemView.findViewById(R.id.main_item_layout));
        this.title = ((TextView) itemView.findViewById(R.id.main_item_title));
        this.image = ((ImageView) itemView.findViewById(R.id.main_item_img));
        this.sourceIcon = ((ImageView) itemView.findViewById(R.id.main_item_source_icon));
        this.sourceText = ((TextView) itemView.findViewById(R.id.main_item_source_tv));
        this.tag1 = ((TextView) itemView.findViewById(R.id.main_item_tags_1));
        this.tag2 = ((TextView) itemView.findViewById(R.id.main_item_tags_2));
        this.time = ((TextView) itemView.findViewById(R.id.main_item_time));
    }
}
