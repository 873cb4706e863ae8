/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: the answer to
 * a sign-in, called on the main thread with the signed-in user or the error.
 */
package com.avos.avoscloud;

public abstract class LogInCallback<T extends AVUser> {

    public abstract void done(T user, AVException e);
}
