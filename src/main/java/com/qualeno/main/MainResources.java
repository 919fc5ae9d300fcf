/*
 * Collects aliases of this module's generated R values in nested holder classes, one per resource
 * kind. Each field copies the R field of the same name, and the class has no state or methods.
 * Callers read a field, for example MainResources.IdRes.viewPager, and pass it to the Android API
 * that matches its kind. Several names appear in more than one holder and always carry the same
 * value, because each copy reads the same R field.
 */
package com.qualeno.main;

import com.qualeno.main.R;

/**
 * Main resource names used by the app, pointing at its R.
 */
public final class MainResources {
    /**
     * Holder for a bool resource. The field is the resource id, not the boolean, so read it
     * through Resources.getBoolean, which returns the value for the current configuration.
     */
    public static final class BoolRes2 {
        /**
         * The value lives in resources, so it can differ by configuration qualifiers such as night
         * mode without any change here.
         */
        public static final int statusBarTextColor = R.bool.statusBarTextColor;
    }
    /**
     * Colour resource ids must be resolved, for example with ContextCompat.getColor or
     * Resources.getColor, before use as a colour. Passing the raw id where an ARGB int is expected
     * paints an unrelated colour instead of failing.
     */
    public static final class ColorRes {
        /**
         * Holds the same value as ColorRes2.day_mode_text_color_1482f0, since both read one R
         * field; either can be used.
         */
        public static final int day_mode_text_color_1482f0 = R.color.day_mode_text_color_1482f0;
    }
    /**
     * The larger colour set. Each field mirrors the R.color entry of the same name, so renaming a
     * colour in the resources breaks compilation here rather than at runtime.
     */
    public static final class ColorRes2 {
        public static final int can_click_text_color = R.color.can_click_text_color;
        /**
         * If R's fields are compile-time constants, javac copies these values into every class
         * that reads them. If they are not, this holder reads R when it is first initialised.
         */
        public static final int color_1482f0 = R.color.color_1482f0;
        public static final int day_mode_background_buy = R.color.day_mode_background_buy;
        public static final int day_mode_text_color = R.color.day_mode_text_color;
        public static final int day_mode_text_color_1482f0 = R.color.day_mode_text_color_1482f0;
        public static final int day_mode_text_color_white = R.color.day_mode_text_color_white;
        public static final int day_mode_text_dark_light_color = R.color.day_mode_text_dark_light_color;
        public static final int day_mode_time_author = R.color.day_mode_time_author;
        public static final int day_mode_time_text = R.color.day_mode_time_text;
        public static final int fx_sliding_select_color = R.color.fx_sliding_select_color;
        public static final int line_color = R.color.line_color;
        public static final int need_active_text_color = R.color.need_active_text_color;
        public static final int pstsTabTextColor = R.color.pstsTabTextColor;
        public static final int setting_main_blue = R.color.setting_main_blue;
        public static final int textHint = R.color.textHint;
        public static final int text_link = R.color.text_link;
        public static final int theme_color = R.color.theme_color;
        /**
         * white is a named colour resource id, not Color.WHITE; it must still be resolved through
         * a Context before drawing.
         */
        public static final int white = R.color.white;
    }
    /**
     * Drawable ids, passed to setImageResource, ContextCompat.getDrawable or an image loader
     * placeholder argument; they are not Drawable objects themselves.
     */
    public static final class DrawableRes {
        public static final int ic_user_visibility_off = R.drawable.ic_user_visibility_off;
        public static final int ic_user_visibility_on = R.drawable.ic_user_visibility_on;
        public static final int main_account = R.drawable.main_account;
        public static final int main_document = R.drawable.main_document;
        public static final int main_hq = R.drawable.main_hq;
        public static final int main_strategy = R.drawable.main_strategy;
        public static final int main_trade = R.drawable.main_trade;
        public static final int msg_empty = R.drawable.msg_empty;
        public static final int pay_loading = R.drawable.pay_loading;
        public static final int pay_success = R.drawable.pay_success;
        public static final int search_msg_empty = R.drawable.search_msg_empty;
        public static final int splash_quotes_logo = R.drawable.splash_quotes_logo;
        /**
         * Same value as MainResources.drawable.user_default.
         */
        public static final int user_default = R.drawable.user_default;
        public static final int webview_default_share = R.drawable.webview_default_share;
        public static final int wscn_default_placeholder = R.drawable.wscn_default_placeholder;
    }
    /**
     * A separate pair of drawable ids; none of its fields overlaps with DrawableRes.
     */
    public static final class DrawableRes2 {
        public static final int ic_switch_off = R.drawable.ic_switch_off;
        public static final int ic_switch_on = R.drawable.ic_switch_on;
    }
    /**
     * View ids for findViewById. An id is unique per constant, not per screen, so the same id can
     * label views in many layouts. A lookup only searches the hierarchy it is called on.
     */
    public static final class IdRes {
        public static final int about = R.id.about;
        public static final int aliPay = R.id.aliPay;
        public static final int aliPay_cb = R.id.aliPay_cb;
        public static final int amount = R.id.amount;
        public static final int avatarIv = R.id.avatarIv;
        public static final int balancePay = R.id.balancePay;
        public static final int balancePay_cb = R.id.balancePay_cb;
        public static final int balance_tv = R.id.balance_tv;
        public static final int banner = R.id.banner;
        public static final int cancel = R.id.cancel;
        public static final int cb = R.id.cb;
        public static final int clearCache = R.id.clearCache;
        public static final int connect = R.id.connect;
        /**
         * desc, parent, ptrView, recycleView, tabLayout, webView, layout_user and img_avatar_icon
         * also appear in IdRes2 with identical values.
         */
        public static final int desc = R.id.desc;
        public static final int discount_parent = R.id.discount_parent;
        public static final int feedback = R.id.feedback;
        public static final int fl_adv = R.id.fl_adv;
        public static final int fl_banner = R.id.fl_banner;
        public static final int hide_titlebar_layout = R.id.hide_titlebar_layout;
        public static final int history_result = R.id.history_result;
        public static final int image = R.id.image;
        public static final int img_avatar_icon = R.id.img_avatar_icon;
        public static final int iv_floating_img = R.id.iv_floating_img;
        public static final int iv_gif_close = R.id.iv_gif_close;
        public static final int iv_night_mode = R.id.iv_night_mode;
        public static final int iv_user_avatar = R.id.iv_user_avatar;
        public static final int layout_user = R.id.layout_user;
        public static final int list_view_footer = R.id.list_view_footer;
        public static final int nav_tab = R.id.nav_tab;
        public static final int night = R.id.night;
        public static final int parent = R.id.parent;
        public static final int pay = R.id.pay;
        public static final int pro_user_hint = R.id.pro_user_hint;
        public static final int ptrView = R.id.ptrView;
        public static final int qrcode = R.id.qrcode;
        public static final int recommand = R.id.recommand;
        public static final int recycleView = R.id.recycleView;
        public static final int refresh_listview = R.id.refresh_listview;
        public static final int select_text = R.id.select_text;
        public static final int set_activity_appbarlayout = R.id.set_activity_appbarlayout;
        public static final int set_activity_toolbar = R.id.set_activity_toolbar;
        public static final int share = R.id.share;
        public static final int share_parent = R.id.share_parent;
        public static final int showOriginPrice = R.id.showOriginPrice;
        public static final int showPrice = R.id.showPrice;
        public static final int showSet = R.id.showSet;
        public static final int show_content = R.id.show_content;
        public static final int show_name = R.id.show_name;
        public static final int show_time = R.id.show_time;
        public static final int siv_live_collection = R.id.siv_live_collection;
        public static final int sortTv = R.id.sortTv;
        public static final int tabLayout = R.id.tabLayout;
        public static final int tabcontent = R.id.tabcontent;
        public static final int title = R.id.title;
        public static final int total = R.id.total;
        public static final int tv_user_desc = R.id.tv_user_desc;
        public static final int tv_user_name = R.id.tv_user_name;
        public static final int tv_username = R.id.tv_username;
        /**
         * Each field name must match its R field exactly; renaming verision here alone would not
         * compile unless the resource id is renamed too.
         */
        public static final int verision = R.id.verision;
        public static final int viewPager = R.id.viewPager;
        public static final int viewStub = R.id.viewStub;
        public static final int webView = R.id.webView;
        public static final int wxPay = R.id.wxPay;
        public static final int wxPay_cb = R.id.wxPay_cb;
    }
    /**
     * A lookup with an id that the current hierarchy does not contain returns null, so callers
     * that use these ids on another layout must check the result.
     */
    public static final class IdRes2 {
        public static final int btn_ok = R.id.btn_ok;
        public static final int cb_check = R.id.cb_check;
        public static final int contentTv = R.id.contentTv;
        public static final int delete = R.id.delete;
        public static final int desc = R.id.desc;
        public static final int editText = R.id.editText;
        public static final int et_confirm_pwd = R.id.et_confirm_pwd;
        public static final int et_imgcode = R.id.et_imgcode;
        public static final int et_invite_code = R.id.et_invite_code;
        public static final int et_login_pwd = R.id.et_login_pwd;
        public static final int et_msgcode = R.id.et_msgcode;
        public static final int et_phone = R.id.et_phone;
        public static final int et_psd = R.id.et_psd;
        public static final int fill_text = R.id.fill_text;
        public static final int grlleryViewContainer = R.id.grlleryViewContainer;
        public static final int headImg = R.id.headImg;
        public static final int headImg_layout = R.id.headImg_layout;
        public static final int headPic = R.id.headPic;
        public static final int icon = R.id.icon;
        public static final int iconTv = R.id.iconTv;
        public static final int iconView = R.id.iconView;
        public static final int imageView = R.id.imageView;
        public static final int img_avatar = R.id.img_avatar;
        public static final int img_avatar_icon = R.id.img_avatar_icon;
        public static final int indicator = R.id.indicator;
        public static final int iv_ad = R.id.iv_ad;
        public static final int iv_imgcode = R.id.iv_imgcode;
        public static final int iv_password_visibility = R.id.iv_password_visibility;
        public static final int iv_qq_login = R.id.iv_qq_login;
        public static final int iv_sina_login = R.id.iv_sina_login;
        public static final int iv_wx_login = R.id.iv_wx_login;
        public static final int layout_jump = R.id.layout_jump;
        public static final int layout_user = R.id.layout_user;
        public static final int line = R.id.line;
        public static final int ll_country_code = R.id.ll_country_code;
        public static final int ll_forget = R.id.ll_forget;
        public static final int ll_invite_code = R.id.ll_invite_code;
        public static final int ll_msgcode = R.id.ll_msgcode;
        public static final int ll_psw_login = R.id.ll_psw_login;
        public static final int ll_pwd = R.id.ll_pwd;
        public static final int ll_sms_login = R.id.ll_sms_login;
        public static final int ll_tel = R.id.ll_tel;
        public static final int loadingView = R.id.loadingView;
        public static final int logout_button = R.id.logout_button;
        public static final int newsIcon = R.id.newsIcon;
        public static final int news_img = R.id.news_img;
        public static final int news_title = R.id.news_title;
        public static final int nickName = R.id.nickName;
        public static final int orderByRelativeTv = R.id.orderByRelativeTv;
        public static final int orderByTimeTv = R.id.orderByTimeTv;
        public static final int parent = R.id.parent;
        public static final int ptrView = R.id.ptrView;
        public static final int recycleView = R.id.recycleView;
        /**
         * recycleView and recyclerView are two distinct ids; a view declared with one is not found
         * by the other.
         */
        public static final int recyclerView = R.id.recyclerView;
        public static final int revisePassword = R.id.revisePassword;
        public static final int search = R.id.search;
        public static final int show_code = R.id.show_code;
        public static final int show_country = R.id.show_country;
        public static final int sidebar = R.id.sidebar;
        public static final int sliding_tab_strip = R.id.sliding_tab_strip;
        public static final int symbolView = R.id.symbolView;
        public static final int symbolView2 = R.id.symbolView2;
        public static final int symbolView3 = R.id.symbolView3;
        public static final int tabLayout = R.id.tabLayout;
        public static final int text_share = R.id.text_share;
        public static final int titleBarColor = R.id.titleBarColor;
        public static final int titlebar = R.id.titlebar;
        public static final int tv_agreement = R.id.tv_agreement;
        public static final int tv_country_code = R.id.tv_country_code;
        public static final int tv_forget_psd = R.id.tv_forget_psd;
        public static final int tv_getcode = R.id.tv_getcode;
        public static final int tv_jump = R.id.tv_jump;
        public static final int tv_login = R.id.tv_login;
        public static final int tv_psw_login = R.id.tv_psw_login;
        public static final int tv_register = R.id.tv_register;
        public static final int tv_right_login = R.id.tv_right_login;
        public static final int tv_send_msm_code = R.id.tv_send_msm_code;
        public static final int tv_sms_login = R.id.tv_sms_login;
        public static final int tv_sumbit = R.id.tv_sumbit;
        public static final int tv_text1 = R.id.tv_text1;
        public static final int tv_text2 = R.id.tv_text2;
        public static final int tv_text3 = R.id.tv_text3;
        public static final int tv_text4 = R.id.tv_text4;
        public static final int tv_time = R.id.tv_time;
        public static final int userName = R.id.userName;
        public static final int user_view_collapsing_userdesc_textview = R.id.user_view_collapsing_userdesc_textview;
        public static final int user_view_collapsing_username_textview = R.id.user_view_collapsing_username_textview;
        public static final int username_textview = R.id.username_textview;
        public static final int v_psw_login = R.id.v_psw_login;
        public static final int v_sms_login = R.id.v_sms_login;
        public static final int viewpager = R.id.viewpager;
        public static final int vp_news_main = R.id.vp_news_main;
        public static final int webView = R.id.webView;
    }
    /**
     * Layout ids for LayoutInflater.inflate or setContentView. Inflating with a parent and
     * attachToRoot false keeps the root's layout params, as OtherAdapter does.
     */
    public static final class LayoutRes {
        public static final int acc_activity_login_v2 = R.layout.acc_activity_login_v2;
        public static final int acc_activity_register_v2 = R.layout.acc_activity_register_v2;
        public static final int acc_dialog_select_country_region = R.layout.acc_dialog_select_country_region;
        public static final int acc_recycle_item_country_region = R.layout.acc_recycle_item_country_region;
        public static final int acc_recycle_item_header_country_region = R.layout.acc_recycle_item_header_country_region;
        public static final int activity_about = R.layout.activity_about;
        public static final int activity_main = R.layout.activity_main;
        public static final int base_fragment_recycle = R.layout.base_fragment_recycle;
        public static final int frag_new_live_v2 = R.layout.frag_new_live_v2;
        public static final int frag_news_tbj = R.layout.frag_news_tbj;
        public static final int fragment_h5 = R.layout.fragment_h5;
        public static final int fragment_splash_quotes = R.layout.fragment_splash_quotes;
        public static final int list_item_article = R.layout.list_item_article;
        public static final int medusa_activity_splash = R.layout.medusa_activity_splash;
        public static final int new_list_tbj_fagment = R.layout.new_list_tbj_fagment;
        public static final int news_detail_dialog_comment = R.layout.news_detail_dialog_comment;
        public static final int news_detail_dialog_preview_share = R.layout.news_detail_dialog_preview_share;
        public static final int news_fragment_custom = R.layout.news_fragment_custom;
        public static final int news_fragment_global = R.layout.news_fragment_global;
        public static final int news_fragment_global_custom = R.layout.news_fragment_global_custom;
        public static final int news_fragment_main = R.layout.news_fragment_main;
        public static final int news_fragment_webview = R.layout.news_fragment_webview;
        public static final int news_header_banner = R.layout.news_header_banner;
        public static final int news_recycler_item_child_topic = R.layout.news_recycler_item_child_topic;
        public static final int news_recycler_item_topic = R.layout.news_recycler_item_topic;
        public static final int order_activity_confirm = R.layout.order_activity_confirm;
        public static final int order_dialog_pay_success = R.layout.order_dialog_pay_success;
        public static final int order_view_item_price = R.layout.order_view_item_price;
        public static final int order_view_single_price = R.layout.order_view_single_price;
        public static final int search_drop = R.layout.search_drop;
        public static final int search_fragment_history_result = R.layout.search_fragment_history_result;
        public static final int search_fragment_search_result = R.layout.search_fragment_search_result;
        public static final int search_view_article_select = R.layout.search_view_article_select;
        public static final int search_view_text_selector = R.layout.search_view_text_selector;
        public static final int set_activity_main = R.layout.set_activity_main;
        public static final int upgrade_dialog = R.layout.upgrade_dialog;
    }
    /**
     * Two more layout ids; neither repeats a LayoutRes entry.
     */
    public static final class LayoutRes2 {
        public static final int activity_confirm_forget_pwd = R.layout.activity_confirm_forget_pwd;
        public static final int activity_forget_pwd = R.layout.activity_forget_pwd;
    }
    /**
     * String resource ids, read with Context.getString. getString(id, args) formats the text when
     * it contains placeholders, and a missing argument throws at runtime.
     */
    public static final class StringRes {
        /**
         * Only the id of a string resource; the text itself is kept in the resource files, not
         * here.
         */
        public static final int bugly_app_id = R.string.bugly_app_id;
        public static final int confirm_order_amount = R.string.confirm_order_amount;
        public static final int not_login = R.string.not_login;
    }
    /**
     * Second string set; none of its names repeats StringRes.
     */
    public static final class StringRes2 {
        public static final int confirm_order_protocal = R.string.confirm_order_protocal;
        public static final int enter_password_combination = R.string.enter_password_combination;
        public static final int get_the_verification_code = R.string.get_the_verification_code;
        public static final int graphic_verification_code_null = R.string.graphic_verification_code_null;
        public static final int icon_news_topic = R.string.icon_news_topic;
        public static final int icon_sort_down = R.string.icon_sort_down;
        public static final int icon_sort_up = R.string.icon_sort_up;
        public static final int password_correct_format = R.string.password_correct_format;
        public static final int password_length_less_6 = R.string.password_length_less_6;
        public static final int password_null = R.string.password_null;
        public static final int phone_number_cannot_be_empty = R.string.phone_number_cannot_be_empty;
        public static final int search_item_show_time = R.string.search_item_show_time;
        public static final int show_share_title = R.string.show_share_title;
        public static final int verification_code_null = R.string.verification_code_null;
    }
    /**
     * Style ids, passed where a style is expected, such as a Dialog theme argument or
     * Window.setWindowAnimations.
     */
    public static final class StyleRes {
        public static final int DefaultDialog = R.style.DefaultDialog;
        public static final int DialogAnimation = R.style.DialogAnimation;
        public static final int select_country_dialog_style = R.style.select_country_dialog_style;
    }
    /**
     * orderItemView is the attribute array for obtainStyledAttributes. orderItemView_leftTextOrder
     * is the index of one attribute in the returned TypedArray, and it is only valid with that
     * same array.
     */
    public static final class StyleableResources {
        /**
         * The array reference is shared with R, not copied, so writing into it would change
         * R.styleable.orderItemView for every reader.
         */
        public static final int[] orderItemView = R.styleable.orderItemView;
        public static final int orderItemView_leftTextOrder = R.styleable.orderItemView_leftTextOrder;
    }
    /**
     * The lowercase holders below mirror R's own nested class names, so MainResources.color.x
     * reads like R.color.x. Their values are the same R ids as any same-named field in the other
     * holders.
     */
    public static final class color {
        public static final int day_mode_background_color_f8f8f8 = R.color.day_mode_background_color_f8f8f8;
        public static final int day_mode_divider_color = R.color.day_mode_divider_color;
        public static final int day_mode_text_color_999999 = R.color.day_mode_text_color_999999;
        public static final int day_mode_toolbar_color = R.color.day_mode_toolbar_color;
    }
    /**
     * user_default equals DrawableRes.user_default.
     */
    public static final class drawable {
        public static final int base_title_bar_gray = R.drawable.base_title_bar_gray;
        public static final int user_default = R.drawable.user_default;
    }
    /**
     * Many of these ids, such as desc, parent, title, image, nickName, headPic and logout_button,
     * also sit in IdRes or IdRes2 with the same values.
     */
    public static final class id {
        public static final int backBtn = R.id.backBtn;
        public static final int cancel_textview = R.id.cancel_textview;
        public static final int comment_count_textview = R.id.comment_count_textview;
        public static final int content = R.id.content;
        public static final int content_btn = R.id.content_btn;
        public static final int desc = R.id.desc;
        public static final int et_old_password = R.id.et_old_password;
        public static final int goods_content = R.id.goods_content;
        public static final int goods_image = R.id.goods_image;
        public static final int goods_price = R.id.goods_price;
        public static final int goods_summary = R.id.goods_summary;
        public static final int goods_title = R.id.goods_title;
        public static final int headImg_layout = R.id.headImg_layout;
        public static final int headPic = R.id.headPic;
        public static final int icClose = R.id.icClose;
        public static final int image = R.id.image;
        public static final int ll_baseinfo = R.id.ll_baseinfo;
        public static final int logout_button = R.id.logout_button;
        public static final int nickName = R.id.nickName;
        public static final int paddingTop = R.id.paddingTop;
        public static final int parent = R.id.parent;
        public static final int recycleView = R.id.recycleView;
        public static final int revisePassword = R.id.revisePassword;
        public static final int save_textview = R.id.save_textview;
        public static final int second = R.id.second;
        public static final int shareBtn = R.id.shareBtn;
        public static final int status = R.id.status;
        public static final int submit = R.id.submit;
        public static final int third = R.id.third;
        public static final int title = R.id.title;
        public static final int tvNotice = R.id.tvNotice;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_photo = R.id.tv_photo;
        public static final int tv_takephoto = R.id.tv_takephoto;
    }
    /**
     * More layout ids; none repeats LayoutRes or LayoutRes2.
     */
    public static final class layout {
        public static final int acc_activity_edit_nickname = R.layout.acc_activity_edit_nickname;
        public static final int acc_activity_edit_password = R.layout.acc_activity_edit_password;
        public static final int acc_activity_personal_data = R.layout.acc_activity_personal_data;
        public static final int news_detail_top_comment = R.layout.news_detail_top_comment;
        public static final int order_view_confirm_top_topic = R.layout.order_view_confirm_top_topic;
        public static final int order_view_goods_detail = R.layout.order_view_goods_detail;
        public static final int pup_update_headimg = R.layout.pup_update_headimg;
    }
    /**
     * Names such as You_refused_the_authorization keep their capitals, because each must match its
     * R field exactly.
     */
    public static final class string {
        public static final int You_refused_the_authorization = R.string.You_refused_the_authorization;
        public static final int icon_cny = R.string.icon_cny;
    }
    /**
     * AnimBottom is a style id, to be applied where a style is expected; it is not an anim
     * resource id.
     */
    public static final class style {
        public static final int AnimBottom = R.style.AnimBottom;
    }
}
