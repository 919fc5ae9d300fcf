/*
 * Holds only the listener that UpdateHelper's second constructor takes; all three calls arrive on
 * the main thread.
 */
package com.fenlafen.news.ui.update;

/**
 * The update check as the main screen follows it.
 */
public class UpdateManager {

    public interface UpdateListener {
        /** A newer version was found: its name, the package's address, and whether it is forced. */
        void onUpdateChecked(String version, String url, boolean forceUpdate);

        /**
         * progress is a percent, and max is always 100 when UpdateHelper calls it.
         */
        void onUpdateProgress(int progress, int max, boolean completed);

        void onUpdateError(String msg);
    }
}
