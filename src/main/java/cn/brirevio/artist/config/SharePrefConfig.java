/*
 * Reads and writes user and setting values in two shared-preference files through SharePrefUtils,
 * and names the keys used in them. The login check and the user name read the user file. The
 * save-optional flag reads and writes the settings file. The nested key classes hold the stored
 * key strings.
 */
package cn.brirevio.artist.config;

import android.content.Context;
import android.text.TextUtils;

import cn.brirevio.base.SharePrefUtils;

public class SharePrefConfig {

    /**
     * These file names and the key strings below are what is on disk, so changing a value leaves
     * data saved under the old name unreachable.
     */
    public static final String SP_USER_INFO = "user_info";
    public static final String SP_SETTING_INFO = "setting_info";


    /**
     * Always returns an empty string and ignores the context.
     */
    public static String getApiKey(Context context) {
        return "";
    }

    /**
     * Always returns -1 whatever the context, so it never matches a real member id read by
     * isLogined.
     */
    public static int getMemberId(Context context) {
        return -1;
    }

    /**
     * A null context gives false, but otherwise the context is not used; the answer comes only
     * from the stored member id.
     */
    public static boolean isLogined(Context context) {
        if (context == null)
            return false;
        int member_id = SharePrefUtils.getInt(SP_USER_INFO, UserInfoKey.MEMBER_ID);
        // Only a positive id counts as logged in, so 0 or any negative value means logged out.
        if (member_id > 0)
            return true;
        else
            return false;
    }

    public static String getUserName() {
        String userName = SharePrefUtils.getString(SP_USER_INFO, UserInfoKey.USER_NAME);
        // Null and empty both come back as "", so callers never get null from this method.
        if (TextUtils.isEmpty(userName)) {
            return "";
        }
        return userName;
    }


    public static boolean isSaveOptional() {
        // False when the flag was never stored.
        return SharePrefUtils.getBoolean(SP_SETTING_INFO, "isSaveOptional", false);
    }

    public static void setSaveOptional(boolean isSave) {
        SharePrefUtils.putBoolean(SP_SETTING_INFO, "isSaveOptional", isSave);

    }


    /**
     * Keys for the settings file; the values are kept as spelled because they must match keys
     * already written.
     */
    public static class SettingInfoKey {
        public static final String PREF_GUDIE = "PREF_GUDIE";
        public static final String TRADE_FRAG_URL = "trade_frag_url";
        public static final String BS_SWITCH = "bs_switch";
        public static final String BS_GUDIE = "bs_gudie";
        public static final String DRAWLINE_GUIDE = "drawline_guide";
        public static final String DUOKONGBI_GUIDE = "duokongbi_guide";
        public static final String APP_VERSION_NAME = "app_version_name";

    }


    /**
     * 用户信息
     */
    public static class UserInfoKey {
        public static final String MEMBER_ID = "member_id";
        public static final String USER_NAME = "user_name";
        public static final String TRADE_VOLUMN = "trade_volumn";
        public static final String HEAD_URL = "head_url";
        public static final String CHECK_STATUS = "check_status";//实名认证状态
        public static final String CYCLE_INDEX = "cycle_index"; //周期选择下标
        public static final String LOGIN_TYPE = "Login_type";//登录类型
        public static final String USER_LEVERAGE = "user_leverage";//杠杆
        public static final String EFFICIENT_TIME = "efficient_time";//账号有效期
        public static final String COLOR_PREFERENCE_INDEX = "color_preference_index";//颜色偏好
        public static final String MEMBER_DATA = "member_data";//产品体验账号
    }
}
