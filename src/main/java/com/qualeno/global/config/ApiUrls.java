/*
 * Holds the base URLs for the API, news, mobile web and WebSocket endpoints as mutable statics,
 * set to production values when the class loads. setProduction switches between production and
 * test hosts. If the "wall.server" system property is set, it replaces every default host, so all
 * four URLs share one base and differ only in their path suffix.
 */
package com.qualeno.global.config;

public class ApiUrls {

    public static String mobileUrl;
    public static String apiUrl;
    public static String socketUrl;
    public static String goldApiUrl;

    static {
        setProduction(true);
    }

    public static void setProduction(boolean product) {
        if (product) {
            goldApiUrl = System.getProperty("wall.server", "https://api.newsfeed.example") + "/v2/";
            apiUrl = System.getProperty("wall.server", "https://api-prod.marketdata.example") + "/apiv1/";
            socketUrl = System.getProperty("wall.server", "https://realtime-prod.marketdata.example").replaceFirst("^http", "ws") + "/ws";
            mobileUrl = System.getProperty("wall.server", "https://m-prod.newsfeed.example") + "/";
        } else {
            goldApiUrl = System.getProperty("wall.server", "http://api.newsfeed.example") + "/v2/";
            apiUrl = System.getProperty("wall.server", "https://api-sit.marketdata.example") + "/apiv1/";
            socketUrl = System.getProperty("wall.server", "https://realtime-sit.marketdata.example").replaceFirst("^http", "ws") + "/ws";
            mobileUrl = System.getProperty("wall.server", "https://m-sit.newsfed.example") + "/";
        }
    }

}
