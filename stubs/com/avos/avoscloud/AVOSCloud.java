/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: its
 * initialiser. The stand-in keeps the cloud objects in the app's own files, so it needs only the
 * context; the application id and key name no server here.
 */
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    static volatile Context context;

    public static void initialize(Context context, String applicationId, String clientKey) {
        AVOSCloud.context = context.getApplicationContext();
        AVUser.forgetCurrentUser();
    }
}
