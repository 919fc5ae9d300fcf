package com.qualeno.live;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Resource IDs for this package, grouped by resource type in nested classes. Every field is a
 * static final int with a constant initializer, so Java treats it as a compile-time constant. That
 * lets it appear in annotation values and switch case labels. It also means its value is copied
 * into each class that reads it at that class's compile time, so changing a value here does not
 * reach already-compiled callers until they are rebuilt.
 */
public final class R2 {
    /**
     * Drawable IDs. Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte,
     * a type byte, then a 16-bit entry index. Every field in this class shares the prefix 0x7f09,
     * so only drawable IDs belong here. A value with another type byte would be looked up as a
     * different kind of resource. Entries rise by exactly one per field in name order and no two
     * fields share a value. Two equal values used as labels in one switch would be rejected as
     * duplicate case labels.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f090004;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090006;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f090007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f090008;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f090009;
        /**
         * Worked example of the layout: 0x7f09000a splits into package 0x7f, type 0x09 and entry
         * 0x000a, which is decimal 10.
         */
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f09000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f09000b;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000c;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000d;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f09000e;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f09000f;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f090010;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f090011;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f090012;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f090013;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f090014;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f090015;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f090016;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f090017;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f090018;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090019;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f09001a;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f09001b;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f09001c;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f09001d;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f09001e;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f09001f;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f090020;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f090021;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f090022;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f090023;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f090024;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f090025;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f090026;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f090027;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f090028;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f090029;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f09002a;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f09002b;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f09002c;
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
        public static final int btn_cancel = 0x7f090064;
        @DrawableRes
        public static final int btn_sure = 0x7f090065;
        @DrawableRes
        public static final int button_live_newfeed_v2 = 0x7f090066;
        @DrawableRes
        public static final int com_facebook_close = 0x7f090067;
        @DrawableRes
        public static final int cus_alertdialog_background = 0x7f090068;
        @DrawableRes
        public static final int default_share = 0x7f090069;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f09006a;
        @DrawableRes
        public static final int design_fab_background = 0x7f09006b;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f09006c;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f09006d;
        @DrawableRes
        public static final int design_password_eye = 0x7f09006e;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f09006f;
        @DrawableRes
        public static final int dialog_cancel_btn_bg = 0x7f090070;
        @DrawableRes
        public static final int dialog_cancel_normal_bg = 0x7f090071;
        @DrawableRes
        public static final int dialog_cancel_press_bg = 0x7f090072;
        @DrawableRes
        public static final int dialog_confirm_btn_bg = 0x7f090073;
        @DrawableRes
        public static final int dialog_confirm_normal_bg = 0x7f090074;
        @DrawableRes
        public static final int dialog_confirm_press_bg = 0x7f090075;
        @DrawableRes
        public static final int dialog_one_btn_bg = 0x7f090076;
        @DrawableRes
        public static final int dialog_one_btn_normal_bg = 0x7f090077;
        @DrawableRes
        public static final int dialog_one_btn_press_bg = 0x7f090078;
        @DrawableRes
        public static final int dialog_update_bottom_bg = 0x7f090079;
        @DrawableRes
        public static final int gray_radius = 0x7f09007a;
        @DrawableRes
        public static final int icon_close = 0x7f09007b;
        @DrawableRes
        public static final int left_half_rectangle = 0x7f09007c;
        @DrawableRes
        public static final int middle_rectangle = 0x7f09007d;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f09007e;
        @DrawableRes
        public static final int no_banner = 0x7f09007f;
        @DrawableRes
        public static final int notification_action_background = 0x7f090080;
        @DrawableRes
        public static final int notification_bg = 0x7f090081;
        @DrawableRes
        public static final int notification_bg_low = 0x7f090082;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f090083;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f090084;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f090085;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f090086;
        @DrawableRes
        public static final int notification_icon_background = 0x7f090087;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f090088;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f090089;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f09008a;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f09008b;
        @DrawableRes
        public static final int operation_browser = 0x7f09008c;
        @DrawableRes
        public static final int operation_copy = 0x7f09008d;
        @DrawableRes
        public static final int progressbar_circle = 0x7f09008e;
        @DrawableRes
        public static final int ptr_rotate_arrow = 0x7f09008f;
        @DrawableRes
        public static final int right_half_rectangle = 0x7f090090;
        @DrawableRes
        public static final int rv_item_ad_text_background_v2 = 0x7f090091;
        @DrawableRes
        public static final int selector_pickerview_btn = 0x7f090092;
        @DrawableRes
        public static final int shadow_bottom = 0x7f090093;
        @DrawableRes
        public static final int shadow_left = 0x7f090094;
        @DrawableRes
        public static final int shadow_right = 0x7f090095;
        @DrawableRes
        public static final int share_email = 0x7f090096;
        @DrawableRes
        public static final int share_evernote = 0x7f090097;
        @DrawableRes
        public static final int share_facebook = 0x7f090098;
        @DrawableRes
        public static final int share_qq = 0x7f090099;
        @DrawableRes
        public static final int share_sina = 0x7f09009a;
        @DrawableRes
        public static final int share_sms = 0x7f09009b;
        @DrawableRes
        public static final int share_weixin = 0x7f09009c;
        @DrawableRes
        public static final int share_weixin_cycle = 0x7f09009d;
        @DrawableRes
        public static final int share_ynote = 0x7f09009e;
        @DrawableRes
        public static final int sliding_tab_strip = 0x7f09009f;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f0900a0;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f0900a1;
        @DrawableRes
        public static final int transparent = 0x7f0900a2;
        @DrawableRes
        public static final int umeng_socialize_back_icon = 0x7f0900a3;
        @DrawableRes
        public static final int umeng_socialize_btn_bg = 0x7f0900a4;
        @DrawableRes
        public static final int umeng_socialize_copy = 0x7f0900a5;
        @DrawableRes
        public static final int umeng_socialize_copyurl = 0x7f0900a6;
        @DrawableRes
        public static final int umeng_socialize_delete = 0x7f0900a7;
        @DrawableRes
        public static final int umeng_socialize_edit_bg = 0x7f0900a8;
        @DrawableRes
        public static final int umeng_socialize_evernote = 0x7f0900a9;
        @DrawableRes
        public static final int umeng_socialize_facebook = 0x7f0900aa;
        @DrawableRes
        public static final int umeng_socialize_fav = 0x7f0900ab;
        @DrawableRes
        public static final int umeng_socialize_fbmessage = 0x7f0900ac;
        @DrawableRes
        public static final int umeng_socialize_gmail = 0x7f0900ad;
        @DrawableRes
        public static final int umeng_socialize_menu_default = 0x7f0900ae;
        @DrawableRes
        public static final int umeng_socialize_more = 0x7f0900af;
        @DrawableRes
        public static final int umeng_socialize_qq = 0x7f0900b0;
        @DrawableRes
        public static final int umeng_socialize_qzone = 0x7f0900b1;
        @DrawableRes
        public static final int umeng_socialize_share_music = 0x7f0900b2;
        @DrawableRes
        public static final int umeng_socialize_share_video = 0x7f0900b3;
        @DrawableRes
        public static final int umeng_socialize_share_web = 0x7f0900b4;
        @DrawableRes
        public static final int umeng_socialize_sina = 0x7f0900b5;
        @DrawableRes
        public static final int umeng_socialize_sms = 0x7f0900b6;
        @DrawableRes
        public static final int umeng_socialize_wechat = 0x7f0900b7;
        @DrawableRes
        public static final int umeng_socialize_wxcircle = 0x7f0900b8;
        @DrawableRes
        public static final int umeng_socialize_ynote = 0x7f0900b9;
        /**
         * Highest drawable entry: 0x7f0900ba carries entry 0x00ba = 186, matching the 186 fields
         * in this class, which start at entry 0x0001. A new drawable needs an entry not already
         * used under 0x7f09.
         */
        @DrawableRes
        public static final int white_radius = 0x7f0900ba;
    }

    /**
     * Dimension IDs use type byte 0x08 rather than the drawables' 0x09. The two classes can
     * therefore never hold equal values even where their entry indexes match. For example,
     * 0x7f080001 and 0x7f090001 both carry entry 1 but are distinct IDs.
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
        /**
         * Highest dimension entry: 0x003a = 58, matching the 58 fields in this class, which start
         * at entry 0x0001 and rise by one per field in name order.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003a;
    }
}
