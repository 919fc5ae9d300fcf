/*
 * Builder for a WeChat pay request. Each setter stores one of the order's pay parameters and
 * returns this, so the calls chain before send.
 */
package com.qualeno.share.pay;

import android.app.Activity;

/**
 * A WeChat pay request built from the order's pay parameters. WeChat's SDK is not part of this
 * build, so send() reports that no WeChat client took the request (the payment stays unpaid).
 */
public class WeChatPayRequest {
    private final Activity activity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    /**
     * Only the activity is set here; every pay parameter stays null until its setter is called.
     */
    public WeChatPayRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * Setters may be called in any order and more than once; the last value wins.
     */
    public WeChatPayRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public WeChatPayRequest setPartnerId(String partnerId) {
        this.partnerId = partnerId;
        return this;
    }

    public WeChatPayRequest setPrepayId(String prepayId) {
        this.prepayId = prepayId;
        return this;
    }

    public WeChatPayRequest setPackageValue(String packageValue) {
        this.packageValue = packageValue;
        return this;
    }

    public WeChatPayRequest setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public WeChatPayRequest setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public WeChatPayRequest setSign(String sign) {
        this.sign = sign;
        return this;
    }

    /** Hands the request to WeChat; false when no WeChat client is there to take it. */
    public boolean send() {
        return false;
    }
}
