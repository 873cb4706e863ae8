/*
 * Stand-in for the com.jhxw SDK entry (Ri), which no registry serves: accepts its start call and
 * does nothing.
 */
package com.jhxw;

import android.content.Context;

public final class Ri {

    private Ri() {
    }

    public static void init(Context context) {
    }
}
