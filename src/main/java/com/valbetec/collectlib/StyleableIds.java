/*
 * Holds attribute id arrays with matching index constants, in the form that TypedArray lookups
 * expect. obtainStyledAttributes takes an array, and each index picks one attribute from the
 * result. SwitchAttributes.fromAttributes reads the switcher group this way.
 */
package com.valbetec.collectlib;

public final class StyleableIds {

    /**
     * The ten index constants below address positions 0 to 9 of this array, so the order of its
     * entries must stay in step with them.
     */
    public static final int[] MaterialProgressLoading = new int[]{2130771969, 2130771970, 2130771971, 2130771972,
            2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};

    public static final int MaterialProgressLoading_matProg_progressIndeterminate = 0;
    public static final int MaterialProgressLoading_matProg_barColor = 1;
    public static final int MaterialProgressLoading_matProg_rimColor = 2;
    public static final int MaterialProgressLoading_matProg_rimWidth = 3;
    public static final int MaterialProgressLoading_matProg_spinSpeed = 4;
    public static final int MaterialProgressLoading_matProg_barSpinCycleTime = 5;
    public static final int MaterialProgressLoading_matProg_circleRadius = 6;
    public static final int MaterialProgressLoading_matProg_fillRadius = 7;
    public static final int MaterialProgressLoading_matProg_barWidth = 8;
    public static final int MaterialProgressLoading_matProg_linearProgress = 9;


    /**
     * The switcher index constants are not in declaration order; for example,
     * switcher_background_on is 0 and switcher_thumb is 2. Each constant names a slot in this
     * array, not a position among the lines below.
     */
    public static final int[] switcher = new int[]{2130771994, 2130771995, 2130771996, 2130771997, 2130771998,
            2130771999, 2130772000, 2130772001};
    public static final int switcher_background_off = 1;
    public static final int switcher_background_on = 0;
    public static final int switcher_bound_color = 7;
    public static final int switcher_text_off = 4;
    public static final int switcher_text_off_color = 6;
    public static final int switcher_text_on = 3;
    public static final int switcher_text_on_color = 5;
    public static final int switcher_thumb = 2;

    public StyleableIds() {
    }
}
