/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: the answer to
 * a save or update, called on the main thread with null on success.
 */
package com.avos.avoscloud;

public abstract class SaveCallback {

    public abstract void done(AVException e);
}
