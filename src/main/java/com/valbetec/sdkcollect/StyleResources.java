/*
 * Names fixed int constants whose values share the upper 16 bits 0x7f0b. The values ascend in
 * source order from 0x7f0b0004 to 0x7f0b0021, with gaps between some neighbours.
 */
package com.valbetec.sdkcollect;

/**
 * The class is final and static-only. As compile-time constants, the values are copied into
 * callers, so callers need recompiling after any edit.
 */
public final class StyleResources {

    public static final int MainItemPopupAnimation = 0x7f0b0004;

    public static final int PopupAnimation = 0x7f0b0006;

    public static final int Theme_Dialog = 0x7f0b0008;

    public static final int Theme_MainActivity = 0x7f0b0009;
    public static final int Theme_NoTitleAndTransAnim = 0x7f0b000a;
    public static final int WindowPopupAnimation = 0x7f0b000b;
    public static final int activityAnimation = 0x7f0b000d;
    public static final int activityAnimation_reverse = 0x7f0b000e;

    public static final int blue_title_bar_style = 0x7f0b000f;
    public static final int common_dialog_button_style = 0x7f0b0011;

    public static final int common_dialog_title_style = 0x7f0b0012;

    public static final int list_item_icon_style = 0x7f0b0015;
    public static final int list_item_primary_title_style = 0x7f0b0016;

    public static final int list_item_secondary_title_style = 0x7f0b0018;
    public static final int list_item_style = 0x7f0b0019;
    public static final int text_primary_style = 0x7f0b001f;
    public static final int text_secondary_style = 0x7f0b0020;
    public static final int title_bar_style = 0x7f0b0021;
}
