/*
 * Stand-in for the kingroot local file loader (com.kingroot.common.filesystem.storage), which no
 * registry serves: the bytes of a named file from the app's files, else from its assets.
 */
package com.kingroot.common.filesystem.storage;

import android.content.Context;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LocalFileLoader {

    private LocalFileLoader() {
    }

    /** Null when there is no such file. */
    public static byte[] loadBytes(String name) {
        Context context = FrameworkContext.getContext();
        InputStream in = null;
        try {
            File file = new File(context.getFilesDir(), name);
            in = file.isFile() ? new FileInputStream(file) : context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
