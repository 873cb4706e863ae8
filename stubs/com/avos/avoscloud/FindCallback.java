/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: the answer to
 * a query, called on the main thread with the matching objects.
 */
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {

    public abstract void done(List<T> objects, AVException e);
}
