/*
 * Holds layout resource ids as int constants for the page classes to inflate. TitleBarPage
 * inflates common_template and WhiteTitlePage inflates white_common_template; the other ids are
 * not used by the classes shown.
 */
package com.valbetec.collectlib;

public final class LayoutIds {
    public static final int simple_popup_window_list_item = 2130968636;
    public static final int setting_item_icon_desc = 2130968629;
    public static final int setting_item_subtitle = 2130968630;
    /**
     * common_template is the layout that TitleBarPage.createView inflates, so it must contain the
     * container and title-bar ids that TitleBarPage looks up.
     */
    public static final int common_template = 2130968600;
    public static final int white_common_template = 2130968646;
    public static final int pop_window_template = 2130968626;
    public static final int setting_login_info = 2130968634;
    public static final int list_view_sub_title = 2130968617;


    public static final int list_view_with_no_pic = 2130968618;
    public static final int list_view_with_one_pic = 2130968619;
    public static final int list_view_with_three_pic = 2130968620;
    public static final int list_view_with_url = 2130968621;

    public static final int webview_pop_window = 2130968644;
    public static final int webview_popup_list_item = 2130968645;
    public static final int setting_item_two_text_checkbox = 2130968632;
    /**
     * The constructor is empty, and all members are static, so an instance carries no state.
     */
    public LayoutIds() {
    }
}
