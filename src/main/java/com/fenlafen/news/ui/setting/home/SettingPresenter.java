/*
 * Works on the Activity it is given. loadSettings shows JPush's stopped state on the switch,
 * setPushEnabled changes that state, and clearCache empties the cache directory. destroy drops the
 * activity, so none of these may be called after it.
 */
package com.fenlafen.news.ui.setting.home;

import android.app.Activity;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import java.io.File;

/**
 * The settings screen's work: the push switch (JPush stopped or resumed) and clearing the cache.
 */
public class SettingPresenter {

    public interface Callback {
        void setPushChecked(boolean isChecked);
    }

    private Activity activity;

    public SettingPresenter(Activity activity) {
        this.activity = activity;
    }

    public void loadSettings() {
        // An activity that does not implement Callback gets no switch state.
        if (activity instanceof Callback) {
            ((Callback) activity).setPushChecked(!JPushInterface.isPushStopped(activity.getApplicationContext()));
        }
    }

    public void setPushEnabled(boolean enabled) {
        if (enabled) {
            // Resume and stop act on the application context, so the setting outlives this screen.
            JPushInterface.resumePush(activity.getApplicationContext());
        } else {
            JPushInterface.stopPush(activity.getApplicationContext());
        }
    }

    public void clearCache() {
        delete(activity.getCacheDir());
        Toast.makeText(activity, "缓存已清除", Toast.LENGTH_SHORT).show();
    }

    private static void delete(File dir) {
        // listFiles gives null for a missing or unreadable directory, and that ends the walk
        // there.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // A directory can only be deleted once it is empty, so the recursion clears it first;
            // the cache directory itself is kept.
            if (f.isDirectory()) {
                delete(f);
            }
            f.delete();
        }
    }

    public void destroy() {
        activity = null;
    }
}
