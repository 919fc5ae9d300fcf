/*
 * Holds a static flag for whether the app is in the formal or the test environment.
 * swtichEnvironment flips the string stored under ISFORMAL in setting_info and clears user info if
 * someone is logged in. initEnvironemnt loads isFormal from a boolean key in the same file and
 * shows a long toast in test mode.
 */
package cn.brirevio.base.system;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.brirevio.base.ContextManager;
import cn.brirevio.base.SharePrefUtils;

/**
 * 这个辅助类可以切换是否是正式环境，如果这个环境是true的话，就是正式环境；否则就是测试环境
 */
public class EnvironmentSwitchUtils {
    public static final String ENVIRONMENT_SWITCH = "environment_flag";

    public static boolean isFormal = true;

    public static void swtichEnvironment(Activity activity) {
        isFormal = SharePrefConfig.isFormalEnvironment();
        // This toggles the stored value: if it is "" the environment reads as formal and "Test" is
        // written, so the next isFormalEnvironment returns false. isFormal keeps the value from
        // before the toggle.
        SharePrefUtils.putString(SharePrefConfig.SP_SETTING_INFO, SharePrefConfig.SettingInfoKey.ISFORMAL, isFormal ? "Test" : "");
        try {
            // Any failure while clearing is swallowed, so the environment string has already been
            // switched even if the user data remains.
            if (SharePrefConfig.isLogined())
                SharePrefConfig.clearUserInfo();
        } catch (Exception e) {
        }
    }

    /**
     * 初始化判断是否是否是正式服务环境
     */
    public static void initEnvironemnt() {
        try {
            SharedPreferences sp = ContextManager.getInstance().getApplication().getSharedPreferences(SharePrefConfig.SP_SETTING_INFO, Context.MODE_PRIVATE);
            isFormal = sp.getBoolean(ENVIRONMENT_SWITCH, isFormal);
        } catch (Exception e) {
            // Any failure to read preferences falls back to the formal environment, so no test
            // warning is shown.
            isFormal = true;
        }
        if (!isFormal) {
            ToastUtils.showToast(ContextManager.getInstance().getApplication(), "你当前是测试环境", Toast.LENGTH_LONG);
        }
    }
}
