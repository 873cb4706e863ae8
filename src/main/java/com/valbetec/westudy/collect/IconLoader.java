package com.valbetec.westudy.collect;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.valbetec.mz.R;

/**
 * Loads the main title bar's icons from their URLs: the hot-word icon in the search box and the
 * user's avatar.
 */
public final class IconLoader {
    /**
     * The search icon load in flight. Picasso holds targets weakly, so it is kept here until it
     * ends; the page drops it when it stops.
     */
    public static Target pendingRequest;

    private IconLoader() {
    }

    /**
     * The current icon stays until the new one has loaded; a failed load keeps it.
     */
    public static void loadSearchIcon(String url, final ImageView view) {
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                view.setImageBitmap(bitmap);
                pendingRequest = null;
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                pendingRequest = null;
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        pendingRequest = target;
        Picasso.with(view.getContext()).load(url).into(target);
    }

    /**
     * An empty URL or a failed load shows the default avatar.
     */
    public static void loadRightIcon(String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.user_icon_defualt_small);
            return;
        }
        Picasso.with(view.getContext()).load(url).placeholder(R.drawable.user_icon_defualt_small)
                .error(R.drawable.user_icon_defualt_small).into(view);
    }
}
