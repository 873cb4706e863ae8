/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: the error a
 * failed store or sign-in call hands its callback, with the SDK's codes for the cases the stand-in has.
 */
package com.avos.avoscloud;

public class AVException extends Exception {

    public static final int OTHER_CAUSE = -1;
    public static final int OBJECT_NOT_FOUND = 101;
    public static final int NOT_INITIALIZED = 109;
    public static final int OPERATION_FORBIDDEN = 119;
    public static final int USERNAME_MISSING = 200;
    public static final int PASSWORD_MISSING = 201;
    public static final int USERNAME_TAKEN = 202;
    public static final int USERNAME_PASSWORD_MISMATCH = 210;
    public static final int USER_DOESNOT_EXIST = 211;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
