/*
 * Handles each intent on the IntentService worker thread by downloading the URL from its "url"
 * extra, then releases the shared DownloadManager.
 */
package com.pelviza.download;

import android.app.IntentService;
import android.content.Intent;

public class DownloadService extends IntentService {
    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String url = intent.getStringExtra("url");
            DownloadManager.getInstance().startDownload(url);
            DownloadManager.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
            // Release runs on the failure path as well, so a thrown download does not skip
            // cleanup.
            DownloadManager.getInstance().release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released again when the service stops, in addition to the release after each intent.
        DownloadManager.getInstance().release();
    }
}
