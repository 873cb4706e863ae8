/*
 * Writes the bitmap as a PNG into a fixed subfolder of the given directory and reports the outcome
 * through the callback. It then asks the media scanner to index the file.
 */
package com.valbetec.westudy.main.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SaveTask implements Runnable {

  final File dir;
  final Bitmap bitmap;
  final SaveCallback callback;
  final Context context;

  SaveTask(File dir, Bitmap bitmap, SaveCallback callback, Context context) {
    this.dir = dir;
    this.bitmap = bitmap;
    this.callback = callback;
    this.context=context;
  }

  @Override
  public void run() {
    File folder = new File(dir, "ZhiLiao");
    if (!folder.exists()) {
      // The result of mkdir is not checked. If the folder is still missing, opening the stream
      // throws and onError is called.
      folder.mkdir();
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    // The name is the current time to the millisecond, so two saves within one second keep both.
    String filename = sdf.format(new Date()) + ".png";

    File file = new File(folder, filename);
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 has no effect. A false return is turned into an
      // IOException so that it reaches onError.
      if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
        throw new IOException("not compressed");
      }
      out.flush();
      out.close();
      // onSaved runs inside the try, so an exception it throws also leads to onError.
      callback.onSaved();
    } catch (Exception e) {
      callback.onError();
    }
    // The scan broadcast is sent whether or not the write succeeded.
    Uri uri = Uri.fromFile(file);
    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
  }
}
