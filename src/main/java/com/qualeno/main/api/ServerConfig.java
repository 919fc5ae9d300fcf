/*
 * Holds the server hosts the app talks to and switches the main ones between a release set and a
 * test set. Each host comes from the wall.server system property when it is set, so one override
 * replaces every host at once. Otherwise each host picks its release or test default from
 * releaseState.
 */
package com.qualeno.main.api;

import cn.brirevio.artist.api.ApiParamsUtils;

public class ServerConfig {
    public static String apiPath = "apiv1/";

    public static String mediaHost = System.getProperty("wall.server", "http://m.chart-portal.example");

    /**
     * Declared before the hosts that read it, because static initializers run in order. Since it
     * starts true, the release defaults apply until setReleaseState changes it.
     */
    private static boolean releaseState = true;
    public static String apiHost = releaseState ? System.getProperty("wall.server", "https://api-prod.news-service.example") : System.getProperty("wall.server", "https://api-sit.news-service.example");
    public static String backupApiHost = releaseState ? System.getProperty("wall.server", "https://backup.mirror-host.example") : System.getProperty("wall.server", "http://news.test-api.example");
    public static String mobileHost = releaseState ? System.getProperty("wall.server", "http://m.chart-portal.example") : System.getProperty("wall.server", "http://m.test-api.example");
    //数据平台接口ip
    public static String apiCnHost = System.getProperty("wall.server", "http://data.chart-portal.example") ;
    public static String articleWapUrl = releaseState ? System.getProperty("wall.server", "https://www.headline-portal.example") + "/article_wap" : System.getProperty("wall.server", "http://web.test-api.example") + "/article_wap";

    /**
     * Recomputes the four hosts that depend on the flag and leaves mediaHost and apiCnHost as they
     * are, then passes the flag on to ApiParamsUtils. A host string copied before this call keeps
     * its old value.
     */
    public static void setReleaseState(boolean state) {
        releaseState = state;
        //备用域名
        ServerConfig.backupApiHost = releaseState ? System.getProperty("wall.server", "https://backup.mirror-host.example") : System.getProperty("wall.server", "http://news.test-api.example");
        //主接口域名
        ServerConfig.apiHost = releaseState ? System.getProperty("wall.server", "https://api-prod.news-service.example") : System.getProperty("wall.server", "https://api-sit.news-service.example");
        ServerConfig.mobileHost = releaseState?System.getProperty("wall.server", "http://m.chart-portal.example"):System.getProperty("wall.server", "http://m.test-api.example");
        ServerConfig.articleWapUrl=releaseState?System.getProperty("wall.server", "https://www.headline-portal.example") + "/article_wap":System.getProperty("wall.server", "http://web.test-api.example") + "/article_wap";
        ApiParamsUtils.isReleaseState(releaseState);
    }

    public static boolean getReleaseState(){
        return releaseState;
    }


}
