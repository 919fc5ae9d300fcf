/*
 * Keeps one process-wide MarketContext. Its init stores the Context and switches logging fully off
 * unless the app's manifest marks it debuggable. The three-argument init also hands host and
 * channel to ConfigStore. getContext returns null until some init has run.
 */
package wangyuwei.me.marketlibrary;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.Keep;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import wangyuwei.me.marketlibrary.util.ConfigStore;

public class MarketContext {

    private Context context;

    /**
     * Get the singleton instance of {@link MarketContext}
     */
    @Keep
    public static MarketContext getInstance() {
        return MarketContext.InstanceHolder.INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    @Keep
    public void init(Context context, String host, String channel) {
        // Runs first so that logging is configured before ConfigStore receives the values.
        init(context);
        ConfigStore.setHost(host);
        ConfigStore.setChannel(channel);
    }

    /**
     * Initialize framework
     *
     * @param context
     */
    @Keep
    public void init(Context context) {
        this.context = context;
        configureLogging();
    }

    // logging is switched off unless the app is debuggable
    private void configureLogging() {
        if (!isDebuggable(context)) {
            Logger.init().logLevel(LogLevel.NONE);
        } else {
            Logger.init();
        }
    }

    private boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            // Any exception here leaves debuggable false, which silences logging.
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * The holder class is loaded, and INSTANCE built, on the first getInstance call; JVM class
     * initialization makes that happen once only.
     */
    private static class InstanceHolder {
        private static final MarketContext INSTANCE = new MarketContext();
    }
}
