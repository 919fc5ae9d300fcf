package cn.brirevio.artist.tools;

/**
 * The trade module's name for the app's preference helper, cn.brirevio.base.SharePrefUtils.
 */
public class SharePrefUtils extends cn.brirevio.base.SharePrefUtils {
}
