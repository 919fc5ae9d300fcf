/*
 * Downloads one url over HttpURLConnection into the app's private files folder through a temporary
 * .part file, renamed onto the final name only after the whole body arrives. startDownload is
 * synchronized, so a second caller waits; release is not, and reaches the running connection
 * through the volatile field from any thread. The download blocks on the network, so it belongs
 * off the main thread.
 */
package com.pelviza.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.brirevio.base.ContextManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a url into the app's download folder (files/download/NAME, NAME being the url's last
 * path segment). One download runs at a time; release() ends the running one.
 */
public class DownloadManager {
    /**
     * Made eagerly when the class loads, so getInstance needs no locking.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * Set by startDownload and cleared by release; volatile so a release on another thread sees
     * the current connection.
     */
    private volatile HttpURLConnection connection;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Inside getFilesDir, so the folder is private to the app and needs no storage permission.
     */
    public static File getDownloadDir(Context context) {
        return new File(context.getFilesDir(), "download");
    }

    /** Downloads the url and returns the file; a failed request or an empty url throws. */
    public synchronized File startDownload(String url) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IOException("no url");
        }
        // The last path segment without the query: a path ending in update/app.apk?v=2 gives
        // app.apk; with no segment the name download is used.
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        File dir = getDownloadDir(ContextManager.getInstance().getApplication());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Urls with the same last segment share one file, so a later download replaces an earlier
        // one.
        File target = new File(dir, name);
        // Writing to name.part first means a broken download never leaves a half file under the
        // final name.
        File part = new File(dir, name + ".part");
        connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and each read give up after 20 seconds with an IOException.
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        int code = connection.getResponseCode();
        // Only 200 is accepted; any other code throws before a file is opened.
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code + " for " + url);
        }
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end, ending the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // Removes the partial file before passing the error on, such as a read broken off by a
            // timeout.
            part.delete();
            throw e;
        }
        // renameTo does not replace an existing file on every platform, so the old one is deleted
        // first.
        if (target.exists()) {
            target.delete();
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
        return target;
    }

    /** Ends the running download's connection, if any. */
    public void release() {
        if (connection != null) {
            // Clearing the field after disconnecting makes a second release do nothing until
            // another download starts.
            connection.disconnect();
            connection = null;
        }
    }
}
