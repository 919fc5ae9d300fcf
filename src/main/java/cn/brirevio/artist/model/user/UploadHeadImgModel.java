/*
 * Serializable holder for one public url String, null until set.
 */
package cn.brirevio.artist.model.user;

import java.io.Serializable;

public class UploadHeadImgModel implements Serializable{
    public String url;
}
