/*
 * Both fields are static, so every instance writes and reads the same pair; each stays -1 until
 * the first result arrives.
 */
package com.fenlafen.news.ui.setting.collection;

/**
 * Keeps the outcome of the last share (its channel and status) that a screen handed back.
 */
public class CollectionSettings {
    private static int lastShareChannel = -1;
    private static int lastShareStatus = -1;

    /**
     * Same as update: it overwrites both stored values.
     */
    public void handleShareResult(int showChannel, int shareStatus) {
        update(showChannel, shareStatus);
    }

    public void update(int showChannel, int shareStatus) {
        lastShareChannel = showChannel;
        lastShareStatus = shareStatus;
    }

    public static int getLastShareChannel() {
        return lastShareChannel;
    }

    public static int getLastShareStatus() {
        return lastShareStatus;
    }
}
