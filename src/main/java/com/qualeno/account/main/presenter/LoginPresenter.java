/*
 * Starts a platform's sign-in through UMShareAPI for the login screen. The caller's listener, such
 * as a ShareAuthListener, receives the platform user and does the rest.
 */
package com.qualeno.account.main.presenter;

import android.app.Activity;

import com.qualeno.baseui.base.BasePresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** The login screen's third-party sign-in: asks the platform for its user. */
public class LoginPresenter extends BasePresenter<Object> {

    public void authorize(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }
}
