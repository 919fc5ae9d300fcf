/*
 * Stand-in for the Umeng social SDK's UMShareAPI (share and third-party sign-in), which no
 * registry serves. No platform app is installed here and every sign-in answers as a user who
 * cancelled, after the caller's call has returned (on the main thread), as the SDK answers.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // This is always false here, whereas the SDK checks whether the platform's app is actually
        // installed on the device.
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Third-party sign-in: the user cancels. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE));
        }
    }

    /** Third-party authorization: the user cancels. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onCancel(platform, UMAuthListener.ACTION_AUTHORIZE));
        }
    }
}
