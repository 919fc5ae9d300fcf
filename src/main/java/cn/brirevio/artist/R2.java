package cn.brirevio.artist;

/**
 * Holds the resource identifiers as compile-time constants. Because every field is static final
 * and set from an int literal, Java allows them wherever a constant expression is required, such
 * as annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * View identifiers, all in type byte 0x0C. The values run from 0x7F0C0001 to 0x7F0C0003.
     */
    public static final class id {
        /**
         * The IdRes annotation lets lint flag code that passes one of these where another resource
         * kind is expected. The annotation does not change the stored int.
         */
        @android.support.annotation.IdRes
        public static final int ChasingDots = 2131492865;
        @android.support.annotation.IdRes
        public static final int Circle = 2131492866;
        @android.support.annotation.IdRes
        public static final int CubeGrid = 2131492867;
    }

    /**
     * Integer resource identifiers in type byte 0x0C + 1 = 0x0D. The values run from 2131558401
     * (0x7F0D0001) to 2131558412 (0x7F0D000C), which is 12 entries.
     */
    public static final class integer {
        /**
         * These constants name integer resources, not the integers themselves. Reading the actual
         * duration, count or alpha requires a resource lookup with this id.
         */
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @android.support.annotation.IntegerRes
        public static final int animation_default_duration = 2131558403;
        @android.support.annotation.IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        @android.support.annotation.IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558405;
        @android.support.annotation.IntegerRes
        public static final int cancel_button_image_alpha = 2131558406;
        @android.support.annotation.IntegerRes
        public static final int config_tooltipAnimTime = 2131558407;
        @android.support.annotation.IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558408;
        @android.support.annotation.IntegerRes
        public static final int hide_password_duration = 2131558409;
        @android.support.annotation.IntegerRes
        public static final int push_animate_time = 2131558410;
        @android.support.annotation.IntegerRes
        public static final int show_password_duration = 2131558411;
        /**
         * Last integer entry: 2131558412 is 0x7F0D000C, entry 12. A new integer resource inserted
         * in sort order shifts every later entry by one.
         */
        @android.support.annotation.IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558412;
    }

    /**
     * String resource identifiers, all in type byte 0x15. The entries run from 0x7F150001
     * (2132082689) to 0x7F150126 (2132082982), which is 294 strings.
     */
    public static final class string {
        /**
         * The StringRes annotation marks the int as a string resource id for lint. Passing it
         * where text is expected would use the number itself, not the string it names.
         */
        @android.support.annotation.StringRes
        public static final int Day_k = 2132082689;
        @android.support.annotation.StringRes
        public static final int Floating_P_L = 2132082690;
        @android.support.annotation.StringRes
        public static final int Month_k = 2132082691;
        @android.support.annotation.StringRes
        public static final int Week_k = 2132082692;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_description = 2132082693;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_description_format = 2132082694;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082695;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_up_description = 2132082696;
        @android.support.annotation.StringRes
        public static final int abc_action_menu_overflow_description = 2132082697;
        @android.support.annotation.StringRes
        public static final int abc_action_mode_done = 2132082698;
        @android.support.annotation.StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082699;
        @android.support.annotation.StringRes
        public static final int abc_activitychooserview_choose_application = 2132082700;
        @android.support.annotation.StringRes
        public static final int abc_capital_off = 2132082701;
        @android.support.annotation.StringRes
        public static final int abc_capital_on = 2132082702;
        @android.support.annotation.StringRes
        public static final int abc_font_family_body_1_material = 2132082703;
        @android.support.annotation.StringRes
        public static final int abc_font_family_body_2_material = 2132082704;
        @android.support.annotation.StringRes
        public static final int abc_font_family_button_material = 2132082705;
        @android.support.annotation.StringRes
        public static final int abc_font_family_caption_material = 2132082706;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_1_material = 2132082707;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_2_material = 2132082708;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_3_material = 2132082709;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_4_material = 2132082710;
        @android.support.annotation.StringRes
        public static final int abc_font_family_headline_material = 2132082711;
        @android.support.annotation.StringRes
        public static final int abc_font_family_menu_material = 2132082712;
        @android.support.annotation.StringRes
        public static final int abc_font_family_subhead_material = 2132082713;
        @android.support.annotation.StringRes
        public static final int abc_font_family_title_material = 2132082714;
        @android.support.annotation.StringRes
        public static final int abc_search_hint = 2132082715;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_clear = 2132082716;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_query = 2132082717;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_search = 2132082718;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_submit = 2132082719;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_voice = 2132082720;
        @android.support.annotation.StringRes
        public static final int abc_shareactionprovider_share_with = 2132082721;
        @android.support.annotation.StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082722;
        @android.support.annotation.StringRes
        public static final int abc_toolbar_collapse_description = 2132082723;
        @android.support.annotation.StringRes
        public static final int action_feedback = 2132082724;
        @android.support.annotation.StringRes
        public static final int action_new_conversation = 2132082725;
        @android.support.annotation.StringRes
        public static final int action_settings = 2132082726;
        @android.support.annotation.StringRes
        public static final int add_fx_product = 2132082727;
        @android.support.annotation.StringRes
        public static final int an_hour = 2132082728;
        @android.support.annotation.StringRes
        public static final int app_name = 2132082729;
        @android.support.annotation.StringRes
        public static final int appbar_scrolling_view_behavior = 2132082730;
        @android.support.annotation.StringRes
        public static final int bottom_sheet_behavior = 2132082731;
        @android.support.annotation.StringRes
        public static final int buy_down_price = 2132082732;
        @android.support.annotation.StringRes
        public static final int buy_up_price = 2132082733;
        @android.support.annotation.StringRes
        public static final int cancel = 2132082734;
        @android.support.annotation.StringRes
        public static final int character_counter_pattern = 2132082735;
        @android.support.annotation.StringRes
        public static final int close_position = 2132082736;
        @android.support.annotation.StringRes
        public static final int com_facebook_dialogloginactivity_ok_button = 2132082737;
        @android.support.annotation.StringRes
        public static final int com_facebook_image_download_unknown_error = 2132082738;
        @android.support.annotation.StringRes
        public static final int com_facebook_internet_permission_error_message = 2132082739;
        @android.support.annotation.StringRes
        public static final int com_facebook_internet_permission_error_title = 2132082740;
        @android.support.annotation.StringRes
        public static final int com_facebook_like_button_liked = 2132082741;
        @android.support.annotation.StringRes
        public static final int com_facebook_like_button_not_liked = 2132082742;
        @android.support.annotation.StringRes
        public static final int com_facebook_loading = 2132082743;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_cancel_action = 2132082744;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_log_in_button = 2132082745;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_log_in_button_long = 2132082746;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_log_out_action = 2132082747;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_log_out_button = 2132082748;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_logged_in_as = 2132082749;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_logged_in_using_facebook = 2132082750;
        @android.support.annotation.StringRes
        public static final int com_facebook_requesterror_password_changed = 2132082751;
        @android.support.annotation.StringRes
        public static final int com_facebook_requesterror_permissions = 2132082752;
        @android.support.annotation.StringRes
        public static final int com_facebook_requesterror_reconnect = 2132082753;
        @android.support.annotation.StringRes
        public static final int com_facebook_send_button_text = 2132082754;
        @android.support.annotation.StringRes
        public static final int com_facebook_share_button_text = 2132082755;
        @android.support.annotation.StringRes
        public static final int com_facebook_tooltip_default = 2132082756;
        @android.support.annotation.StringRes
        public static final int cube_ptr_hours_ago = 2132082757;
        @android.support.annotation.StringRes
        public static final int cube_ptr_last_update = 2132082758;
        @android.support.annotation.StringRes
        public static final int cube_ptr_minutes_ago = 2132082759;
        @android.support.annotation.StringRes
        public static final int cube_ptr_pull_down = 2132082760;
        @android.support.annotation.StringRes
        public static final int cube_ptr_pull_down_to_refresh = 2132082761;
        @android.support.annotation.StringRes
        public static final int cube_ptr_refresh_complete = 2132082762;
        @android.support.annotation.StringRes
        public static final int cube_ptr_refreshing = 2132082763;
        @android.support.annotation.StringRes
        public static final int cube_ptr_release_to_refresh = 2132082764;
        @android.support.annotation.StringRes
        public static final int cube_ptr_seconds_ago = 2132082765;
        @android.support.annotation.StringRes
        public static final int current_price = 2132082766;
        @android.support.annotation.StringRes
        public static final int default_k_cycle = 2132082767;
        @android.support.annotation.StringRes
        public static final int default_num = 2132082768;
        @android.support.annotation.StringRes
        public static final int default_number_of_hand = 2132082769;
        @android.support.annotation.StringRes
        public static final int edit_fx_product = 2132082770;
        @android.support.annotation.StringRes
        public static final int enter_the_correct_number_of_hands = 2132082771;
        @android.support.annotation.StringRes
        public static final int facebook_app_id = 2132082772;
        @android.support.annotation.StringRes
        public static final int fb_fragment_activity = 2132082773;
        @android.support.annotation.StringRes
        public static final int fb_help_activity = 2132082774;
        @android.support.annotation.StringRes
        public static final int feedback_title = 2132082775;
        @android.support.annotation.StringRes
        public static final int fifteen_minute = 2132082776;
        @android.support.annotation.StringRes
        public static final int five_minute = 2132082777;
        @android.support.annotation.StringRes
        public static final int four_hours = 2132082778;
        @android.support.annotation.StringRes
        public static final int icon_three_point = 2132082779;
        @android.support.annotation.StringRes
        public static final int index_line_set = 2132082780;
        @android.support.annotation.StringRes
        public static final int information = 2132082781;
        @android.support.annotation.StringRes
        public static final int input_transaction_variety_for_search = 2132082782;
        @android.support.annotation.StringRes
        public static final int is_allow_push = 2132082783;
        @android.support.annotation.StringRes
        public static final int margin_ratio = 2132082784;
        @android.support.annotation.StringRes
        public static final int messenger_send_button_text = 2132082785;
        @android.support.annotation.StringRes
        public static final int micro_disk_prompt = 2132082786;
        @android.support.annotation.StringRes
        public static final int multi_conversation_activity = 2132082787;
        @android.support.annotation.StringRes
        public static final int net_worth = 2132082788;
        @android.support.annotation.StringRes
        public static final int one_minute = 2132082789;
        @android.support.annotation.StringRes
        public static final int password_toggle_content_description = 2132082790;
        @android.support.annotation.StringRes
        public static final int path_password_eye = 2132082791;
        @android.support.annotation.StringRes
        public static final int path_password_eye_mask_strike_through = 2132082792;
        @android.support.annotation.StringRes
        public static final int path_password_eye_mask_visible = 2132082793;
        @android.support.annotation.StringRes
        public static final int path_password_strike_through = 2132082794;
        @android.support.annotation.StringRes
        public static final int pending = 2132082795;
        @android.support.annotation.StringRes
        public static final int pickerview_cancel = 2132082796;
        @android.support.annotation.StringRes
        public static final int pickerview_day = 2132082797;
        @android.support.annotation.StringRes
        public static final int pickerview_hours = 2132082798;
        @android.support.annotation.StringRes
        public static final int pickerview_minutes = 2132082799;
        @android.support.annotation.StringRes
        public static final int pickerview_month = 2132082800;
        @android.support.annotation.StringRes
        public static final int pickerview_seconds = 2132082801;
        @android.support.annotation.StringRes
        public static final int pickerview_submit = 2132082802;
        @android.support.annotation.StringRes
        public static final int pickerview_year = 2132082803;
        @android.support.annotation.StringRes
        public static final int position = 2132082804;
        @android.support.annotation.StringRes
        public static final int preferences = 2132082805;
        @android.support.annotation.StringRes
        public static final int price_to_remind = 2132082806;
        @android.support.annotation.StringRes
        public static final int registered_successfully = 2132082807;
        @android.support.annotation.StringRes
        public static final int sdk_fb_activity = 2132082808;
        @android.support.annotation.StringRes
        public static final int search_menu_title = 2132082809;
        @android.support.annotation.StringRes
        public static final int security_deposit = 2132082810;
        @android.support.annotation.StringRes
        public static final int share_to = 2132082811;
        @android.support.annotation.StringRes
        public static final int shartCentent = 2132082812;
        @android.support.annotation.StringRes
        public static final int shartTitle = 2132082813;
        @android.support.annotation.StringRes
        public static final int status_bar_notification_info_overflow = 2132082814;
        @android.support.annotation.StringRes
        public static final int successfully_modified = 2132082815;
        @android.support.annotation.StringRes
        public static final int sure = 2132082816;
        @android.support.annotation.StringRes
        public static final int surplus = 2132082817;
        @android.support.annotation.StringRes
        public static final int thirty_minute = 2132082818;
        @android.support.annotation.StringRes
        public static final int time_sharing = 2132082819;
        @android.support.annotation.StringRes
        public static final int title_item_list = 2132082820;
        @android.support.annotation.StringRes
        public static final int trade_category_name = 2132082821;
        @android.support.annotation.StringRes
        public static final int umeng_auth_title = 2132082822;
        @android.support.annotation.StringRes
        public static final int umeng_check_alipay = 2132082823;
        @android.support.annotation.StringRes
        public static final int umeng_check_fb = 2132082824;
        @android.support.annotation.StringRes
        public static final int umeng_check_qq = 2132082825;
        @android.support.annotation.StringRes
        public static final int umeng_check_sign = 2132082826;
        @android.support.annotation.StringRes
        public static final int umeng_check_sina = 2132082827;
        @android.support.annotation.StringRes
        public static final int umeng_check_title = 2132082828;
        @android.support.annotation.StringRes
        public static final int umeng_check_vk = 2132082829;
        @android.support.annotation.StringRes
        public static final int umeng_check_wx = 2132082830;
        @android.support.annotation.StringRes
        public static final int umeng_choose_style = 2132082831;
        @android.support.annotation.StringRes
        public static final int umeng_delauth_title = 2132082832;
        @android.support.annotation.StringRes
        public static final int umeng_example_home_btn_plus = 2132082833;
        @android.support.annotation.StringRes
        public static final int umeng_getinfo_title = 2132082834;
        @android.support.annotation.StringRes
        public static final int umeng_home_title = 2132082835;
        @android.support.annotation.StringRes
        public static final int umeng_home_update = 2132082836;
        @android.support.annotation.StringRes
        public static final int umeng_menu_title = 2132082837;
        @android.support.annotation.StringRes
        public static final int umeng_share_title = 2132082838;
        @android.support.annotation.StringRes
        public static final int umeng_sharebutton_copy = 2132082839;
        @android.support.annotation.StringRes
        public static final int umeng_sharebutton_copyurl = 2132082840;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_cancel_btn_str = 2132082841;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_content_hint = 2132082842;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_female = 2132082843;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_mail = 2132082844;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_male = 2132082845;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_send_btn_str = 2132082846;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_share = 2132082847;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetodouban = 2132082848;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetolinkin = 2132082849;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetorenren = 2132082850;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetosina = 2132082851;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetotencent = 2132082852;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetotwitter = 2132082853;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sina = 2132082854;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sms = 2132082855;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_add_custom_platform = 2132082856;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_alipay_key = 2132082857;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_dingding_key = 2132082858;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_douban_key = 2132082859;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_dropbox_key = 2132082860;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_evernote_key = 2132082861;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_facebook_key = 2132082862;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_facebookmessager_key = 2132082863;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_flickr_key = 2132082864;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_foursquare_key = 2132082865;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_googleplus_key = 2132082866;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_instagram_key = 2132082867;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_kakao_key = 2132082868;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key = 2132082869;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_line_key = 2132082870;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_linkedin_key = 2132082871;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_more_key = 2132082872;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_pinterest_key = 2132082873;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_pocket_key = 2132082874;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_qq_key = 2132082875;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_qq_zone_key = 2132082876;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_renren_key = 2132082877;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_sina_key = 2132082878;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_tencent_key = 2132082879;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_tumblr_key = 2132082880;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_twitter_key = 2132082881;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_vkontakte_key = 2132082882;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_waitting_share = 2132082883;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_weixin_circle_key = 2132082884;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_weixin_fav_key = 2132082885;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_weixin_key = 2132082886;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_wenxin_fav = 2132082887;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_whatsapp_key = 2132082888;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_ydnote_key = 2132082889;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_yixin_key = 2132082890;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_yixincircle_key = 2132082891;
        @android.support.annotation.StringRes
        public static final int umeng_update_content = 2132082892;
        @android.support.annotation.StringRes
        public static final int usable_margin = 2132082893;
        /**
         * The wisdom0 to wisdom83 block holds 84 consecutive entries in character order, from
         * 2132082894 to 2132082977. The ids are not numbered by their suffix, so wisdom0 + n gives
         * the id of the n-th name in sort order, not the id of wisdomN. For example, wisdom0 + 2 =
         * 2132082896, which is wisdom10.
         */
        @android.support.annotation.StringRes
        public static final int wisdom0 = 2132082894;
        @android.support.annotation.StringRes
        public static final int wisdom1 = 2132082895;
        @android.support.annotation.StringRes
        public static final int wisdom10 = 2132082896;
        @android.support.annotation.StringRes
        public static final int wisdom11 = 2132082897;
        @android.support.annotation.StringRes
        public static final int wisdom12 = 2132082898;
        @android.support.annotation.StringRes
        public static final int wisdom13 = 2132082899;
        @android.support.annotation.StringRes
        public static final int wisdom14 = 2132082900;
        @android.support.annotation.StringRes
        public static final int wisdom15 = 2132082901;
        @android.support.annotation.StringRes
        public static final int wisdom16 = 2132082902;
        @android.support.annotation.StringRes
        public static final int wisdom17 = 2132082903;
        @android.support.annotation.StringRes
        public static final int wisdom18 = 2132082904;
        @android.support.annotation.StringRes
        public static final int wisdom19 = 2132082905;
        /**
         * wisdom2 (2132082906) comes eleven entries after wisdom1 (2132082895), because wisdom10
         * to wisdom19 sort between them.
         */
        @android.support.annotation.StringRes
        public static final int wisdom2 = 2132082906;
        @android.support.annotation.StringRes
        public static final int wisdom20 = 2132082907;
        @android.support.annotation.StringRes
        public static final int wisdom21 = 2132082908;
        @android.support.annotation.StringRes
        public static final int wisdom22 = 2132082909;
        @android.support.annotation.StringRes
        public static final int wisdom23 = 2132082910;
        @android.support.annotation.StringRes
        public static final int wisdom24 = 2132082911;
        @android.support.annotation.StringRes
        public static final int wisdom25 = 2132082912;
        @android.support.annotation.StringRes
        public static final int wisdom26 = 2132082913;
        @android.support.annotation.StringRes
        public static final int wisdom27 = 2132082914;
        @android.support.annotation.StringRes
        public static final int wisdom28 = 2132082915;
        @android.support.annotation.StringRes
        public static final int wisdom29 = 2132082916;
        @android.support.annotation.StringRes
        public static final int wisdom3 = 2132082917;
        @android.support.annotation.StringRes
        public static final int wisdom30 = 2132082918;
        @android.support.annotation.StringRes
        public static final int wisdom31 = 2132082919;
        @android.support.annotation.StringRes
        public static final int wisdom32 = 2132082920;
        @android.support.annotation.StringRes
        public static final int wisdom33 = 2132082921;
        @android.support.annotation.StringRes
        public static final int wisdom34 = 2132082922;
        @android.support.annotation.StringRes
        public static final int wisdom35 = 2132082923;
        @android.support.annotation.StringRes
        public static final int wisdom36 = 2132082924;
        @android.support.annotation.StringRes
        public static final int wisdom37 = 2132082925;
        @android.support.annotation.StringRes
        public static final int wisdom38 = 2132082926;
        @android.support.annotation.StringRes
        public static final int wisdom39 = 2132082927;
        @android.support.annotation.StringRes
        public static final int wisdom4 = 2132082928;
        @android.support.annotation.StringRes
        public static final int wisdom40 = 2132082929;
        @android.support.annotation.StringRes
        public static final int wisdom41 = 2132082930;
        @android.support.annotation.StringRes
        public static final int wisdom42 = 2132082931;
        @android.support.annotation.StringRes
        public static final int wisdom43 = 2132082932;
        @android.support.annotation.StringRes
        public static final int wisdom44 = 2132082933;
        @android.support.annotation.StringRes
        public static final int wisdom45 = 2132082934;
        @android.support.annotation.StringRes
        public static final int wisdom46 = 2132082935;
        @android.support.annotation.StringRes
        public static final int wisdom47 = 2132082936;
        @android.support.annotation.StringRes
        public static final int wisdom48 = 2132082937;
        @android.support.annotation.StringRes
        public static final int wisdom49 = 2132082938;
        @android.support.annotation.StringRes
        public static final int wisdom5 = 2132082939;
        @android.support.annotation.StringRes
        public static final int wisdom50 = 2132082940;
        @android.support.annotation.StringRes
        public static final int wisdom51 = 2132082941;
        @android.support.annotation.StringRes
        public static final int wisdom52 = 2132082942;
        @android.support.annotation.StringRes
        public static final int wisdom53 = 2132082943;
        @android.support.annotation.StringRes
        public static final int wisdom54 = 2132082944;
        @android.support.annotation.StringRes
        public static final int wisdom55 = 2132082945;
        @android.support.annotation.StringRes
        public static final int wisdom56 = 2132082946;
        @android.support.annotation.StringRes
        public static final int wisdom57 = 2132082947;
        @android.support.annotation.StringRes
        public static final int wisdom58 = 2132082948;
        @android.support.annotation.StringRes
        public static final int wisdom59 = 2132082949;
        @android.support.annotation.StringRes
        public static final int wisdom6 = 2132082950;
        @android.support.annotation.StringRes
        public static final int wisdom60 = 2132082951;
        @android.support.annotation.StringRes
        public static final int wisdom61 = 2132082952;
        @android.support.annotation.StringRes
        public static final int wisdom62 = 2132082953;
        @android.support.annotation.StringRes
        public static final int wisdom63 = 2132082954;
        @android.support.annotation.StringRes
        public static final int wisdom64 = 2132082955;
        @android.support.annotation.StringRes
        public static final int wisdom65 = 2132082956;
        @android.support.annotation.StringRes
        public static final int wisdom66 = 2132082957;
        @android.support.annotation.StringRes
        public static final int wisdom67 = 2132082958;
        @android.support.annotation.StringRes
        public static final int wisdom68 = 2132082959;
        @android.support.annotation.StringRes
        public static final int wisdom69 = 2132082960;
        @android.support.annotation.StringRes
        public static final int wisdom7 = 2132082961;
        @android.support.annotation.StringRes
        public static final int wisdom70 = 2132082962;
        @android.support.annotation.StringRes
        public static final int wisdom71 = 2132082963;
        @android.support.annotation.StringRes
        public static final int wisdom72 = 2132082964;
        @android.support.annotation.StringRes
        public static final int wisdom73 = 2132082965;
        @android.support.annotation.StringRes
        public static final int wisdom74 = 2132082966;
        @android.support.annotation.StringRes
        public static final int wisdom75 = 2132082967;
        @android.support.annotation.StringRes
        public static final int wisdom76 = 2132082968;
        @android.support.annotation.StringRes
        public static final int wisdom77 = 2132082969;
        @android.support.annotation.StringRes
        public static final int wisdom78 = 2132082970;
        @android.support.annotation.StringRes
        public static final int wisdom79 = 2132082971;
        @android.support.annotation.StringRes
        public static final int wisdom8 = 2132082972;
        @android.support.annotation.StringRes
        public static final int wisdom80 = 2132082973;
        @android.support.annotation.StringRes
        public static final int wisdom81 = 2132082974;
        @android.support.annotation.StringRes
        public static final int wisdom82 = 2132082975;
        @android.support.annotation.StringRes
        public static final int wisdom83 = 2132082976;
        /**
         * wisdom9 is the last of the block at 2132082977, after wisdom83. It is not the tenth.
         */
        @android.support.annotation.StringRes
        public static final int wisdom9 = 2132082977;
        @android.support.annotation.StringRes
        public static final int ynote_content = 2132082978;
        @android.support.annotation.StringRes
        public static final int ynote_no_client = 2132082979;
        @android.support.annotation.StringRes
        public static final int ynote_no_content = 2132082980;
        @android.support.annotation.StringRes
        public static final int ynote_showword = 2132082981;
        /**
         * Last string entry: 2132082982 minus 2132082689 is 293, so this is entry 0x0001 + 293 =
         * 294 (0x126). Adding a string that sorts earlier renumbers every later field, and any
         * compiled caller still holding the old literal then names a different string.
         */
        @android.support.annotation.StringRes
        public static final int you_have_no_transaction_data_at_present = 2132082982;
    }
}
