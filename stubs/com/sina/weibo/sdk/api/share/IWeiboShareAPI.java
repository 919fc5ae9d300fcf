/*
 * Declares only two of the share client's calls.
 */
package com.sina.weibo.sdk.api.share;

/** Stand-in for the Sina Weibo share SDK (not served): the share client of one app key. */
public interface IWeiboShareAPI {
    boolean registerApp();

    boolean isWeiboAppInstalled();
}
