/*
 * Holds the views of the main list's tutorial row: a helper layout with its text, and a tutorial
 * layout with two images. Each is looked up by id once when the row is created, and a missing id
 * leaves its field null.
 */
package com.valbetec.westudy.main.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbetec.mz.R;

class TutorialViewHolder extends RecyclerView.ViewHolder{
	public LinearLayout helperLayout;
	public TextView helper;
	public ImageView tutorial1;
	public ImageView tutorial2;
	public LinearLayout tutorialLayout;

	TutorialViewHolder(View itemView) {
		super(itemView);
		helperLayout = (LinearLayout) itemView.findViewById(R.id.main_tutorial_helper_layout);
		helper = (TextView) itemView.findViewById(R.id.main_tutorial_helper);
		tutorial1 = (ImageView) itemView.findViewById(R.id.main_tutorial_1);
		tutorial2 = (ImageView) itemView.findViewById(R.id.main_tutorial_2);
		tutorialLayout = (LinearLayout) itemView.findViewById(R.id.main_tutorial_layout);
	}
}
