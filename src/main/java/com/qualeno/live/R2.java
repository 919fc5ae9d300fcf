/*
 * Maps resource names to fixed int ids, grouped by kind into five static nested classes (drawable,
 * dimen, color, bool, attr). Each field carries the matching support annotation, so Android lint
 * can flag an id passed where another kind is expected. Nothing here runs: callers read the
 * constants directly. Each is a static final int set from a literal, so the compiler copies the
 * value into every class that uses it, and a changed value reaches a caller only when that caller
 * is recompiled. Ids in a nested class share one upper prefix and rise by one per field, and the
 * prefixes differ by class, so no two fields in the file share a value.
 */
package com.qualeno.live;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;

/**
 * Has no instance state and no methods; everything lives in the nested classes, reached as
 * R2.drawable.name, R2.color.name and so on. One simple name can appear in two nested classes with
 * different values: transparent is 0x7f0900a2 under drawable but 0x7f0600e7 under color. So a
 * static import of both classes makes that name ambiguous, and code should qualify it by class.
 */
public final class R2 {
    /**
     * Every id here begins with 0x7f09, and the low part climbs by one per field in written order,
     * from 0x0001 at the first field to 0x00ba at the last. That gives 186 distinct values. No
     * other nested class uses the 0x7f09 prefix, so a drawable id can never equal a color, dimen,
     * bool or attr id.
     */
    public static final class drawable {
        /**
         * The annotation only feeds static checks: lint can flag this int where a non-drawable id
         * is declared, but the value stays a plain int at run time. In decimal, 0x7f090001 is
         * 2131296257 (2130706432 + 589824 + 1), which is the number a debugger or log prints for
         * it.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f090004;
        /**
         * Fields are ordered by the text of their names, so names that differ only in a suffix sit
         * side by side; the _000 and _015 pair here holds 0x7f090005 and 0x7f090006. A new field
         * given an id already used in this class would give two names one value, and every caller
         * would get the same resource for both.
         */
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
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f09000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f09000b;
        /**
         * The two switch entries differ only in their trailing digits and hold 0x7f09000c and
         * 0x7f09000d. Because names sort as text and not by number, a name with more digits can
         * still come before a shorter one in this list.
         */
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
        /**
         * The abc_ic_ entries run from 0x7f090014 to 0x7f09001f here, then on through the star
         * icons. Each is a separate id, and choosing one over another is decided only by which
         * constant the caller names.
         */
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
        /**
         * The half-star trio follows the full-star trio directly, 0x7f090023 to 0x7f090025. The
         * word half comes after the size-free prefix star_, so text order puts these after every
         * star_black entry.
         */
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f090023;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f090024;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f090025;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f090026;
        /**
         * Dark and light variants are separate fields with adjacent ids, 0x7f090027 and 0x7f090028
         * here. Code that switches between them has to pick the constant itself, since nothing in
         * this class links the two.
         */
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
        /**
         * The transition, disabled and plain selector entries each come as a dark and light pair,
         * six fields from 0x7f09002e to 0x7f090033. They are ordered by name text, so dark always
         * precedes light within a pair.
         */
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
        /**
         * The scrubber pressed pair holds 0x7f09003a and 0x7f09003b. As with the other suffix
         * pairs, the _000 and _005 names keep the two ids distinct, but both pass the same lint
         * check.
         */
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
        /**
         * Six text-select-handle entries follow, left, middle and right, each dark then light,
         * from 0x7f090048 to 0x7f09004d. The text order of left, middle and right decides their id
         * order, not any layout meaning.
         */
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
        /**
         * This is the last abc_-prefixed drawable, at 0x7f090053; since the first is 0x7f090001
         * and the step is one, there are 0x53 = 83 abc_ entries. Any field added by name order
         * among them would shift into this run.
         */
        @DrawableRes
        public static final int abc_vector_test = 0x7f090053;
        /**
         * Twelve actionsheet entries follow, 0x7f090054 to 0x7f09005f: four positions (bottom,
         * middle, single, top, in text order), each with normal, pressed and selector forms. 0x54
         * is 84, so this is the 84th drawable field.
         */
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
        /**
         * The hide and show entries are adjacent, 0x7f090060 and 0x7f090061. The word hide sorts
         * before show, which is the only thing that sets their order.
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7f090060;
        @DrawableRes
        public static final int avd_show_password = 0x7f090061;
        @DrawableRes
        public static final int black_background = 0x7f090062;
        /**
         * The trailing text of this name is part of the identifier only. The field still holds a
         * resource id, 0x7f090063, and no value in it is derived from that text.
         */
        @DrawableRes
        public static final int border_blue_bg_1482f0 = 0x7f090063;
        @DrawableRes
        public static final int btn_cancel = 0x7f090064;
        @DrawableRes
        public static final int btn_sure = 0x7f090065;
        @DrawableRes
        public static final int button_live_newfeed_v2 = 0x7f090066;
        /**
         * This field follows the same rule as the rest of the class: its value, 0x7f090067, is one
         * above the field before it, and its place in the list comes from the text of its name.
         */
        @DrawableRes
        public static final int com_facebook_close = 0x7f090067;
        @DrawableRes
        public static final int cus_alertdialog_background = 0x7f090068;
        @DrawableRes
        public static final int default_share = 0x7f090069;
        /**
         * Six design_ entries sit together from 0x7f09006a to 0x7f09006f. design_ic_visibility and
         * design_ic_visibility_off differ only by a suffix, so lint treats them alike and the
         * caller's choice of name is the only guard.
         */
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
        /**
         * Ten dialog_ entries run from 0x7f090070 to 0x7f090079: cancel, confirm and one-button
         * groups, each with a plain, normal and press form, then the update entry. Text order puts
         * _btn_bg before _normal_bg before _press_bg within each group.
         */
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
        /**
         * The plain-named entries from here to operation_copy keep the same one-step rule.
         * gray_radius is 0x7f09007a, 0x7a being 122, so it is the 122nd drawable field.
         */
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
        /**
         * Twelve notification-related entries run from 0x7f090080 to 0x7f09008b, counting
         * notify_panel_notification_icon_bg at the end, which sorts after every notification_
         * name. Their low parts 0x80 to 0x8b are 128 to 139.
         */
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
        /**
         * drawable.shadow_bottom, shadow_left and shadow_right hold 0x7f090093 to 0x7f090095. attr
         * declares fields with the very same names holding 0x7f04014e to 0x7f040150, so which
         * class the caller names decides the kind of id received.
         */
        @DrawableRes
        public static final int shadow_bottom = 0x7f090093;
        @DrawableRes
        public static final int shadow_left = 0x7f090094;
        @DrawableRes
        public static final int shadow_right = 0x7f090095;
        /**
         * Nine share_ entries run from 0x7f090096 to 0x7f09009e. share_weixin and
         * share_weixin_cycle are separate adjacent ids, 0x9c and 0x9d, since the shorter name
         * sorts first.
         */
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
        /**
         * The dark and light tooltip frame entries are adjacent, 0x7f0900a0 and 0x7f0900a1, and
         * follow the same dark-before-light text order used across the class.
         */
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f0900a0;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f0900a1;
        @DrawableRes
        public static final int transparent = 0x7f0900a2;
        /**
         * Twenty-three umeng_socialize_ entries run from 0x7f0900a3 to 0x7f0900b9, ordered by the
         * text after the shared prefix, from back_icon to ynote.
         */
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
        /**
         * drawable.umeng_socialize_edit_bg is 0x7f0900a8; color declares a field with the same
         * name holding 0x7f0600eb. Code has to qualify which class it means.
         */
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
         * This is the last drawable, at 0x7f0900ba; 0xba is 186, matching the count of fields in
         * this class because numbering starts at one with no repeats.
         */
        @DrawableRes
        public static final int white_radius = 0x7f0900ba;
    }

    /**
     * Every id here begins with 0x7f08. The values come in two ascending runs, 0x7f080001 to
     * 0x7f08003a and then 0x7f08015c to 0x7f0802c4. The runs do not overlap, so each dimension id
     * is unique, and no other class uses the 0x7f08 prefix.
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
         * Closes the first dimen run at 0x7f08003a, so that run holds 0x3a = 58 fields. The next
         * field starts the second run at 0x7f08015c.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003a;
    // Dimension resource ids.
        @DimenRes public static final int x119dp=0x7f08015c;
        /**
         * Fields are ordered by name as text, not by the digits in the name: x11dp (0x7f08015d)
         * follows x119dp (0x7f08015c), because the character 9 sorts before d. Searching by
         * numeric size will not find neighbours in numeric order.
         */
        @DimenRes public static final int x11dp=0x7f08015d;
        /**
         * x11sp is one above x11dp, 0x7f08015e, because d sorts before s. So a name ending in dp
         * always comes just before the same digits ending in sp where both exist.
         */
        @DimenRes public static final int x11sp=0x7f08015e;
        @DimenRes public static final int x120dp=0x7f08015f;
        @DimenRes public static final int x121dp=0x7f080160;
        @DimenRes public static final int x122dp=0x7f080161;
        @DimenRes public static final int x123dp=0x7f080162;
        @DimenRes public static final int x124dp=0x7f080163;
        @DimenRes public static final int x125dp=0x7f080164;
        @DimenRes public static final int x126dp=0x7f080165;
        @DimenRes public static final int x127dp=0x7f080166;
        @DimenRes public static final int x128dp=0x7f080167;
        @DimenRes public static final int x129dp=0x7f080168;
        /**
         * x12dp at 0x7f080169 lands after the whole x120dp to x129dp block for the same reason.
         * Each two-digit name follows the ten three-digit names that share its first two digits.
         */
        @DimenRes public static final int x12dp=0x7f080169;
        @DimenRes public static final int x12sp=0x7f08016a;
        @DimenRes public static final int x130dp=0x7f08016b;
        @DimenRes public static final int x131dp=0x7f08016c;
        @DimenRes public static final int x132dp=0x7f08016d;
        @DimenRes public static final int x133dp=0x7f08016e;
        @DimenRes public static final int x134dp=0x7f08016f;
        @DimenRes public static final int x135dp=0x7f080170;
        @DimenRes public static final int x136dp=0x7f080171;
        @DimenRes public static final int x137dp=0x7f080172;
        @DimenRes public static final int x138dp=0x7f080173;
        @DimenRes public static final int x139dp=0x7f080174;
        /**
         * x13dp at 0x7f080175 and x13sp at 0x7f080176 repeat the pattern: after x139dp come the
         * two-digit dp and sp entries, then x140dp.
         */
        @DimenRes public static final int x13dp=0x7f080175;
        @DimenRes public static final int x13sp=0x7f080176;
        @DimenRes public static final int x140dp=0x7f080177;
        @DimenRes public static final int x141dp=0x7f080178;
        @DimenRes public static final int x142dp=0x7f080179;
        @DimenRes public static final int x143dp=0x7f08017a;
        @DimenRes public static final int x144dp=0x7f08017b;
        @DimenRes public static final int x145dp=0x7f08017c;
        @DimenRes public static final int x146dp=0x7f08017d;
        @DimenRes public static final int x147dp=0x7f08017e;
        @DimenRes public static final int x148dp=0x7f08017f;
        @DimenRes public static final int x149dp=0x7f080180;
        @DimenRes public static final int x14dp=0x7f080181;
        @DimenRes public static final int x14sp=0x7f080182;
        @DimenRes public static final int x150dp=0x7f080183;
        @DimenRes public static final int x151dp=0x7f080184;
        @DimenRes public static final int x152dp=0x7f080185;
        @DimenRes public static final int x153dp=0x7f080186;
        @DimenRes public static final int x154dp=0x7f080187;
        @DimenRes public static final int x155dp=0x7f080188;
        @DimenRes public static final int x156dp=0x7f080189;
        @DimenRes public static final int x157dp=0x7f08018a;
        @DimenRes public static final int x158dp=0x7f08018b;
        @DimenRes public static final int x159dp=0x7f08018c;
        @DimenRes public static final int x15dp=0x7f08018d;
        @DimenRes public static final int x15sp=0x7f08018e;
        @DimenRes public static final int x160dp=0x7f08018f;
        @DimenRes public static final int x161dp=0x7f080190;
        @DimenRes public static final int x162dp=0x7f080191;
        @DimenRes public static final int x163dp=0x7f080192;
        @DimenRes public static final int x164dp=0x7f080193;
        @DimenRes public static final int x165dp=0x7f080194;
        @DimenRes public static final int x166dp=0x7f080195;
        @DimenRes public static final int x167dp=0x7f080196;
        @DimenRes public static final int x168dp=0x7f080197;
        @DimenRes public static final int x169dp=0x7f080198;
        @DimenRes public static final int x16dp=0x7f080199;
        @DimenRes public static final int x16sp=0x7f08019a;
        @DimenRes public static final int x170dp=0x7f08019b;
        @DimenRes public static final int x171dp=0x7f08019c;
        @DimenRes public static final int x172dp=0x7f08019d;
        @DimenRes public static final int x173dp=0x7f08019e;
        @DimenRes public static final int x174dp=0x7f08019f;
        @DimenRes public static final int x175dp=0x7f0801a0;
        @DimenRes public static final int x176dp=0x7f0801a1;
        @DimenRes public static final int x177dp=0x7f0801a2;
        @DimenRes public static final int x178dp=0x7f0801a3;
        @DimenRes public static final int x179dp=0x7f0801a4;
        @DimenRes public static final int x17dp=0x7f0801a5;
        @DimenRes public static final int x17sp=0x7f0801a6;
        @DimenRes public static final int x180dp=0x7f0801a7;
        @DimenRes public static final int x181dp=0x7f0801a8;
        @DimenRes public static final int x182dp=0x7f0801a9;
        @DimenRes public static final int x183dp=0x7f0801aa;
        @DimenRes public static final int x184dp=0x7f0801ab;
        @DimenRes public static final int x185dp=0x7f0801ac;
        @DimenRes public static final int x186dp=0x7f0801ad;
        @DimenRes public static final int x187dp=0x7f0801ae;
        @DimenRes public static final int x188dp=0x7f0801af;
        @DimenRes public static final int x189dp=0x7f0801b0;
        @DimenRes public static final int x18dp=0x7f0801b1;
        @DimenRes public static final int x18sp=0x7f0801b2;
        @DimenRes public static final int x190dp=0x7f0801b3;
        @DimenRes public static final int x191dp=0x7f0801b4;
        @DimenRes public static final int x192dp=0x7f0801b5;
        @DimenRes public static final int x193dp=0x7f0801b6;
        @DimenRes public static final int x194dp=0x7f0801b7;
        @DimenRes public static final int x195dp=0x7f0801b8;
        @DimenRes public static final int x196dp=0x7f0801b9;
        @DimenRes public static final int x197dp=0x7f0801ba;
        @DimenRes public static final int x198dp=0x7f0801bb;
        @DimenRes public static final int x199dp=0x7f0801bc;
        @DimenRes public static final int x19dp=0x7f0801bd;
        @DimenRes public static final int x19sp=0x7f0801be;
        /**
         * x1dp at 0x7f0801bf sits between x19sp and x200dp, because the one-digit name sorts after
         * every name beginning with x1 and a further digit. A search for the smallest names has to
         * look here, not at the start.
         */
        @DimenRes public static final int x1dp=0x7f0801bf;
        /**
         * x200dp opens the names beginning x2 and a further digit at 0x7f0801c0, one above x1dp.
         * The step of one holds across the boundary, so the second run has no repeated value.
         */
        @DimenRes public static final int x200dp=0x7f0801c0;
        @DimenRes public static final int x201dp=0x7f0801c1;
        @DimenRes public static final int x202dp=0x7f0801c2;
        @DimenRes public static final int x203dp=0x7f0801c3;
        @DimenRes public static final int x204dp=0x7f0801c4;
        @DimenRes public static final int x205dp=0x7f0801c5;
        @DimenRes public static final int x206dp=0x7f0801c6;
        @DimenRes public static final int x207dp=0x7f0801c7;
        @DimenRes public static final int x208dp=0x7f0801c8;
        @DimenRes public static final int x209dp=0x7f0801c9;
        @DimenRes public static final int x20dp=0x7f0801ca;
        @DimenRes public static final int x20sp=0x7f0801cb;
        @DimenRes public static final int x210dp=0x7f0801cc;
        @DimenRes public static final int x211dp=0x7f0801cd;
        @DimenRes public static final int x212dp=0x7f0801ce;
        @DimenRes public static final int x213dp=0x7f0801cf;
        @DimenRes public static final int x214dp=0x7f0801d0;
        @DimenRes public static final int x215dp=0x7f0801d1;
        @DimenRes public static final int x216dp=0x7f0801d2;
        @DimenRes public static final int x217dp=0x7f0801d3;
        @DimenRes public static final int x218dp=0x7f0801d4;
        @DimenRes public static final int x219dp=0x7f0801d5;
        @DimenRes public static final int x21dp=0x7f0801d6;
        @DimenRes public static final int x220dp=0x7f0801d7;
        @DimenRes public static final int x221dp=0x7f0801d8;
        @DimenRes public static final int x222dp=0x7f0801d9;
        @DimenRes public static final int x223dp=0x7f0801da;
        @DimenRes public static final int x224dp=0x7f0801db;
        @DimenRes public static final int x225dp=0x7f0801dc;
        @DimenRes public static final int x226dp=0x7f0801dd;
        @DimenRes public static final int x227dp=0x7f0801de;
        @DimenRes public static final int x228dp=0x7f0801df;
        @DimenRes public static final int x229dp=0x7f0801e0;
        @DimenRes public static final int x22dp=0x7f0801e1;
        @DimenRes public static final int x22sp=0x7f0801e2;
        @DimenRes public static final int x230dp=0x7f0801e3;
        @DimenRes public static final int x231dp=0x7f0801e4;
        @DimenRes public static final int x232dp=0x7f0801e5;
        @DimenRes public static final int x233dp=0x7f0801e6;
        @DimenRes public static final int x234dp=0x7f0801e7;
        @DimenRes public static final int x235dp=0x7f0801e8;
        @DimenRes public static final int x236dp=0x7f0801e9;
        @DimenRes public static final int x237dp=0x7f0801ea;
        @DimenRes public static final int x238dp=0x7f0801eb;
        @DimenRes public static final int x239dp=0x7f0801ec;
        @DimenRes public static final int x23dp=0x7f0801ed;
        @DimenRes public static final int x23sp=0x7f0801ee;
        @DimenRes public static final int x240dp=0x7f0801ef;
        @DimenRes public static final int x241dp=0x7f0801f0;
        @DimenRes public static final int x242dp=0x7f0801f1;
        @DimenRes public static final int x243dp=0x7f0801f2;
        @DimenRes public static final int x244dp=0x7f0801f3;
        @DimenRes public static final int x245dp=0x7f0801f4;
        @DimenRes public static final int x246dp=0x7f0801f5;
        @DimenRes public static final int x247dp=0x7f0801f6;
        @DimenRes public static final int x248dp=0x7f0801f7;
        @DimenRes public static final int x249dp=0x7f0801f8;
        @DimenRes public static final int x24dp=0x7f0801f9;
        @DimenRes public static final int x24sp=0x7f0801fa;
        @DimenRes public static final int x250dp=0x7f0801fb;
        @DimenRes public static final int x251dp=0x7f0801fc;
        @DimenRes public static final int x252dp=0x7f0801fd;
        @DimenRes public static final int x253dp=0x7f0801fe;
        @DimenRes public static final int x254dp=0x7f0801ff;
        @DimenRes public static final int x255dp=0x7f080200;
        @DimenRes public static final int x256dp=0x7f080201;
        @DimenRes public static final int x257dp=0x7f080202;
        @DimenRes public static final int x258dp=0x7f080203;
        @DimenRes public static final int x259dp=0x7f080204;
        @DimenRes public static final int x25dp=0x7f080205;
        @DimenRes public static final int x25sp=0x7f080206;
        @DimenRes public static final int x260dp=0x7f080207;
        @DimenRes public static final int x261dp=0x7f080208;
        @DimenRes public static final int x262dp=0x7f080209;
        @DimenRes public static final int x263dp=0x7f08020a;
        @DimenRes public static final int x264dp=0x7f08020b;
        @DimenRes public static final int x265dp=0x7f08020c;
        @DimenRes public static final int x266dp=0x7f08020d;
        @DimenRes public static final int x267dp=0x7f08020e;
        @DimenRes public static final int x268dp=0x7f08020f;
        @DimenRes public static final int x269dp=0x7f080210;
        @DimenRes public static final int x26dp=0x7f080211;
        /**
         * Not every two-digit name has an sp partner: x26dp at 0x7f080211 is followed directly by
         * x270dp. Where only a dp form exists the next value simply moves on by one.
         */
        @DimenRes public static final int x270dp=0x7f080212;
        @DimenRes public static final int x271dp=0x7f080213;
        @DimenRes public static final int x272dp=0x7f080214;
        @DimenRes public static final int x273dp=0x7f080215;
        @DimenRes public static final int x274dp=0x7f080216;
        @DimenRes public static final int x275dp=0x7f080217;
        @DimenRes public static final int x276dp=0x7f080218;
        @DimenRes public static final int x277dp=0x7f080219;
        @DimenRes public static final int x278dp=0x7f08021a;
        @DimenRes public static final int x279dp=0x7f08021b;
        @DimenRes public static final int x27dp=0x7f08021c;
        @DimenRes public static final int x280dp=0x7f08021d;
        @DimenRes public static final int x281dp=0x7f08021e;
        @DimenRes public static final int x282dp=0x7f08021f;
        @DimenRes public static final int x283dp=0x7f080220;
        @DimenRes public static final int x284dp=0x7f080221;
        @DimenRes public static final int x285dp=0x7f080222;
        @DimenRes public static final int x286dp=0x7f080223;
        @DimenRes public static final int x287dp=0x7f080224;
        @DimenRes public static final int x288dp=0x7f080225;
        @DimenRes public static final int x289dp=0x7f080226;
        @DimenRes public static final int x28dp=0x7f080227;
        @DimenRes public static final int x28sp=0x7f080228;
        @DimenRes public static final int x290dp=0x7f080229;
        @DimenRes public static final int x291dp=0x7f08022a;
        @DimenRes public static final int x292dp=0x7f08022b;
        @DimenRes public static final int x293dp=0x7f08022c;
        @DimenRes public static final int x294dp=0x7f08022d;
        @DimenRes public static final int x295dp=0x7f08022e;
        @DimenRes public static final int x296dp=0x7f08022f;
        @DimenRes public static final int x297dp=0x7f080230;
        @DimenRes public static final int x298dp=0x7f080231;
        @DimenRes public static final int x299dp=0x7f080232;
        @DimenRes public static final int x29dp=0x7f080233;
        /**
         * x2dp at 0x7f080234 comes after x299dp and x29dp, and just before x300dp, following the
         * same text order as x1dp.
         */
        @DimenRes public static final int x2dp=0x7f080234;
        @DimenRes public static final int x300dp=0x7f080235;
        @DimenRes public static final int x301dp=0x7f080236;
        @DimenRes public static final int x302dp=0x7f080237;
        @DimenRes public static final int x303dp=0x7f080238;
        @DimenRes public static final int x304dp=0x7f080239;
        @DimenRes public static final int x305dp=0x7f08023a;
        @DimenRes public static final int x306dp=0x7f08023b;
        @DimenRes public static final int x307dp=0x7f08023c;
        @DimenRes public static final int x308dp=0x7f08023d;
        @DimenRes public static final int x309dp=0x7f08023e;
        @DimenRes public static final int x30dp=0x7f08023f;
        @DimenRes public static final int x30sp=0x7f080240;
        @DimenRes public static final int x310dp=0x7f080241;
        @DimenRes public static final int x311dp=0x7f080242;
        @DimenRes public static final int x312dp=0x7f080243;
        @DimenRes public static final int x313dp=0x7f080244;
        @DimenRes public static final int x314dp=0x7f080245;
        @DimenRes public static final int x315dp=0x7f080246;
        @DimenRes public static final int x316dp=0x7f080247;
        @DimenRes public static final int x317dp=0x7f080248;
        @DimenRes public static final int x318dp=0x7f080249;
        @DimenRes public static final int x319dp=0x7f08024a;
        @DimenRes public static final int x31dp=0x7f08024b;
        @DimenRes public static final int x320dp=0x7f08024c;
        @DimenRes public static final int x321dp=0x7f08024d;
        @DimenRes public static final int x322dp=0x7f08024e;
        @DimenRes public static final int x323dp=0x7f08024f;
        @DimenRes public static final int x324dp=0x7f080250;
        @DimenRes public static final int x325dp=0x7f080251;
        @DimenRes public static final int x326dp=0x7f080252;
        @DimenRes public static final int x327dp=0x7f080253;
        @DimenRes public static final int x328dp=0x7f080254;
        @DimenRes public static final int x329dp=0x7f080255;
        @DimenRes public static final int x32dp=0x7f080256;
        @DimenRes public static final int x330dp=0x7f080257;
        @DimenRes public static final int x331dp=0x7f080258;
        @DimenRes public static final int x332dp=0x7f080259;
        @DimenRes public static final int x333dp=0x7f08025a;
        @DimenRes public static final int x334dp=0x7f08025b;
        @DimenRes public static final int x335dp=0x7f08025c;
        @DimenRes public static final int x336dp=0x7f08025d;
        @DimenRes public static final int x337dp=0x7f08025e;
        @DimenRes public static final int x338dp=0x7f08025f;
        @DimenRes public static final int x339dp=0x7f080260;
        @DimenRes public static final int x33dp=0x7f080261;
        @DimenRes public static final int x33sp=0x7f080262;
        @DimenRes public static final int x340dp=0x7f080263;
        @DimenRes public static final int x341dp=0x7f080264;
        @DimenRes public static final int x342dp=0x7f080265;
        @DimenRes public static final int x343dp=0x7f080266;
        @DimenRes public static final int x344dp=0x7f080267;
        @DimenRes public static final int x345dp=0x7f080268;
        @DimenRes public static final int x346dp=0x7f080269;
        @DimenRes public static final int x347dp=0x7f08026a;
        @DimenRes public static final int x348dp=0x7f08026b;
        @DimenRes public static final int x349dp=0x7f08026c;
        @DimenRes public static final int x34dp=0x7f08026d;
        @DimenRes public static final int x350dp=0x7f08026e;
        @DimenRes public static final int x351dp=0x7f08026f;
        @DimenRes public static final int x352dp=0x7f080270;
        @DimenRes public static final int x353dp=0x7f080271;
        @DimenRes public static final int x354dp=0x7f080272;
        @DimenRes public static final int x355dp=0x7f080273;
        @DimenRes public static final int x356dp=0x7f080274;
        @DimenRes public static final int x357dp=0x7f080275;
        @DimenRes public static final int x358dp=0x7f080276;
        @DimenRes public static final int x359dp=0x7f080277;
        @DimenRes public static final int x35dp=0x7f080278;
        @DimenRes public static final int x35sp=0x7f080279;
        /**
         * x360dp (0x7f08027a) sorts before x36dp (0x7f08027b), since 0 comes before d. From here
         * on the three-digit names stop, so x37dp to x39dp follow with no longer names between
         * them.
         */
        @DimenRes public static final int x360dp=0x7f08027a;
        @DimenRes public static final int x36dp=0x7f08027b;
        @DimenRes public static final int x37dp=0x7f08027c;
        @DimenRes public static final int x38dp=0x7f08027d;
        @DimenRes public static final int x39dp=0x7f08027e;
        /**
         * x3dp at 0x7f08027f follows x39dp, the same place a one-digit name takes after its
         * two-digit neighbours elsewhere in this run.
         */
        @DimenRes public static final int x3dp=0x7f08027f;
        @DimenRes public static final int x40dp=0x7f080280;
        @DimenRes public static final int x41dp=0x7f080281;
        @DimenRes public static final int x42dp=0x7f080282;
        @DimenRes public static final int x43dp=0x7f080283;
        @DimenRes public static final int x44dp=0x7f080284;
        @DimenRes public static final int x45dp=0x7f080285;
        /**
         * x45sp at 0x7f080286 is one of the few sp names in this stretch; it sits one above x45dp
         * and one below x46dp.
         */
        @DimenRes public static final int x45sp=0x7f080286;
        @DimenRes public static final int x46dp=0x7f080287;
        @DimenRes public static final int x47dp=0x7f080288;
        @DimenRes public static final int x48dp=0x7f080289;
        @DimenRes public static final int x49dp=0x7f08028a;
        @DimenRes public static final int x4dp=0x7f08028b;
        @DimenRes public static final int x50dp=0x7f08028c;
        @DimenRes public static final int x51dp=0x7f08028d;
        @DimenRes public static final int x52dp=0x7f08028e;
        @DimenRes public static final int x53dp=0x7f08028f;
        @DimenRes public static final int x54dp=0x7f080290;
        @DimenRes public static final int x55dp=0x7f080291;
        @DimenRes public static final int x56dp=0x7f080292;
        @DimenRes public static final int x57dp=0x7f080293;
        @DimenRes public static final int x58dp=0x7f080294;
        @DimenRes public static final int x59dp=0x7f080295;
        /**
         * x5dp at 0x7f080296 follows x59dp and precedes x60dp, the same one-digit rule again.
         */
        @DimenRes public static final int x5dp=0x7f080296;
        @DimenRes public static final int x60dp=0x7f080297;
        @DimenRes public static final int x61dp=0x7f080298;
        @DimenRes public static final int x62dp=0x7f080299;
        @DimenRes public static final int x63dp=0x7f08029a;
        @DimenRes public static final int x64dp=0x7f08029b;
        @DimenRes public static final int x65dp=0x7f08029c;
        @DimenRes public static final int x66dp=0x7f08029d;
        @DimenRes public static final int x67dp=0x7f08029e;
        @DimenRes public static final int x68dp=0x7f08029f;
        @DimenRes public static final int x69dp=0x7f0802a0;
        @DimenRes public static final int x6dp=0x7f0802a1;
        /**
         * x6sp at 0x7f0802a2 follows x6dp at 0x7f0802a1, since d sorts before s, and precedes
         * x70dp.
         */
        @DimenRes public static final int x6sp=0x7f0802a2;
        @DimenRes public static final int x70dp=0x7f0802a3;
        @DimenRes public static final int x71dp=0x7f0802a4;
        @DimenRes public static final int x72dp=0x7f0802a5;
        @DimenRes public static final int x73dp=0x7f0802a6;
        @DimenRes public static final int x74dp=0x7f0802a7;
        @DimenRes public static final int x75dp=0x7f0802a8;
        @DimenRes public static final int x76dp=0x7f0802a9;
        @DimenRes public static final int x77dp=0x7f0802aa;

    /**
     * These fields are still members of dimen: the brace that ends the class comes after x9dp,
     * whatever the indentation shows. So they are reached as R2.dimen.x78dp and so on, and their
     * ids continue the run at 0x7f0802ab.
     */
    @DimenRes public static final int x78dp=0x7f0802ab;
    @DimenRes public static final int x79dp=0x7f0802ac;
    @DimenRes public static final int x7dp=0x7f0802ad;
    @DimenRes public static final int x80dp=0x7f0802ae;
    @DimenRes public static final int x81dp=0x7f0802af;
    @DimenRes public static final int x82dp=0x7f0802b0;
    @DimenRes public static final int x83dp=0x7f0802b1;
    @DimenRes public static final int x84dp=0x7f0802b2;
    @DimenRes public static final int x85dp=0x7f0802b3;
    @DimenRes public static final int x86dp=0x7f0802b4;
    @DimenRes public static final int x87dp=0x7f0802b5;
    @DimenRes public static final int x88dp=0x7f0802b6;
    @DimenRes public static final int x89dp=0x7f0802b7;
    /**
     * x8dp at 0x7f0802b8 and x8sp at 0x7f0802b9 follow x89dp, then x90dp carries on at 0x7f0802ba.
     */
    @DimenRes public static final int x8dp=0x7f0802b8;
    @DimenRes public static final int x8sp=0x7f0802b9;
    @DimenRes public static final int x90dp=0x7f0802ba;
    @DimenRes public static final int x91dp=0x7f0802bb;
    @DimenRes public static final int x92dp=0x7f0802bc;
    @DimenRes public static final int x93dp=0x7f0802bd;
    @DimenRes public static final int x94dp=0x7f0802be;
    @DimenRes public static final int x95dp=0x7f0802bf;
    @DimenRes public static final int x96dp=0x7f0802c0;
    @DimenRes public static final int x97dp=0x7f0802c1;
    @DimenRes public static final int x98dp=0x7f0802c2;
    @DimenRes public static final int x99dp=0x7f0802c3;
    /**
     * This is the last dimen id, 0x7f0802c4, or 2131231428 in decimal. From 0x7f08015c to here is
     * 0x168 + 1 = 361 fields in the second run.
     */
    @DimenRes public static final int x9dp=0x7f0802c4;
    }
  public static final class color {
    /**
     * This field comes first because an uppercase T sorts before every lowercase letter in text
     * order. The same rule puts the capitalised names at the head of attr.
     */
    @ColorRes public static final int TabTextColor=0x7f060001;
    /**
     * The abc_ colour entries run from 0x7f060002 to 0x7f06001a, then the accent pair follows.
     * Dark and light variants are separate adjacent ids, dark first.
     */
    @ColorRes public static final int abc_background_cache_hint_selector_material_dark=0x7f060002;
    @ColorRes public static final int abc_background_cache_hint_selector_material_light=0x7f060003;
    @ColorRes public static final int abc_btn_colored_borderless_text_material=0x7f060004;
    @ColorRes public static final int abc_btn_colored_text_material=0x7f060005;
    @ColorRes public static final int abc_color_highlight_material=0x7f060006;
    @ColorRes public static final int abc_hint_foreground_material_dark=0x7f060007;
    @ColorRes public static final int abc_hint_foreground_material_light=0x7f060008;
    @ColorRes public static final int abc_input_method_navigation_guard=0x7f060009;
    @ColorRes public static final int abc_primary_text_disable_only_material_dark=0x7f06000a;
    @ColorRes public static final int abc_primary_text_disable_only_material_light=0x7f06000b;
    @ColorRes public static final int abc_primary_text_material_dark=0x7f06000c;
    @ColorRes public static final int abc_primary_text_material_light=0x7f06000d;
    @ColorRes public static final int abc_search_url_text=0x7f06000e;
    @ColorRes public static final int abc_search_url_text_normal=0x7f06000f;
    @ColorRes public static final int abc_search_url_text_pressed=0x7f060010;
    @ColorRes public static final int abc_search_url_text_selected=0x7f060011;
    @ColorRes public static final int abc_secondary_text_material_dark=0x7f060012;
    @ColorRes public static final int abc_secondary_text_material_light=0x7f060013;
    @ColorRes public static final int abc_tint_btn_checkable=0x7f060014;
    @ColorRes public static final int abc_tint_default=0x7f060015;
    @ColorRes public static final int abc_tint_edittext=0x7f060016;
    @ColorRes public static final int abc_tint_seek_thumb=0x7f060017;
    @ColorRes public static final int abc_tint_spinner=0x7f060018;
    @ColorRes public static final int abc_tint_switch_thumb=0x7f060019;
    @ColorRes public static final int abc_tint_switch_track=0x7f06001a;
    @ColorRes public static final int accent_material_dark=0x7f06001b;
    @ColorRes public static final int accent_material_light=0x7f06001c;
    /**
     * The account_ entries run from 0x7f06001d to 0x7f060022. They keep the one-step rule, so
     * 0x1d, which is 29, marks this as the 29th colour field.
     */
    @ColorRes public static final int account_block_bg=0x7f06001d;
    @ColorRes public static final int account_management_save=0x7f06001e;
    @ColorRes public static final int account_management_solid=0x7f06001f;
    @ColorRes public static final int account_management_stroke=0x7f060020;
    @ColorRes public static final int account_management_top_bar=0x7f060021;
    @ColorRes public static final int account_select_bg=0x7f060022;
    @ColorRes public static final int actionsheet_blue=0x7f060023;
    @ColorRes public static final int actionsheet_gray=0x7f060024;
    @ColorRes public static final int background_floating_material_dark=0x7f060025;
    @ColorRes public static final int background_floating_material_light=0x7f060026;
    @ColorRes public static final int background_material_dark=0x7f060027;
    @ColorRes public static final int background_material_light=0x7f060028;
    @ColorRes public static final int bar_bg_color=0x7f060029;
    @ColorRes public static final int bar_line_color=0x7f06002a;
    @ColorRes public static final int bar_text_color=0x7f06002b;
    @ColorRes public static final int bar_title_color=0x7f06002c;
    @ColorRes public static final int base_background_color=0x7f06002d;
    @ColorRes public static final int bek_blue=0x7f06002e;
    @ColorRes public static final int blue_text=0x7f06002f;
    @ColorRes public static final int bright_foreground_disabled_material_dark=0x7f060030;
    @ColorRes public static final int bright_foreground_disabled_material_light=0x7f060031;
    @ColorRes public static final int bright_foreground_inverse_material_dark=0x7f060032;
    @ColorRes public static final int bright_foreground_inverse_material_light=0x7f060033;
    @ColorRes public static final int bright_foreground_material_dark=0x7f060034;
    @ColorRes public static final int bright_foreground_material_light=0x7f060035;
    /**
     * The btn_ colour entries run from 0x7f060036 to 0x7f060045. Start and end variants are
     * separate ids, so code that needs both must name both constants.
     */
    @ColorRes public static final int btn_bg_normal_color=0x7f060036;
    @ColorRes public static final int btn_bg_press_color=0x7f060037;
    @ColorRes public static final int btn_cancel_bg=0x7f060038;
    @ColorRes public static final int btn_follow_end_color=0x7f060039;
    @ColorRes public static final int btn_follow_start_color=0x7f06003a;
    @ColorRes public static final int btn_followed_end_color=0x7f06003b;
    @ColorRes public static final int btn_followed_start_color=0x7f06003c;
    @ColorRes public static final int btn_gray_solid_color=0x7f06003d;
    @ColorRes public static final int btn_gray_stroke_color=0x7f06003e;
    @ColorRes public static final int btn_master_follow_end_color=0x7f06003f;
    @ColorRes public static final int btn_master_follow_start_color=0x7f060040;
    @ColorRes public static final int btn_normal_color=0x7f060041;
    @ColorRes public static final int btn_normal_press_color=0x7f060042;
    @ColorRes public static final int btn_select_color=0x7f060043;
    @ColorRes public static final int btn_select_press_color=0x7f060044;
    @ColorRes public static final int btn_text=0x7f060045;
    @ColorRes public static final int button_material_dark=0x7f060046;
    @ColorRes public static final int button_material_light=0x7f060047;
    @ColorRes public static final int can_click_text_color=0x7f060048;
    /**
     * The digits in this name are text only. The field still holds the id 0x7f060049, and the
     * colour it names has to be read from resources.
     */
    @ColorRes public static final int color_808080=0x7f060049;
    @ColorRes public static final int color_bfbfbf=0x7f06004a;
    @ColorRes public static final int color_loading=0x7f06004b;
    @ColorRes public static final int common_text_title=0x7f06004c;
    /**
     * Thirty-four day_mode_ entries run from 0x7f06004d to 0x7f06006e. Names such as
     * day_mode_bg_color_f8f8f8 and day_mode_background_color_f8f8f8 are different fields with
     * different ids, 0x52 and 0x51, even though the names look alike.
     */
    @ColorRes public static final int day_mode_background_buy=0x7f06004d;
    @ColorRes public static final int day_mode_background_color=0x7f06004e;
    @ColorRes public static final int day_mode_background_color_buy_num=0x7f06004f;
    @ColorRes public static final int day_mode_background_color_buy_num_border=0x7f060050;
    @ColorRes public static final int day_mode_background_color_f8f8f8=0x7f060051;
    @ColorRes public static final int day_mode_bg_color_f8f8f8=0x7f060052;
    @ColorRes public static final int day_mode_bg_dark_color=0x7f060053;
    @ColorRes public static final int day_mode_color_3299ff=0x7f060054;
    @ColorRes public static final int day_mode_color_b8b8b8=0x7f060055;
    @ColorRes public static final int day_mode_color_c2cfd7=0x7f060056;
    @ColorRes public static final int day_mode_color_cccccc=0x7f060057;
    @ColorRes public static final int day_mode_color_dee6eb=0x7f060058;
    @ColorRes public static final int day_mode_color_e62e2e=0x7f060059;
    @ColorRes public static final int day_mode_color_e6e6e6=0x7f06005a;
    @ColorRes public static final int day_mode_color_ffd700=0x7f06005b;
    @ColorRes public static final int day_mode_color_ffffff=0x7f06005c;
    @ColorRes public static final int day_mode_divider_color=0x7f06005d;
    @ColorRes public static final int day_mode_news_comment_color=0x7f06005e;
    @ColorRes public static final int day_mode_tab_color=0x7f06005f;
    @ColorRes public static final int day_mode_text_color=0x7f060060;
    @ColorRes public static final int day_mode_text_color_1482f0=0x7f060061;
    @ColorRes public static final int day_mode_text_color_333333=0x7f060062;
    @ColorRes public static final int day_mode_text_color_666666=0x7f060063;
    @ColorRes public static final int day_mode_text_color_808080=0x7f060064;
    @ColorRes public static final int day_mode_text_color_808080_2=0x7f060065;
    @ColorRes public static final int day_mode_text_color_999999=0x7f060066;
    @ColorRes public static final int day_mode_text_color_white=0x7f060067;
    @ColorRes public static final int day_mode_text_dark_color=0x7f060068;
    @ColorRes public static final int day_mode_text_dark_light_color=0x7f060069;
    @ColorRes public static final int day_mode_text_symbol_color=0x7f06006a;
    @ColorRes public static final int day_mode_time_author=0x7f06006b;
    @ColorRes public static final int day_mode_time_text=0x7f06006c;
    @ColorRes public static final int day_mode_toolbar_color=0x7f06006d;
    @ColorRes public static final int day_mode_toolbar_dark_color=0x7f06006e;
    @ColorRes public static final int default_img_placeholder=0x7f06006f;
    /**
     * The design_ colour entries run from 0x7f060070 to 0x7f06007a. These are colour ids, separate
     * from the design_ drawables at 0x7f09006a onward, so the same prefix in two classes does not
     * mean a shared value.
     */
    @ColorRes public static final int design_bottom_navigation_shadow_color=0x7f060070;
    @ColorRes public static final int design_error=0x7f060071;
    @ColorRes public static final int design_fab_shadow_end_color=0x7f060072;
    @ColorRes public static final int design_fab_shadow_mid_color=0x7f060073;
    @ColorRes public static final int design_fab_shadow_start_color=0x7f060074;
    @ColorRes public static final int design_fab_stroke_end_inner_color=0x7f060075;
    @ColorRes public static final int design_fab_stroke_end_outer_color=0x7f060076;
    @ColorRes public static final int design_fab_stroke_top_inner_color=0x7f060077;
    @ColorRes public static final int design_fab_stroke_top_outer_color=0x7f060078;
    @ColorRes public static final int design_snackbar_background_color=0x7f060079;
    @ColorRes public static final int design_tint_password_toggle=0x7f06007a;
    @ColorRes public static final int dim_foreground_disabled_material_dark=0x7f06007b;
    @ColorRes public static final int dim_foreground_disabled_material_light=0x7f06007c;
    @ColorRes public static final int dim_foreground_material_dark=0x7f06007d;
    @ColorRes public static final int dim_foreground_material_light=0x7f06007e;
    @ColorRes public static final int equal_rectange_color=0x7f06007f;
    @ColorRes public static final int equal_tag_color=0x7f060080;
    @ColorRes public static final int error_color_material=0x7f060081;
    @ColorRes public static final int foreground_material_dark=0x7f060082;
    @ColorRes public static final int foreground_material_light=0x7f060083;
    /**
     * The green_ and red_ groups each have end, rectangle, start, tag and tag price entries, in
     * that text order. green runs 0x84 to 0x88 and red runs 0xc0 to 0xc4 within 0x7f06.
     */
    @ColorRes public static final int green_end_color=0x7f060084;
    @ColorRes public static final int green_rectange_color=0x7f060085;
    @ColorRes public static final int green_start_color=0x7f060086;
    @ColorRes public static final int green_tag_color=0x7f060087;
    @ColorRes public static final int green_tag_price_color=0x7f060088;
    @ColorRes public static final int grey_bg=0x7f060089;
    @ColorRes public static final int highlighted_text_material_dark=0x7f06008a;
    @ColorRes public static final int highlighted_text_material_light=0x7f06008b;
    @ColorRes public static final int hq_price_bg_end=0x7f06008c;
    @ColorRes public static final int hq_price_bg_start=0x7f06008d;
    @ColorRes public static final int item_background_color=0x7f06008e;
    @ColorRes public static final int item_top_bg=0x7f06008f;
    @ColorRes public static final int kline_green_tag_color=0x7f060090;
    @ColorRes public static final int line_color=0x7f060091;
    @ColorRes public static final int list_normal=0x7f060092;
    @ColorRes public static final int list_press=0x7f060093;
    @ColorRes public static final int live_content_text=0x7f060094;
    @ColorRes public static final int live_point_viewcolor=0x7f060095;
    @ColorRes public static final int main_account_type_bg=0x7f060096;
    @ColorRes public static final int main_bg=0x7f060097;
    @ColorRes public static final int marquee_bg=0x7f060098;
    /**
     * The material_ palette entries run from 0x7f060099 to 0x7f0600a4. Their order follows text,
     * so material_grey_50 (0xa0) sorts after material_grey_300 and before material_grey_600.
     */
    @ColorRes public static final int material_blue_grey_800=0x7f060099;
    @ColorRes public static final int material_blue_grey_900=0x7f06009a;
    @ColorRes public static final int material_blue_grey_950=0x7f06009b;
    @ColorRes public static final int material_deep_teal_200=0x7f06009c;
    @ColorRes public static final int material_deep_teal_500=0x7f06009d;
    @ColorRes public static final int material_grey_100=0x7f06009e;
    @ColorRes public static final int material_grey_300=0x7f06009f;
    @ColorRes public static final int material_grey_50=0x7f0600a0;
    @ColorRes public static final int material_grey_600=0x7f0600a1;
    @ColorRes public static final int material_grey_800=0x7f0600a2;
    @ColorRes public static final int material_grey_850=0x7f0600a3;
    @ColorRes public static final int material_grey_900=0x7f0600a4;
    @ColorRes public static final int need_active_text_color=0x7f0600a5;
    @ColorRes public static final int new_black_text=0x7f0600a6;
    @ColorRes public static final int notification_action_color_filter=0x7f0600a7;
    @ColorRes public static final int notification_icon_bg_color=0x7f0600a8;
    @ColorRes public static final int notification_material_background_media_default_color=0x7f0600a9;
    /**
     * Nine pickerview_ colour entries run from 0x7f0600aa to 0x7f0600b2. attr has pickerview_
     * fields of its own, such as pickerview_textColorCenter, but with different names and 0x7f04
     * ids.
     */
    @ColorRes public static final int pickerview_bgColor_default=0x7f0600aa;
    @ColorRes public static final int pickerview_bgColor_overlay=0x7f0600ab;
    @ColorRes public static final int pickerview_bg_topbar=0x7f0600ac;
    @ColorRes public static final int pickerview_timebtn_nor=0x7f0600ad;
    @ColorRes public static final int pickerview_timebtn_pre=0x7f0600ae;
    @ColorRes public static final int pickerview_topbar_title=0x7f0600af;
    @ColorRes public static final int pickerview_wheelview_textcolor_center=0x7f0600b0;
    @ColorRes public static final int pickerview_wheelview_textcolor_divider=0x7f0600b1;
    @ColorRes public static final int pickerview_wheelview_textcolor_out=0x7f0600b2;
    @ColorRes public static final int primary_dark_material_dark=0x7f0600b3;
    @ColorRes public static final int primary_dark_material_light=0x7f0600b4;
    @ColorRes public static final int primary_material_dark=0x7f0600b5;
    @ColorRes public static final int primary_material_light=0x7f0600b6;
    @ColorRes public static final int primary_text_default_material_dark=0x7f0600b7;
    @ColorRes public static final int primary_text_default_material_light=0x7f0600b8;
    @ColorRes public static final int primary_text_disabled_material_dark=0x7f0600b9;
    @ColorRes public static final int primary_text_disabled_material_light=0x7f0600ba;
    @ColorRes public static final int profit_tag_color=0x7f0600bb;
    /**
     * color.pstsIndicatorColor is 0x7f0600bc, but attr.pstsIndicatorColor is 0x7f040124. The first
     * names a colour value and the second names an attribute to be looked up, so they are not
     * interchangeable even though they share a name.
     */
    @ColorRes public static final int pstsIndicatorColor=0x7f0600bc;
    @ColorRes public static final int pstsTabSelectTextColor=0x7f0600bd;
    @ColorRes public static final int pstsTabTextColor=0x7f0600be;
    /**
     * color.pstsUnderlineColor (0x7f0600bf) has an attr namesake at 0x7f04012c; the same care
     * about qualifying by class applies.
     */
    @ColorRes public static final int pstsUnderlineColor=0x7f0600bf;
    @ColorRes public static final int red_end_color=0x7f0600c0;
    @ColorRes public static final int red_rectange_color=0x7f0600c1;
    @ColorRes public static final int red_start_color=0x7f0600c2;
    @ColorRes public static final int red_tag_color=0x7f0600c3;
    @ColorRes public static final int red_tag_price_color=0x7f0600c4;
    @ColorRes public static final int red_text_show=0x7f0600c5;
    @ColorRes public static final int ripple_material_dark=0x7f0600c6;
    @ColorRes public static final int ripple_material_light=0x7f0600c7;
    @ColorRes public static final int search_bg=0x7f0600c8;
    @ColorRes public static final int secondary_text_default_material_dark=0x7f0600c9;
    @ColorRes public static final int secondary_text_default_material_light=0x7f0600ca;
    @ColorRes public static final int secondary_text_disabled_material_dark=0x7f0600cb;
    @ColorRes public static final int secondary_text_disabled_material_light=0x7f0600cc;
    @ColorRes public static final int select_color=0x7f0600cd;
    @ColorRes public static final int strategy_top_bg=0x7f0600ce;
    @ColorRes public static final int switch_thumb_disabled_material_dark=0x7f0600cf;
    @ColorRes public static final int switch_thumb_disabled_material_light=0x7f0600d0;
    @ColorRes public static final int switch_thumb_material_dark=0x7f0600d1;
    @ColorRes public static final int switch_thumb_material_light=0x7f0600d2;
    @ColorRes public static final int switch_thumb_normal_material_dark=0x7f0600d3;
    @ColorRes public static final int switch_thumb_normal_material_light=0x7f0600d4;
    @ColorRes public static final int tab_normal_bg=0x7f0600d5;
    @ColorRes public static final int tab_select_bg=0x7f0600d6;
    /**
     * textHint (0x7f0600d7) comes before text_all3 (0x7f0600d8) because uppercase H sorts before
     * the underscore in text order, and text_ names before textColor would be placed the same way.
     */
    @ColorRes public static final int textHint=0x7f0600d7;
    @ColorRes public static final int text_all3=0x7f0600d8;
    @ColorRes public static final int text_color_all6=0x7f0600d9;
    @ColorRes public static final int text_color_all9=0x7f0600da;
    @ColorRes public static final int text_content=0x7f0600db;
    @ColorRes public static final int text_content_light=0x7f0600dc;
    @ColorRes public static final int text_content_shallow=0x7f0600dd;
    @ColorRes public static final int text_open_blue=0x7f0600de;
    @ColorRes public static final int text_title=0x7f0600df;
    @ColorRes public static final int theme_btn_text=0x7f0600e0;
    @ColorRes public static final int theme_color=0x7f0600e1;
    @ColorRes public static final int theme_color_new=0x7f0600e2;
    @ColorRes public static final int toolbar_color=0x7f0600e3;
    @ColorRes public static final int toolbar_text_color=0x7f0600e4;
    @ColorRes public static final int tooltip_background_dark=0x7f0600e5;
    @ColorRes public static final int tooltip_background_light=0x7f0600e6;
    /**
     * color.transparent is 0x7f0600e7; drawable.transparent is 0x7f0900a2. A colour id passed
     * where a drawable id is declared is what the differing annotations let lint catch.
     */
    @ColorRes public static final int transparent=0x7f0600e7;
    @ColorRes public static final int umeng_socialize_color_group=0x7f0600e8;
    @ColorRes public static final int umeng_socialize_comments_bg=0x7f0600e9;
    @ColorRes public static final int umeng_socialize_divider=0x7f0600ea;
    /**
     * color.umeng_socialize_edit_bg is 0x7f0600eb, separate from the drawable of the same name at
     * 0x7f0900a8.
     */
    @ColorRes public static final int umeng_socialize_edit_bg=0x7f0600eb;
    @ColorRes public static final int umeng_socialize_grid_divider_line=0x7f0600ec;
    @ColorRes public static final int umeng_socialize_list_item_bgcolor=0x7f0600ed;
    @ColorRes public static final int umeng_socialize_list_item_textcolor=0x7f0600ee;
    @ColorRes public static final int umeng_socialize_shareactivity=0x7f0600ef;
    @ColorRes public static final int umeng_socialize_shareactivitydefault=0x7f0600f0;
    @ColorRes public static final int umeng_socialize_text_friends_list=0x7f0600f1;
    @ColorRes public static final int umeng_socialize_text_share_content=0x7f0600f2;
    @ColorRes public static final int umeng_socialize_text_time=0x7f0600f3;
    @ColorRes public static final int umeng_socialize_text_title=0x7f0600f4;
    @ColorRes public static final int umeng_socialize_text_ucenter=0x7f0600f5;
    @ColorRes public static final int umeng_socialize_ucenter_bg=0x7f0600f6;
    @ColorRes public static final int umeng_socialize_web_bg=0x7f0600f7;
    @ColorRes public static final int unselect_color=0x7f0600f8;
    @ColorRes public static final int user_center_title_textcolor=0x7f0600f9;
    @ColorRes public static final int vk_white=0x7f0600fa;
    @ColorRes public static final int white=0x7f0600fb;
    /**
     * This is the last colour id, 0x7f0600fc, or 2131099900 in decimal; 0xfc is 252, the number of
     * fields in this class.
     */
    @ColorRes public static final int window_background_color=0x7f0600fc;
  }

  public static final class bool {
    /**
     * The value is an id, 0x7f050001, and not the boolean itself; the true or false it names has
     * to be read from resources.
     */
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 0x7f050001;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 0x7f050002;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050003;

    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050004;

    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050005;

    @BoolRes
    public static final int statusBarTextColor = 0x7f050006;

  }

  public static final class attr {
    /**
     * The four names starting with an uppercase letter take the first four ids, 0x7f040001 to
     * 0x7f040004, because uppercase sorts before lowercase in text order.
     */
    @AttrRes
    public static final int SpinKitViewStyle = 0x7f040001;

    /**
     * SpinKit_Color (0x7f040002) follows SpinKitViewStyle (0x7f040001), because uppercase V sorts
     * before the underscore. SpinKit_Style then takes 0x7f040003.
     */
    @AttrRes
    public static final int SpinKit_Color = 0x7f040002;

    @AttrRes
    public static final int SpinKit_Style = 0x7f040003;

    @AttrRes
    public static final int SwipeBackLayoutStyle = 0x7f040004;

    /**
     * The first lowercase name starts here at 0x7f040005, right after SwipeBackLayoutStyle. The
     * run of actionBar, actionMode and action names that follows reaches 0x7f040025.
     */
    @AttrRes
    public static final int actionBarDivider = 0x7f040005;

    @AttrRes
    public static final int actionBarItemBackground = 0x7f040006;

    @AttrRes
    public static final int actionBarPopupTheme = 0x7f040007;

    @AttrRes
    public static final int actionBarSize = 0x7f040008;

    @AttrRes
    public static final int actionBarSplitStyle = 0x7f040009;

    @AttrRes
    public static final int actionBarStyle = 0x7f04000a;

    @AttrRes
    public static final int actionBarTabBarStyle = 0x7f04000b;

    @AttrRes
    public static final int actionBarTabStyle = 0x7f04000c;

    @AttrRes
    public static final int actionBarTabTextStyle = 0x7f04000d;

    @AttrRes
    public static final int actionBarTheme = 0x7f04000e;

    @AttrRes
    public static final int actionBarWidgetTheme = 0x7f04000f;

    @AttrRes
    public static final int actionButtonStyle = 0x7f040010;

    @AttrRes
    public static final int actionDropDownStyle = 0x7f040011;

    @AttrRes
    public static final int actionLayout = 0x7f040012;

    @AttrRes
    public static final int actionMenuTextAppearance = 0x7f040013;

    @AttrRes
    public static final int actionMenuTextColor = 0x7f040014;

    @AttrRes
    public static final int actionModeBackground = 0x7f040015;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 0x7f040016;

    @AttrRes
    public static final int actionModeCloseDrawable = 0x7f040017;

    @AttrRes
    public static final int actionModeCopyDrawable = 0x7f040018;

    @AttrRes
    public static final int actionModeCutDrawable = 0x7f040019;

    @AttrRes
    public static final int actionModeFindDrawable = 0x7f04001a;

    @AttrRes
    public static final int actionModePasteDrawable = 0x7f04001b;

    @AttrRes
    public static final int actionModePopupWindowStyle = 0x7f04001c;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 0x7f04001d;

    @AttrRes
    public static final int actionModeShareDrawable = 0x7f04001e;

    @AttrRes
    public static final int actionModeSplitBackground = 0x7f04001f;

    @AttrRes
    public static final int actionModeStyle = 0x7f040020;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 0x7f040021;

    @AttrRes
    public static final int actionOverflowButtonStyle = 0x7f040022;

    @AttrRes
    public static final int actionOverflowMenuStyle = 0x7f040023;

    @AttrRes
    public static final int actionProviderClass = 0x7f040024;

    @AttrRes
    public static final int actionViewClass = 0x7f040025;

    @AttrRes
    public static final int activityChooserViewStyle = 0x7f040026;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 0x7f040027;

    @AttrRes
    public static final int alertDialogCenterButtons = 0x7f040028;

    @AttrRes
    public static final int alertDialogStyle = 0x7f040029;

    @AttrRes
    public static final int alertDialogTheme = 0x7f04002a;

    @AttrRes
    public static final int allowStacking = 0x7f04002b;

    /**
     * attr.alpha is an attribute id, 0x7f04002c. It takes part in lookups by name through
     * attributes, and its int value is not an alpha amount.
     */
    @AttrRes
    public static final int alpha = 0x7f04002c;

    @AttrRes
    public static final int alphabeticModifiers = 0x7f04002d;

    @AttrRes
    public static final int arrowHeadLength = 0x7f04002e;

    @AttrRes
    public static final int arrowShaftLength = 0x7f04002f;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 0x7f040030;

    @AttrRes
    public static final int autoSizeMaxTextSize = 0x7f040031;

    @AttrRes
    public static final int autoSizeMinTextSize = 0x7f040032;

    @AttrRes
    public static final int autoSizePresetSizes = 0x7f040033;

    @AttrRes
    public static final int autoSizeStepGranularity = 0x7f040034;

    @AttrRes
    public static final int autoSizeTextType = 0x7f040035;

    /**
     * The background family, background, backgroundSplit, backgroundStacked, backgroundTint and
     * backgroundTintMode, runs from 0x7f040036 to 0x7f04003a. The shorter name comes first since
     * it is a prefix of the others.
     */
    @AttrRes
    public static final int background = 0x7f040036;

    @AttrRes
    public static final int backgroundSplit = 0x7f040037;

    @AttrRes
    public static final int backgroundStacked = 0x7f040038;

    @AttrRes
    public static final int backgroundTint = 0x7f040039;

    @AttrRes
    public static final int backgroundTintMode = 0x7f04003a;

    @AttrRes
    public static final int banner_default_image = 0x7f04003b;

    @AttrRes
    public static final int banner_layout = 0x7f04003c;

    @AttrRes
    public static final int barLength = 0x7f04003d;

    /**
     * The five behavior_ entries run from 0x7f04003e to 0x7f040042. Adjacent ids do not link the
     * attributes; each is looked up on its own.
     */
    @AttrRes
    public static final int behavior_autoHide = 0x7f04003e;

    @AttrRes
    public static final int behavior_hideable = 0x7f04003f;

    @AttrRes
    public static final int behavior_overlapTop = 0x7f040040;

    @AttrRes
    public static final int behavior_peekHeight = 0x7f040041;

    @AttrRes
    public static final int behavior_skipCollapsed = 0x7f040042;

    @AttrRes
    public static final int borderWidth = 0x7f040043;

    @AttrRes
    public static final int border_color = 0x7f040044;

    @AttrRes
    public static final int border_width = 0x7f040045;

    @AttrRes
    public static final int borderlessButtonStyle = 0x7f040046;

    @AttrRes
    public static final int bottomSheetDialogTheme = 0x7f040047;

    @AttrRes
    public static final int bottomSheetStyle = 0x7f040048;

    @AttrRes
    public static final int buttonBarButtonStyle = 0x7f040049;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 0x7f04004a;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 0x7f04004b;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 0x7f04004c;

    @AttrRes
    public static final int buttonBarStyle = 0x7f04004d;

    @AttrRes
    public static final int buttonGravity = 0x7f04004e;

    @AttrRes
    public static final int buttonPanelSideLayout = 0x7f04004f;

    @AttrRes
    public static final int buttonStyle = 0x7f040050;

    @AttrRes
    public static final int buttonStyleSmall = 0x7f040051;

    @AttrRes
    public static final int buttonTint = 0x7f040052;

    @AttrRes
    public static final int buttonTintMode = 0x7f040053;

    @AttrRes
    public static final int checkboxStyle = 0x7f040054;

    @AttrRes
    public static final int checkedTextViewStyle = 0x7f040055;

    @AttrRes
    public static final int click_remove_id = 0x7f040056;

    @AttrRes
    public static final int closeIcon = 0x7f040057;

    @AttrRes
    public static final int closeItemLayout = 0x7f040058;

    @AttrRes
    public static final int collapseContentDescription = 0x7f040059;

    @AttrRes
    public static final int collapseIcon = 0x7f04005a;

    @AttrRes
    public static final int collapsedTitleGravity = 0x7f04005b;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f04005c;

    @AttrRes
    public static final int collapsed_height = 0x7f04005d;

    /**
     * attr.color is an int field at 0x7f04005e, while R2.color is the nested class of colour ids.
     * They do not clash because one is reached through attr, but the two should not be confused
     * when reading a call site.
     */
    @AttrRes
    public static final int color = 0x7f04005e;

    @AttrRes
    public static final int colorAccent = 0x7f04005f;

    @AttrRes
    public static final int colorBackgroundFloating = 0x7f040060;

    @AttrRes
    public static final int colorButtonNormal = 0x7f040061;

    @AttrRes
    public static final int colorControlActivated = 0x7f040062;

    @AttrRes
    public static final int colorControlHighlight = 0x7f040063;

    @AttrRes
    public static final int colorControlNormal = 0x7f040064;

    @AttrRes
    public static final int colorError = 0x7f040065;

    @AttrRes
    public static final int colorPrimary = 0x7f040066;

    @AttrRes
    public static final int colorPrimaryDark = 0x7f040067;

    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f040068;

    @AttrRes
    public static final int commitIcon = 0x7f040069;

    @AttrRes
    public static final int contentDescription = 0x7f04006a;

    @AttrRes
    public static final int contentInsetEnd = 0x7f04006b;

    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f04006c;

    @AttrRes
    public static final int contentInsetLeft = 0x7f04006d;

    @AttrRes
    public static final int contentInsetRight = 0x7f04006e;

    @AttrRes
    public static final int contentInsetStart = 0x7f04006f;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f040070;

    @AttrRes
    public static final int contentScrim = 0x7f040071;

    @AttrRes
    public static final int controlBackground = 0x7f040072;

    @AttrRes
    public static final int coordinatorLayoutStyle = 0x7f040073;

    @AttrRes
    public static final int counterEnabled = 0x7f040074;

    @AttrRes
    public static final int counterMaxLength = 0x7f040075;

    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f040076;

    @AttrRes
    public static final int counterTextAppearance = 0x7f040077;

    @AttrRes
    public static final int customNavigationLayout = 0x7f040078;

    /**
     * Fourteen cv_ entries run from 0x7f040079 to 0x7f040086. cv_maxDate and cv_minDate are
     * separate ids, 0x7d and 0x7e.
     */
    @AttrRes
    public static final int cv_dateTextAppearance = 0x7f040079;

    @AttrRes
    public static final int cv_dividerHorizontal = 0x7f04007a;

    @AttrRes
    public static final int cv_firstDayOfWeek = 0x7f04007b;

    @AttrRes
    public static final int cv_focusedMonthDateColor = 0x7f04007c;

    @AttrRes
    public static final int cv_maxDate = 0x7f04007d;

    @AttrRes
    public static final int cv_minDate = 0x7f04007e;

    @AttrRes
    public static final int cv_selectedDateVerticalBar = 0x7f04007f;

    @AttrRes
    public static final int cv_selectedWeekBackgroundColor = 0x7f040080;

    @AttrRes
    public static final int cv_showWeekNumber = 0x7f040081;

    @AttrRes
    public static final int cv_shownWeekCount = 0x7f040082;

    @AttrRes
    public static final int cv_unfocusedMonthDateColor = 0x7f040083;

    @AttrRes
    public static final int cv_weekDayTextAppearance = 0x7f040084;

    @AttrRes
    public static final int cv_weekNumberColor = 0x7f040085;

    @AttrRes
    public static final int cv_weekSeparatorLineColor = 0x7f040086;

    @AttrRes
    public static final int defaultQueryHint = 0x7f040087;

    @AttrRes
    public static final int delay_time = 0x7f040088;

    @AttrRes
    public static final int dialogPreferredPadding = 0x7f040089;

    @AttrRes
    public static final int dialogTheme = 0x7f04008a;

    @AttrRes
    public static final int displayOptions = 0x7f04008b;

    @AttrRes
    public static final int divider = 0x7f04008c;

    @AttrRes
    public static final int dividerHorizontal = 0x7f04008d;

    @AttrRes
    public static final int dividerPadding = 0x7f04008e;

    @AttrRes
    public static final int dividerVertical = 0x7f04008f;

    @AttrRes
    public static final int drag_enabled = 0x7f040090;

    @AttrRes
    public static final int drag_handle_id = 0x7f040091;

    @AttrRes
    public static final int drag_scroll_start = 0x7f040092;

    @AttrRes
    public static final int drag_start_mode = 0x7f040093;

    @AttrRes
    public static final int drawableSize = 0x7f040094;

    @AttrRes
    public static final int drawerArrowStyle = 0x7f040095;

    @AttrRes
    public static final int dropDownListViewStyle = 0x7f040096;

    @AttrRes
    public static final int drop_animation_duration = 0x7f040097;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f040098;

    /**
     * edge_flag and edge_size are adjacent at 0x7f040099 and 0x7f04009a. Both are attribute ids,
     * resolved through styled attributes like the rest of this class.
     */
    @AttrRes
    public static final int edge_flag = 0x7f040099;

    @AttrRes
    public static final int edge_size = 0x7f04009a;

    @AttrRes
    public static final int editTextBackground = 0x7f04009b;

    @AttrRes
    public static final int editTextColor = 0x7f04009c;

    @AttrRes
    public static final int editTextStyle = 0x7f04009d;

    @AttrRes
    public static final int elevation = 0x7f04009e;

    @AttrRes
    public static final int errorEnabled = 0x7f04009f;

    @AttrRes
    public static final int errorTextAppearance = 0x7f0400a0;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f0400a1;

    @AttrRes
    public static final int expanded = 0x7f0400a2;

    @AttrRes
    public static final int expandedTitleGravity = 0x7f0400a3;

    @AttrRes
    public static final int expandedTitleMargin = 0x7f0400a4;

    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f0400a5;

    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f0400a6;

    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f0400a7;

    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f0400a8;

    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f0400a9;

    @AttrRes
    public static final int fabSize = 0x7f0400aa;

    @AttrRes
    public static final int fastScrollEnabled = 0x7f0400ab;

    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f0400ac;

    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f0400ad;

    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f0400ae;

    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f0400af;

    @AttrRes
    public static final int fling_handle_id = 0x7f0400b0;

    @AttrRes
    public static final int float_alpha = 0x7f0400b1;

    @AttrRes
    public static final int float_background_color = 0x7f0400b2;

    @AttrRes
    public static final int font = 0x7f0400b3;

    @AttrRes
    public static final int fontFamily = 0x7f0400b4;

    /**
     * The six fontProvider entries run from 0x7f0400b5 to 0x7f0400ba, ordered by the word after
     * fontProvider.
     */
    @AttrRes
    public static final int fontProviderAuthority = 0x7f0400b5;

    @AttrRes
    public static final int fontProviderCerts = 0x7f0400b6;

    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f0400b7;

    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f0400b8;

    @AttrRes
    public static final int fontProviderPackage = 0x7f0400b9;

    @AttrRes
    public static final int fontProviderQuery = 0x7f0400ba;

    @AttrRes
    public static final int fontStyle = 0x7f0400bb;

    @AttrRes
    public static final int fontWeight = 0x7f0400bc;

    @AttrRes
    public static final int foregroundInsidePadding = 0x7f0400bd;

    @AttrRes
    public static final int gapBetweenBars = 0x7f0400be;

    @AttrRes
    public static final int goIcon = 0x7f0400bf;

    @AttrRes
    public static final int headerLayout = 0x7f0400c0;

    /**
     * attr.height (0x7f0400c1) is an attribute id, not a size. The size it refers to comes from
     * the theme or style lookup.
     */
    @AttrRes
    public static final int height = 0x7f0400c1;

    @AttrRes
    public static final int hideOnContentScroll = 0x7f0400c2;

    @AttrRes
    public static final int hintAnimationEnabled = 0x7f0400c3;

    @AttrRes
    public static final int hintEnabled = 0x7f0400c4;

    @AttrRes
    public static final int hintTextAppearance = 0x7f0400c5;

    @AttrRes
    public static final int homeAsUpIndicator = 0x7f0400c6;

    @AttrRes
    public static final int homeLayout = 0x7f0400c7;

    @AttrRes
    public static final int icon = 0x7f0400c8;

    @AttrRes
    public static final int iconTint = 0x7f0400c9;

    @AttrRes
    public static final int iconTintMode = 0x7f0400ca;

    @AttrRes
    public static final int iconifiedByDefault = 0x7f0400cb;

    @AttrRes
    public static final int imageButtonStyle = 0x7f0400cc;

    @AttrRes
    public static final int image_scale_type = 0x7f0400cd;

    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f0400ce;

    @AttrRes
    public static final int indicatorColor = 0x7f0400cf;

    @AttrRes
    public static final int indicatorName = 0x7f0400d0;

    /**
     * The five indicator_ entries with underscores, from 0x7f0400d1 to 0x7f0400d5, are separate
     * from indicatorColor and indicatorName just above. The camel-case names sort first because
     * uppercase letters come before the underscore.
     */
    @AttrRes
    public static final int indicator_drawable_selected = 0x7f0400d1;

    @AttrRes
    public static final int indicator_drawable_unselected = 0x7f0400d2;

    @AttrRes
    public static final int indicator_height = 0x7f0400d3;

    @AttrRes
    public static final int indicator_margin = 0x7f0400d4;

    @AttrRes
    public static final int indicator_width = 0x7f0400d5;

    @AttrRes
    public static final int initialActivityCount = 0x7f0400d6;

    @AttrRes
    public static final int insetForeground = 0x7f0400d7;

    @AttrRes
    public static final int isLightTheme = 0x7f0400d8;

    @AttrRes
    public static final int is_auto_play = 0x7f0400d9;

    @AttrRes
    public static final int itemBackground = 0x7f0400da;

    @AttrRes
    public static final int itemIconTint = 0x7f0400db;

    @AttrRes
    public static final int itemPadding = 0x7f0400dc;

    @AttrRes
    public static final int itemTextAppearance = 0x7f0400dd;

    @AttrRes
    public static final int itemTextColor = 0x7f0400de;

    @AttrRes
    public static final int keylines = 0x7f0400df;

    /**
     * attr.layout at 0x7f0400e0 is the shortest of the layout names, so it precedes layoutManager
     * and every layout_ entry that follows.
     */
    @AttrRes
    public static final int layout = 0x7f0400e0;

    @AttrRes
    public static final int layoutManager = 0x7f0400e1;

    @AttrRes
    public static final int layout_anchor = 0x7f0400e2;

    @AttrRes
    public static final int layout_anchorGravity = 0x7f0400e3;

    @AttrRes
    public static final int layout_behavior = 0x7f0400e4;

    @AttrRes
    public static final int layout_collapseMode = 0x7f0400e5;

    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f0400e6;

    @AttrRes
    public static final int layout_dodgeInsetEdges = 0x7f0400e7;

    @AttrRes
    public static final int layout_insetEdge = 0x7f0400e8;

    @AttrRes
    public static final int layout_keyline = 0x7f0400e9;

    @AttrRes
    public static final int layout_scrollFlags = 0x7f0400ea;

    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f0400eb;

    @AttrRes
    public static final int leftIcn = 0x7f0400ec;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f0400ed;

    @AttrRes
    public static final int listDividerAlertDialog = 0x7f0400ee;

    @AttrRes
    public static final int listItemLayout = 0x7f0400ef;

    @AttrRes
    public static final int listLayout = 0x7f0400f0;

    @AttrRes
    public static final int listMenuViewStyle = 0x7f0400f1;

    @AttrRes
    public static final int listPopupWindowStyle = 0x7f0400f2;

    @AttrRes
    public static final int listPreferredItemHeight = 0x7f0400f3;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f0400f4;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f0400f5;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f0400f6;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f0400f7;

    @AttrRes
    public static final int logo = 0x7f0400f8;

    @AttrRes
    public static final int logoDescription = 0x7f0400f9;

    @AttrRes
    public static final int maxActionInlineWidth = 0x7f0400fa;

    @AttrRes
    public static final int maxButtonHeight = 0x7f0400fb;

    @AttrRes
    public static final int maxHeight = 0x7f0400fc;

    @AttrRes
    public static final int maxWidth = 0x7f0400fd;

    @AttrRes
    public static final int max_drag_scroll_speed = 0x7f0400fe;

    @AttrRes
    public static final int measureWithLargestChild = 0x7f0400ff;

    @AttrRes
    public static final int menu = 0x7f040100;

    @AttrRes
    public static final int minHeight = 0x7f040101;

    @AttrRes
    public static final int minWidth = 0x7f040102;

    @AttrRes
    public static final int multiChoiceItemLayout = 0x7f040103;

    @AttrRes
    public static final int navigationContentDescription = 0x7f040104;

    @AttrRes
    public static final int navigationIcon = 0x7f040105;

    @AttrRes
    public static final int navigationMode = 0x7f040106;

    @AttrRes
    public static final int numericModifiers = 0x7f040107;

    @AttrRes
    public static final int overlapAnchor = 0x7f040108;

    @AttrRes
    public static final int paddingBottomNoButtons = 0x7f040109;

    @AttrRes
    public static final int paddingEnd = 0x7f04010a;

    @AttrRes
    public static final int paddingStart = 0x7f04010b;

    @AttrRes
    public static final int paddingTopNoTitle = 0x7f04010c;

    @AttrRes
    public static final int panelBackground = 0x7f04010d;

    @AttrRes
    public static final int panelMenuListTheme = 0x7f04010e;

    @AttrRes
    public static final int panelMenuListWidth = 0x7f04010f;

    @AttrRes
    public static final int passwordToggleContentDescription = 0x7f040110;

    @AttrRes
    public static final int passwordToggleDrawable = 0x7f040111;

    @AttrRes
    public static final int passwordToggleEnabled = 0x7f040112;

    @AttrRes
    public static final int passwordToggleTint = 0x7f040113;

    @AttrRes
    public static final int passwordToggleTintMode = 0x7f040114;

    /**
     * The six pickerview_ attribute ids run from 0x7f040115 to 0x7f04011a.
     * pickerview_textColorCenter and pickerview_textColorOut differ from the colour fields named
     * pickerview_wheelview_textcolor_center and pickerview_wheelview_textcolor_out, which are
     * colour ids.
     */
    @AttrRes
    public static final int pickerview_dividerColor = 0x7f040115;

    @AttrRes
    public static final int pickerview_gravity = 0x7f040116;

    @AttrRes
    public static final int pickerview_lineSpacingMultiplier = 0x7f040117;

    @AttrRes
    public static final int pickerview_textColorCenter = 0x7f040118;

    @AttrRes
    public static final int pickerview_textColorOut = 0x7f040119;

    @AttrRes
    public static final int pickerview_textSize = 0x7f04011a;

    @AttrRes
    public static final int popupMenuStyle = 0x7f04011b;

    @AttrRes
    public static final int popupTheme = 0x7f04011c;

    @AttrRes
    public static final int popupWindowStyle = 0x7f04011d;

    @AttrRes
    public static final int preserveIconSpacing = 0x7f04011e;

    @AttrRes
    public static final int pressedTranslationZ = 0x7f04011f;

    @AttrRes
    public static final int progressBarPadding = 0x7f040120;

    @AttrRes
    public static final int progressBarStyle = 0x7f040121;

    @AttrRes
    public static final int pstsDividerColor = 0x7f040122;

    @AttrRes
    public static final int pstsDividerPadding = 0x7f040123;

    /**
     * attr.pstsIndicatorColor is 0x7f040124, distinct from color.pstsIndicatorColor at 0x7f0600bc.
     * Reading it through a theme yields whatever the theme or style sets, which need not be the
     * colour resource of the same name.
     */
    @AttrRes
    public static final int pstsIndicatorColor = 0x7f040124;

    @AttrRes
    public static final int pstsIndicatorHeight = 0x7f040125;

    @AttrRes
    public static final int pstsScrollOffset = 0x7f040126;

    @AttrRes
    public static final int pstsShouldExpand = 0x7f040127;

    @AttrRes
    public static final int pstsTabBackground = 0x7f040128;

    @AttrRes
    public static final int pstsTabPaddingLeftRight = 0x7f040129;

    @AttrRes
    public static final int pstsTabTextSize = 0x7f04012a;

    @AttrRes
    public static final int pstsTextAllCaps = 0x7f04012b;

    /**
     * attr.pstsUnderlineColor (0x7f04012c) has a colour namesake at 0x7f0600bf; the two are
     * different kinds of id.
     */
    @AttrRes
    public static final int pstsUnderlineColor = 0x7f04012c;

    @AttrRes
    public static final int pstsUnderlineHeight = 0x7f04012d;

    /**
     * The nine ptr_ entries run from 0x7f04012e to 0x7f040136. The drawable ptr_rotate_arrow is a
     * separate 0x7f09 id, not part of this run.
     */
    @AttrRes
    public static final int ptr_content = 0x7f04012e;

    @AttrRes
    public static final int ptr_duration_to_close = 0x7f04012f;

    @AttrRes
    public static final int ptr_duration_to_close_header = 0x7f040130;

    @AttrRes
    public static final int ptr_header = 0x7f040131;

    @AttrRes
    public static final int ptr_keep_header_when_refresh = 0x7f040132;

    @AttrRes
    public static final int ptr_pull_to_fresh = 0x7f040133;

    @AttrRes
    public static final int ptr_ratio_of_header_height_to_refresh = 0x7f040134;

    @AttrRes
    public static final int ptr_resistance = 0x7f040135;

    @AttrRes
    public static final int ptr_rotate_ani_time = 0x7f040136;

    @AttrRes
    public static final int queryBackground = 0x7f040137;

    @AttrRes
    public static final int queryHint = 0x7f040138;

    @AttrRes
    public static final int radioButtonStyle = 0x7f040139;

    @AttrRes
    public static final int ratingBarStyle = 0x7f04013a;

    @AttrRes
    public static final int ratingBarStyleIndicator = 0x7f04013b;

    @AttrRes
    public static final int ratingBarStyleSmall = 0x7f04013c;

    @AttrRes
    public static final int remove_animation_duration = 0x7f04013d;

    @AttrRes
    public static final int remove_enabled = 0x7f04013e;

    @AttrRes
    public static final int remove_mode = 0x7f04013f;

    @AttrRes
    public static final int reverseLayout = 0x7f040140;

    @AttrRes
    public static final int rightIcn1 = 0x7f040141;

    @AttrRes
    public static final int rightIcn2 = 0x7f040142;

    @AttrRes
    public static final int rippleColor = 0x7f040143;

    @AttrRes
    public static final int scrimAnimationDuration = 0x7f040144;

    @AttrRes
    public static final int scrimVisibleHeightTrigger = 0x7f040145;

    @AttrRes
    public static final int scroll_time = 0x7f040146;

    @AttrRes
    public static final int searchHintIcon = 0x7f040147;

    @AttrRes
    public static final int searchIcon = 0x7f040148;

    @AttrRes
    public static final int searchViewStyle = 0x7f040149;

    @AttrRes
    public static final int seekBarStyle = 0x7f04014a;

    @AttrRes
    public static final int selectableItemBackground = 0x7f04014b;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 0x7f04014c;

    @AttrRes
    public static final int selectedTabTextColor = 0x7f04014d;

    /**
     * attr.shadow_bottom, shadow_left and shadow_right take 0x7f04014e to 0x7f040150, while the
     * drawables with the same names hold 0x7f090093 to 0x7f090095.
     */
    @AttrRes
    public static final int shadow_bottom = 0x7f04014e;

    @AttrRes
    public static final int shadow_left = 0x7f04014f;

    @AttrRes
    public static final int shadow_right = 0x7f040150;

    @AttrRes
    public static final int showAsAction = 0x7f040151;

    @AttrRes
    public static final int showDividers = 0x7f040152;

    @AttrRes
    public static final int showText = 0x7f040153;

    @AttrRes
    public static final int showTitle = 0x7f040154;

    @AttrRes
    public static final int singleChoiceItemLayout = 0x7f040155;

    @AttrRes
    public static final int slide_shuffle_speed = 0x7f040156;

    @AttrRes
    public static final int sort_enabled = 0x7f040157;

    @AttrRes
    public static final int spanCount = 0x7f040158;

    @AttrRes
    public static final int spinBars = 0x7f040159;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 0x7f04015a;

    @AttrRes
    public static final int spinnerStyle = 0x7f04015b;

    @AttrRes
    public static final int splitTrack = 0x7f04015c;

    @AttrRes
    public static final int srcCompat = 0x7f04015d;

    @AttrRes
    public static final int stackFromEnd = 0x7f04015e;

    @AttrRes
    public static final int state_above_anchor = 0x7f04015f;

    @AttrRes
    public static final int state_collapsed = 0x7f040160;

    @AttrRes
    public static final int state_collapsible = 0x7f040161;

    @AttrRes
    public static final int statusBarBackground = 0x7f040162;

    @AttrRes
    public static final int statusBarScrim = 0x7f040163;

    @AttrRes
    public static final int subMenuArrow = 0x7f040164;

    @AttrRes
    public static final int submitBackground = 0x7f040165;

    @AttrRes
    public static final int subtitle = 0x7f040166;

    @AttrRes
    public static final int subtitleTextAppearance = 0x7f040167;

    @AttrRes
    public static final int subtitleTextColor = 0x7f040168;

    @AttrRes
    public static final int subtitleTextStyle = 0x7f040169;

    @AttrRes
    public static final int suggestionRowLayout = 0x7f04016a;

    @AttrRes
    public static final int switchMinWidth = 0x7f04016b;

    @AttrRes
    public static final int switchPadding = 0x7f04016c;

    @AttrRes
    public static final int switchStyle = 0x7f04016d;

    @AttrRes
    public static final int switchTextAppearance = 0x7f04016e;

    /**
     * The tab attribute entries run from 0x7f04016f to 0x7f04017e. tabSelectedTextColor here
     * differs from selectedTabTextColor at 0x7f04014d, so the exact name matters.
     */
    @AttrRes
    public static final int tabBackground = 0x7f04016f;

    @AttrRes
    public static final int tabContentStart = 0x7f040170;

    @AttrRes
    public static final int tabGravity = 0x7f040171;

    @AttrRes
    public static final int tabIndicatorColor = 0x7f040172;

    @AttrRes
    public static final int tabIndicatorHeight = 0x7f040173;

    @AttrRes
    public static final int tabMaxWidth = 0x7f040174;

    @AttrRes
    public static final int tabMinWidth = 0x7f040175;

    @AttrRes
    public static final int tabMode = 0x7f040176;

    @AttrRes
    public static final int tabPadding = 0x7f040177;

    @AttrRes
    public static final int tabPaddingBottom = 0x7f040178;

    @AttrRes
    public static final int tabPaddingEnd = 0x7f040179;

    @AttrRes
    public static final int tabPaddingStart = 0x7f04017a;

    @AttrRes
    public static final int tabPaddingTop = 0x7f04017b;

    @AttrRes
    public static final int tabSelectedTextColor = 0x7f04017c;

    @AttrRes
    public static final int tabTextAppearance = 0x7f04017d;

    @AttrRes
    public static final int tabTextColor = 0x7f04017e;

    @AttrRes
    public static final int textAllCaps = 0x7f04017f;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x7f040180;

    @AttrRes
    public static final int textAppearanceListItem = 0x7f040181;

    @AttrRes
    public static final int textAppearanceListItemSecondary = 0x7f040182;

    @AttrRes
    public static final int textAppearanceListItemSmall = 0x7f040183;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x7f040184;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x7f040185;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x7f040186;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x7f040187;

    @AttrRes
    public static final int textColorAlertDialogListItem = 0x7f040188;

    @AttrRes
    public static final int textColorError = 0x7f040189;

    @AttrRes
    public static final int textColorSearchUrl = 0x7f04018a;

    /**
     * attr.theme at 0x7f04018b is an attribute id like the rest; its int value does not select any
     * theme by itself.
     */
    @AttrRes
    public static final int theme = 0x7f04018b;

    @AttrRes
    public static final int thickness = 0x7f04018c;

    @AttrRes
    public static final int thumbTextPadding = 0x7f04018d;

    @AttrRes
    public static final int thumbTint = 0x7f04018e;

    @AttrRes
    public static final int thumbTintMode = 0x7f04018f;

    @AttrRes
    public static final int tickMark = 0x7f040190;

    @AttrRes
    public static final int tickMarkTint = 0x7f040191;

    @AttrRes
    public static final int tickMarkTintMode = 0x7f040192;

    @AttrRes
    public static final int tint = 0x7f040193;

    @AttrRes
    public static final int tintMode = 0x7f040194;

    @AttrRes
    public static final int title = 0x7f040195;

    @AttrRes
    public static final int titleEnabled = 0x7f040196;

    @AttrRes
    public static final int titleIcn = 0x7f040197;

    @AttrRes
    public static final int titleMargin = 0x7f040198;

    @AttrRes
    public static final int titleMarginBottom = 0x7f040199;

    @AttrRes
    public static final int titleMarginEnd = 0x7f04019a;

    @AttrRes
    public static final int titleMarginStart = 0x7f04019b;

    @AttrRes
    public static final int titleMarginTop = 0x7f04019c;

    @AttrRes
    public static final int titleMargins = 0x7f04019d;

    @AttrRes
    public static final int titleTextAppearance = 0x7f04019e;

    @AttrRes
    public static final int titleTextColor = 0x7f04019f;

    @AttrRes
    public static final int titleTextStyle = 0x7f0401a0;

    /**
     * titleTxt, then title_background and the other title_ names, follow the camel-case title
     * entries, since uppercase letters sort before the underscore.
     */
    @AttrRes
    public static final int titleTxt = 0x7f0401a1;

    @AttrRes
    public static final int title_background = 0x7f0401a2;

    @AttrRes
    public static final int title_height = 0x7f0401a3;

    @AttrRes
    public static final int title_textcolor = 0x7f0401a4;

    @AttrRes
    public static final int title_textsize = 0x7f0401a5;

    @AttrRes
    public static final int toolbarId = 0x7f0401a6;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f0401a7;

    @AttrRes
    public static final int toolbarStyle = 0x7f0401a8;

    @AttrRes
    public static final int tooltipForegroundColor = 0x7f0401a9;

    @AttrRes
    public static final int tooltipFrameBackground = 0x7f0401aa;

    @AttrRes
    public static final int tooltipText = 0x7f0401ab;

    @AttrRes
    public static final int track = 0x7f0401ac;

    @AttrRes
    public static final int trackTint = 0x7f0401ad;

    @AttrRes
    public static final int trackTintMode = 0x7f0401ae;

    @AttrRes
    public static final int track_drag_sort = 0x7f0401af;

    @AttrRes
    public static final int useCompatPadding = 0x7f0401b0;

    @AttrRes
    public static final int use_default_controller = 0x7f0401b1;

    @AttrRes
    public static final int voiceIcon = 0x7f0401b2;

    /**
     * The window attribute entries run from 0x7f0401b3 to the end of the class, in name order.
     */
    @AttrRes
    public static final int windowActionBar = 0x7f0401b3;

    @AttrRes
    public static final int windowActionBarOverlay = 0x7f0401b4;

    @AttrRes
    public static final int windowActionModeOverlay = 0x7f0401b5;

    @AttrRes
    public static final int windowFixedHeightMajor = 0x7f0401b6;

    @AttrRes
    public static final int windowFixedHeightMinor = 0x7f0401b7;

    @AttrRes
    public static final int windowFixedWidthMajor = 0x7f0401b8;

    @AttrRes
    public static final int windowFixedWidthMinor = 0x7f0401b9;

    @AttrRes
    public static final int windowMinWidthMajor = 0x7f0401ba;

    @AttrRes
    public static final int windowMinWidthMinor = 0x7f0401bb;

    /**
     * This is the last attribute id, 0x7f0401bc, or 2130969020 in decimal; 0x1bc is 444, the
     * number of fields in this class.
     */
    @AttrRes
    public static final int windowNoTitle = 0x7f0401bc;
  }
}
