/*
 * Central store of SharedPreferences file names and keys, plus helpers that read and write the
 * logged-in user's data through SharePrefUtils. User, trade, H5 registration and setting data live
 * in separate preference files, so each clear method wipes only its own file. saveUserInfo writes
 * a LoginModel into the user file and can post an FxRefreshDataEvent so other screens reload.
 * Login state is judged from the stored member id and API key together with LoginManager's token.
 */
package cn.brirevio.artist.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.artist.model.user.LoginModel;

import com.qualeno.account.main.Manager.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据类
 */
public class SharePrefConfig {

    /**
     * 用户的一些数据
     */
    public static final String SP_USER_INFO = "user_info";
    /**
     * Each of these names is a separate preference file, so the same key string can appear in two
     * key classes without clashing.
     */
    public static final String SP_TRADE_INFO = "trade_info";
    public static final String SP_SETTING_INFO = "setting_info";
    public static final String SP_H5 = "register_h5";
    public static final String OPEN_ACCOUNT = "open_account";

    /**
     * These keys are written to SP_USER_INFO; clearUserInfo removes all of them at once, including
     * SESSION_ID, which StoreLoginUtils uses for the store login.
     */
    public static class UserInfoKey {
        public static final String MEMBER_ID = "member_id";
        public static final String PHONE_NUMBER = "phone_number";
        public static final String API_KEY = "api_key";
        public static final String SESSION_ID = "session_id";
        public static final String USER_NAME = "user_name";
        public static final String HEAD_URL = "head_url";
        public static final String MT4_ID = "mt4_id";
        public static final String SEX = "sex";
        public static final String PROVINCIAL = "provincial";
        public static final String TRADE_VOLUMN = "trade_volumn";
        public static final String HQ_BS = "hq_bs";
        public static final String LOGIN_TYPE = "Login_type";
        public static final String CYCLE_INDEX = "cycle_index";
    }

    public static class TradeInfoKey {
        /**
         * This has the same key string as UserInfoKey.MT4_ID, but it is stored in SP_TRADE_INFO
         * and cleared separately by clearMt4Info.
         */
        public static final String MT4_ID = "mt4_id";
        public static final String NAME = "name";
    }

    /**
     * Stored in SP_SETTING_INFO, which no method here clears, so these values outlive logout.
     */
    public static class SettingInfoKey {
        public static final String APP_JPUSH_RID = "app_jpush_rid";
        public static final String APP_VERSION_NAME = "app_version_name";
        public static final String GENSUI_INDEX_GUIDE_FLAG = "gensui_index_guide_flag";
        public static final String HOME_INDEX_GUIDE_FLAG = "home_index_guide_flag";
        public static final String GIF_DATE = "gif_reset_show_time";
        public static final String KCHART_GUIDE_FLAG = "kchart_guide_flag";
        public static final String TRADE_ORDER_INDEX_GUIDE_FLAG = "trade_order_index_guide_flag";
        public static final String STRATEGY_DETAIL_GUIDE_FLAG = "strategy_detail_guide_flag";
        public static final String DOCUMENT_INDEX_GUIDE_FLAG = "document_index_guide_flag";
        public static final String DOUCMENT_BTN_GUIDE_FLAG = "document_btn_guide_flag";
        public static final String ADD_PRODUCT_GUIDE_FLAG = "add_product_guide_flag";

        public static final String TRADE_RISK_NOTICE_KEY = "trade_risk_notice";
        public static final String NOTICE_APP_TRADE_KEY = "notice_app_trade";
        public static final String USER_JSON_VAL = "jsonVal";

        public static final String DIANCHA_LIST = "diancha_list";
        public static final String IS_FIRST_QUERY = "isFirstQueryGreenDao";
        public static final String ALL_VARIETIESINFO = "all_varieties_info";
        public static final String DB_FLAG = "db_flag";

        /**
         * 商城登录的手机号
         */
        public static final String STORE_PHONE_NUMBER = "store_phone_number";

    }


    /**
     * 注册H5
     */
    public static class H5RegisterInfoKey {
        /**
         * These keys belong to SP_H5 and are wiped together by clearH5Register.
         */
        public static final String REGISTER_USERID = "register_userid";
        public static final String REGISTER_APIKEY = "register_apikey";
        public static final String REGISTER_STEP = "register_step";
    }


    /**
     * Defaults to posting the refresh event after saving.
     */
    public static void saveUserInfo(LoginModel model) {
        saveUserInfo(model, true);
    }

    /**
     * 保存用户数据
     */
    public static void saveUserInfo(LoginModel model, boolean notice) {
        LogoUtils.error("initData___", "has apikey == " + (model != null && !TextUtils.isEmpty(model.apikey)));
        // A null model writes nothing, but the refresh event is still posted when notice is true.
        if (model != null) {
            SharedPreferences.Editor editor = SharePrefUtils.getSp(SP_USER_INFO).edit();
            // These five fields are written even when they are null; Android's Editor treats a
            // null string as removing that key, so stale values are not kept.
            editor.putString(UserInfoKey.PHONE_NUMBER, model.phone);
            editor.putString(UserInfoKey.MT4_ID, model.mt4_id);
            editor.putString(UserInfoKey.API_KEY, model.apikey);
            editor.putString(UserInfoKey.USER_NAME, model.name);
            editor.putString(UserInfoKey.MEMBER_ID, model.id);

            // The avatar is only replaced when the model has one, so a login response without
            // head_img keeps the previous URL.
            if (model.head_img != null)
                editor.putString(UserInfoKey.HEAD_URL, model.head_img);

            // Stored as "provincial,city", for example "Guangdong" and "Shenzhen" become
            // "Guangdong,Shenzhen"; if either part is empty the old value is left unchanged.
            if (!TextUtils.isEmpty(model.provincial) && !TextUtils.isEmpty(model.city)) {
                editor.putString(UserInfoKey.PROVINCIAL, model.provincial + "," + model.city);
            }
            // commit writes synchronously, so the event listeners and the log line below already
            // read the new values.
            editor.commit();
        }

        // Listeners receive FxRefreshDataEvent with the value 1 after the data is saved.
        if (notice)
            EventBus.getDefault().post(new FxRefreshDataEvent(1));

        LogoUtils.error("initData___", "has apikey == " + !TextUtils.isEmpty(getAPiKey()));
    }

    /**
     * 清除用户数据
     */
    public static void clearUserInfo() {
        SharePrefUtils.getSp(SP_USER_INFO).edit().clear().commit();
    }

    /**
     * 清除用户MT4交易信息
     */
    public static void clearMt4Info() {
        SharePrefUtils.getSp(SP_TRADE_INFO).edit().clear().commit();
    }

    /**
     * 清除H5注册的用户信息
     */
    public static void clearH5Register() {
        SharePrefUtils.getSp(SP_H5).edit().clear().commit();
    }


    /**
     * Only null values fail the two preference checks, so an empty stored string still passes; the
     * LoginManager token, however, must be non-empty.
     */
    public static boolean isLogined() {

        String member_id = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.MEMBER_ID);
        String session_id = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.API_KEY);

        return member_id != null && session_id != null && !TextUtils.isEmpty(LoginManager.getInstance().getToken());
    }


    /**
     * A null or empty stored value comes back as an empty string, so callers can concatenate the
     * result without a null check.
     */
    public static String getUserId() {
        String authToken = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.MEMBER_ID);
        return TextUtils.isEmpty(authToken) ? "" : authToken;
    }

    public static String getAPiKey() {
        String authToken = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.API_KEY);
        return TextUtils.isEmpty(authToken) ? "" : authToken;
    }

    /**
     * Unlike getUserId and getAPiKey, the raw stored value is returned with no conversion to an
     * empty string.
     */
    public static String getSesstionId() {
        return SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.SESSION_ID);
    }

    public static void putSessionId(String sessionId) {
        SharePrefUtils.putString(SP_USER_INFO, UserInfoKey.SESSION_ID, sessionId);
    }

    public static String getNumber(Context context) {
        return SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.PHONE_NUMBER);

    }

    /**
     * 获取商城登录的手机号
     */
    public static String getStoreNumber() {
        // The store phone number sits in SP_SETTING_INFO rather than SP_USER_INFO, so
        // clearUserInfo leaves it in place.
        return SharePrefUtils.getString(SP_SETTING_INFO, SettingInfoKey.STORE_PHONE_NUMBER);
    }

    /**
     * 保存商城登录的手机号
     */
    public static void setStoreNumber(String number) {
        SharePrefUtils.putString(SP_SETTING_INFO, SettingInfoKey.STORE_PHONE_NUMBER, number);
    }
}
