package cn.brirevio.artist.utils;

/**
 * Keys of the share SDKs the trade screens use.
 */
public class Constants {

    /** App key of the Weibo share SDK (stand-in: the SDK is not in the build). */
    public static final String APP_KEY_WEIBO = "YOUR_WEIBO_APP_KEY";
}
