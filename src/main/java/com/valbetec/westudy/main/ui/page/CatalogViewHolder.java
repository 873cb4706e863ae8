/*
 * Holds one catalog row and caches its title TextView, looked up once by id when the holder is
 * built.
 */
package com.valbetec.westudy.main.ui.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valbetec.mz.R;

class CatalogViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    CatalogViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.text);
    }
}
