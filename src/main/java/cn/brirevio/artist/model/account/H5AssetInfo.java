/*
 * Holds the address of the asset page, read only through its getter.
 */
package cn.brirevio.artist.model.account;

import java.io.Serializable;

/**
 * The H5 page of the user's assets (account opening, deposit) to open.
 */
public class H5AssetInfo implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

}
