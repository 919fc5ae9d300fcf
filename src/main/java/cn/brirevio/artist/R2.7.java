package cn.brirevio.artist;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Each constant mirrors an Android resource id as a static final int, so it is a compile-time
 * constant and can be used where an annotation value or a switch case label needs one. The ids
 * follow the usual 0xPPTTEEEE layout: package byte, type byte, then entry index. For example,
 * 2131099649 is 0x7F060001, which is package 0x7F, type 0x06 and entry 1.
 */
public final class R2 {

    /**
     * All color ids here share the prefix 0x7F06 and rise by exactly one per field in declaration
     * order, from 2131099649 up to 2131099933. A new or renamed color has to keep that sequence
     * matching the id the resource table gives it, or lookups will resolve to a neighbouring
     * color.
     */
    public static final class color {
        @ColorRes
        public static final int TabTextColor=2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=2131099650;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=2131099651;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=2131099652;
        @ColorRes
        public static final int abc_btn_colored_text_material=2131099653;
        @ColorRes
        public static final int abc_color_highlight_material=2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_dark=2131099655;
        @ColorRes
        public static final int abc_hint_foreground_material_light=2131099656;
        @ColorRes
        public static final int abc_input_method_navigation_guard=2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=2131099658;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=2131099659;
        @ColorRes
        public static final int abc_primary_text_material_dark=2131099660;
        @ColorRes
        public static final int abc_primary_text_material_light=2131099661;
        @ColorRes
        public static final int abc_search_url_text=2131099662;
        @ColorRes
        public static final int abc_search_url_text_normal=2131099663;
        @ColorRes
        public static final int abc_search_url_text_pressed=2131099664;
        @ColorRes
        public static final int abc_search_url_text_selected=2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_dark=2131099666;
        @ColorRes
        public static final int abc_secondary_text_material_light=2131099667;
        @ColorRes
        public static final int abc_tint_btn_checkable=2131099668;
        @ColorRes
        public static final int abc_tint_default=2131099669;
        @ColorRes
        public static final int abc_tint_edittext=2131099670;
        @ColorRes
        public static final int abc_tint_seek_thumb=2131099671;
        @ColorRes
        public static final int abc_tint_spinner=2131099672;
        @ColorRes
        public static final int abc_tint_switch_thumb=2131099673;
        @ColorRes
        public static final int abc_tint_switch_track=2131099674;
        @ColorRes
        public static final int accent_material_dark=2131099675;
        @ColorRes
        public static final int accent_material_light=2131099676;
        @ColorRes
        public static final int account_block_bg=2131099677;
        @ColorRes
        public static final int account_management_save=2131099678;
        @ColorRes
        public static final int account_management_solid=2131099679;
        @ColorRes
        public static final int account_management_stroke=2131099680;
        @ColorRes
        public static final int account_management_top_bar=2131099681;
        @ColorRes
        public static final int account_select_bg=2131099682;
        @ColorRes
        public static final int actionsheet_blue=2131099683;
        @ColorRes
        public static final int actionsheet_gray=2131099684;
        @ColorRes
        public static final int anim_fall_color_new=2131099685;
        @ColorRes
        public static final int anim_rish_color_new=2131099686;
        @ColorRes
        public static final int background_floating_material_dark=2131099687;
        @ColorRes
        public static final int background_floating_material_light=2131099688;
        @ColorRes
        public static final int background_material_dark=2131099689;
        @ColorRes
        public static final int background_material_light=2131099690;
        /**
         * The misspelling "balck" is part of the field name, and code refers to the field by that
         * exact spelling. Renaming it alone breaks every reference to it.
         */
        @ColorRes
        public static final int balckAreaColor=2131099691;
        @ColorRes
        public static final int balckLatitudeColor=2131099692;
        @ColorRes
        public static final int balckLongitudeColor=2131099693;
        @ColorRes
        public static final int bar_bg_color=2131099694;
        @ColorRes
        public static final int bar_line_color=2131099695;
        @ColorRes
        public static final int bar_text_color=2131099696;
        @ColorRes
        public static final int bar_title_color=2131099697;
        @ColorRes
        public static final int base_background_color=2131099698;
        @ColorRes
        public static final int blue_text=2131099699;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=2131099700;
        @ColorRes
        public static final int bright_foreground_disabled_material_light=2131099701;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=2131099702;
        @ColorRes
        public static final int bright_foreground_inverse_material_light=2131099703;
        @ColorRes
        public static final int bright_foreground_material_dark=2131099704;
        @ColorRes
        public static final int bright_foreground_material_light=2131099705;
        @ColorRes
        public static final int btn_bg_normal_color=2131099706;
        @ColorRes
        public static final int btn_bg_press_color=2131099707;
        @ColorRes
        public static final int btn_cancel_bg=2131099708;
        @ColorRes
        public static final int btn_follow_end_color=2131099709;
        @ColorRes
        public static final int btn_follow_start_color=2131099710;
        @ColorRes
        public static final int btn_followed_end_color=2131099711;
        @ColorRes
        public static final int btn_followed_start_color=2131099712;
        @ColorRes
        public static final int btn_gray_solid_color=2131099713;
        @ColorRes
        public static final int btn_gray_stroke_color=2131099714;
        @ColorRes
        public static final int btn_master_follow_end_color=2131099715;
        @ColorRes
        public static final int btn_master_follow_start_color=2131099716;
        @ColorRes
        public static final int btn_normal_color=2131099717;
        @ColorRes
        public static final int btn_normal_press_color=2131099718;
        @ColorRes
        public static final int btn_select_color=2131099719;
        @ColorRes
        public static final int btn_select_press_color=2131099720;
        @ColorRes
        public static final int btn_text=2131099721;
        @ColorRes
        public static final int button_material_dark=2131099722;
        @ColorRes
        public static final int button_material_light=2131099723;
        @ColorRes
        public static final int calendar_cross_rect_bg=2131099724;
        @ColorRes
        public static final int calendar_jinzhi_publish=2131099725;
        @ColorRes
        public static final int calendar_jinzhi_unpublish=2131099726;
        @ColorRes
        public static final int can_click_text_color=2131099727;
        @ColorRes
        public static final int color_all_c=2131099728;
        @ColorRes
        public static final int color_loading=2131099729;
        @ColorRes
        public static final int common_text_title=2131099730;
        @ColorRes
        public static final int cross_line_color=2131099731;
        @ColorRes
        public static final int day_mode_background_buy=2131099732;
        @ColorRes
        public static final int day_mode_background_color=2131099733;
        @ColorRes
        public static final int day_mode_background_color_buy_num=2131099734;
        @ColorRes
        public static final int day_mode_background_color_buy_num_border=2131099735;
        /**
         * The hex-like suffix is only part of the name. The int value is a resource id, not that
         * color.
         */
        @ColorRes
        public static final int day_mode_background_color_f8f8f8=2131099736;
        @ColorRes
        public static final int day_mode_bg_color_969696=2131099737;
        @ColorRes
        public static final int day_mode_bg_dark_color=2131099738;
        @ColorRes
        public static final int day_mode_color_3299ff=2131099739;
        @ColorRes
        public static final int day_mode_color_b8b8b8=2131099740;
        @ColorRes
        public static final int day_mode_color_c2cfd7=2131099741;
        @ColorRes
        public static final int day_mode_color_cccccc=2131099742;
        @ColorRes
        public static final int day_mode_color_dee6eb=2131099743;
        @ColorRes
        public static final int day_mode_color_e62e2e=2131099744;
        @ColorRes
        public static final int day_mode_color_e6e6e6=2131099745;
        @ColorRes
        public static final int day_mode_color_ffd700=2131099746;
        @ColorRes
        public static final int day_mode_color_ffffff=2131099747;
        @ColorRes
        public static final int day_mode_divider_color=2131099748;
        @ColorRes
        public static final int day_mode_news_comment_color=2131099749;
        @ColorRes
        public static final int day_mode_tab_color=2131099750;
        @ColorRes
        public static final int day_mode_text_color=2131099751;
        @ColorRes
        public static final int day_mode_text_color_1482f0=2131099752;
        @ColorRes
        public static final int day_mode_text_color_666666=2131099753;
        @ColorRes
        public static final int day_mode_text_color_808080=2131099754;
        @ColorRes
        public static final int day_mode_text_color_808080_2=2131099755;
        @ColorRes
        public static final int day_mode_text_color_999999=2131099756;
        @ColorRes
        public static final int day_mode_text_color_white=2131099757;
        @ColorRes
        public static final int day_mode_text_dark_color=2131099758;
        @ColorRes
        public static final int day_mode_text_dark_light_color=2131099759;
        @ColorRes
        public static final int day_mode_text_symbol_color=2131099760;
        @ColorRes
        public static final int day_mode_time_author=2131099761;
        @ColorRes
        public static final int day_mode_time_text=2131099762;
        @ColorRes
        public static final int day_mode_toolbar_color=2131099763;
        @ColorRes
        public static final int day_mode_toolbar_dark_color=2131099764;
        @ColorRes
        public static final int default_font_color=2131099765;
        @ColorRes
        public static final int default_line_color=2131099766;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color=2131099767;
        @ColorRes
        public static final int design_error=2131099768;
        @ColorRes
        public static final int design_fab_shadow_end_color=2131099769;
        @ColorRes
        public static final int design_fab_shadow_mid_color=2131099770;
        @ColorRes
        public static final int design_fab_shadow_start_color=2131099771;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color=2131099772;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color=2131099773;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color=2131099774;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color=2131099775;
        @ColorRes
        public static final int design_snackbar_background_color=2131099776;
        @ColorRes
        public static final int design_tint_password_toggle=2131099777;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark=2131099778;
        @ColorRes
        public static final int dim_foreground_disabled_material_light=2131099779;
        @ColorRes
        public static final int dim_foreground_material_dark=2131099780;
        @ColorRes
        public static final int dim_foreground_material_light=2131099781;
        @ColorRes
        public static final int edit_fx_text=2131099782;
        @ColorRes
        public static final int equal_rectange_color=2131099783;
        @ColorRes
        public static final int equal_tag_color=2131099784;
        @ColorRes
        public static final int error_color_material=2131099785;
        @ColorRes
        public static final int foreground_material_dark=2131099786;
        @ColorRes
        public static final int foreground_material_light=2131099787;
        @ColorRes
        public static final int frame_line_color=2131099788;
        @ColorRes
        public static final int fx_pop_disable_text=2131099789;
        @ColorRes
        public static final int fx_pop_text=2131099790;
        @ColorRes
        public static final int fx_pop_top_text_bg=2131099791;
        @ColorRes
        public static final int fx_price_plate_title=2131099792;
        @ColorRes
        public static final int fx_sliding_select_color=2131099793;
        @ColorRes
        public static final int fx_sliding_tab_bg=2131099794;
        @ColorRes
        public static final int fx_text_content=2131099795;
        @ColorRes
        public static final int fx_text_title=2131099796;
        @ColorRes
        public static final int green_end_color=2131099797;
        @ColorRes
        public static final int green_rectange_color=2131099798;
        @ColorRes
        public static final int green_start_color=2131099799;
        @ColorRes
        public static final int green_tag_color=2131099800;
        @ColorRes
        public static final int green_tag_price_color=2131099801;
        @ColorRes
        public static final int grey_bg=2131099802;
        @ColorRes
        public static final int handler_line=2131099803;
        @ColorRes
        public static final int highlighted_text_material_dark=2131099804;
        @ColorRes
        public static final int highlighted_text_material_light=2131099805;
        @ColorRes
        public static final int hq_price_bg_end=2131099806;
        @ColorRes
        public static final int hq_price_bg_start=2131099807;
        @ColorRes
        public static final int item_background_color=2131099808;
        @ColorRes
        public static final int item_top_bg=2131099809;
        @ColorRes
        public static final int kline_bg=2131099810;
        @ColorRes
        public static final int kline_green_tag_color=2131099811;
        @ColorRes
        public static final int line_color=2131099812;
        @ColorRes
        public static final int list_item_select=2131099813;
        @ColorRes
        public static final int list_normal=2131099814;
        @ColorRes
        public static final int list_press=2131099815;
        @ColorRes
        public static final int list_select=2131099816;
        @ColorRes
        public static final int main_account_type_bg=2131099817;
        @ColorRes
        public static final int main_bg=2131099818;
        @ColorRes
        public static final int marquee_bg=2131099819;
        @ColorRes
        public static final int material_blue_grey_800=2131099820;
        @ColorRes
        public static final int material_blue_grey_900=2131099821;
        @ColorRes
        public static final int material_blue_grey_950=2131099822;
        @ColorRes
        public static final int material_deep_teal_200=2131099823;
        @ColorRes
        public static final int material_deep_teal_500=2131099824;
        @ColorRes
        public static final int material_grey_100=2131099825;
        @ColorRes
        public static final int material_grey_300=2131099826;
        @ColorRes
        public static final int material_grey_50=2131099827;
        @ColorRes
        public static final int material_grey_600=2131099828;
        @ColorRes
        public static final int material_grey_800=2131099829;
        @ColorRes
        public static final int material_grey_850=2131099830;
        @ColorRes
        public static final int material_grey_900=2131099831;
        @ColorRes
        public static final int minute_line_color=2131099832;
        @ColorRes
        public static final int month_profit_rect_bg=2131099833;
        @ColorRes
        public static final int month_profit_text=2131099834;
        @ColorRes
        public static final int navi_candle_tjz_color=2131099835;
        @ColorRes
        public static final int need_active_text_color=2131099836;
        @ColorRes
        public static final int notification_action_color_filter=2131099837;
        @ColorRes
        public static final int notification_icon_bg_color=2131099838;
        @ColorRes
        public static final int notification_material_background_media_default_color=2131099839;
        @ColorRes
        public static final int pickerview_bgColor_default=2131099840;
        @ColorRes
        public static final int pickerview_bgColor_overlay=2131099841;
        @ColorRes
        public static final int pickerview_bg_topbar=2131099842;
        @ColorRes
        public static final int pickerview_timebtn_nor=2131099843;
        @ColorRes
        public static final int pickerview_timebtn_pre=2131099844;
        @ColorRes
        public static final int pickerview_topbar_title=2131099845;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center=2131099846;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider=2131099847;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out=2131099848;
        @ColorRes
        public static final int post_candle_tjz_color=2131099849;
        @ColorRes
        public static final int primary_dark_material_dark=2131099850;
        @ColorRes
        public static final int primary_dark_material_light=2131099851;
        @ColorRes
        public static final int primary_material_dark=2131099852;
        @ColorRes
        public static final int primary_material_light=2131099853;
        @ColorRes
        public static final int primary_text_default_material_dark=2131099854;
        @ColorRes
        public static final int primary_text_default_material_light=2131099855;
        @ColorRes
        public static final int primary_text_disabled_material_dark=2131099856;
        @ColorRes
        public static final int primary_text_disabled_material_light=2131099857;
        @ColorRes
        public static final int profit_tag_color=2131099858;
        @ColorRes
        public static final int pstsIndicatorColor=2131099859;
        @ColorRes
        public static final int pstsTabSelectTextColor=2131099860;
        @ColorRes
        public static final int pstsTabTextColor=2131099861;
        @ColorRes
        public static final int pstsUnderlineColor=2131099862;
        @ColorRes
        public static final int red_end_color=2131099863;
        @ColorRes
        public static final int red_rectange_color=2131099864;
        @ColorRes
        public static final int red_start_color=2131099865;
        @ColorRes
        public static final int red_tag_color=2131099866;
        @ColorRes
        public static final int red_tag_price_color=2131099867;
        @ColorRes
        public static final int red_text_show=2131099868;
        @ColorRes
        public static final int ripple_material_dark=2131099869;
        @ColorRes
        public static final int ripple_material_light=2131099870;
        @ColorRes
        public static final int search_bg=2131099871;
        @ColorRes
        public static final int search_text_bg=2131099872;
        @ColorRes
        public static final int secondary_text_default_material_dark=2131099873;
        @ColorRes
        public static final int secondary_text_default_material_light=2131099874;
        @ColorRes
        public static final int secondary_text_disabled_material_dark=2131099875;
        @ColorRes
        public static final int secondary_text_disabled_material_light=2131099876;
        @ColorRes
        public static final int select_color=2131099877;
        @ColorRes
        public static final int sliding_tab_strip=2131099878;
        @ColorRes
        public static final int strategy_top_bg=2131099879;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=2131099880;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=2131099881;
        @ColorRes
        public static final int switch_thumb_material_dark=2131099882;
        @ColorRes
        public static final int switch_thumb_material_light=2131099883;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=2131099884;
        @ColorRes
        public static final int switch_thumb_normal_material_light=2131099885;
        @ColorRes
        public static final int tab_normal_bg=2131099886;
        @ColorRes
        public static final int tab_select_bg=2131099887;
        @ColorRes
        public static final int textHint=2131099888;
        @ColorRes
        public static final int text_all3=2131099889;
        @ColorRes
        public static final int text_all_6=2131099890;
        @ColorRes
        public static final int text_all_9=2131099891;
        @ColorRes
        public static final int text_black=2131099892;
        @ColorRes
        public static final int text_color=2131099893;
        @ColorRes
        public static final int text_color_all6=2131099894;
        @ColorRes
        public static final int text_color_all9=2131099895;
        @ColorRes
        public static final int text_content=2131099896;
        @ColorRes
        public static final int text_content_light=2131099897;
        @ColorRes
        public static final int text_content_shallow=2131099898;
        @ColorRes
        public static final int text_mini_gray_color=2131099899;
        @ColorRes
        public static final int text_tint_color=2131099900;
        @ColorRes
        public static final int text_title=2131099901;
        @ColorRes
        public static final int theme_btn_text=2131099902;
        @ColorRes
        public static final int theme_color=2131099903;
        @ColorRes
        public static final int theme_color_new=2131099904;
        @ColorRes
        public static final int toolbar_color=2131099905;
        @ColorRes
        public static final int toolbar_text_color=2131099906;
        @ColorRes
        public static final int tooltip_background_dark=2131099907;
        @ColorRes
        public static final int tooltip_background_light=2131099908;
        @ColorRes
        public static final int transparent=2131099909;
        @ColorRes
        public static final int umeng_socialize_color_group=2131099910;
        @ColorRes
        public static final int umeng_socialize_comments_bg=2131099911;
        @ColorRes
        public static final int umeng_socialize_divider=2131099912;
        @ColorRes
        public static final int umeng_socialize_edit_bg=2131099913;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line=2131099914;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor=2131099915;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor=2131099916;
        @ColorRes
        public static final int umeng_socialize_shareactivity=2131099917;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault=2131099918;
        @ColorRes
        public static final int umeng_socialize_text_friends_list=2131099919;
        @ColorRes
        public static final int umeng_socialize_text_share_content=2131099920;
        @ColorRes
        public static final int umeng_socialize_text_time=2131099921;
        @ColorRes
        public static final int umeng_socialize_text_title=2131099922;
        @ColorRes
        public static final int umeng_socialize_text_ucenter=2131099923;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg=2131099924;
        @ColorRes
        public static final int umeng_socialize_web_bg=2131099925;
        @ColorRes
        public static final int unselect_color=2131099926;
        @ColorRes
        public static final int user_center_title_textcolor=2131099927;
        @ColorRes
        public static final int vk_white=2131099928;
        @ColorRes
        public static final int white=2131099929;
        @ColorRes
        public static final int window_background_color=2131099930;
        @ColorRes
        public static final int window_background_color_level=2131099931;
        @ColorRes
        public static final int yellow_circle=2131099932;
        @ColorRes
        public static final int zhibo_text=2131099933;
    }

    /**
     * Dimen ids share the prefix 0x7F08 and also rise by one per field. For example, 2131231423 is
     * 0x7F0802BF, entry 0x2BF (703). The order is by string comparison of the names, which is why
     * x8dp and x8sp sit between x89dp and x90dp.
     */
    public static final class dimen {
        @DimenRes
        public static final int x88dp=2131231423;
        @DimenRes
        public static final int x89dp=2131231424;
        /**
         * This field follows x89dp, not x7dp, because of the string ordering. Its value is
         * 2131231425, two more than x88dp.
         */
        @DimenRes
        public static final int x8dp=2131231425;
        @DimenRes
        public static final int x8sp=2131231426;
        @DimenRes
        public static final int x90dp=2131231427;
        @DimenRes
        public static final int x91dp=2131231428;
        @DimenRes
        public static final int x92dp=2131231429;
        @DimenRes
        public static final int x93dp=2131231430;
        @DimenRes
        public static final int x94dp=2131231431;
        @DimenRes
        public static final int x95dp=2131231432;
        @DimenRes
        public static final int x96dp=2131231433;
        @DimenRes
        public static final int x97dp=2131231434;
        @DimenRes
        public static final int x98dp=2131231435;
        @DimenRes
        public static final int x99dp=2131231436;
        /**
         * x9dp is last because "x9d" sorts after "x99". It ends the sequence at 2131231437, which
         * is 0x7F0802CD.
         */
        @DimenRes
        public static final int x9dp=2131231437;
    }
}
