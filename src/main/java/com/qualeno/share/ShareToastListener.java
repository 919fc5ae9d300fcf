/*
 * Reports each stage of a Umeng share to the user as a short toast: start, success and cancel, and
 * on failure the error's message through ErrorToast.
 */
package com.qualeno.share;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.share.toast.ErrorToast;

public class ShareToastListener implements UMShareListener {
    /**
     * Held for the listener's whole life to build the toasts, so passing an activity keeps that
     * activity reachable until the listener is released.
     */
    private Context context;

    public ShareToastListener(Context context) {
        this.context = context;
    }

    /**
     * 分享开始的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        Toast.makeText(context, "正在分享，请稍等", Toast.LENGTH_SHORT).show();
    }

    /**
     * 分享成功的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 分享失败的回调
     *
     * @param platform 平台类型
     * @param t        错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The message may be null when the throwable carries none; it is passed on as is.
        ErrorToast.showErrorMessage(context, t.getMessage());
    }

    /**
     * 分享取消的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
    }
}
