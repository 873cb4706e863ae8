/*
 * Stand-in for the kingroot cryptor factory (com.kingroot.common.utils.encode), which no registry
 * serves. Its cryptor is this project's own reversible encoding (a marker, then the bytes XORed
 * with a fixed key; strings as Base64) for the values the app itself stores and compares. It is
 * not XXTEA: data it did not make, such as the library's encrypted files, decrypts to null.
 */
package com.kingroot.common.utils.encode;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class CryptorFactory {

    public enum TYPE_COMMON {
        XXTEA2
    }

    public interface Cryptor {

        String encrypt(String plain);

        /** Null for text this cryptor did not make. */
        String decrypt(String cipher);

        /** Null for bytes this cryptor did not make. */
        byte[] decrypt(byte[] cipher);
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte[] MARKER = {'w', 's', '1'};
    private static final byte[] KEY = "westudy.local.encoding".getBytes(UTF8);

    private static final Cryptor CRYPTOR = new Cryptor() {
        @Override
        public String encrypt(String plain) {
            if (plain == null) {
                return null;
            }
            byte[] data = plain.getBytes(UTF8);
            byte[] out = Arrays.copyOf(MARKER, MARKER.length + data.length);
            for (int i = 0; i < data.length; i++) {
                out[MARKER.length + i] = (byte) (data[i] ^ KEY[i % KEY.length]);
            }
            return Base64.encodeToString(out, Base64.NO_WRAP);
        }

        @Override
        public String decrypt(String cipher) {
            if (cipher == null) {
                return null;
            }
            byte[] data;
            try {
                data = decrypt(Base64.decode(cipher, Base64.NO_WRAP));
            } catch (IllegalArgumentException e) {
                return null;
            }
            return data == null ? null : new String(data, UTF8);
        }

        @Override
        public byte[] decrypt(byte[] cipher) {
            if (cipher == null || cipher.length < MARKER.length
                    || !Arrays.equals(MARKER, Arrays.copyOf(cipher, MARKER.length))) {
                return null;
            }
            byte[] out = new byte[cipher.length - MARKER.length];
            for (int i = 0; i < out.length; i++) {
                out[i] = (byte) (cipher[MARKER.length + i] ^ KEY[i % KEY.length]);
            }
            return out;
        }
    };

    private CryptorFactory() {
    }

    public static Cryptor getCryptor(TYPE_COMMON type) {
        return CRYPTOR;
    }
}
