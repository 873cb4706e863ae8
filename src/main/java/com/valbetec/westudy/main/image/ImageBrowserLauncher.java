/*
 * Starts PhotoBrowserActivity with the whole image list and the chosen image as extras. The
 * context is held weakly, so the launcher does not keep it alive, and once it is collected
 * openImage does nothing.
 */
package com.valbetec.westudy.main.image;

import android.content.Context;
import android.content.Intent;

import com.valbetec.westudy.main.ui.PhotoBrowserActivity;

import java.lang.ref.WeakReference;

/**
 *
 * 图集页面调起类
 *
 */
public class ImageBrowserLauncher {

    /**
     * The context this launcher was built with.
     */
    private WeakReference<Context> contextRef;
    /**
     * Sent with every openImage call; only the current URL changes from one call to the next.
     */
    private String[] imageUrls;

    public ImageBrowserLauncher(Context context,String[] imageUrls){
        this.contextRef=new WeakReference<Context>(context);
        this.imageUrls=imageUrls;
    }

    /**
     * Extra keys under which openImage puts the list and the current URL.
     */
    public static final String IMAGE_URLS="imageUrls";
    public static final String CUR_IMAGE_URL="curImageUrl";


    /**
     * Any exception from building or starting the intent is swallowed.
     */
    public void openImage(String imageUrl){
        try {
            if(contextRef!=null &&contextRef.get()!=null) {
                Intent intent = new Intent();
                intent.putExtra(IMAGE_URLS, imageUrls);
                intent.putExtra(CUR_IMAGE_URL, imageUrl);
                intent.setClass(contextRef.get(), PhotoBrowserActivity.class);
                contextRef.get().startActivity(intent);
            }
        }catch (Throwable e){
            //do nothing
        }
    }


}
