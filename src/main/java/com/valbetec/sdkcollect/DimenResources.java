/*
 * Maps each name to a fixed int, with values running from 0x7f060002 to 0x7f0600b1. Every value
 * shares the upper 16 bits 0x7f06, which no other constant class in this package uses, so no
 * constant here can equal a drawable, id, layout, mipmap, string or style constant. The class
 * holds no state and runs no code beyond its field initializers; callers only read the fields by
 * name.
 */
package com.valbetec.sdkcollect;

/**
 * The class is final and has only static fields, so it cannot be subclassed. An instance made
 * through the implicit public constructor would carry no data, and reading a constant never needs
 * one.
 */
public final class DimenResources {
    /**
     * Each initializer is a constant expression, so javac copies the value into every class that
     * reads the field; after a number here changes, each reader must be recompiled or it keeps the
     * old value. Worked number: 0x7f060002 is 2130706432 + 393216 + 2 = 2131099650, and it is
     * positive because the top byte 0x7f is below 0x80, which holds for every value in the class.
     */
    public static final int article_use_guide_icon_mar_left = 0x7f060002;
    public static final int article_use_guide_icon_width = 0x7f060003;
    public static final int backup_location_text_size = 0x7f060004;
    public static final int backup_space_text_size = 0x7f060005;
    public static final int battery_overview_height = 0x7f060006;
    /**
     * From the first field through firewall_spinner_width the values rise by exactly one per line,
     * 0x7f060002 to 0x7f06002a. That pattern lives only in the listed numbers; the language does
     * not enforce it, and reordering the lines would change no value.
     */
    public static final int button_background_height = 0x7f060007;
    public static final int button_height = 0x7f060008;
    public static final int button_margin_horinzontal = 0x7f060009;
    public static final int button_margin_vertical = 0x7f06000a;
    public static final int button_spacing_horizontal = 0x7f06000b;
    public static final int button_text_size = 0x7f06000c;
    public static final int common_button_radius = 0x7f06000d;
    public static final int common_divider_width = 0x7f06000e;
    public static final int common_padding = 0x7f06000f;
    public static final int common_widget_text_margin = 0x7f060010;
    /**
     * References bind to the exact field name at compile time, including mixed forms such as
     * content_marginLeft. Renaming any constant breaks every reader until it is updated, even
     * though the value stays the same.
     */
    public static final int content_marginLeft = 0x7f060011;
    public static final int content_subtitle_bar_height = 0x7f060012;
    public static final int dashboard_margin_v = 0x7f060013;
    public static final int dialg_buttom_height = 0x7f060014;

    /**
     * The blank line above only groups the source, and numbering continues across it from
     * 0x7f060014 to 0x7f060015.
     */
    public static final int dialog_bound_margin = 0x7f060015;
    public static final int dialog_btn_min_height = 0x7f060016;
    public static final int dialog_btn_size = 0x7f060017;
    public static final int dialog_btn_text_size = 0x7f060018;
    public static final int dialog_checkbox_text = 0x7f060019;
    public static final int dialog_content_text_size = 0x7f06001a;
    public static final int dialog_corner_radius = 0x7f06001b;
    public static final int dialog_margin_horizontal = 0x7f06001c;
    public static final int dialog_min_width = 0x7f06001d;
    public static final int dialog_padding_horizontal = 0x7f06001e;
    public static final int dialog_padding_vertical = 0x7f06001f;
    public static final int dialog_primary_text = 0x7f060020;
    public static final int dialog_secondary_text = 0x7f060021;
    public static final int dialog_tile_icon_marginRight = 0x7f060022;
    public static final int dialog_title_height = 0x7f060023;
    public static final int dialog_title_min_height = 0x7f060024;
    public static final int dialog_title_text_size = 0x7f060025;
    public static final int dialog_width = 0x7f060026;
    public static final int divi_side_w = 0x7f060027;
    public static final int filemgr_popwindow_item_heght = 0x7f060028;
    public static final int firewall_spinner_height = 0x7f060029;
    public static final int firewall_spinner_width = 0x7f06002a;

    /**
     * The step from firewall_spinner_width (0x7f06002a) to this field (0x7f06002e) is four, so the
     * values are not one unbroken sequence. A constant must therefore be read by its name, never
     * computed by adding an offset to a neighbour.
     */
    public static final int kr_url_text_size = 0x7f06002e;
    public static final int list_footer_bar_height = 0x7f06002f;
    public static final int list_header_bar_height = 0x7f060030;
    public static final int list_header_bar_height_double_line = 0x7f060031;
    public static final int list_item_checkbox_marginLeft = 0x7f060032;
    public static final int list_item_checkbox_width = 0x7f060033;
    public static final int list_item_icon_height = 0x7f060034;
    public static final int list_item_icon_marginRight = 0x7f060035;
    public static final int list_item_icon_small_height = 0x7f060036;
    public static final int list_item_icon_small_width = 0x7f060037;
    public static final int list_item_icon_width = 0x7f060038;
    public static final int list_item_minHeight = 0x7f060039;
    public static final int list_item_paddingBottom = 0x7f06003a;
    public static final int list_item_paddingLeft = 0x7f06003b;
    public static final int list_item_paddingTop = 0x7f06003c;
    public static final int list_item_text_emphasized = 0x7f06003d;
    public static final int list_item_text_primary = 0x7f06003e;
    public static final int list_item_text_secondary = 0x7f06003f;
    public static final int list_item_text_secondary_marginTop = 0x7f060040;
    public static final int list_item_text_thirdly = 0x7f060041;
    public static final int logcat_axially_margin_left = 0x7f060042;
    public static final int main_bottom_container_height = 0x7f060043;
    public static final int main_bottom_drawer_content_height = 0x7f060044;
    public static final int main_bottom_drawer_height = 0x7f060045;

    public static final int main_bottom_menu_height = 0x7f060046;
    public static final int main_bottom_sub_container_height = 0x7f060047;
    /**
     * Two more jumps occur here, from 0x7f060047 to 0x7f06004b and then to 0x7f060055 on the next
     * line, so neighbouring names do not imply neighbouring values.
     */
    public static final int main_info_height = 0x7f06004b;
    public static final int margin_top_lock = 0x7f060055;
    public static final int new_tag_height = 0x7f060056;
    public static final int new_tag_width = 0x7f060057;
    /**
     * The notify_center_ fields form one contiguous run from 0x7f060058 to 0x7f060087, 48 values
     * in source order. Inserting a line inside the run would not renumber the lines after it,
     * because every value is written out literally.
     */
    public static final int notify_center_edit_non_added_padding_top = 0x7f060058;
    public static final int notify_center_edit_non_added_title_padding_top = 0x7f060059;
    public static final int notify_center_edit_text_margin_bottom = 0x7f06005a;
    public static final int notify_center_edit_text_margin_top = 0x7f06005b;
    public static final int notify_center_edit_text_padding_top = 0x7f06005c;
    public static final int notify_center_edit_title_margin_top = 0x7f06005d;
    public static final int notify_center_edit_title_size = 0x7f06005e;
    public static final int notify_center_header_height = 0x7f06005f;
    public static final int notify_center_list_bg_margin_left = 0x7f060060;
    public static final int notify_center_list_bg_margin_top = 0x7f060061;
    public static final int notify_center_list_margin_left = 0x7f060062;
    public static final int notify_center_qs_edit_text_height = 0x7f060063;
    public static final int notify_center_qs_edit_title_padding_left = 0x7f060064;
    public static final int notify_center_qs_expasion_gridview_margintop = 0x7f060065;
    public static final int notify_center_qs_gridview_row_padding = 0x7f060066;
    public static final int notify_center_qs_item_icon_margin_bottom = 0x7f060067;
    public static final int notify_center_qs_item_icon_width = 0x7f060068;
    public static final int notify_center_qs_item_text = 0x7f060069;
    public static final int notify_center_qs_item_text_height = 0x7f06006a;
    public static final int notify_center_qs_item_text_margin_top = 0x7f06006b;
    public static final int notify_center_qs_item_text_padding_left = 0x7f06006c;
    public static final int notify_center_qs_item_width = 0x7f06006d;
    public static final int notify_center_qs_title_height = 0x7f06006e;
    public static final int notify_center_qs_title_padding_left = 0x7f06006f;
    public static final int notify_center_seekbar_width = 0x7f060070;
    public static final int notify_center_switch_edit_brightness_big_size = 0x7f060071;
    public static final int notify_center_switch_edit_brightness_small_size = 0x7f060072;
    public static final int notify_center_switch_edit_padding_left = 0x7f060073;
    public static final int notify_center_switch_edit_padding_right = 0x7f060074;
    public static final int notify_center_switch_edit_width = 0x7f060075;
    public static final int notify_center_switch_item_height = 0x7f060076;
    public static final int notify_center_switch_item_text_padding_left = 0x7f060077;
    public static final int notify_center_switch_total_height = 0x7f060078;
    public static final int notify_center_theme_edit_height = 0x7f060079;
    public static final int notify_center_theme_operator_but_height = 0x7f06007a;
    public static final int notify_center_theme_preview_height = 0x7f06007b;
    public static final int notify_center_theme_preview_width = 0x7f06007c;
    public static final int notify_center_theme_seekbar_height = 0x7f06007d;
    public static final int notify_center_theme_seekbar_indicator_margin_bottom = 0x7f06007e;
    public static final int notify_center_theme_seekbar_indicator_radius = 0x7f06007f;
    public static final int notify_center_theme_seekbar_padding_left_right = 0x7f060080;
    public static final int notify_center_theme_seekbar_text_margin_left = 0x7f060081;
    public static final int notify_center_theme_seekbar_text_margin_right = 0x7f060082;
    public static final int notify_center_theme_seekbar_text_size = 0x7f060083;
    public static final int notify_center_theme_thumb_height = 0x7f060084;
    public static final int notify_center_toggle_arrow_hald_width = 0x7f060085;
    public static final int notify_center_toggle_arrow_height = 0x7f060086;
    public static final int notify_center_toggle_height = 0x7f060087;
    public static final int operation_bar_shadow = 0x7f060088;
    public static final int operation_bar_shadow_neg = 0x7f060089;

    /**
     * The optimize_ fields run consecutively from 0x7f06008a to 0x7f060090, directly continuing
     * from operation_bar_shadow_neg at 0x7f060089.
     */
    public static final int optimize_big_text = 0x7f06008a;
    public static final int optimize_bottom_margin = 0x7f06008b;
    public static final int optimize_execute = 0x7f06008c;
    public static final int optimize_percentage = 0x7f06008d;
    public static final int optimize_scan_result = 0x7f06008e;
    public static final int optimize_small_text = 0x7f06008f;
    public static final int optimize_top_margin = 0x7f060090;

    public static final int pb_stroke_width = 0x7f060091;
    public static final int radius_circle_inner = 0x7f060092;
    public static final int root_btn_radius = 0x7f060093;
    public static final int root_btn_shadow = 0x7f060094;
    public static final int root_handle_radius = 0x7f060095;
    public static final int root_text_primary_size = 0x7f060096;
    public static final int run_sln_failed_size = 0x7f060097;
    /**
     * shadow_height is 0x7f06009b, a step of four after run_sln_failed_size at 0x7f060097.
     */
    public static final int shadow_height = 0x7f06009b;
    public static final int size_circle_inner = 0x7f06009c;
    public static final int size_circle_large = 0x7f06009d;
    public static final int size_circle_larger = 0x7f06009e;
    public static final int size_circle_largest = 0x7f06009f;
    public static final int size_circle_light = 0x7f0600a0;
    /**
     * As compile-time constants, these fields can serve as case labels in a switch. Within this
     * class every value is strictly larger than the one on the line before it, so any set of them
     * is distinct and can share one switch.
     */
    public static final int status_bar_height = 0x7f0600a1;
    public static final int sub_title_height = 0x7f0600a2;
    public static final int text_dot_size = 0x7f0600a3;
    public static final int text_main_title_size = 0x7f0600a4;

    public static final int text_overlay_size = 0x7f0600a5;
    public static final int text_primary_size = 0x7f0600a6;
    public static final int text_secondary_size = 0x7f0600a7;
    public static final int text_tab_size = 0x7f0600a8;
    public static final int text_text_thirdly_size = 0x7f0600a9;
    public static final int text_title_size = 0x7f0600aa;
    public static final int title_bar_back_paddingLeft = 0x7f0600ab;
    public static final int title_bar_back_paddingRight = 0x7f0600ac;
    public static final int title_bar_height = 0x7f0600ad;
    public static final int title_bar_paddingLeft = 0x7f0600ae;
    public static final int title_bar_paddingRight = 0x7f0600af;
    public static final int title_icon_width = 0x7f0600b0;

    /**
     * url_text_size holds the largest value in the class: 0x7f0600b1 = 2131099648 + 177 =
     * 2131099825. Source order matches ascending numeric order for every field in this class.
     */
    public static final int url_text_size = 0x7f0600b1;
}
