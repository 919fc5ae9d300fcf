/*
 * Holds two Strings through getters and setters; both are null until set and are returned exactly
 * as stored. ImgCodeModel carries the same field names as public fields.
 */
package cn.brirevio.artist.model.store.user;

public class ImgCodeInfo {

    private String base_img;
    private String requestid;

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
