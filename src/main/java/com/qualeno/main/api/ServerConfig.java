package com.qualeno.main.api;

import cn.brirevio.artist.api.ApiParamsUtils;

/**
 * Static holder for the base hosts; fields are plain public statics, so readers see whatever the
 * last setReleaseState call left.
 */
public class ServerConfig {
    public static String apiPath = "apiv1/";

    public static String mediaHost = "http://m.chart-portal.example";

    private static boolean releaseState = true;
    /**
     * These initializers run once at class load using the default releaseState; only
     * setReleaseState recomputes them afterwards.
     */
    public static String apiHost = releaseState ? "https://api-prod.news-service.example" : "https://api-sit.news-service.example";
    public static String backupApiHost = releaseState ? "https://backup.mirror-host.example" : "http://news.test-api.example";
    public static String mobileHost = releaseState ? "http://m.chart-portal.example" : "http://m.test-api.example";
    //数据平台接口ip
    public static String apiCnHost = "http://data.chart-portal.example" ;
    public static String articleWapUrl = releaseState ? "https://www.headline-portal.example/article_wap" : "http://web.test-api.example/article_wap";

    /**
     * Recomputes every environment-dependent host and pushes the flag to ApiParamsUtils; apiPath,
     * mediaHost and apiCnHost never change here.
     */
    public static void setReleaseState(boolean state) {
        releaseState = state;
        //备用域名
        ServerConfig.backupApiHost = releaseState ? "https://backup.mirror-host.example" : "http://news.test-api.example";
        //主接口域名
        ServerConfig.apiHost = releaseState ? "https://api-prod.news-service.example" : "https://api-sit.news-service.example";
        ServerConfig.mobileHost = releaseState?"http://m.chart-portal.example":"http://m.test-api.example";
        ServerConfig.articleWapUrl=releaseState?"https://www.headline-portal.example/article_wap":"http://web.test-api.example/article_wap";
        // Called last so ApiParamsUtils sees the new flag after all hosts are switched.
        ApiParamsUtils.isReleaseState(releaseState);
    }

    public static boolean getReleaseState(){
        return releaseState;
    }


}
