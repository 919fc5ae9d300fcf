package cn.brirevio.artist;
import android.support.annotation.DimenRes;

/**
 * Holds resource identifiers as static final int fields. Java treats these as compile-time
 * constants, so they can appear in annotation arguments and switch case labels. Calling code
 * copies each value into its own class files when compiled. If any value here changes, every class
 * that uses it must be recompiled, or it will keep the old number.
 */
public final class R2 {

    /**
     * Every field in this nested class is a dimension resource ID. Each one starts with the same
     * upper 16 bits, 0x7f08. Under the standard Android resource ID layout, the top byte 0x7f is
     * the package and the next byte 0x08 is the resource type. The low 16 bits are the entry index
     * within that type. A value with a different prefix would point at another package or resource
     * type, not a dimension.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080023;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080027;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080028;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f080029;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f08002a;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f08002b;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f08002c;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f08002d;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f08002e;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f08002f;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f080030;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080031;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080032;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080033;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f080034;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f080035;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f080036;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080037;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080038;
        @DimenRes
        public static final int abc_switch_padding = 0x7f080039;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003a;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f08003b;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f08003c;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f08003d;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f08003e;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f08003f;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080040;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080041;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f08004b;
        /**
         * Fields are sorted by plain character order of their names, and the IDs go up in that
         * same order. This is why non-prefixed names like alphabet_size (0x7f08004c) come straight
         * after the last abc_ entry (0x7f08004b).
         */
        @DimenRes
        public static final int alphabet_size = 0x7f08004c;
        @DimenRes
        public static final int btn_text_height = 0x7f08004d;
        @DimenRes
        public static final int chart_height = 0x7f08004e;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f08004f;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f080050;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f080051;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080052;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080053;
        @DimenRes
        public static final int conment_v3_height = 0x7f080054;
        @DimenRes
        public static final int ctitle_height = 0x7f080055;
        @DimenRes
        public static final int delete_action_len = 0x7f080056;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080057;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f080058;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080059;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f08005a;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f08005b;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f08005c;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f08005d;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f08005e;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f08005f;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f080060;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f080061;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f080062;
        @DimenRes
        public static final int design_fab_border_width = 0x7f080063;
        @DimenRes
        public static final int design_fab_elevation = 0x7f080064;
        @DimenRes
        public static final int design_fab_image_size = 0x7f080065;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f080066;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f080067;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080068;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f080069;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f08006a;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f08006b;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f08006c;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f08006d;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f08006e;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f08006f;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f080070;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f080071;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f080072;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f080073;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f080074;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f080075;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f080076;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080077;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080078;
        @DimenRes
        public static final int design_tab_max_width = 0x7f080079;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f08007a;
        @DimenRes
        public static final int design_tab_text_size = 0x7f08007b;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f08007c;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f08007d;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f08007e;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f08007f;
        @DimenRes
        public static final int fastscroll_margin = 0x7f080080;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f080081;
        @DimenRes
        public static final int header_footer_left_right_padding = 0x7f080082;
        @DimenRes
        public static final int header_footer_top_bottom_padding = 0x7f080083;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f080084;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f080085;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f080086;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f080087;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f080088;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f080089;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f08008a;
        @DimenRes
        public static final int home_hq_item_height = 0x7f08008b;
        @DimenRes
        public static final int home_hq_real_item_height = 0x7f08008c;
        @DimenRes
        public static final int indicator_corner_radius = 0x7f08008d;
        @DimenRes
        public static final int indicator_internal_padding = 0x7f08008e;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08008f;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080090;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080091;
        @DimenRes
        public static final int low_sliding_tab_height = 0x7f080092;
        @DimenRes
        public static final int margin_dp1 = 0x7f080093;
        /**
         * Character order, not numeric order, decides placement. margin_dp10 (0x7f080094) is
         * followed by margin_dp105 (0x7f080095) and only then by margin_dp11 (0x7f080096). The
         * reason is that '0' sorts before '1' at the fourth character after "dp". The numbers in
         * the names are not sizes in ascending order.
         */
        @DimenRes
        public static final int margin_dp10 = 0x7f080094;
        @DimenRes
        public static final int margin_dp105 = 0x7f080095;
        @DimenRes
        public static final int margin_dp11 = 0x7f080096;
        @DimenRes
        public static final int margin_dp110 = 0x7f080097;
        @DimenRes
        public static final int margin_dp114 = 0x7f080098;
        @DimenRes
        public static final int margin_dp117 = 0x7f080099;
        /**
         * The underscore is 0x5F, which sorts after every digit 0x30 to 0x39. That places
         * margin_dp11_5 (0x7f08009a) after margin_dp117 (0x7f080099), not between margin_dp11 and
         * margin_dp110. A new name with an underscore must follow the same rule to keep the
         * sequence consistent.
         */
        @DimenRes
        public static final int margin_dp11_5 = 0x7f08009a;
        @DimenRes
        public static final int margin_dp12 = 0x7f08009b;
        @DimenRes
        public static final int margin_dp120 = 0x7f08009c;
        @DimenRes
        public static final int margin_dp125 = 0x7f08009d;
        @DimenRes
        public static final int margin_dp13 = 0x7f08009e;
        @DimenRes
        public static final int margin_dp14 = 0x7f08009f;
        @DimenRes
        public static final int margin_dp140 = 0x7f0800a0;
        @DimenRes
        public static final int margin_dp15 = 0x7f0800a1;
        @DimenRes
        public static final int margin_dp16 = 0x7f0800a2;
        @DimenRes
        public static final int margin_dp160 = 0x7f0800a3;
        @DimenRes
        public static final int margin_dp167 = 0x7f0800a4;
        @DimenRes
        public static final int margin_dp16_5 = 0x7f0800a5;
        @DimenRes
        public static final int margin_dp17 = 0x7f0800a6;
        @DimenRes
        public static final int margin_dp18 = 0x7f0800a7;
        /**
         * margin_dp2 (0x7f0800a8) comes only after all of margin_dp1x, margin_dp1xx and
         * margin_dp16_5 (0x7f0800a5) through margin_dp18 (0x7f0800a7). Single-digit names fall
         * wherever their first digit puts them.
         */
        @DimenRes
        public static final int margin_dp2 = 0x7f0800a8;
        @DimenRes
        public static final int margin_dp20 = 0x7f0800a9;
        @DimenRes
        public static final int margin_dp21 = 0x7f0800aa;
        @DimenRes
        public static final int margin_dp215 = 0x7f0800ab;
        @DimenRes
        public static final int margin_dp22 = 0x7f0800ac;
        @DimenRes
        public static final int margin_dp22_5 = 0x7f0800ad;
        @DimenRes
        public static final int margin_dp24 = 0x7f0800ae;
        @DimenRes
        public static final int margin_dp25 = 0x7f0800af;
        @DimenRes
        public static final int margin_dp26 = 0x7f0800b0;
        @DimenRes
        public static final int margin_dp273 = 0x7f0800b1;
        @DimenRes
        public static final int margin_dp27_5 = 0x7f0800b2;
        @DimenRes
        public static final int margin_dp29_5 = 0x7f0800b3;
        @DimenRes
        public static final int margin_dp3 = 0x7f0800b4;
        @DimenRes
        public static final int margin_dp30 = 0x7f0800b5;
        @DimenRes
        public static final int margin_dp32 = 0x7f0800b6;
        @DimenRes
        public static final int margin_dp33 = 0x7f0800b7;
        @DimenRes
        public static final int margin_dp34 = 0x7f0800b8;
        @DimenRes
        public static final int margin_dp35 = 0x7f0800b9;
        @DimenRes
        public static final int margin_dp37 = 0x7f0800ba;
        @DimenRes
        public static final int margin_dp38 = 0x7f0800bb;
        @DimenRes
        public static final int margin_dp4 = 0x7f0800bc;
        @DimenRes
        public static final int margin_dp40 = 0x7f0800bd;
        @DimenRes
        public static final int margin_dp42 = 0x7f0800be;
        @DimenRes
        public static final int margin_dp44 = 0x7f0800bf;
        @DimenRes
        public static final int margin_dp45 = 0x7f0800c0;
        @DimenRes
        public static final int margin_dp48 = 0x7f0800c1;
        @DimenRes
        public static final int margin_dp5 = 0x7f0800c2;
        @DimenRes
        public static final int margin_dp50 = 0x7f0800c3;
        @DimenRes
        public static final int margin_dp55 = 0x7f0800c4;
        @DimenRes
        public static final int margin_dp6 = 0x7f0800c5;
        @DimenRes
        public static final int margin_dp60 = 0x7f0800c6;
        @DimenRes
        public static final int margin_dp65 = 0x7f0800c7;
        @DimenRes
        public static final int margin_dp67 = 0x7f0800c8;
        @DimenRes
        public static final int margin_dp7 = 0x7f0800c9;
        @DimenRes
        public static final int margin_dp70 = 0x7f0800ca;
        @DimenRes
        public static final int margin_dp72 = 0x7f0800cb;
        @DimenRes
        public static final int margin_dp75 = 0x7f0800cc;
        @DimenRes
        public static final int margin_dp7_5 = 0x7f0800cd;
        @DimenRes
        public static final int margin_dp8 = 0x7f0800ce;
        @DimenRes
        public static final int margin_dp80 = 0x7f0800cf;
        @DimenRes
        public static final int margin_dp85 = 0x7f0800d0;
        @DimenRes
        public static final int margin_dp9 = 0x7f0800d1;
        @DimenRes
        public static final int margin_dp90 = 0x7f0800d2;
        @DimenRes
        public static final int margin_dp92 = 0x7f0800d3;
        @DimenRes
        public static final int margin_dp95 = 0x7f0800d4;
        @DimenRes
        public static final int navigation_bar_icon_width = 0x7f0800d5;
        @DimenRes
        public static final int navigation_height = 0x7f0800d6;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0800d7;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0800d8;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0800d9;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0800da;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0800db;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0800dc;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0800dd;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0800de;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0800df;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0800e0;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0800e1;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0800e2;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0800e3;
        @DimenRes
        public static final int notification_top_pad = 0x7f0800e4;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0800e5;
        @DimenRes
        public static final int pickerview_textsize = 0x7f0800e6;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f0800e7;
        @DimenRes
        public static final int pickerview_topbar_height = 0x7f0800e8;
        @DimenRes
        public static final int pickerview_topbar_padding = 0x7f0800e9;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 0x7f0800ea;
        @DimenRes
        public static final int picture_pull_to_refresh_last_update_time_text_size = 0x7f0800eb;
        @DimenRes
        public static final int picture_pull_to_refresh_last_update_time_top_margin = 0x7f0800ec;
        @DimenRes
        public static final int price_board_height = 0x7f0800ed;
        @DimenRes
        public static final int sliding_tab_height = 0x7f0800ee;
        /**
         * space_0_5 (0x7f0800ef) sorts before space_1 (0x7f0800f0) because '0' is less than '1'.
         * The underscore here is part of the name. The size the resource actually holds can only
         * be read from its definition, not from this table.
         */
        @DimenRes
        public static final int space_0_5 = 0x7f0800ef;
        @DimenRes
        public static final int space_1 = 0x7f0800f0;
        /**
         * space_10, space_100 and space_10_5 run 0x7f0800f1, 0x7f0800f2, 0x7f0800f3. The shorter
         * name comes first, then the digit continuation, then the underscore continuation. This
         * follows from '0' < '_' at the sixth character after "space".
         */
        @DimenRes
        public static final int space_10 = 0x7f0800f1;
        @DimenRes
        public static final int space_100 = 0x7f0800f2;
        @DimenRes
        public static final int space_10_5 = 0x7f0800f3;
        @DimenRes
        public static final int space_11 = 0x7f0800f4;
        @DimenRes
        public static final int space_12 = 0x7f0800f5;
        @DimenRes
        public static final int space_13 = 0x7f0800f6;
        @DimenRes
        public static final int space_14 = 0x7f0800f7;
        @DimenRes
        public static final int space_15 = 0x7f0800f8;
        @DimenRes
        public static final int space_150 = 0x7f0800f9;
        @DimenRes
        public static final int space_16 = 0x7f0800fa;
        @DimenRes
        public static final int space_17 = 0x7f0800fb;
        @DimenRes
        public static final int space_18 = 0x7f0800fc;
        @DimenRes
        public static final int space_19 = 0x7f0800fd;
        @DimenRes
        public static final int space_2 = 0x7f0800fe;
        @DimenRes
        public static final int space_20 = 0x7f0800ff;
        @DimenRes
        public static final int space_200 = 0x7f080100;
        @DimenRes
        public static final int space_21 = 0x7f080101;
        @DimenRes
        public static final int space_22 = 0x7f080102;
        @DimenRes
        public static final int space_23 = 0x7f080103;
        @DimenRes
        public static final int space_24 = 0x7f080104;
        @DimenRes
        public static final int space_25 = 0x7f080105;
        @DimenRes
        public static final int space_26 = 0x7f080106;
        @DimenRes
        public static final int space_27 = 0x7f080107;
        @DimenRes
        public static final int space_28 = 0x7f080108;
        @DimenRes
        public static final int space_29 = 0x7f080109;
        @DimenRes
        public static final int space_3 = 0x7f08010a;
        @DimenRes
        public static final int space_30 = 0x7f08010b;
        @DimenRes
        public static final int space_35 = 0x7f08010c;
        @DimenRes
        public static final int space_38_5 = 0x7f08010d;
        @DimenRes
        public static final int space_4 = 0x7f08010e;
        @DimenRes
        public static final int space_40 = 0x7f08010f;
        @DimenRes
        public static final int space_44 = 0x7f080110;
        @DimenRes
        public static final int space_45 = 0x7f080111;
        @DimenRes
        public static final int space_49 = 0x7f080112;
        @DimenRes
        public static final int space_5 = 0x7f080113;
        @DimenRes
        public static final int space_50 = 0x7f080114;
        @DimenRes
        public static final int space_6 = 0x7f080115;
        @DimenRes
        public static final int space_60 = 0x7f080116;
        @DimenRes
        public static final int space_7 = 0x7f080117;
        @DimenRes
        public static final int space_70 = 0x7f080118;
        @DimenRes
        public static final int space_8 = 0x7f080119;
        @DimenRes
        public static final int space_9 = 0x7f08011a;
        /**
         * text_size_10 (0x7f08011b) through text_size_32 (0x7f080131) come before text_size_7,
         * text_size_8 and text_size_9 (0x7f080132 to 0x7f080134). Character order puts '1', '2'
         * and '3' ahead of '7'. Anyone looking for the smallest text size by ID order will find it
         * at the end of this group.
         */
        @DimenRes
        public static final int text_size_10 = 0x7f08011b;
        @DimenRes
        public static final int text_size_11 = 0x7f08011c;
        @DimenRes
        public static final int text_size_12 = 0x7f08011d;
        @DimenRes
        public static final int text_size_13 = 0x7f08011e;
        @DimenRes
        public static final int text_size_14 = 0x7f08011f;
        @DimenRes
        public static final int text_size_15 = 0x7f080120;
        @DimenRes
        public static final int text_size_16 = 0x7f080121;
        @DimenRes
        public static final int text_size_17 = 0x7f080122;
        @DimenRes
        public static final int text_size_18 = 0x7f080123;
        @DimenRes
        public static final int text_size_19 = 0x7f080124;
        @DimenRes
        public static final int text_size_20 = 0x7f080125;
        @DimenRes
        public static final int text_size_21 = 0x7f080126;
        @DimenRes
        public static final int text_size_22 = 0x7f080127;
        @DimenRes
        public static final int text_size_23 = 0x7f080128;
        @DimenRes
        public static final int text_size_24 = 0x7f080129;
        @DimenRes
        public static final int text_size_25 = 0x7f08012a;
        @DimenRes
        public static final int text_size_26 = 0x7f08012b;
        @DimenRes
        public static final int text_size_27 = 0x7f08012c;
        @DimenRes
        public static final int text_size_28 = 0x7f08012d;
        @DimenRes
        public static final int text_size_29 = 0x7f08012e;
        @DimenRes
        public static final int text_size_30 = 0x7f08012f;
        @DimenRes
        public static final int text_size_31 = 0x7f080130;
        @DimenRes
        public static final int text_size_32 = 0x7f080131;
        /**
         * text_size_7 sits after text_size_32 even though its number is smaller. See the ordering
         * rule above. Do not move it up to make the list look numeric, because its value must stay
         * in step with its sorted position.
         */
        @DimenRes
        public static final int text_size_7 = 0x7f080132;
        @DimenRes
        public static final int text_size_8 = 0x7f080133;
        @DimenRes
        public static final int text_size_9 = 0x7f080134;
        @DimenRes
        public static final int title_v3_def_height = 0x7f080135;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f080136;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f080137;
        @DimenRes
        public static final int tooltip_margin = 0x7f080138;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f080139;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f08013a;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f08013b;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f08013c;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f08013d;
        /**
         * txt_size and text_size are separate name groups with their own IDs. txt_size10
         * (0x7f08013e) and text_size_10 (0x7f08011b) are different resources. Code must not use
         * one in place of the other, even where the numbers in the names match.
         */
        @DimenRes
        public static final int txt_size10 = 0x7f08013e;
        @DimenRes
        public static final int txt_size12 = 0x7f08013f;
        @DimenRes
        public static final int txt_size14 = 0x7f080140;
        @DimenRes
        public static final int txt_size15 = 0x7f080141;
        @DimenRes
        public static final int txt_size16 = 0x7f080142;
        @DimenRes
        public static final int txt_size18 = 0x7f080143;
        @DimenRes
        public static final int txt_size20 = 0x7f080144;
        @DimenRes
        public static final int txt_size22 = 0x7f080145;
        @DimenRes
        public static final int txt_size24 = 0x7f080146;
        @DimenRes
        public static final int txt_size32 = 0x7f080147;
        @DimenRes
        public static final int txt_size50 = 0x7f080148;
        /**
         * txt_size6 (0x7f080149) sorts after txt_size50 and before txt_size64, and txt_size8
         * (0x7f08014b) comes last. This follows the same character ordering, with '5' < '6' < '8'
         * at the first digit.
         */
        @DimenRes
        public static final int txt_size6 = 0x7f080149;
        @DimenRes
        public static final int txt_size64 = 0x7f08014a;
        @DimenRes
        public static final int txt_size8 = 0x7f08014b;
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 0x7f08014c;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f08014d;
        /**
         * x0_5dp (0x7f08014e) sorts before x0dp (0x7f08014f) because '_' (0x5F) is less than 'd'
         * (0x64). Digits sort before the underscore, but lowercase letters sort after it.
         */
        @DimenRes
        public static final int x0_5dp = 0x7f08014e;
        @DimenRes
        public static final int x0dp = 0x7f08014f;
        /**
         * x100dp through x103dp take 0x7f080150 to 0x7f080153. x103dp has the highest entry index
         * in this class. A new dimension whose name sorts after it would get 0x7f080154.
         */
        @DimenRes
        public static final int x100dp = 0x7f080150;
        @DimenRes
        public static final int x101dp = 0x7f080151;
        @DimenRes
        public static final int x102dp = 0x7f080152;
        @DimenRes
        public static final int x103dp = 0x7f080153;
    }
}
