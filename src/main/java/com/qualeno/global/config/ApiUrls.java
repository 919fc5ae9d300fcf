package com.qualeno.global.config;

public class ApiUrls {

    public static String mobileUrl;
    public static String apiUrl;
    public static String socketUrl;
    public static String goldApiUrl;

    static {
        // Production URLs are in place before any field is read; calling setProduction(false)
        // later swaps all four at once.
        setProduction(true);
    }

    /**
     * Every branch assigns all four fields, so switching never leaves a mix of environments.
     */
    public static void setProduction(boolean product) {
        if (product) {
            goldApiUrl = "https://api.newsfeed.example/v2/";
            apiUrl = "https://api-prod.marketdata.example/apiv1/";
            socketUrl = "wss://realtime-prod.marketdata.example/ws";
            mobileUrl = "https://m-prod.newsfeed.example/";
        } else {
            goldApiUrl = "http://api.newsfeed.example/v2/";
            apiUrl = "https://api-sit.marketdata.example/apiv1/";
            socketUrl = "wss://realtime-sit.marketdata.example/ws";
            mobileUrl = "https://m-sit.newsfed.example/";
        }
    }

}
