/*
 * Holds two process-wide strings in static fields, with plain getters and setters; both are null
 * until set.
 */
package wangyuwei.me.marketlibrary.util;

/**
 * The market data host and the app's channel that the host app gives the library at its start
 * (MarketContext.init).
 */
public final class ConfigStore {

    /**
     * Static, so each value lasts until the process ends, and a later set replaces the earlier
     * value.
     */
    private static String host;
    private static String channel;

    private ConfigStore() {
    }

    public static String getHost() {
        return host;
    }

    public static void setHost(String host) {
        ConfigStore.host = host;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        ConfigStore.channel = channel;
    }
}
