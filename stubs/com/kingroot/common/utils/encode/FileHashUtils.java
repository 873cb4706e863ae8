/*
 * Stand-in for the kingroot file hash helper (com.kingroot.common.utils.encode), which no registry
 * serves: a file's MD5 as lower-case hex.
 */
package com.kingroot.common.utils.encode;

import com.kingroot.common.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileHashUtils {

    private FileHashUtils() {
    }

    /** Null when the file cannot be read. */
    public static String hashFile(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
