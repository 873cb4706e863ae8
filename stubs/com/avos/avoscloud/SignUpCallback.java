/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: the answer to
 * a sign-up, called on the main thread with null on success.
 */
package com.avos.avoscloud;

public abstract class SignUpCallback {

    public abstract void done(AVException e);
}
