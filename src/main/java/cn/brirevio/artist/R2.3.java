package cn.brirevio.artist;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds only static final int constants, so callers read them as R2.drawable.x or R2.id.x and
 * nothing needs an instance. Because each constant is a compile-time constant, javac copies its
 * value into every class that uses it. Changing a number here has no effect on callers until they
 * are recompiled too.
 */
public final class R2 {

  /**
   * Drawable resource numbers, kept in one nested class so they cannot be mixed up with the id
   * numbers below by name. The class name is lowercase on purpose, so references read as
   * R2.drawable.name.
   */
  public static final class drawable {
    @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
    @DrawableRes public static final int abc_action_bar_item_background_material = 2131296258;
    @DrawableRes public static final int abc_btn_borderless_material = 2131296259;
    @DrawableRes public static final int abc_btn_check_material = 2131296260;
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
    @DrawableRes public static final int abc_btn_colored_material = 2131296263;
    @DrawableRes public static final int abc_btn_default_mtrl_shape = 2131296264;
    @DrawableRes public static final int abc_btn_radio_material = 2131296265;
    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
    @DrawableRes public static final int abc_cab_background_internal_bg = 2131296270;
    @DrawableRes public static final int abc_cab_background_top_material = 2131296271;
    @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
    @DrawableRes public static final int abc_control_background_material = 2131296273;
    @DrawableRes public static final int abc_dialog_material_background = 2131296274;
    @DrawableRes public static final int abc_edit_text_material = 2131296275;
    @DrawableRes public static final int abc_ic_ab_back_material = 2131296276;
    @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
    @DrawableRes public static final int abc_ic_clear_material = 2131296278;
    @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
    @DrawableRes public static final int abc_ic_go_search_api_material = 2131296280;
    @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
    @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
    @DrawableRes public static final int abc_ic_menu_overflow_material = 2131296283;
    @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
    @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
    @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
    @DrawableRes public static final int abc_ic_search_api_material = 2131296287;
    @DrawableRes public static final int abc_ic_star_black_16dp = 2131296288;
    @DrawableRes public static final int abc_ic_star_black_36dp = 2131296289;
    @DrawableRes public static final int abc_ic_star_black_48dp = 2131296290;
    @DrawableRes public static final int abc_ic_star_half_black_16dp = 2131296291;
    @DrawableRes public static final int abc_ic_star_half_black_36dp = 2131296292;
    @DrawableRes public static final int abc_ic_star_half_black_48dp = 2131296293;
    @DrawableRes public static final int abc_ic_voice_search_api_material = 2131296294;
    @DrawableRes public static final int abc_item_background_holo_dark = 2131296295;
    @DrawableRes public static final int abc_item_background_holo_light = 2131296296;
    @DrawableRes public static final int abc_list_divider_mtrl_alpha = 2131296297;
    @DrawableRes public static final int abc_list_focused_holo = 2131296298;
    @DrawableRes public static final int abc_list_longpressed_holo = 2131296299;
    /**
     * Last drawable entry. The id class below starts at a separate, much higher range, so the two
     * classes do not overlap. For example, 2131296300 is less than 2131493224.
     */
    @DrawableRes public static final int abc_list_pressed_holo_dark = 2131296300;
  }

  /**
   * View id numbers, used where a view is looked up or matched by id. Since these are constants,
   * they may appear as case labels in a switch and as values inside annotations. A non-constant
   * field would not compile in either place.
   */
  public static final class id {
    @IdRes public static final int save_non_transition_alpha = 2131493224;
    @IdRes public static final int save_scale_type = 2131493225;
    @IdRes public static final int screen = 2131493226;
    @IdRes public static final int scrollIndicatorDown = 2131493227;
    @IdRes public static final int scrollIndicatorUp = 2131493228;
    @IdRes public static final int scrollView = 2131493229;
    /**
     * scrollView and scroll_view are distinct names with distinct numbers. Looking a view up by
     * one will not find a view tagged with the other.
     */
    @IdRes public static final int scroll_view = 2131493230;
    @IdRes public static final int scrollable = 2131493231;
    @IdRes public static final int search_badge = 2131493232;
    @IdRes public static final int search_bar = 2131493233;
    @IdRes public static final int search_button = 2131493234;
    @IdRes public static final int search_close_btn = 2131493235;
    @IdRes public static final int search_edit_frame = 2131493236;
    @IdRes public static final int search_go_btn = 2131493237;
    @IdRes public static final int search_mag_icon = 2131493238;
    @IdRes public static final int search_plate = 2131493239;
    @IdRes public static final int search_src_text = 2131493240;
    @IdRes public static final int search_voice_btn = 2131493241;
    @IdRes public static final int second = 2131493242;
    @IdRes public static final int select_dialog_listview = 2131493243;
    @IdRes public static final int short_name_text = 2131493244;
    @IdRes public static final int shortcut = 2131493245;
    @IdRes public static final int showCustom = 2131493246;
    @IdRes public static final int showHome = 2131493247;
    @IdRes public static final int showTitle = 2131493248;
    @IdRes public static final int sliding_tab_strip = 2131493249;
    @IdRes public static final int slidingtab = 2131493250;
    @IdRes public static final int smallLabel = 2131493251;
    @IdRes public static final int snackbar_action = 2131493252;
    @IdRes public static final int snackbar_text = 2131493253;
    @IdRes public static final int socialize_image_view = 2131493254;
    @IdRes public static final int socialize_text_view = 2131493255;
    @IdRes public static final int spacer = 2131493256;
    @IdRes public static final int spin_kit = 2131493257;
    @IdRes public static final int spinnerImageView = 2131493258;
    @IdRes public static final int split_action_bar = 2131493259;
    @IdRes public static final int src_atop = 2131493260;
    @IdRes public static final int src_in = 2131493261;
    @IdRes public static final int src_over = 2131493262;
    @IdRes public static final int start = 2131493263;
    @IdRes public static final int status_bar_latest_event_content = 2131493264;
    @IdRes public static final int stick_chat = 2131493265;
    @IdRes public static final int submenuarrow = 2131493266;
    @IdRes public static final int submit_area = 2131493267;
    @IdRes public static final int swipe = 2131493268;
    @IdRes public static final int tabMode = 2131493269;
    @IdRes public static final int tag_transition_group = 2131493270;
    /**
     * text, text1 and text2 are three separate ids. A layout that uses one of them cannot be read
     * with another.
     */
    @IdRes public static final int text = 2131493271;
    @IdRes public static final int text1 = 2131493272;
    @IdRes public static final int text2 = 2131493273;
    @IdRes public static final int textSpacerNoButtons = 2131493274;
    @IdRes public static final int textSpacerNoTitle = 2131493275;
    @IdRes public static final int textView = 2131493276;
    @IdRes public static final int text_buy = 2131493277;
    @IdRes public static final int text_input_password_toggle = 2131493278;
    @IdRes public static final int textinput_counter = 2131493279;
    @IdRes public static final int textinput_error = 2131493280;
    @IdRes public static final int time = 2131493281;
    @IdRes public static final int timepicker = 2131493282;
    @IdRes public static final int title = 2131493283;
    @IdRes public static final int titleDividerNoCustom = 2131493284;
    @IdRes public static final int titleView = 2131493285;
    @IdRes public static final int title_template = 2131493286;
    @IdRes public static final int today_value = 2131493287;
    @IdRes public static final int top = 2131493288;
    @IdRes public static final int topPanel = 2131493289;
    @IdRes public static final int touch_outside = 2131493290;
    @IdRes public static final int transition_current_scene = 2131493291;
    @IdRes public static final int transition_layout_save = 2131493292;
    @IdRes public static final int transition_position = 2131493293;
    @IdRes public static final int transition_scene_layoutid_cache = 2131493294;
    @IdRes public static final int transition_transform = 2131493295;
    @IdRes public static final int tvTitle = 2131493296;
    @IdRes public static final int tv_actual = 2131493297;
    @IdRes public static final int tv_add_wits = 2131493298;
    @IdRes public static final int tv_ailse = 2131493299;
    @IdRes public static final int tv_ask_price = 2131493300;
    @IdRes public static final int tv_atr = 2131493301;
    @IdRes public static final int tv_atr_add = 2131493302;
    @IdRes public static final int tv_atr_show = 2131493303;
    @IdRes public static final int tv_atr_show_range = 2131493304;
    @IdRes public static final int tv_atr_sub = 2131493305;
    @IdRes public static final int tv_bid_price = 2131493306;
    @IdRes public static final int tv_boll = 2131493307;
    @IdRes public static final int tv_boll_line_add = 2131493308;
    @IdRes public static final int tv_boll_line_range = 2131493309;
    @IdRes public static final int tv_boll_line_show = 2131493310;
    @IdRes public static final int tv_boll_line_sub = 2131493311;
    @IdRes public static final int tv_boll_wide_add = 2131493312;
    @IdRes public static final int tv_boll_wide_range = 2131493313;
    @IdRes public static final int tv_boll_wide_show = 2131493314;
    @IdRes public static final int tv_boll_wide_sub = 2131493315;
    @IdRes public static final int tv_bottom_title = 2131493316;
    @IdRes public static final int tv_buy = 2131493317;
    @IdRes public static final int tv_buy_sell_add = 2131493318;
    @IdRes public static final int tv_buy_sell_show = 2131493319;
    @IdRes public static final int tv_buy_sell_show_range = 2131493320;
    @IdRes public static final int tv_buy_sell_sub = 2131493321;
    @IdRes public static final int tv_cancel = 2131493322;
    @IdRes public static final int tv_cci = 2131493323;
    @IdRes public static final int tv_cci_add = 2131493324;
    @IdRes public static final int tv_cci_buy_sell_add = 2131493325;
    @IdRes public static final int tv_cci_buy_sell_show = 2131493326;
    @IdRes public static final int tv_cci_buy_sell_show_range = 2131493327;
    @IdRes public static final int tv_cci_buy_sell_sub = 2131493328;
    @IdRes public static final int tv_cci_show = 2131493329;
    @IdRes public static final int tv_cci_show_range = 2131493330;
    @IdRes public static final int tv_cci_sub = 2131493331;
    @IdRes public static final int tv_close = 2131493332;
    @IdRes public static final int tv_color_preference = 2131493333;
    @IdRes public static final int tv_content = 2131493334;
    @IdRes public static final int tv_country_name = 2131493335;
    @IdRes public static final int tv_cycle = 2131493336;
    @IdRes public static final int tv_daily_increases = 2131493337;
    @IdRes public static final int tv_daily_increases_title = 2131493338;
    @IdRes public static final int tv_day_fall = 2131493339;
    @IdRes public static final int tv_day_fall_title = 2131493340;
    @IdRes public static final int tv_default_chart = 2131493341;
    @IdRes public static final int tv_diff = 2131493342;
    @IdRes public static final int tv_diff_percent = 2131493343;
    @IdRes public static final int tv_empty = 2131493344;
    @IdRes public static final int tv_empty_tittle = 2131493345;
    @IdRes public static final int tv_end_time = 2131493346;
    @IdRes public static final int tv_fast_kdj_add = 2131493347;
    @IdRes public static final int tv_fast_kdj_show = 2131493348;
    @IdRes public static final int tv_fast_kdj_show_range = 2131493349;
    @IdRes public static final int tv_fast_kdj_sub = 2131493350;
    @IdRes public static final int tv_fast_macd_add = 2131493351;
    @IdRes public static final int tv_fast_macd_show = 2131493352;
    @IdRes public static final int tv_fast_macd_show_range = 2131493353;
    @IdRes public static final int tv_fast_macd_sub = 2131493354;
    @IdRes public static final int tv_fast_rsi_add = 2131493355;
    @IdRes public static final int tv_fast_rsi_show = 2131493356;
    @IdRes public static final int tv_fast_rsi_show_range = 2131493357;
    @IdRes public static final int tv_fast_rsi_sub = 2131493358;
    @IdRes public static final int tv_fibonacci_close = 2131493359;
    @IdRes public static final int tv_fibonacci_high = 2131493360;
    @IdRes public static final int tv_forecast = 2131493361;
    @IdRes public static final int tv_high = 2131493362;
    @IdRes public static final int tv_horiline = 2131493363;
    @IdRes public static final int tv_kdj = 2131493364;
    @IdRes public static final int tv_kdj_add = 2131493365;
    @IdRes public static final int tv_kdj_show = 2131493366;
    @IdRes public static final int tv_kdj_show_range = 2131493367;
    @IdRes public static final int tv_kdj_sub = 2131493368;
    @IdRes public static final int tv_left_icon = 2131493369;
    @IdRes public static final int tv_low = 2131493370;
    @IdRes public static final int tv_ma = 2131493371;
    /**
     * The ma_params1..3 group follows one pattern: a value field plus _add, _sub and _range
     * entries, each with its own id. Code that walks these as a group must treat them as unrelated
     * ints. The numbers are consecutive only because of alphabetical order, not by design of the
     * group.
     */
    @IdRes public static final int tv_ma_params1 = 2131493372;
    @IdRes public static final int tv_ma_params1_add = 2131493373;
    @IdRes public static final int tv_ma_params1_range = 2131493374;
    @IdRes public static final int tv_ma_params1_sub = 2131493375;
    @IdRes public static final int tv_ma_params2 = 2131493376;
    @IdRes public static final int tv_ma_params2_add = 2131493377;
    @IdRes public static final int tv_ma_params2_range = 2131493378;
    @IdRes public static final int tv_ma_params2_sub = 2131493379;
    @IdRes public static final int tv_ma_params3 = 2131493380;
    @IdRes public static final int tv_ma_params3_add = 2131493381;
    @IdRes public static final int tv_ma_params3_range = 2131493382;
    @IdRes public static final int tv_ma_params3_sub = 2131493383;
    /**
     * tv_ma_show sorts after all the tv_ma_params entries, so it is not adjacent to tv_ma. Do not
     * compute it as an offset from tv_ma.
     */
    @IdRes public static final int tv_ma_show = 2131493384;
    @IdRes public static final int tv_macd = 2131493385;
    @IdRes public static final int tv_macd_add = 2131493386;
    @IdRes public static final int tv_macd_show = 2131493387;
    @IdRes public static final int tv_macd_show_range = 2131493388;
    @IdRes public static final int tv_macd_sub = 2131493389;
    @IdRes public static final int tv_measure = 2131493390;
    @IdRes public static final int tv_month = 2131493391;
    @IdRes public static final int tv_month12 = 2131493392;
    @IdRes public static final int tv_month12_rate = 2131493393;
    @IdRes public static final int tv_month3 = 2131493394;
    @IdRes public static final int tv_month3_rate = 2131493395;
    @IdRes public static final int tv_month6 = 2131493396;
    @IdRes public static final int tv_month6_rate = 2131493397;
    @IdRes public static final int tv_month_rate = 2131493398;
    @IdRes public static final int tv_open = 2131493399;
    @IdRes public static final int tv_operation = 2131493400;
    @IdRes public static final int tv_previous = 2131493401;
    @IdRes public static final int tv_price = 2131493402;
    @IdRes public static final int tv_price_diff = 2131493403;
    @IdRes public static final int tv_price_down_title = 2131493404;
    @IdRes public static final int tv_price_type = 2131493405;
    @IdRes public static final int tv_price_up_title = 2131493406;
    @IdRes public static final int tv_proname = 2131493407;
    @IdRes public static final int tv_public_organization = 2131493408;
    @IdRes public static final int tv_rayline = 2131493409;
    @IdRes public static final int tv_release_frequency = 2131493410;
    @IdRes public static final int tv_reset = 2131493411;
    @IdRes public static final int tv_right_icon1 = 2131493412;
    @IdRes public static final int tv_right_icon2 = 2131493413;
    @IdRes public static final int tv_rsi = 2131493414;
    @IdRes public static final int tv_rsi_add = 2131493415;
    @IdRes public static final int tv_rsi_show = 2131493416;
    @IdRes public static final int tv_rsi_sub = 2131493417;
    @IdRes public static final int tv_save = 2131493418;
    @IdRes public static final int tv_sell = 2131493419;
    @IdRes public static final int tv_share = 2131493420;
    @IdRes public static final int tv_slow_kdj_add = 2131493421;
    @IdRes public static final int tv_slow_kdj_show = 2131493422;
    @IdRes public static final int tv_slow_kdj_show_range = 2131493423;
    @IdRes public static final int tv_slow_kdj_sub = 2131493424;
    @IdRes public static final int tv_slow_macd_add = 2131493425;
    @IdRes public static final int tv_slow_macd_show = 2131493426;
    @IdRes public static final int tv_slow_macd_show_range = 2131493427;
    @IdRes public static final int tv_slow_macd_sub = 2131493428;
    @IdRes public static final int tv_slow_rsi_add = 2131493429;
    @IdRes public static final int tv_slow_rsi_show = 2131493430;
    @IdRes public static final int tv_slow_rsi_show_range = 2131493431;
    @IdRes public static final int tv_slow_rsi_sub = 2131493432;
    @IdRes public static final int tv_start_time = 2131493433;
    @IdRes public static final int tv_symbol = 2131493434;
    @IdRes public static final int tv_symbolcn = 2131493435;
    @IdRes public static final int tv_time = 2131493436;
    @IdRes public static final int tv_title = 2131493437;
    @IdRes public static final int tv_title2 = 2131493438;
    @IdRes public static final int tv_top_title = 2131493439;
    @IdRes public static final int tv_trendline = 2131493440;
    @IdRes public static final int tv_unit = 2131493441;
    @IdRes public static final int tv_value = 2131493442;
    @IdRes public static final int tv_vertical = 2131493443;
    /**
     * tv_volume and tv_volumn are both declared, with numbers 2131493444 and 2131493445. Each is
     * its own id, and a lookup by one never returns a view tagged with the other.
     */
    @IdRes public static final int tv_volume = 2131493444;
    @IdRes public static final int tv_volumn = 2131493445;
    @IdRes public static final int tv_week = 2131493446;
    @IdRes public static final int tv_week52_high = 2131493447;
    @IdRes public static final int tv_week52_low = 2131493448;
    @IdRes public static final int tv_week_rate = 2131493449;
    @IdRes public static final int tv_year = 2131493450;
    @IdRes public static final int tv_year_rate = 2131493451;
    @IdRes public static final int tv_zd_percent = 2131493452;
    @IdRes public static final int tv_zf = 2131493453;
    @IdRes public static final int tx_wb = 2131493454;
    @IdRes public static final int txt_cancel = 2131493455;
    @IdRes public static final int txt_title = 2131493456;
    /**
     * The umeng_ prefixed ids sit in the same numbering sequence as every other id here. Sharing
     * the range is fine as long as each number appears once.
     */
    @IdRes public static final int umeng_back = 2131493457;
    @IdRes public static final int umeng_del = 2131493458;
    @IdRes public static final int umeng_image_edge = 2131493459;
    @IdRes public static final int umeng_share_btn = 2131493460;
    @IdRes public static final int umeng_share_icon = 2131493461;
    @IdRes public static final int umeng_socialize_follow = 2131493462;
    @IdRes public static final int umeng_socialize_follow_check = 2131493463;
    @IdRes public static final int umeng_socialize_share_bottom_area = 2131493464;
    @IdRes public static final int umeng_socialize_share_edittext = 2131493465;
    @IdRes public static final int umeng_socialize_share_titlebar = 2131493466;
    @IdRes public static final int umeng_socialize_share_word_num = 2131493467;
    @IdRes public static final int umeng_socialize_titlebar = 2131493468;
    @IdRes public static final int umeng_title = 2131493469;
    @IdRes public static final int umeng_web_title = 2131493470;
    @IdRes public static final int uniform = 2131493471;
    @IdRes public static final int up = 2131493472;
    @IdRes public static final int up_treemap = 2131493473;
    @IdRes public static final int useLogo = 2131493474;
    @IdRes public static final int view1 = 2131493475;
    @IdRes public static final int view2 = 2131493476;
    @IdRes public static final int view_offset_helper = 2131493477;
    @IdRes public static final int viewpager = 2131493478;
    @IdRes public static final int visible = 2131493479;
    @IdRes public static final int webView = 2131493480;
    @IdRes public static final int wechat = 2131493481;
    @IdRes public static final int wechat_circle = 2131493482;
    @IdRes public static final int week = 2131493483;
    @IdRes public static final int wheelview = 2131493484;
    @IdRes public static final int widget_title_bar = 2131493485;
    @IdRes public static final int widget_title_bar_icn_l = 2131493486;
    @IdRes public static final int widget_title_bar_icn_r1 = 2131493487;
    @IdRes public static final int widget_title_bar_icn_r2 = 2131493488;
    @IdRes public static final int widget_title_bar_left_area = 2131493489;
    @IdRes public static final int widget_title_bar_right_area = 2131493490;
    @IdRes public static final int widget_title_bar_right_area1 = 2131493491;
    @IdRes public static final int widget_title_bar_right_area2 = 2131493492;
    @IdRes public static final int widget_title_bar_title_txt = 2131493493;
    @IdRes public static final int withText = 2131493494;
    @IdRes public static final int wrap_content = 2131493495;
    @IdRes public static final int xl_wb = 2131493496;
    @IdRes public static final int year = 2131493497;
  }

}
