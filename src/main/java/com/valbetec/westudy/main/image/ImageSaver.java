/*
 * Saves a bitmap to external storage off the calling thread. It checks that storage is mounted,
 * then runs a SaveTask on a new thread, so the callback runs on that thread. With no mounted
 * storage it shows a toast and returns without calling the callback.
 */
package com.valbetec.westudy.main.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.mz.R;

import java.io.File;

public class ImageSaver {

  public static void saveImage(Context context, Bitmap bitmap, SaveCallback callback) {
    File dir = getExternalDir();
    if (null == dir) {
      ToastUtil.show(AppContext.get().getString(R.string.check_has_sdcard));
      return;
    }
    Thread t = new Thread(new SaveTask(dir, bitmap, callback, context));
    t.start();
  }

  /**
   * Returns the external storage root only in the MEDIA_MOUNTED state; in any other state it
   * returns null.
   */
  private static File getExternalDir() {
    if (Environment.getExternalStorageState()
        .equals(Environment.MEDIA_MOUNTED)) {
      return Environment.getExternalStorageDirectory();
    } else {
      return null;
    }
  }

}
