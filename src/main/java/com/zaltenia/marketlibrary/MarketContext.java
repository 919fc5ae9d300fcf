/*
 * Keeps one process-wide context for the market library and configures logging from it.
 * getInstance returns a singleton built when the holder class is first touched. Each init call
 * stores the context and resets the logger, and the three-argument form also passes key and secret
 * to MarketSettings. getContext returns null until an init call has run.
 */
package com.zaltenia.marketlibrary;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.Keep;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.zaltenia.marketlibrary.config.MarketSettings;

public class MarketContext {
    private Context context;

    private static class InstanceHolder {
        private static final MarketContext INSTANCE = new MarketContext();
    }

    @Keep
    public static MarketContext getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Context getContext() {
        return this.context;
    }

    @Keep
    public void init(Context context, String key, String secret) {
        init(context);
        MarketSettings.setKey(key);
        MarketSettings.setSecret(secret);
    }

    @Keep
    public void init(Context context) {
        this.context = context;
        setupLogger();
    }

    // Logging is silenced unless the host app is debuggable.
    private void setupLogger() {
        if (!isDebuggable(context)) {
            Logger.init().logLevel(LogLevel.NONE);
        } else {
            Logger.init();
        }
    }

    private boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            // The app counts as debuggable only when the FLAG_DEBUGGABLE bit is set. Any exception
            // leaves the result false, which turns logging off.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }
}
