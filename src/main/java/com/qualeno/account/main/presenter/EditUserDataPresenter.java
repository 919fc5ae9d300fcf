/*
 * Drives the user data screen through EditUserDataView. loadUserInfo fetches the account and
 * stores it in LoginManager, and the screen hands the entity back through cacheAccountInfo. That
 * cached copy is what the bind boxes are reset to whenever a bind, unbind or platform sign-in
 * fails or is cancelled; successful changes ask the view to refreshUserInfo instead. Avatar
 * changes run as two activity results in order, pick then crop, and the crop is uploaded. Logout
 * clears the local login whatever the server answers.
 */
package com.qualeno.account.main.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.brirevio.base.system.SharePrefConfig;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.edit.AccountCropActivity;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.view.EditUserDataView;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.RpcCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Map;

/**
 * The user data screen: loads the account info, binds and unbinds the third-party accounts and the
 * phone number, uploads a new avatar (picked, then cropped) and logs out.
 */
public class EditUserDataPresenter extends BasePresenter<EditUserDataView> {
    /**
     * These are the request codes the screen must use when starting the picker, and
     * handleActivityResult compares against them. The crop code is also the one the crop is
     * started with.
     */
    public static final int REQUEST_PHOTO_SELECT = 3001;
    public static final int REQUEST_PHOTO_CROP = 3002;

    /**
     * Starts as an empty entity and is only ever replaced by a non-null one, so updateBindStatus
     * and the avatar update never see null here.
     */
    private AccountInfoEntity accountInfo = new AccountInfoEntity();

    /**
     * The caller's callback gets the answer, and the onParsed hook also saves any non-null parsed
     * entity in LoginManager. It does not touch accountInfo, which the caller must set through
     * cacheAccountInfo.
     */
    public void loadUserInfo(final RpcCallback<AccountInfoEntity> callback) {
        new ApiRequest<AccountInfoEntity>(callback, ApiRequest.GET, AccountApi.INFO, AccountInfoEntity.class) {
            @Override
            protected void onParsed(AccountInfoEntity data) {
                if (data != null) {
                    LoginManager.getInstance().saveAccountInfo(data);
                }
            }
        }.start();
    }

    public void cacheAccountInfo(AccountInfoEntity info) {
        if (info != null) {
            accountInfo = info;
        }
    }

    public AccountInfoEntity getAccountInfo() {
        return accountInfo;
    }

    /**
     * Both outcomes end in loggedOut, so a failed or unreachable server still logs the user out
     * locally and tells the view.
     */
    public void logout() {
        new ApiRequest<Object>(new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                loggedOut();
            }

            @Override
            public void onFailure(int code, String msg) {
                loggedOut();
            }
        }, ApiRequest.POST, AccountApi.LOGOUT, Object.class).start();
    }

    private void loggedOut() {
        LoginManager.getInstance().logout();
        if (getViewRef() != null) {
            getViewRef().onLogoutSuccess();
        }
    }

    public void bindQQ(Activity activity, boolean bind) {
        bindPlatform(activity, SHARE_MEDIA.QQ, "qq", bind);
    }

    public void bindWeixin(Activity activity, boolean bind) {
        bindPlatform(activity, SHARE_MEDIA.WEIXIN, "weixin", bind);
    }

    public void bindSina(Activity activity, boolean bind) {
        bindPlatform(activity, SHARE_MEDIA.SINA, "weibo", bind);
    }

    /**
     * A checked box binds the platform after its sign-in; an unchecked one unbinds it. A cancelled
     * or failed sign-in puts the boxes back to the account's state.
     */
    private void bindPlatform(Activity activity, SHARE_MEDIA platform, final String name, boolean bind) {
        // Unbinding needs no platform sign-in: it is a DELETE to user/third/ plus the server's
        // name for the platform, e.g. "user/third/weibo" for SINA.
        if (!bind) {
            new ApiRequest<Object>(refreshAfter(), ApiRequest.DELETE, "user/third/" + name, Object.class).start();
            return;
        }
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The uid and access_token from the platform's answer go to the same path by POST,
                // and refreshAfter handles both outcomes.
                new ApiRequest<Object>(refreshAfter(), ApiRequest.POST, "user/third/" + name, Object.class)
                        .param("uid", data.get("uid")).param("access_token", data.get("access_token")).start();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                restoreBindStatus();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                restoreBindStatus();
            }
        });
    }

    private void restoreBindStatus() {
        if (getViewRef() != null) {
            getViewRef().updateBindStatus(accountInfo);
        }
    }

    /**
     * Shared by bind, unbind and unbindMobile. Success reloads the screen's user info; failure
     * toasts and resets the boxes from accountInfo, the state before the tap.
     */
    private RpcCallback<Object> refreshAfter() {
        return new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                if (getViewRef() != null) {
                    getViewRef().refreshUserInfo();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getViewRef() != null) {
                    getViewRef().showToast(msg);
                    getViewRef().updateBindStatus(accountInfo);
                }
            }
        };
    }

    public void unbindMobile() {
        new ApiRequest<Object>(refreshAfter(), ApiRequest.DELETE, AccountApi.MOBILE, Object.class).start();
    }

    /**
     * A picked photo ("path") is cropped square; the cropped one is uploaded as the new avatar.
     * A cancelled pick or crop reloads the user info.
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        String path = data == null ? null : data.getStringExtra("path");
        // For either request code, a non-OK result or one without a "path" extra ends the flow and
        // reloads the user info. Any other request code with a path matches neither branch and
        // does nothing.
        if (resultCode != Activity.RESULT_OK || path == null) {
            if (getViewRef() != null) {
                getViewRef().refreshUserInfo();
            }
            return;
        }
        if (requestCode == REQUEST_PHOTO_SELECT) {
            // The picked path goes to AccountCropActivity with a width-to-height ratio of 1 to 1,
            // and its result comes back here under REQUEST_PHOTO_CROP.
            Intent crop = new Intent(activity, AccountCropActivity.class);
            crop.putExtra("path", path);
            crop.putExtra("width", 1f);
            crop.putExtra("height", 1f);
            crop.putExtra("quality", 90);
            activity.startActivityForResult(crop, REQUEST_PHOTO_CROP);
        } else if (requestCode == REQUEST_PHOTO_CROP) {
            // The cropped file is posted under the name "avatar". The answer's avatar URL (null if
            // the body is null) goes into accountInfo and LoginManager's HEAD_URL before the view
            // shows it.
            new ApiRequest<AccountInfoEntity>(new RpcCallback<AccountInfoEntity>() {
                @Override
                public void onSuccess(AccountInfoEntity info, boolean fromCache) {
                    accountInfo.avatar = info == null ? null : info.avatar;
                    LoginManager.getInstance().updateUserInfo(SharePrefConfig.UserInfoKey.HEAD_URL, accountInfo.avatar);
                    if (getViewRef() != null) {
                        getViewRef().showAvatar(accountInfo.avatar);
                        getViewRef().refreshUserInfo();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (getViewRef() != null) {
                        getViewRef().showToast(msg);
                        getViewRef().refreshUserInfo();
                    }
                }
            }, ApiRequest.POST, AccountApi.AVATAR, AccountInfoEntity.class).file("avatar", new File(path)).start();
        }
    }
}
