/*
 * Carries out one share of a ShareData item taken from the launching intent: onCreate picks a
 * helper by the inherited shareType and starts it, passing this activity as its ShareCallback.
 * Outcomes go to sendResult through onShareResult, and for Weibo also through onNewIntent,
 * onActivityResult, onResponse and the authorization callbacks. The WeChat helper is registered
 * before sharing and unregistered in onDestroy. The authorized and firstResume flags let onResume
 * report a result when the user returns without a completed Weibo authorization.
 */
package com.belvitor.share.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Window;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.exception.WeiboException;
import com.belvitor.share.R;
import com.belvitor.share.callback.ShareCallback;
import com.belvitor.share.helper.QQShareHelper;
import com.belvitor.share.helper.QzoneShareHelper;
import com.belvitor.share.helper.WeChatShareHelper;
import com.belvitor.share.helper.WeiboShareHelper;
import com.belvitor.share.model.ShareData;

public class ShareHandlerActivity extends BaseShareActivity implements IWeiboHandler.Response,
        WeiboAuthListener, ShareCallback {

    private static final String TAG = "ShareHandlerActivity";
    /**
     * 是否授权成功
     */
    protected boolean authorized;
    /**
     * 要分享的数据
     */
    protected ShareData shareData;
    /**
     * Lets onResume skip the first resume, which follows onCreate, and react only when the user
     * comes back from another screen.
     */
    protected boolean firstResume = true;
    /**
     * Kept as a field so onDestroy can unregister it; only share types 1 and 2 create it.
     */
    private WeChatShareHelper wechatHelper;
    private WeiboShareHelper weiboHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // A missing extra, or one of another Parcelable type, ends the activity before any helper
        // is created.
        Parcelable data = getIntent().getParcelableExtra("extra_share_data");
        if (data != null && data instanceof ShareData) {
            shareData = (ShareData) data;
        } else {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            if (wechatHelper != null) {
                wechatHelper.unregister();
                wechatHelper = null;
            }
            // Values other than 1, 2, 4, 8 and 16 start no share and send no result here.
            switch (shareType) {
                case 1:
                    wechatHelper = new WeChatShareHelper(this, 1);
                    wechatHelper.register();
                    wechatHelper.share(shareData, this);
                    break;
                case 2:
                    wechatHelper = new WeChatShareHelper(this, 2);
                    wechatHelper.register();
                    wechatHelper.share(shareData, this);
                    break;
                case 4:
                    weiboHelper = new WeiboShareHelper(this, this);
                    weiboHelper.share(shareData, this);
                    break;
                case 8:
                    QQShareHelper qqHelper = new QQShareHelper(this);
                    qqHelper.share(shareData, this);
                    break;
                case 16:
                    QzoneShareHelper qzoneHelper = new QzoneShareHelper(this);
                    qzoneHelper.share(shareData, this);
                    break;
            }
        } else {
            // 若是微博，在此处处理返回回调
            if (weiboHelper != null) {
                weiboHelper.handleIntent(getIntent(), this);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On any resume after the first, result 4 is sent for the current share type unless
        // onComplete has set authorized; the first resume only clears the flag.
        if(!firstResume) {
            if(!authorized) {
                sendResult(shareType, 4);
            }
        } else {
            firstResume = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 若是微博，在此处处理返回回调
        if(weiboHelper != null) {
            // Hands the returned intent to the Weibo helper with this activity as the
            // IWeiboHandler.Response that receives onResponse.
            weiboHelper.handleIntent(intent, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult");
        if(weiboHelper != null) {
            // Only the Weibo helper receives activity results; for other share types nothing is
            // forwarded.
            weiboHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onShareResult(int which, int result) {
        sendResult(which, result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wechatHelper != null) {
            // Pairs with the register call made in onCreate for share types 1 and 2.
            wechatHelper.unregister();
        }
    }


    /**
     * 微博分享回调
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        if (baseResp != null) {
            // Maps the Weibo code to a result for type 4: OK gives 1, cancel gives 3, fail gives
            // 2; any other code, and a null response, send nothing.
            switch (baseResp.errCode) {
                case WBConstants.ErrorCode.ERR_OK: {
                    onShareResult(4, 1);
                    Log.d(TAG, getString(R.string.share_success));
                    break;
                }
                case WBConstants.ErrorCode.ERR_CANCEL: {
                    onShareResult(4, 3);
                    Log.d(TAG, getString(R.string.share_cancel));
                    break;
                }
                case WBConstants.ErrorCode.ERR_FAIL: {
                    onShareResult(4, 2);
                    Log.d(TAG, getString(R.string.share_failed));
                    break;
                }
            }
        }
    }

    /**
     * 微博授权完成后发起分享
     */
    @Override
    public void onComplete(Bundle bundle) {
        // Marks authorization so later resumes don't send result 4, then replaces weiboHelper with
        // a new one and runs the share again.
        authorized = true;
        weiboHelper = new WeiboShareHelper(this, this);
        weiboHelper.share(shareData, this);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // An authorization error sends result 21 for the current share type.
        sendResult(shareType, 21);
    }

    @Override
    public void onCancel() {
        // A cancelled authorization sends result 22 for the current share type.
        sendResult(shareType, 22);
    }

}
