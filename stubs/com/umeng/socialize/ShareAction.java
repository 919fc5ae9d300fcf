/*
 * Stand-in for the Umeng social SDK's ShareAction: no platform app is installed here, so a share
 * starts and then, after the caller's call has returned (on the main thread), answers as cancelled
 * by the user.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public Object getMedia() {
        return media;
    }

    public void share() {
        // With no callback set, this stub does nothing at all, whereas the SDK still launches the
        // share; onResult and onError are never called here.
        if (callback != null) {
            callback.onStart(platform);
            new Handler(Looper.getMainLooper()).post(() -> callback.onCancel(platform));
        }
    }
}
