/*
 * Shares a ShareEntity to Weibo through the Sina SDK, authorizing first when needed. share stores
 * the entity, then calls start at once when a stored token is still valid, or else starts SSO with
 * an AuthListener. start may download the image on a BitmapAsyncTask, and both paths end in send.
 * send builds a text message with an optional thumbnail and passes it with a token to sendRequest.
 * The hosting Activity must forward onActivityResult and onNewIntent here so SSO and SDK responses
 * arrive.
 */
package com.belvitor.share.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.belvitor.share.AccessTokenKeeper;
import com.belvitor.share.R;
import com.belvitor.share.callback.OnShareCallback;
import com.belvitor.share.entity.ShareEntity;
import com.belvitor.share.request.BitmapAsyncTask;
import com.belvitor.share.utils.ManifestUtil;

public class WeiBoShare extends BaseShare implements IWeiboHandler {
    private IWeiboShareAPI mWeiboShareAPI;
    private AuthInfo mAuthInfo;
    private ShareEntity mShareEntity;
    private WeiboAuthListener mWeiboAutoListener;
    private SsoHandler mSsoHandler;
    /**
     * 缓存的token
     */
    private String mWeiboToken;
    /**
     * 提前判定 token 过期的时间，30分钟
     */
    public static final long HALF_HOUR = 1000 * 60 * 30;

    /**
     * The context is cast to Activity for SsoHandler, so constructing with any other Context
     * throws ClassCastException.
     */
    public WeiBoShare(Context context,WeiboAuthListener authListener) {
        super(context);
        mWeiboAutoListener = authListener;
        String APP_KEY = ManifestUtil.getSinaWeiboKey(context);
        String REDIRECT_URL = ManifestUtil.getSinaWeiboRedirecturi(context);
        //创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context.getApplicationContext(), APP_KEY);
        mWeiboShareAPI.d();
        mAuthInfo = new AuthInfo(context, APP_KEY, REDIRECT_URL, "");
        mSsoHandler = new SsoHandler((Activity) context, mAuthInfo);
    }

    /**
     * Call from the host Activity's onNewIntent so the share API can deliver the incoming intent
     * to the given handler.
     */
    public void onNewIntent(Intent intent, IWeiboHandler.b listener) {
        if (mWeiboShareAPI != null) {
            mWeiboShareAPI.a(intent, listener);
        }
    }

    /**
     * Call from the host Activity's onActivityResult; only the SSO request code reaches
     * mSsoHandler, and other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //微博 SSO 回调需要
        if (requestCode == 32973 && mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Reads AccessTokenKeeper on each call rather than mWeiboToken, and also rejects a stored
     * token through isExpired.
     */
    private boolean isSessionValid() {
        Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(context);
        return mAccessToken != null && mAccessToken.a() && !isExpired(mAccessToken.f());
    }

    /**
     * 判断token是否过期
     *
     * @param expiredTime 过期时间
     * @return true 过期 false 未过期
     */
    public boolean isExpired(long expiredTime) {
        // Expiry is moved HALF_HOUR earlier: with expiredTime = 7,200,000 ms the cutoff is
        // 7,200,000 − 1,800,000 = 5,400,000, so any current time past that returns true.
        return System.currentTimeMillis() > (expiredTime - HALF_HOUR);
    }

    @Override
    public void share(ShareEntity shareData, OnShareCallback shareCallback) {
        // The entity is kept in a field because start may run later, after authorization, and
        // reads it from there.
        this.mShareEntity = shareData;
        if (isSessionValid()) { //如果已经授权，直接分享
            start();
        } else {
            // AuthListener does not call start itself; it forwards the authorization result to the
            // WeiboAuthListener given to the constructor.
            mSsoHandler.a(new AuthListener());
        }
    }

    /**
     * 这个方法的上层要检测到授权成功后，才会被调用
     */
    public void start() {
        // share must have run first so that mShareEntity is set; an empty image URL skips the
        // download.
        if (!TextUtils.isEmpty(mShareEntity.getImgUrl())) {
            // A failed download falls back to a text-only send instead of aborting.
            new BitmapAsyncTask(mShareEntity.getImgUrl(), new BitmapAsyncTask.OnBitmapListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    send(bitmap);
                }

                @Override
                public void onException(Exception e) {
                    send();
                }
            }).execute();
        } else {
            send();
        }
    }

    /**
     * 不带图片分享
     */
    final void send() {
        send(null);
    }

    /**
     * The text part is always set and the image part only when a bitmap is given.
     */
    final void send(Bitmap bitmap) {
        // 创建微博分享消息
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        weiboMultiMessage.a = getTextObj(mShareEntity);
        if(bitmap != null) {
            weiboMultiMessage.b = getImageObj(bitmap);
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.c = weiboMultiMessage;
        // Token preference: first the one AuthListener cached in this object, then the stored one,
        // then an empty string.
        String token = "";
        if (!TextUtils.isEmpty(mWeiboToken)) {
            token = mWeiboToken;
        } else {
            Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(context);
            if (accessToken != null) {
                token = accessToken.d();
            }
        }
        // sendRequest needs an Activity, so context is cast again; on completion the returned
        // bundle is parsed and written as the stored token, replacing any earlier one.
        mWeiboShareAPI.sendRequest((Activity) context, request, mAuthInfo, token, new WeiboAuthListener() {
            @Override
            public void onWeiboException(WeiboException e) {
                Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Bundle bundle) {
                Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(context, accessToken);
                Log.d("weibo share", context.getString(R.string.share_success));
                Toast.makeText(context, context.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Log.d("weibo share", context.getString(R.string.share_cancel));
                Toast.makeText(context, context.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj(ShareEntity shareData) {
        // A null entity yields an empty TextObject; otherwise the text is content, two spaces,
        // URL, two spaces and the app mention, and a null part is appended as "null" by
        // StringBuilder.
        TextObject textObject = new TextObject();
        if (null != shareData) {
            StringBuilder sb = new StringBuilder();
            sb.append(shareData.getContent()).append("  ").append(shareData.getUrl()).append("  @示例资讯app");
            textObject.o = sb.toString();
        }
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject getImageObj(Bitmap bitmap) {
        // Without a bitmap, the bundled share_default drawable is decoded and scaled instead.
        ImageObject imageObject = new ImageObject();
        if (bitmap != null) {
            imageObject.b(getShareBitmap(bitmap));
        } else {
            //设置 Bitmap 内容
            imageObject.b(getShareBitmap((BitmapFactory.decodeResource(context.getResources(), R.drawable.share_default))));
        }
        return imageObject;
    }

    /**
     * 获取小缩略图
     * @param bitmap 大图
     * @return 小图
     */
    protected Bitmap getShareBitmap(Bitmap bitmap){
        // Fits a 150×150 box and keeps the aspect ratio: a 600×300 bitmap gives scale min(0.25,
        // 0.5) = 0.25 and a 150×75 result, while a 100×50 bitmap gives 1.5 and is scaled up to
        // 150×75.
        float scale = Math.min(150f / bitmap.getWidth(), 150f / bitmap.getHeight());
        return  Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
                (int) (bitmap.getHeight() * scale), false);
    }

    /**
     * Handles SSO results: a valid token is cached in mWeiboToken and saved, then passed on to the
     * constructor's listener; when there is no listener, even a success ends in onCancel and is
     * logged as cancelled.
     */
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.a()) {
                mWeiboToken = mAccessToken.d();
                AccessTokenKeeper.writeAccessToken(context, mAccessToken);
                Log.d("weibo share", context.getString(R.string.share_weibosdk_auth_success));
                if(mWeiboAutoListener != null){
                    mWeiboAutoListener.onComplete(values);
                }else{
                    onCancel();
                }
            } else {
                // 授权失败
                String code = values.getString("code");
                String message = context.getString(R.string.share_weibosdk_auth_failed);
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Log.d("weibo share", message);
                onCancel();
            }
        }

        @Override
        public void onCancel() {
            Log.d("weibo share", context.getString(R.string.share_weibosdk_auth_canceled));
            if(mWeiboAutoListener != null){
                mWeiboAutoListener.onCancel();
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Log.d("weibo share", "Auth exception : " + e.getMessage());
            if(mWeiboAutoListener != null){
                mWeiboAutoListener.onWeiboException(e);
            }
        }
    }
}
