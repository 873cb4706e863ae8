/*
 * Names fixed int constants whose values share the upper 16 bits 0x7f09 and span 0x7f090000 to
 * 0x7f090116; no other class here shares that prefix. Declaration order does not follow numeric
 * order. Every field's value differs from every other's, so any of them can sit together as case
 * labels in one switch. The class holds no state and has no code beyond the field initializers.
 */
package com.valbetec.sdkcollect;

/**
 * The class is final and has only static constant fields. javac inlines each value into its
 * readers, so an edit here takes effect only after those readers are recompiled.
 */
public final class IdResources {
    public static final int allow_btn = 0x7f090000;
    /**
     * collect_count (0x7f09007c) sits between 0x7f090000 and 0x7f090001 in the source. It is the
     * first sign that a field's position in this list does not match its numeric order.
     */
    public static final int collect_count = 0x7f09007c;

    public static final int container = 0x7f090001;
    public static final int covery_v = 0x7f090002;
    public static final int deny_btn = 0x7f090003;

    public static final int expand_icon_iv = 0x7f090004;
    public static final int left_iv = 0x7f090006;
    public static final int left_tv = 0x7f090007;
    public static final int list_divider_v = 0x7f090008;
    public static final int list_title = 0x7f090009;
    public static final int list_title_name_tv = 0x7f09000a;
    public static final int list_view = 0x7f09000b;
    /**
     * ln is 0x7f090097, far above the 0x7f09000b and 0x7f09000c around it.
     */
    public static final int ln = 0x7f090097;
    public static final int loading_progress = 0x7f09000c;

    public static final int nick_name = 0x7f090078;
    public static final int open_prompt = 0x7f09000d;
    public static final int operation_bar = 0x7f09000e;
    public static final int operation_check_box = 0x7f09000f;
    public static final int operation_first_btn = 0x7f090010;
    public static final int operation_fourth_btn = 0x7f090011;
    public static final int operation_second_btn = 0x7f090012;
    public static final int operation_third_btn = 0x7f090013;
    public static final int permission_control_description_tv = 0x7f090014;
    public static final int permission_icon_iv = 0x7f090015;
    public static final int permission_name_tv = 0x7f090016;
    public static final int procwall_log_page_tag_content = 0x7f090017;
    public static final int procwall_log_page_tag_header = 0x7f090018;
    public static final int procwall_log_page_tag_header_info = 0x7f090019;

    public static final int prompt_btn = 0x7f09001a;
    public static final int right_btn = 0x7f09001b;
    public static final int right_iv = 0x7f09001c;
    public static final int right_oper_event = 0x7f09001d;
    public static final int right_tv = 0x7f09009a;

    public static final int selected_panel = 0x7f09001e;
    public static final int slider_header = 0x7f09001f;
    public static final int software_description_tv = 0x7f090020;
    public static final int software_icon_iv = 0x7f090021;
    public static final int software_name_tv = 0x7f090022;
    public static final int software_num_tv = 0x7f090023;
    public static final int tab_line_first = 0x7f090024;
    public static final int tab_line_second = 0x7f090025;
    public static final int tab_line_third = 0x7f090026;
    public static final int tab_text_first = 0x7f090027;
    public static final int tab_text_second = 0x7f090028;
    public static final int tab_text_third = 0x7f090029;
    public static final int tag_first = 0x7f09002a;
    public static final int tag_second = 0x7f09002b;
    public static final int tag_third = 0x7f09002c;
    public static final int title_bar = 0x7f09002d;
    public static final int title_tv = 0x7f09002e;

    public static final int unisntall_page_tag_content = 0x7f09002f;
    public static final int unisntall_page_tag_header = 0x7f090030;
    public static final int unisntall_page_tag_header_info = 0x7f090031;
    public static final int view_pager = 0x7f090032;

    /**
     * tv_title, tv_desc, iv_arrow and iv_icon take 0x7f0900ea, 0x7f0900ec, 0x7f0900eb and
     * 0x7f0900ed, so even adjacent lines can be out of numeric order.
     */
    public static final int tv_title = 0x7f0900ea;
    public static final int tv_desc = 0x7f0900ec;
    public static final int iv_arrow = 0x7f0900eb;
    public static final int iv_icon = 0x7f0900ed;
    public static final int notice_dot = 0x7f0900ee;
    public static final int top_textView = 0x7f090038;
    public static final int bottom_textView = 0x7f0900ef;
    public static final int right_view = 0x7f0900f0;

    public static final int checkbox = 0x7f0900f5;
    public static final int image_icon = 0x7f0900f7;
    public static final int sync_count = 0x7f0900f8;
    public static final int popup_window_list_item = 0x7f0900f9;
    public static final int popup_window_iv = 0x7f0900fa;
    /**
     * The lv_ fields and their neighbours cover 0x7f0900cf to 0x7f0900df in shuffled source order;
     * for example, lv_no_pic_title (0x7f0900cf) is listed after lv_no_pic_app_name (0x7f0900d1).
     */
    public static final int lv_no_pic_new_tag = 0x7f0900d0;
    public static final int lv_no_pic_app_name = 0x7f0900d1;
    public static final int lv_no_pic_title = 0x7f0900cf;
    public static final int root_view = 0x7f0900d2;
    public static final int imageView_layout = 0x7f0900d8;
    public static final int lv_one_pic_image = 0x7f0900d3;
    public static final int lv_one_pic_title = 0x7f0900d5;
    public static final int lv_one_pic_app_name = 0x7f0900d6;
    public static final int tilte_layout = 0x7f0900d4;
    public static final int lv_three_pic_title = 0x7f0900d7;
    public static final int lv_three_pic_fir_image = 0x7f0900d9;
    public static final int lv_three_pic_sec_image = 0x7f0900da;
    public static final int lv_three_pic_therd_image = 0x7f0900db;
    public static final int lv_three_pic_app_icon = 0x7f0900dc;
    public static final int lv_three_pic_app_name = 0x7f0900dd;
    public static final int lv_three_pic_time = 0x7f0900de;
    public static final int lv_url_title = 0x7f0900df;
    public static final int right_button = 0x7f090098;
    public static final int notice_red_dot = 0x7f09009b;
    public static final int scroll_container = 0x7f09009e;
    public static final int none_scroll_container = 0x7f09009f;
    public static final int linearLayoutButtons = 0x7f0900a0;
    public static final int left_button = 0x7f090099;
    public static final int button_left = 0x7f0900a1;
    public static final int button_line = 0x7f0900a2;
    public static final int button_right = 0x7f0900a3;

    public static final int item_icon = 0x7f09009c;
    public static final int item_title = 0x7f09009d;
    /**
     * Here the part below the prefix passes 0xff. wv_popup_list_item is 0x7f090115, and view is
     * 0x7f090116 = 2131296256 + 278 = 2131296534. view and permission_name_tv (0x7f090016) agree
     * in their lowest byte 0x16, so all 16 bits below 0x7f09 are needed to tell them apart.
     */
    public static final int wv_popup_list_item = 0x7f090115;
    public static final int view = 0x7f090116;

    /**
     * The six dialog_choice_ fields are consecutive, 0x7f09010f to 0x7f090114, and are all smaller
     * than the two values listed just above them.
     */
    public static final int dialog_choice_left_content = 0x7f09010f;
    public static final int dialog_choice_left_img = 0x7f090110;
    public static final int dialog_choice_left_text = 0x7f090111;
    public static final int dialog_choice_right_content = 0x7f090112;
    public static final int dialog_choice_right_img = 0x7f090113;
    public static final int dialog_choice_right_text = 0x7f090114;
}
