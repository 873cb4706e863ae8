/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: the answer to
 * a single-object query, called on the main thread (object null when nothing matched).
 */
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {

    public abstract void done(T object, AVException e);
}
