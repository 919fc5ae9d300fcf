/*
 * Process-wide static settings shared by every pull-to-refresh header; changing a field affects
 * every header that reads it afterwards. The refresh task is null until setRunnable is called.
 */
package com.qualeno.baseui.widget.pulltorefresh;

/**
 * What every pull-to-refresh header shows: the texts while pulling and refreshing, an optional ad
 * image (url and height as a share of the screen width), and a task to run when a refresh begins.
 */
public class PTRHeaderConfig {
    public static float scale = 0f;
    public static String REFRESH_ICON = "";
    public static String REFRESH_PULL_TEXT = "下拉刷新";
    public static String REFRESH_REFRESHING_TEXT = "正在刷新…";
    private static Runnable runnable;

    public static Runnable getRunnable() {
        return runnable;
    }

    public static void setRunnable(Runnable r) {
        runnable = r;
    }
}
