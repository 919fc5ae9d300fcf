/*
 * Serializable wrapper around one public url String, null until set.
 */
package cn.brirevio.artist.model.user;

import java.io.Serializable;

public class H5RegisterModel implements Serializable {

    public String url;
}
