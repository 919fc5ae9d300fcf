package cn.brirevio.artist;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds resource IDs as plain static final int constants initialized from literals, so each one is
 * a compile-time constant. Java copies such values into every class that reads them, so a changed
 * number takes effect in a caller only after that caller is recompiled. Because they are
 * compile-time constants, they can also appear in switch case labels and annotation arguments,
 * where a non-constant field would not compile. The class is final and only holds static members,
 * so it is never subclassed and needs no instance.
 */
public final class R2 {

    /**
     * Every ID in this group follows the Android 0xPPTTEEEE layout: package byte, type byte, then
     * a 16-bit entry index. For example, 0x7f080001 splits into package 0x7f, type 0x08 and entry
     * 0x0001. All dimension entries here share the type byte 0x08.
     */
    public static final class dimen {
        @DimenRes
        public static final int ab_def_height = 0x7f080001;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080002;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080003;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080004;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080005;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080006;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080007;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080008;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080009;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08000e;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08000f;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f080010;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080011;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080012;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f080013;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f080014;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f080015;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f080016;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f080017;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080018;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080019;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001a;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001b;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f08001c;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f08001d;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f08001e;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f08001f;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080020;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080021;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080022;


    }

    /**
     * Drawable IDs use type byte 0x09 instead of the 0x08 used for dimensions, so a drawable
     * constant and a dimension constant with the same entry index still differ. For example,
     * 0x7f09002d is entry 0x002d of type 0x09.
     */
    public static final class drawable {

        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f09002d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f09002e;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f09002f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f090030;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f090031;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f090032;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f090033;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f090034;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f090035;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f090036;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f090037;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f090038;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f090039;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f09003a;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f09003b;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f09003c;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f09003d;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f09003e;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f09003f;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f090040;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f090041;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f090042;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f090043;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f090044;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f090045;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f090046;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f090047;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090048;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f090049;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f09004a;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f09004b;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f09004c;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f09004d;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f09004e;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f09004f;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f090050;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f090051;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f090052;
        @DrawableRes
        public static final int abc_vector_test = 0x7f090053;
        @DrawableRes
        public static final int actionsheet_bottom_normal = 0x7f090054;
        @DrawableRes
        public static final int actionsheet_bottom_pressed = 0x7f090055;
        /**
         * Names ending in _selector sit directly after their _normal and _pressed counterparts,
         * because the order is purely alphabetical. A renamed drawable moves to its new
         * alphabetical slot and changes its number, not just its name.
         */
        @DrawableRes
        public static final int actionsheet_bottom_selector = 0x7f090056;
        @DrawableRes
        public static final int actionsheet_middle_normal = 0x7f090057;
        @DrawableRes
        public static final int actionsheet_middle_pressed = 0x7f090058;
        @DrawableRes
        public static final int actionsheet_middle_selector = 0x7f090059;
        @DrawableRes
        public static final int actionsheet_single_normal = 0x7f09005a;
        @DrawableRes
        public static final int actionsheet_single_pressed = 0x7f09005b;
        @DrawableRes
        public static final int actionsheet_single_selector = 0x7f09005c;
        @DrawableRes
        public static final int actionsheet_top_normal = 0x7f09005d;
        @DrawableRes
        public static final int actionsheet_top_pressed = 0x7f09005e;
        @DrawableRes
        public static final int actionsheet_top_selector = 0x7f09005f;
        @DrawableRes
        public static final int avd_hide_password = 0x7f090060;
        @DrawableRes
        public static final int avd_show_password = 0x7f090061;
        @DrawableRes
        public static final int black_background = 0x7f090062;
        @DrawableRes
        public static final int border_blue_bg_1482f0 = 0x7f090063;
        @DrawableRes
        public static final int btn_add_remind = 0x7f090064;
        @DrawableRes
        public static final int btn_blue_rectangle_bg = 0x7f090065;
        @DrawableRes
        public static final int btn_cancel = 0x7f090066;
        @DrawableRes
        public static final int btn_gray_rectangle_bg = 0x7f090067;
        @DrawableRes
        public static final int btn_sure = 0x7f090068;
        @DrawableRes
        public static final int buy_gradient_bg = 0x7f090069;
        @DrawableRes
        public static final int checkbox_selector = 0x7f09006a;
        @DrawableRes
        public static final int circle = 0x7f09006b;
        @DrawableRes
        public static final int com_facebook_close = 0x7f09006c;
        @DrawableRes
        public static final int countries_choose_check_cion = 0x7f09006d;
        @DrawableRes
        public static final int countries_choose_uncheck_cion = 0x7f09006e;
        @DrawableRes
        public static final int cus_alertdialog_background = 0x7f09006f;
        @DrawableRes
        public static final int default_share = 0x7f090070;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f090071;
        @DrawableRes
        public static final int design_fab_background = 0x7f090072;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f090073;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f090074;
        @DrawableRes
        public static final int design_password_eye = 0x7f090075;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f090076;
        @DrawableRes
        public static final int dialog_cancel_btn_bg = 0x7f090077;
        @DrawableRes
        public static final int dialog_cancel_normal_bg = 0x7f090078;
        @DrawableRes
        public static final int dialog_cancel_press_bg = 0x7f090079;
        @DrawableRes
        public static final int dialog_confirm_btn_bg = 0x7f09007a;
        @DrawableRes
        public static final int dialog_confirm_normal_bg = 0x7f09007b;
        @DrawableRes
        public static final int dialog_confirm_press_bg = 0x7f09007c;
        @DrawableRes
        public static final int dialog_one_btn_bg = 0x7f09007d;
        @DrawableRes
        public static final int dialog_one_btn_normal_bg = 0x7f09007e;
        @DrawableRes
        public static final int dialog_one_btn_press_bg = 0x7f09007f;
        @DrawableRes
        public static final int dialog_update_bottom_bg = 0x7f090080;
        @DrawableRes
        public static final int diancha_tag_buy_detail = 0x7f090081;
        @DrawableRes
        public static final int diancha_tag_sell_detail = 0x7f090082;
        @DrawableRes
        public static final int disturb_off = 0x7f090083;
        @DrawableRes
        public static final int disturb_on = 0x7f090084;
        @DrawableRes
        public static final int disturb_selector = 0x7f090085;
        @DrawableRes
        public static final int event_bg = 0x7f090086;
        @DrawableRes
        public static final int gray_radius = 0x7f090087;
        @DrawableRes
        public static final int ic_ailse_n = 0x7f090088;
        @DrawableRes
        public static final int ic_ailse_s = 0x7f090089;
        @DrawableRes
        public static final int ic_backout = 0x7f09008a;
        @DrawableRes
        public static final int ic_bs_guide = 0x7f09008b;
        @DrawableRes
        public static final int ic_buy = 0x7f09008c;
        @DrawableRes
        public static final int ic_buy_close = 0x7f09008d;
        @DrawableRes
        public static final int ic_close = 0x7f09008e;
        @DrawableRes
        public static final int ic_close_draw = 0x7f09008f;
        @DrawableRes
        public static final int ic_delete_line = 0x7f090090;
        @DrawableRes
        public static final int ic_drawline_guide1 = 0x7f090091;
        @DrawableRes
        public static final int ic_drawline_guide2 = 0x7f090092;
        @DrawableRes
        public static final int ic_duokongbi_guide = 0x7f090093;
        @DrawableRes
        public static final int ic_event = 0x7f090094;
        @DrawableRes
        public static final int ic_fibonacci_close_n = 0x7f090095;
        @DrawableRes
        public static final int ic_fibonacci_close_s = 0x7f090096;
        @DrawableRes
        public static final int ic_fibonacci_highlow_n = 0x7f090097;
        @DrawableRes
        public static final int ic_fibonacci_highlow_s = 0x7f090098;
        @DrawableRes
        public static final int ic_finance_close = 0x7f090099;
        @DrawableRes
        public static final int ic_have_been_added = 0x7f09009a;
        @DrawableRes
        public static final int ic_horizontal_n = 0x7f09009b;
        @DrawableRes
        public static final int ic_horizontal_s = 0x7f09009c;
        @DrawableRes
        public static final int ic_launcher_background = 0x7f09009d;
        @DrawableRes
        public static final int ic_measure_n = 0x7f09009e;
        @DrawableRes
        public static final int ic_measure_s = 0x7f09009f;
        @DrawableRes
        public static final int ic_pref_guide = 0x7f0900a0;
        @DrawableRes
        public static final int ic_rayline_n = 0x7f0900a1;
        @DrawableRes
        public static final int ic_rayline_s = 0x7f0900a2;
        @DrawableRes
        public static final int ic_sell = 0x7f0900a3;
        @DrawableRes
        public static final int ic_sell_close = 0x7f0900a4;
        @DrawableRes
        public static final int ic_show_all_event = 0x7f0900a5;
        @DrawableRes
        public static final int ic_tjz_select = 0x7f0900a6;
        @DrawableRes
        public static final int ic_tjz_unselect = 0x7f0900a7;
        @DrawableRes
        public static final int ic_tjz_unsupport = 0x7f0900a8;
        @DrawableRes
        public static final int ic_tool_draw_n = 0x7f0900a9;
        @DrawableRes
        public static final int ic_tool_draw_s = 0x7f0900aa;
        @DrawableRes
        public static final int ic_tool_normal_n = 0x7f0900ab;
        @DrawableRes
        public static final int ic_tool_normal_s = 0x7f0900ac;
        @DrawableRes
        public static final int ic_tool_share_n = 0x7f0900ad;
        @DrawableRes
        public static final int ic_tool_share_s = 0x7f0900ae;
        @DrawableRes
        public static final int ic_tool_show_n = 0x7f0900af;
        @DrawableRes
        public static final int ic_tool_show_s = 0x7f0900b0;
        @DrawableRes
        public static final int ic_tool_warn_n = 0x7f0900b1;
        @DrawableRes
        public static final int ic_tool_warn_s = 0x7f0900b2;
        @DrawableRes
        public static final int ic_trendline_n = 0x7f0900b3;
        @DrawableRes
        public static final int ic_trendline_s = 0x7f0900b4;
        @DrawableRes
        public static final int ic_up_down = 0x7f0900b5;
        @DrawableRes
        public static final int ic_vertical_n = 0x7f0900b6;
        @DrawableRes
        public static final int ic_vertical_s = 0x7f0900b7;
        @DrawableRes
        public static final int ic_watermark = 0x7f0900b8;
        @DrawableRes
        public static final int ic_zoom = 0x7f0900b9;
        @DrawableRes
        public static final int icon_add_fcproduct = 0x7f0900ba;
        @DrawableRes
        public static final int icon_back = 0x7f0900bb;
        @DrawableRes
        public static final int icon_close = 0x7f0900bc;
        @DrawableRes
        public static final int icon_default_icon = 0x7f0900bd;
        @DrawableRes
        public static final int icon_edit_fcproduct = 0x7f0900be;
        @DrawableRes
        public static final int icon_hq_save = 0x7f0900bf;
        @DrawableRes
        public static final int icon_right = 0x7f0900c0;
        @DrawableRes
        public static final int icon_search = 0x7f0900c1;
        @DrawableRes
        public static final int icon_switch_hq = 0x7f0900c2;
        @DrawableRes
        public static final int icon_switch_zdf = 0x7f0900c3;
        @DrawableRes
        public static final int item_selector = 0x7f0900c4;
        @DrawableRes
        public static final int iv_guide_know = 0x7f0900c5;
        @DrawableRes
        public static final int iv_guide_next = 0x7f0900c6;
        @DrawableRes
        public static final int iv_guide_sure = 0x7f0900c7;
        @DrawableRes
        public static final int kline_popup_bg = 0x7f0900c8;
        @DrawableRes
        public static final int left_half_rectangle = 0x7f0900c9;
        @DrawableRes
        public static final int middle_rectangle = 0x7f0900ca;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f0900cb;
        @DrawableRes
        public static final int no_banner = 0x7f0900cc;
        @DrawableRes
        public static final int normal_gradient_bg = 0x7f0900cd;
        @DrawableRes
        public static final int notification_action_background = 0x7f0900ce;
        @DrawableRes
        public static final int notification_bg = 0x7f0900cf;
        @DrawableRes
        public static final int notification_bg_low = 0x7f0900d0;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f0900d1;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f0900d2;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f0900d3;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f0900d4;
        @DrawableRes
        public static final int notification_icon_background = 0x7f0900d5;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f0900d6;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f0900d7;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f0900d8;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f0900d9;
        @DrawableRes
        public static final int operation_browser = 0x7f0900da;
        @DrawableRes
        public static final int operation_copy = 0x7f0900db;
        @DrawableRes
        public static final int progressbar_circle = 0x7f0900dc;
        @DrawableRes
        public static final int ptr_rotate_arrow = 0x7f0900dd;
        @DrawableRes
        public static final int right_half_rectangle = 0x7f0900de;
        @DrawableRes
        public static final int search_text_bg_rectangle = 0x7f0900df;
        @DrawableRes
        public static final int selector_pickerview_btn = 0x7f0900e0;
        @DrawableRes
        public static final int sell_gradient_bg = 0x7f0900e1;
        @DrawableRes
        public static final int shadow_bottom = 0x7f0900e2;
        @DrawableRes
        public static final int shadow_left = 0x7f0900e3;
        @DrawableRes
        public static final int shadow_right = 0x7f0900e4;
        @DrawableRes
        public static final int shansuo_article_green_new = 0x7f0900e5;
        @DrawableRes
        public static final int shansuo_article_red_new = 0x7f0900e6;
        @DrawableRes
        public static final int shansuo_green_new = 0x7f0900e7;
        @DrawableRes
        public static final int shansuo_red_new = 0x7f0900e8;
        @DrawableRes
        public static final int share_copy_link = 0x7f0900e9;
        @DrawableRes
        public static final int share_copy_link_more = 0x7f0900ea;
        @DrawableRes
        public static final int share_email = 0x7f0900eb;
        @DrawableRes
        public static final int share_evernote = 0x7f0900ec;
        @DrawableRes
        public static final int share_facebook = 0x7f0900ed;
        @DrawableRes
        public static final int share_hq_pyq = 0x7f0900ee;
        @DrawableRes
        public static final int share_hq_qq = 0x7f0900ef;
        @DrawableRes
        public static final int share_hq_qqkj = 0x7f0900f0;
        @DrawableRes
        public static final int share_hq_wb = 0x7f0900f1;
        @DrawableRes
        public static final int share_hq_wx = 0x7f0900f2;
        @DrawableRes
        public static final int share_qq = 0x7f0900f3;
        @DrawableRes
        public static final int share_sina = 0x7f0900f4;
        @DrawableRes
        public static final int share_sms = 0x7f0900f5;
        @DrawableRes
        public static final int share_wb_tencent_more = 0x7f0900f6;
        @DrawableRes
        public static final int share_weixin = 0x7f0900f7;
        @DrawableRes
        public static final int share_weixin_cycle = 0x7f0900f8;
        @DrawableRes
        public static final int share_ynote = 0x7f0900f9;
        @DrawableRes
        public static final int sliding_tab_strip = 0x7f0900fa;
        @DrawableRes
        public static final int tools_aisleline = 0x7f0900fb;
        @DrawableRes
        public static final int tools_draw = 0x7f0900fc;
        @DrawableRes
        public static final int tools_fibonacci_close = 0x7f0900fd;
        @DrawableRes
        public static final int tools_fibonacci_high = 0x7f0900fe;
        @DrawableRes
        public static final int tools_horizontal = 0x7f0900ff;
        @DrawableRes
        public static final int tools_measure = 0x7f090100;
        @DrawableRes
        public static final int tools_normal = 0x7f090101;
        @DrawableRes
        public static final int tools_rayline = 0x7f090102;
        @DrawableRes
        public static final int tools_share = 0x7f090103;
        @DrawableRes
        public static final int tools_show = 0x7f090104;
        @DrawableRes
        public static final int tools_trendline = 0x7f090105;
        @DrawableRes
        public static final int tools_vertical = 0x7f090106;
        @DrawableRes
        public static final int tools_warn = 0x7f090107;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f090108;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f090109;
        @DrawableRes
        public static final int transparent = 0x7f09010a;
        @DrawableRes
        public static final int umeng_socialize_back_icon = 0x7f09010b;
        @DrawableRes
        public static final int umeng_socialize_btn_bg = 0x7f09010c;
        @DrawableRes
        public static final int umeng_socialize_copy = 0x7f09010d;
        @DrawableRes
        public static final int umeng_socialize_copyurl = 0x7f09010e;
        @DrawableRes
        public static final int umeng_socialize_delete = 0x7f09010f;
        @DrawableRes
        public static final int umeng_socialize_edit_bg = 0x7f090110;
        @DrawableRes
        public static final int umeng_socialize_evernote = 0x7f090111;
        @DrawableRes
        public static final int umeng_socialize_facebook = 0x7f090112;
        @DrawableRes
        public static final int umeng_socialize_fav = 0x7f090113;
        @DrawableRes
        public static final int umeng_socialize_fbmessage = 0x7f090114;
        @DrawableRes
        public static final int umeng_socialize_gmail = 0x7f090115;
        @DrawableRes
        public static final int umeng_socialize_menu_default = 0x7f090116;
        @DrawableRes
        public static final int umeng_socialize_more = 0x7f090117;
        @DrawableRes
        public static final int umeng_socialize_qq = 0x7f090118;
        @DrawableRes
        public static final int umeng_socialize_qzone = 0x7f090119;
        @DrawableRes
        public static final int umeng_socialize_share_music = 0x7f09011a;
        @DrawableRes
        public static final int umeng_socialize_share_video = 0x7f09011b;
        @DrawableRes
        public static final int umeng_socialize_share_web = 0x7f09011c;
        @DrawableRes
        public static final int umeng_socialize_sina = 0x7f09011d;
        @DrawableRes
        public static final int umeng_socialize_sms = 0x7f09011e;
        @DrawableRes
        public static final int umeng_socialize_wechat = 0x7f09011f;
        @DrawableRes
        public static final int umeng_socialize_wxcircle = 0x7f090120;
        @DrawableRes
        public static final int umeng_socialize_ynote = 0x7f090121;
        @DrawableRes
        public static final int user_small_btn_bg_rectangle = 0x7f090122;
        /**
         * This is the highest entry index in this group, 0x0123. Any name that sorts after it
         * would take 0x0124, and the earlier constants would keep their values.
         */
        @DrawableRes
        public static final int white_radius = 0x7f090123;

    }
}
