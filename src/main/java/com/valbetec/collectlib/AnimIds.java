package com.valbetec.collectlib;

import com.valbetec.mz.R;

/**
 * Animation resource ids used for page transitions.
 */
public final class AnimIds {

    public static final int slide_right_in = R.anim.slide_right_in;
    public static final int slide_right_out = R.anim.slide_right_out;

    private AnimIds() {
    }
}
