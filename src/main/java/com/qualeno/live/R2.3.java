package com.qualeno.live;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant.
 * That lets it appear in annotation arguments and switch case labels, where plain runtime ids
 * cannot. Callers also inline the number into their own bytecode, so changing a value here has no
 * effect on already compiled users until they are rebuilt.
 */
public final class R2{
  public static final class color {
    /**
     * The ids follow the Android package/type/entry layout 0xPPTTEEEE. For 0x7f060001 that is
     * package 0x7f (the app's own package), type 0x06, entry 0x0001. Every id in this class shares
     * the 0x7f06 prefix, so they all live in the same type.
     */
    @ColorRes public static final int TabTextColor=0x7f060001;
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
    @ColorRes public static final int color_808080=0x7f060049;
    @ColorRes public static final int color_bfbfbf=0x7f06004a;
    @ColorRes public static final int color_loading=0x7f06004b;
    @ColorRes public static final int common_text_title=0x7f06004c;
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
    @ColorRes public static final int pstsIndicatorColor=0x7f0600bc;
    @ColorRes public static final int pstsTabSelectTextColor=0x7f0600bd;
    @ColorRes public static final int pstsTabTextColor=0x7f0600be;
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
    @ColorRes public static final int transparent=0x7f0600e7;
    @ColorRes public static final int umeng_socialize_color_group=0x7f0600e8;
    @ColorRes public static final int umeng_socialize_comments_bg=0x7f0600e9;
    @ColorRes public static final int umeng_socialize_divider=0x7f0600ea;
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
    @ColorRes public static final int window_background_color=0x7f0600fc;
  }

  /**
   * The dimen ids share the 0x7f08 prefix, so type 0x08 holds every dimension here. The entry
   * index for this class runs from 0x02ab for x78dp to 0x02c4 for x9dp, with no gaps between
   * consecutive names.
   */
  public static final class dimen {
    @DimenRes public static final int x78dp=0x7f0802ab;
    @DimenRes public static final int x79dp=0x7f0802ac;
    /**
     * The order is by string, not by number, so x7dp falls between x79dp and x80dp. For the same
     * reason, x8dp and x8sp sit after x89dp and before x90dp. Code that computes one of these ids
     * from another by adding an offset would therefore pick the wrong size.
     */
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
    @DimenRes public static final int x8dp=0x7f0802b8;
    /**
     * The name ends in sp, but the dimension type makes no split between dp and sp entries, so it
     * shares the 0x7f08 prefix and the same index sequence. The unit is fixed by the resource
     * value, and the id carries no unit.
     */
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
    @DimenRes public static final int x9dp=0x7f0802c4;
  }

}
