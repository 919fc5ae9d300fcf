/*
 * Holds the static sharing defaults (site link, share texts, download link, fallback image) and
 * one bit flag per share platform.
 */
package com.qualeno.share;

public class ShareConfig {
    public static String siteUrl = "http://site.example";
    public static String shareDescription = "示例资讯，最优秀的财经app，推荐给你。";
    public static String appName = "示例资讯";
    public static String appFullName = "示例资讯APP";
    public static String shareAppUrl = "http://activity.site.example/app/index.html";
    // 默认分享图片
    public static int defaultShareImage = ShareResources.DrawableRes.default_share;

    public static class ShareFlags {

        private static int flagIndex;

        /**
         * flagIndex starts at 0; each initializer shifts by it and then bumps it, in source order:
         * SMS 1, EMAIL 2, SINA 4, up to FACEBOOK 256, leaving flagIndex at 9.
         */
        public static final int SMS = 1 << flagIndex++;
        public static final int EMAIL = 1 << flagIndex++;
        public static final int SINA = 1 << flagIndex++;
        public static final int QQ = 1 << flagIndex++;
        public static final int WEIXIN = 1 << flagIndex++;
        public static final int WEIXIN_CIRCLE = 1 << flagIndex++;
        public static final int EVERNOTE = 1 << flagIndex++;
        public static final int YNOTE = 1 << flagIndex++;
        public static final int FACEBOOK = 1 << flagIndex++;

    }

    /**
     * Reading flagIndex first runs ShareFlags' initializers, so this is 2^9 - 1 = 511, every
     * platform bit; a flag added inside ShareFlags widens the mask automatically.
     */
    public static int allPlatformFlags = (int)Math.pow(2f,ShareFlags.flagIndex) - 1;

}
