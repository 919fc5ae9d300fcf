/*
 * One shared instance whose getContext reads its field first and falls back to ContextManager's
 * application while that field is null.
 */
package com.qualeno.helper.utils;

import android.content.Context;

import cn.brirevio.base.ContextManager;

/**
 * The application context for code that has none at hand: the one ContextManager holds, unless
 * another was set; clear() drops a set one.
 */
public class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        // Keeps the application context, not the one passed, so a set activity is not held beyond
        // its life; null clears the field like clear().
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context != null ? context : ContextManager.getInstance().getApplication();
    }

    public void clear() {
        context = null;
    }
}
