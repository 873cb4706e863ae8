/*
 * Holds style and theme resource ids as int constants. They cover activity animations, themes,
 * popup and window animations, and title-bar, list-item and text styles.
 */
package com.valbetec.collectlib;

public final class StyleIds {

    public static final int activityAnimation = 2131427341;
    public static final int activityAnimation_reverse = 2131427342;
    public static final int Theme_MainActivity = 2131427337;
    public static final int Theme_NoTitleAndTransAnim = 2131427338;
    public static final int list_item_primary_title_style = 2131427350;
    public static final int list_item_style = 2131427353;
    public static final int MainItemPopupAnimation = 2131427332;
    public static final int WindowPopupAnimation = 2131427339;
    public static final int title_bar_style = 2131427361;
    public static final int PopupAnimation = 2131427334;
    public static final int blue_title_bar_style = 2131427343;
    public static final int list_item_secondary_title_style = 2131427352;
    public static final int text_primary_style = 2131427359;
    public static final int text_secondary_style = 2131427360;

    /**
     * The constructor is empty, and all members are static constants, so an instance carries no
     * state.
     */
    public StyleIds() {
    }
}
