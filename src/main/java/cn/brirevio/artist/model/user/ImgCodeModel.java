/*
 * Public-field counterpart of ImgCodeInfo's two Strings, with no accessors.
 */
package cn.brirevio.artist.model.user;

public class ImgCodeModel {
    public String base_img;
    public String requestid;
}
