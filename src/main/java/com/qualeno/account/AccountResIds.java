/*
 * Gathers the account screens' resource ids into nested holder classes by kind: views, layouts,
 * colors and styles. Every field copies its R value when the class initializes. Each field is
 * therefore a compile-time constant only where the R field it copies is one, which decides whether
 * it can appear in a switch label. Code elsewhere refers to the holder's field instead of R
 * directly, so renaming a field here means updating those users. Adding a resource means adding
 * both the R entry and a field here with the same name.
 */
package com.qualeno.account;

/**
 * The account screens' resource ids under the names their code uses: each one is the R value.
 */
public final class AccountResIds {

    /**
     * View ids under their layout names, one field per R.id entry. Names that differ only in case
     * or underscores are separate ids, for example titleBar and titlebar, or btnCheck and
     * btn_check. Reading the wrong one of such a pair finds a different view, or none, in a given
     * layout.
     */
    public static final class IdRes {
        public static final int bindBtn = R.id.bindBtn;
        public static final int btnCheck = R.id.btnCheck;
        public static final int btn_back = R.id.btn_back;
        public static final int btn_check = R.id.btn_check;
        public static final int btn_ok = R.id.btn_ok;
        public static final int cancel_textview = R.id.cancel_textview;
        public static final int close = R.id.close;
        public static final int close_iconview = R.id.close_iconview;
        public static final int countryIdTv = R.id.countryIdTv;
        public static final int dateOfBirth = R.id.dateOfBirth;
        public static final int desc_edit = R.id.desc_edit;
        public static final int dismiss = R.id.dismiss;
        public static final int ed_newpwd = R.id.ed_newpwd;
        public static final int edit_check = R.id.edit_check;
        public static final int education = R.id.education;
        public static final int emailCheckEditText = R.id.emailCheckEditText;
        public static final int fastLoginTv = R.id.fastLoginTv;
        public static final int forgetPassTv = R.id.forgetPassTv;
        public static final int income = R.id.income;
        public static final int inputLayout = R.id.inputLayout;
        public static final int loginTv = R.id.loginTv;
        public static final int login_qq_btn = R.id.login_qq_btn;
        public static final int login_wb_btn = R.id.login_wb_btn;
        public static final int login_wechat_btn = R.id.login_wechat_btn;
        public static final int mViewpager = R.id.mViewpager;
        public static final int mailEditText = R.id.mailEditText;
        public static final int mobileEditText = R.id.mobileEditText;
        public static final int msgEditText = R.id.msgEditText;
        public static final int nickName = R.id.nickName;
        public static final int passwordEdit = R.id.passwordEdit;
        public static final int passwordLayout = R.id.passwordLayout;
        public static final int recycleView = R.id.recycleView;
        public static final int rigister_textview = R.id.rigister_textview;
        public static final int save_textview = R.id.save_textview;
        public static final int search = R.id.search;
        public static final int second = R.id.second;
        public static final int sendMsgBtn = R.id.sendMsgBtn;
        public static final int sex = R.id.sex;
        public static final int show_code = R.id.show_code;
        public static final int show_country = R.id.show_country;
        public static final int sidebar = R.id.sidebar;
        public static final int submit = R.id.submit;
        public static final int tabs = R.id.tabs;
        public static final int third = R.id.third;
        public static final int titleBar = R.id.titleBar;
        public static final int title_back_iconview = R.id.title_back_iconview;
        public static final int titlebar = R.id.titlebar;
        public static final int tv_edit_tel = R.id.tv_edit_tel;
        public static final int tv_no = R.id.tv_no;
        public static final int tv_ok = R.id.tv_ok;
        public static final int ucrop = R.id.ucrop;
        public static final int userNameEdit = R.id.userNameEdit;
        public static final int user_homepage = R.id.user_homepage;
        public static final int user_interest = R.id.user_interest;
        public static final int user_introduce = R.id.user_introduce;
        public static final int user_name = R.id.user_name;
        public static final int user_position = R.id.user_position;
        public static final int user_preference = R.id.user_preference;
        public static final int viewpager = R.id.viewpager;
    }

    /**
     * Layout ids of the account activities, dialogs and fragments. The prefix of each name tells
     * which kind of screen inflates it, such as acc_activity_, acc_dialog_ or acc_fragment_.
     */
    public static final class LayoutRes {
        public static final int acc_activity_account_chooseplatform = R.layout.acc_activity_account_chooseplatform;
        public static final int acc_activity_bind_mail = R.layout.acc_activity_bind_mail;
        public static final int acc_activity_bind_tel = R.layout.acc_activity_bind_tel;
        public static final int acc_activity_crop_image = R.layout.acc_activity_crop_image;
        public static final int acc_activity_edit_nickname = R.layout.acc_activity_edit_nickname;
        public static final int acc_activity_edit_password = R.layout.acc_activity_edit_password;
        public static final int acc_activity_login = R.layout.acc_activity_login;
        public static final int acc_activity_login_captcha = R.layout.acc_activity_login_captcha;
        public static final int acc_activity_register = R.layout.acc_activity_register;
        public static final int acc_activity_reset_password = R.layout.acc_activity_reset_password;
        public static final int acc_dialog_bind_mobile = R.layout.acc_dialog_bind_mobile;
        public static final int acc_dialog_revise_notify_pwd = R.layout.acc_dialog_revise_notify_pwd;
        public static final int acc_dialog_select_country_region = R.layout.acc_dialog_select_country_region;
        public static final int acc_fragment_fastlogin = R.layout.acc_fragment_fastlogin;
        public static final int acc_fragment_login = R.layout.acc_fragment_login;
        public static final int acc_fragment_login_email = R.layout.acc_fragment_login_email;
        public static final int activity_edit_desc = R.layout.activity_edit_desc;
    }

    /**
     * Color ids, which are still resource ids rather than color values and have to be resolved
     * through the resources before use.
     */
    public static final class ColorResources {
        public static final int color_999999 = R.color.color_999999;
        public static final int default_selected_color = R.color.default_selected_color;
    }

    /**
     * Style ids, passed as themes where the account dialogs are built.
     */
    public static final class StyleResources {
        public static final int DefaultDialog = R.style.DefaultDialog;
        public static final int select_country_dialog_style = R.style.select_country_dialog_style;
    }
}
