/*
 * Carries the WeChat pay parameters of a server-created order; Gson fills the fields from JSON by
 * reflection, and there are no setters.
 */
package com.qualeno.main.model.order;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters of an order created on the server (the fields the WeChat pay request
 * needs).
 */
public class WXOrderUniqueInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is "package", which is a Java keyword, so the field takes another name and is
     * mapped back to that key here.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
