/*
 * Every method has an empty default, so a screen overrides only the calls it shows. showNewVersion
 * forwards to showUpdateDialog, so a screen that shows the dialog need not override it.
 */
package com.fenlafen.news.ui.update;

/**
 * What the update check tells the screen that started it. Each screen takes the calls it shows:
 * the update screen the dialog, the download progress and its end; the settings screen the new
 * version and the check's status.
 */
public interface UpdateContract {

    interface UpdateListener {
        /** A newer version, its description and whether the app may not go on without it. */
        default void showUpdateDialog(String versionName, String desc, boolean forceQuit) {
        }

        /**
         * UpdateHelper calls this when it finds a newer version; by default it shows the dialog,
         * with forceUpdate passed as forceQuit.
         */
        default void showNewVersion(String version, String content, boolean forceUpdate) {
            showUpdateDialog(version, content, forceUpdate);
        }

        /** The download's progress in percent; updatable is false once it has ended. */
        default void onProgress(int current, int total, boolean updatable) {
        }

        /**
         * Receives the absolute path of the downloaded package file.
         */
        default void showDownloadComplete(String path) {
        }

        /** The check's request and result (UpdateHelper.STATUS_*), and whether it came from the cache. */
        default void onUpdateStatus(int request, int result, boolean isCache) {
        }

        /**
         * A failure text to show, sent after a failed check or download.
         */
        default void onUpdateMessage(String message) {
        }
    }
}
