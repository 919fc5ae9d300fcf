/*
 * Each check and each download runs on a new thread. Every result goes through post, which runs it
 * on the main looper only while release has not been called. A check parses the server's
 * AndroidVersion, compares its version_code with the installed versionCode and the ignored code in
 * SharedPreferences, and keeps it in latest. ignoreUpdate and startDownload both act on latest, so
 * they do nothing before a check has parsed a version. Either listener may be null, and every
 * callback checks.
 */
package com.fenlafen.news.ui.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.fenlafen.api.ServerAPI;
import com.fenlafen.news.entity.AndroidVersion;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks the app's version against the server's (ServerAPI.app_version) and downloads the newer
 * package. A version the user ignored is not offered again unless it is forced. Results are
 * handed on the main thread to the screen's listener.
 */
public class UpdateHelper {
    /**
     * Codes for onUpdateStatus: the request is always REQUEST_CHECK, and the result is one of the
     * three below.
     */
    public static final int REQUEST_CHECK = 1;
    public static final int RESULT_NEW_VERSION = 1;
    public static final int RESULT_UP_TO_DATE = 0;
    public static final int RESULT_ERROR = -1;
    private static final String PREFS = "fenlafen_update";
    /**
     * The version code the user chose to skip; -1 is read when none has been stored.
     */
    private static final String IGNORED = "ignored_version_code";

    private final Context context;
    private final UpdateContract.UpdateListener listener;
    /**
     * The public constructors set exactly one of listener and managerListener; the other stays
     * null.
     */
    private final UpdateManager.UpdateListener managerListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the download thread reads it after every chunk while the main thread sets
     * it.
     */
    private volatile boolean released;
    /**
     * The version parsed by the last check, kept whether or not it was newer.
     */
    private AndroidVersion latest;

    public UpdateHelper(UpdateContract.UpdateListener listener) {
        // The listener must also be a Context, such as an Activity, because it is cast to one for
        // package and preference access.
        this((Context) listener, listener, null);
    }

    public UpdateHelper(UpdateManager.UpdateListener listener) {
        this((Context) listener, null, listener);
    }

    private UpdateHelper(Context context, UpdateContract.UpdateListener listener, UpdateManager.UpdateListener managerListener) {
        this.context = context;
        this.listener = listener;
        this.managerListener = managerListener;
    }

    /**
     * Gives 0 if the package is not found, so any server code above 0 then counts as newer.
     */
    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void post(Runnable r) {
        // released is checked when the runnable runs, so anything posted before release but run
        // after it is dropped.
        main.post(() -> {
            if (!released) {
                r.run();
            }
        });
    }

    /** Asks the server for its version; a newer one (not ignored, or forced) is offered. */
    public void checkUpdate() {
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(ServerAPI.url(ServerAPI.app_version)).openConnection();
                AndroidVersion version;
                try (InputStreamReader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                    version = new Gson().fromJson(in, AndroidVersion.class);
                }
                // version_code arrives as a string; a non-number throws NumberFormatException,
                // which is caught below and reported as a failed check.
                int code = Integer.parseInt(version.getVersion_code());
                boolean forced = version.isForce_upgrade();
                // Newer only if above the installed code and, unless forced, not the ignored code.
                // With installed 10 and server 12, ignored 12 gives false unless forced, and
                // ignored 11 gives true.
                boolean newer = code > installedVersionCode() && (forced || prefs().getInt(IGNORED, -1) != code);
                latest = version;
                post(() -> {
                    if (listener != null) {
                        // The contract listener always gets the status; it gets the version
                        // details only when newer.
                        listener.onUpdateStatus(REQUEST_CHECK, newer ? RESULT_NEW_VERSION : RESULT_UP_TO_DATE, false);
                        if (newer) {
                            listener.showNewVersion(version.getVersion(), version.getUpgrade_description(), forced);
                        }
                    }
                    // The manager listener hears nothing when the app is up to date.
                    if (managerListener != null && newer) {
                        managerListener.onUpdateChecked(version.getVersion(), version.getUpgrade_url(), forced);
                    }
                });
            } catch (IOException | RuntimeException e) {
                post(() -> {
                    if (listener != null) {
                        listener.onUpdateStatus(REQUEST_CHECK, RESULT_ERROR, false);
                        listener.onUpdateMessage("检查更新失败");
                    }
                    if (managerListener != null) {
                        managerListener.onUpdateError("检查更新失败");
                    }
                });
            }
        }).start();
    }

    /** The offered version is not offered again. */
    public void ignoreUpdate() {
        if (latest != null) {
            // Stored as the parsed code, the same value the check compares against; apply writes
            // in the background.
            prefs().edit().putInt(IGNORED, Integer.parseInt(latest.getVersion_code())).apply();
        }
    }

    /** Downloads the offered package into the app's files, telling the progress in percent. */
    public void startDownload() {
        if (latest == null) {
            return;
        }
        final String url = latest.getUpgrade_url();
        new Thread(() -> {
            // Uses external app files when available and internal files otherwise. The name
            // includes the version, so downloading the same version again overwrites the file.
            File apk = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(),
                    "fenlafen-" + latest.getVersion() + ".apk");
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(ServerAPI.url(url)).openConnection();
                // -1 when the server sends no length; the percent then stays 0 until the final
                // 100.
                int total = conn.getContentLength();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    int done = 0;
                    // Stops early on release. The loop then ends normally, and the completion post
                    // is dropped because released is set.
                    for (int n; (n = in.read(buf)) > 0 && !released; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // Multiplied as a long so large files cannot overflow: 5000000 of 20000000
                        // bytes gives 25.
                        final int percent = total > 0 ? (int) (done * 100L / total) : 0;
                        // One post per chunk, each with its own final copy of the percent.
                        post(() -> progress(percent, true));
                    }
                }
                post(() -> {
                    progress(100, true);
                    if (listener != null) {
                        listener.showDownloadComplete(apk.getAbsolutePath());
                    }
                });
            } catch (IOException e) {
                post(() -> {
                    // going false tells the contract listener the download has ended; the manager
                    // listener gets completed false, since 0 is below 100.
                    progress(0, false);
                    if (listener != null) {
                        listener.onUpdateMessage("下载失败");
                    }
                    if (managerListener != null) {
                        managerListener.onUpdateError("下载失败");
                    }
                });
            }
        }).start();
    }

    private void progress(int percent, boolean going) {
        if (listener != null) {
            listener.onProgress(percent, 100, going);
        }
        if (managerListener != null) {
            // The manager's completed flag comes from the percent and is true only at 100.
            managerListener.onUpdateProgress(percent, 100, percent >= 100);
        }
    }

    /** Stops telling the screen anything (it is going away). */
    public void release() {
        released = true;
    }

    /**
     * cancel and destroy both just release. A running download stops at its next chunk, and a
     * pending check result is dropped.
     */
    public void cancel() {
        release();
    }

    public void destroy() {
        release();
    }
}
