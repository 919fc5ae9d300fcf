/*
 * Stand-in for the Alibaba feedback SDK's (xblink) js-bridge result callback, which no registry serves.
 */
package com.alibaba.sdk.android.feedback.xblink.bridge;

public interface ResultCallback {
    void onResult(WxParams result);
}
