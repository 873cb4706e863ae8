/*
 * Encrypts and decrypts strings with the library's XXTEA2 cryptor, fetching it from the factory
 * again on every call.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import com.kingroot.common.utils.encode.CryptorFactory;

/**
 * Crypto tools
 */
public class CryptoUtils {

    public static String encrypt(String plainText){
        return CryptorFactory.getCryptor(CryptorFactory.TYPE_COMMON.XXTEA2).encrypt(plainText);
    }

    public static String decrypt(String cipherText){
        return CryptorFactory.getCryptor(CryptorFactory.TYPE_COMMON.XXTEA2).decrypt(cipherText);
    }
}
