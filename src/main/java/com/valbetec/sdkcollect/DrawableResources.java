/*
 * Names fixed int constants whose values share the upper 16 bits 0x7f02 and range from 0x7f020000
 * to 0x7f0200ce. Because that prefix differs from every other constant class in this package, no
 * value here can equal a dimension, id, layout, mipmap, string or style value. The class only
 * declares constants and holds no state.
 */
package com.valbetec.sdkcollect;

/**
 * The class is final and made only of static constants, so there is nothing to instantiate or
 * extend. javac inlines each value into the classes that use it, so changing one here takes effect
 * only once they are recompiled.
 */
public final class DrawableResources {

    /**
     * Worked number: 0x7f020000 is 2130706432 + 131072 = 2130837504, the smallest value in the
     * class. The values are not contiguous (0x7f020004 is followed by 0x7f020006), so a neighbour
     * cannot be derived from another by arithmetic.
     */
    public static final int above_shadow = 0x7f020000;
    public static final int ad_notice_bg = 0x7f020001;
    public static final int arrow_down = 0x7f020002;
    public static final int arrow_list_common = 0x7f020003;
    public static final int arrow_up = 0x7f020004;
    public static final int backblack_actbar_normal = 0x7f020006;

    public static final int black_common_more = 0x7f02000a;

    public static final int button_selector = 0x7f02000f;

    public static final int checkbox_off_common = 0x7f020019;
    public static final int checkbox_on_common = 0x7f02001a;

    public static final int clock = 0x7f020021;
    public static final int common_dialog_bg = 0x7f020025;
    /**
     * The left, mid and right fields alternate pressed and selector values one apart, from
     * 0x7f020026 to 0x7f02002b.
     */
    public static final int common_dialog_button_left_pressed = 0x7f020026;
    public static final int common_dialog_button_left_selector = 0x7f020027;
    public static final int common_dialog_button_mid_pressed = 0x7f020028;
    public static final int common_dialog_button_mid_selector = 0x7f020029;
    public static final int common_dialog_button_right_pressed = 0x7f02002a;
    public static final int common_dialog_button_right_selector = 0x7f02002b;

    public static final int common_loading_s = 0x7f02002d;
    public static final int default_icon = 0x7f02002f;
    public static final int default_logo_s = 0x7f020030;
    public static final int default_serach = 0x7f020032;
    public static final int delect = 0x7f020033;
    public static final int delect_touch = 0x7f020034;
    public static final int dialog_btn_line_vertical = 0x7f020035;
    public static final int green_notice_dot = 0x7f02003c;

    public static final int guide_copy_net = 0x7f020042;
    public static final int guide_feedback = 0x7f020043;
    public static final int guide_import_weixin = 0x7f020044;

    public static final int guide_system_share = 0x7f02004a;
    public static final int ic_common_back = 0x7f020065;
    public static final int ic_delete = 0x7f020066;
    /**
     * The icon_ fields run one apart from 0x7f020068 to 0x7f020080, except for a step of two
     * between icon_jinritoutiao (0x7f02006f) and icon_new (0x7f020071).
     */
    public static final int icon_163 = 0x7f020068;
    public static final int icon_36kr = 0x7f020069;
    public static final int icon_chanpinjingli = 0x7f02006a;
    public static final int icon_default = 0x7f02006b;
    public static final int icon_douban = 0x7f02006c;
    public static final int icon_ifaner = 0x7f02006d;
    public static final int icon_jianshu = 0x7f02006e;
    public static final int icon_jinritoutiao = 0x7f02006f;
    public static final int icon_new = 0x7f020071;
    public static final int icon_one = 0x7f020072;
    public static final int icon_permission_apps = 0x7f020073;
    public static final int icon_permission_ban = 0x7f020074;
    public static final int icon_qqliulanqi = 0x7f020075;
    public static final int icon_tai = 0x7f020076;
    public static final int icon_tiantian = 0x7f020077;
    public static final int icon_txnews = 0x7f020078;
    public static final int icon_uctoutiao = 0x7f020079;
    public static final int icon_weibo = 0x7f02007a;
    public static final int icon_weixin = 0x7f02007b;
    public static final int icon_wukong = 0x7f02007c;
    public static final int icon_xigua = 0x7f02007d;
    public static final int icon_yidian = 0x7f02007e;
    public static final int icon_zaker = 0x7f02007f;
    public static final int icon_zhihu = 0x7f020080;

    public static final int jinri = 0x7f020081;

    public static final int list_item_bg_selector = 0x7f020086;
    public static final int list_item_focus_bg_shape = 0x7f020087;
    public static final int list_search_selector = 0x7f020088;
    public static final int list_view_card_selector = 0x7f020089;
    public static final int list_view_delete_selector = 0x7f02008a;
    public static final int list_view_divider_padding_shape = 0x7f02008b;
    public static final int list_view_divider_shape = 0x7f02008c;
    public static final int list_view_item_bg_default_shape = 0x7f02008d;
    public static final int list_view_main_card_selector = 0x7f02008e;
    public static final int night_style = 0x7f020098;
    public static final int oper_event_notice_bg = 0x7f020099;
    public static final int popup_window_bg = 0x7f02009b;
    public static final int popwindow_default_bg_shape = 0x7f02009c;
    public static final int popwindow_focus_bg_shape = 0x7f02009d;
    public static final int selector_switcher = 0x7f0200a0;
    public static final int setting = 0x7f0200a2;
    public static final int shape_switcher_off = 0x7f0200a6;
    public static final int shape_switcher_on = 0x7f0200a7;

    public static final int share = 0x7f0200a8;
    public static final int simple_popwindow_list_item_bg_selector = 0x7f0200aa;
    public static final int simple_popwindow_list_item_default_bg_shape = 0x7f0200ab;
    public static final int simple_popwindow_list_item_focus_bg_shape = 0x7f0200ac;
    public static final int title_button_selector = 0x7f0200ae;
    /**
     * transparent breaks source order. Its 0x7f0200ce is the largest value in the class, yet it
     * sits between 0x7f0200ae and 0x7f0200b4, so position in this list says nothing about a value;
     * look constants up by name.
     */
    public static final int transparent = 0x7f0200ce;
    public static final int user_icon_defualt_big = 0x7f0200b4;
    public static final int user_icon_defualt_small = 0x7f0200b5;
    public static final int webview_btn_shape = 0x7f0200b6;
    public static final int webview_pop_selector = 0x7f0200b7;
    public static final int white_button_selector = 0x7f0200be;
    public static final int white_title_button_selector = 0x7f0200bf;
    /**
     * The six wxshare_ fields are consecutive, 0x7f0200c0 through 0x7f0200c5.
     */
    public static final int wxshare_friend = 0x7f0200c0;
    public static final int wxshare_friend_default = 0x7f0200c1;
    public static final int wxshare_friend_touch = 0x7f0200c2;
    public static final int wxshare_timeline = 0x7f0200c3;
    public static final int wxshare_timeline_default = 0x7f0200c4;
    public static final int wxshare_timeline_touch = 0x7f0200c5;
}
