/*
 * Tracks the day/night choice, keeping the current mode in a static field shared by all instances
 * and applying a theme to the activity on construction. The choice is stored in two places: the
 * mode value under nightModeState in the default SharedPreferences, and an isNight boolean in
 * SharePrefUtils. toggle, night and notNight set both, change AppCompatDelegate's default night
 * mode and recreate the activity. isNightMode and getDayNightUrl read only the boolean.
 */
package cn.brirevio.base.manager;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import cn.brirevio.base.SharePrefUtils;

import java.lang.ref.WeakReference;

public class DayNightModeManager {
    private static final String PREF_KEY = "nightModeState";

    private static int sUiNightMode;
    public static boolean isFirstStart= true;

    private SharedPreferences mPrefs;

    private WeakReference<AppCompatActivity> mActivity;

    public DayNightModeManager(AppCompatActivity activity, int resId) {
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits of the current configuration,
        // which serve as the default when nothing has been saved yet.
        int defaultNightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        init(activity, resId, mPrefs.getInt(PREF_KEY, defaultNightMode));
    }



    /**
     * This constructor never sets mPrefs, so modes chosen through it are not written under
     * nightModeState.
     */
    public DayNightModeManager(AppCompatActivity activity, int resId, int themeMode) {
        init(activity, resId, themeMode);
    }

    private void init(AppCompatActivity activity, int resId, int themeMode) {
        mActivity = new WeakReference<>(activity);

        if (sUiNightMode == 0) {
            sUiNightMode = themeMode;
        }

        updateConfig(themeMode);
        activity.setTheme(resId);
    }

    private void updateConfig(int themeMode) {
        sUiNightMode = themeMode;
        if (mPrefs != null) {
            mPrefs.edit().putInt(PREF_KEY, sUiNightMode).apply();
        }
    }

    public static int getUiNightMode() {
        return sUiNightMode;
    }

    public void toggle() {
        // Any value other than UI_MODE_NIGHT_YES, including UI_MODE_NIGHT_UNDEFINED, switches to
        // night.
        if (sUiNightMode ==  Configuration.UI_MODE_NIGHT_YES) {
            notNight();
        } else {
            night();
        }
    }

    public void notNight() {
        SharePrefUtils.putBoolean("config", "isNight", false);
        updateConfig(Configuration.UI_MODE_NIGHT_NO);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The activity is held only weakly; recreate rebuilds it so that the new mode takes
        // effect.
        mActivity.get().recreate();
    }

    public void night() {
        SharePrefUtils.putBoolean("config", "isNight", true);
        updateConfig(Configuration.UI_MODE_NIGHT_YES);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        mActivity.get().recreate();
    }

    public static boolean isNightMode() {
        return SharePrefUtils.getBoolean("config", "isNight", false);
    }

    /***
     * 给url追加atnight参数：夜间模式为2，否则为1
     * @param url
     * @return
     */
    public static String getDayNightUrl(String url){
        boolean isNightMode = isNightMode();
        int isat = isNightMode?2:1;
        // For example, page?id=5 in night mode becomes page?id=5&atnight=2, and page in day mode
        // becomes page?atnight=1.
        return url.contains("?")?url+"&atnight="+isat:url+"?atnight="+isat;
    }
}
