package cn.brirevio.reflect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

/** App version and channel from the package manager, and small text helpers of the trade screens. */
public class AppInfoUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** The channel named by the manifest meta-data UMENG_CHANNEL, or "" without one. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object v = ai.metaData == null ? null : ai.metaData.get("UMENG_CHANNEL");
            return v == null ? "" : v.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The "xfrom" request parameter: the channel, or "android" without one. */
    public static String getXfrom(Context context) {
        String channel = getChannel(context);
        return channel.isEmpty() ? "android" : channel;
    }

    /** Colours the first occurrence of {@code part} in {@code text}. */
    public static Spannable highlightText(String text, String part, int color) {
        SpannableString s = new SpannableString(text);
        int i = part == null ? -1 : text.indexOf(part);
        if (i >= 0) {
            s.setSpan(new ForegroundColorSpan(color), i, i + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static void log(Object value) {
        Log.d("AppInfoUtils", String.valueOf(value));
    }

    /** Lets go of what the web screens held; nothing is cached here. */
    public static void release() {
    }
}
