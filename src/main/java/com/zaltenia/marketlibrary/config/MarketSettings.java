/*
 * Process-wide static holder for the market data key and secret. Both start as null and keep the
 * last value set. Because every reader shares these statics, the setters must run before any
 * request reads them.
 */
package com.zaltenia.marketlibrary.config;

/**
 * The market data account that the host app gives the library at its start (MarketContext.init).
 */
public final class MarketSettings {

    private static String key;
    private static String secret;

    private MarketSettings() {
    }

    public static String getKey() {
        return key;
    }

    public static void setKey(String key) {
        MarketSettings.key = key;
    }

    public static String getSecret() {
        return secret;
    }

    public static void setSecret(String secret) {
        MarketSettings.secret = secret;
    }
}
