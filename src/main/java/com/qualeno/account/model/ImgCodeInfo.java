/*
 * Holds an image string and a request id; the fields are public, so the getters and setters are
 * not the only access.
 */
package com.qualeno.account.model;

public class ImgCodeInfo {
    public String base_img;
    public String requestid;

    public String getBase_img() {
        return base_img;
    }

    public void setBase_img(String base_img) {
        this.base_img = base_img;
    }

    public String getRequestid() {
        return requestid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }
}
