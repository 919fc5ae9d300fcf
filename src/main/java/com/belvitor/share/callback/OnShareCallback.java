package com.belvitor.share.callback;

/**
 * 分享回调监听
 */
public interface OnShareCallback {
    /**
     * 分享回掉监听
     * @param shareChannel 分享渠道
     * @param statusCode 分享状态码
     */
    void onShare(int shareChannel,int statusCode);
}
