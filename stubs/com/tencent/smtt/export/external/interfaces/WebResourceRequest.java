/*
 * Stand-in for Tencent X5's WebResourceRequest (com.tencent.smtt.export.external.interfaces), which no
 * registry serves.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/**
 * Only getUrl is declared here.
 */
public interface WebResourceRequest {
    Uri getUrl();
}
