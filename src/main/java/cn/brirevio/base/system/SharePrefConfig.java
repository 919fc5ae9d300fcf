/*
 * Names the two SharedPreferences files and their keys, and reads them through SharePrefUtils.
 * Environment state lives in setting_info, and isFormalEnvironment treats anything except the
 * exact string "Test" as formal. User data lives in user_info. Its string getters turn a missing
 * or empty value into "", isLogined checks the id and token for null, and clearUserInfo wipes the
 * whole user file.
 */
package cn.brirevio.base.system;

import android.text.TextUtils;

import cn.brirevio.base.SharePrefUtils;

public class SharePrefConfig {

    //app基本信息
    public static final String SP_SETTING_INFO = "setting_info";

    //用户信息
    public static final String SP_USER_INFO = "user_info";

    /**
     * app信息的KEY
     */
    public static class SettingInfoKey {
        /**
         * Stores either "Test" or ""; EnvironmentSwitchUtils.swtichEnvironment writes it.
         */
        public static final String ISFORMAL = "isFormal";
        public static final String SAVE_OPEN_SYMBOL = "SAVE_OPEN_SYMBOL";
        public static final String LAST_SAVE_OPEN_SYMBOL_DAY = "LAST_SAVE_OPEN_SYMBOL_DAY";
        public static final String FIND_URL = "find_url";
        public static final String LAST_START_APP_DAY = "LAST_START_APP_DAY";

        // 极光文章跳转标志
        public static final String JG_ARTICLE_SIGN = "jg_article_sign";
        public static final String JPUSH_TKEON = "JPUSH_TKEON";
        public static final String XIAONI_TKEON = "XIAONI_TKEON";
        public static final String HUAWEI_TKEON = "HUAWEI_TKEON";
    }

    /**
     * 用户信息的KEY
     */
    public static class UserInfoKey {
        public static final String API_TOKEN = "api_token";
        public static final String USER_ID = "user_id";
        public static final String MT4_ID="mt4_id";
        public static final String SELECT_MT4_ID="select_mt4_id";
        public static final String USER_NAME = "user_name";
        public static final String PHONE_NUMBER = "phone_number";
        public static final String INTRODUCTION = "Introduction";
        public static final String HEAD_URL = "head_url";
        public static final String YOUKE_ID = "YOUKE_ID";
        public static final String MID = "MID";
        /**
         * 2为切换环境
         */
        public static final String ENV_STATUS = "env_status";
    }

    /**
     * 是否为正式环境
     */
    public static boolean isFormalEnvironment() {
        String env = SharePrefUtils.getString(SP_SETTING_INFO, SettingInfoKey.ISFORMAL);
        // The comparison is exact and case-sensitive: null gives true, "" gives true, "test" gives
        // true, and only "Test" gives false.
        return TextUtils.isEmpty(env) || !env.equals("Test");
    }

    /**
     * 清除用户信息（目前用在更改环境的时候）
     */
    public static void clearUserInfo() {
        // commit writes synchronously and removes every key in user_info, including ENV_STATUS and
        // YOUKE_ID, not only the login fields.
        SharePrefUtils.getSp(SP_USER_INFO).edit().clear().commit();
    }

    public static String getLastStartDay() {
        String day = SharePrefUtils.getString(SP_SETTING_INFO, SharePrefConfig.SettingInfoKey.LAST_START_APP_DAY);
        // Null and empty both map to "", so callers can compare the result without a null check;
        // the getters below follow the same rule.
        return TextUtils.isEmpty(day) ? "" : day;
    }

    public static String getLastSaveOpenSymbolDay() {
        String day = SharePrefUtils.getString(SP_SETTING_INFO, SharePrefConfig.SettingInfoKey.LAST_SAVE_OPEN_SYMBOL_DAY);
        return TextUtils.isEmpty(day) ? "" : day;
    }

    public static String getSaveOpenSymbol() {
        String symbol = SharePrefUtils.getString(SP_SETTING_INFO, SharePrefConfig.SettingInfoKey.SAVE_OPEN_SYMBOL);
        return TextUtils.isEmpty(symbol) ? "" : symbol;
    }

    /**
     * 是否为需要跳转处理环境
     */
    public static boolean isNeedSwitchEnvironment() {
        // Only the stored value 2 makes this true.
        return getEnvStatus() == 2;
    }

    public static int getEnvStatus() {
        return SharePrefUtils.getInt(SharePrefConfig.SP_USER_INFO, SharePrefConfig.UserInfoKey.ENV_STATUS);
    }

    /**
     * 是否已登录（用户id和token都存在）
     */
    public static boolean isLogined() {
        String userId = SharePrefUtils.getString(SharePrefConfig.SP_USER_INFO,SharePrefConfig.UserInfoKey.USER_ID);
        String apiKey = SharePrefUtils.getString(SharePrefConfig.SP_USER_INFO,SharePrefConfig.UserInfoKey.API_TOKEN);
        // Only null counts as absent here. An empty stored string still passes, whereas getUserId
        // and getAPiKey would return "" for it.
        if (userId!=null&&apiKey!=null){
            return true;
        }
        return false;
    }

    public static String getUserId() {
        String userId = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.USER_ID);
        // Returns "" when there is no stored id.
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public static String getYouKeId() {
        String id = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.YOUKE_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public static String getAPiKey() {
        String key = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.API_TOKEN);
        // The same token that isLogined checks, returned as "" when missing or empty.
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public static String getHeadUrl() {
        String url = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.HEAD_URL);
        // Returns "" rather than null, so the result can be used as an image URL without a null
        // check.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public static String getFindUrl() {
        String url = SharePrefUtils.getString(SP_SETTING_INFO, SettingInfoKey.FIND_URL);
        // Read from setting_info, not user_info, so clearUserInfo leaves it in place.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public static String getUserName() {
        String value = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.USER_NAME);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static String getPhone() {
        String value = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.PHONE_NUMBER);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static String getIntroduction() {
        String value = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.INTRODUCTION);
        // Like the other profile getters, returns "" for a missing or empty value.
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
