/*
 * Stand-in for the kingroot file helper (com.kingroot.common.utils.helper), which no registry
 * serves.
 */
package com.kingroot.common.utils.helper;

import android.util.Log;

import com.kingroot.common.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class FileUtil {

    private FileUtil() {
    }

    /** Appends the text (UTF-8) to the file, making the file and its folders when missing. */
    public static void appendText(File file, String text) {
        OutputStream out = null;
        try {
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            out = new FileOutputStream(file, true);
            out.write(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            Log.w("FileUtil", "cannot append to " + file, e);
        } finally {
            IoUtils.closeQuietly(out);
        }
    }
}
