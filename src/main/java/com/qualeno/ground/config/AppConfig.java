/*
 * Builds the web base URL once, at class load, from the wall.server system property or its
 * default, ending it with a slash; the share URL starts equal to it.
 */
package com.qualeno.ground.config;

/** The web host whose pages the app shares and opens (live news pages); the wall.server setting replaces it. */
public class AppConfig {
    public static String baseUrl = System.getProperty("wall.server", "https://m-prod.newsfeed.example") + "/";
    /**
     * Copies the value at load, so assigning baseUrl later doesn't change shareBaseUrl.
     */
    public static String shareBaseUrl = baseUrl;
}
