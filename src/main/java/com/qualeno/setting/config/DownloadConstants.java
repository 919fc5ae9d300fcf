/*
 * Offline download values: DownloadPresenter sends maxCount as the request limit and CHANNEL as
 * the channel, and shows maxCount as the total in its progress text.
 */
package com.qualeno.setting.config;

/**
 * Offline download settings.
 */
public final class DownloadConstants {
    /** How many articles of the global channel one offline download fetches. */
    public static final int maxCount = 20;
    /** The channel downloaded for offline reading. */
    public static final String CHANNEL = "global";

    private DownloadConstants() {
    }
}
