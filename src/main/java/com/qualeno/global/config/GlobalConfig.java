/*
 * Reads build-wide switches from ServerConfig and holds no state of its own.
 */
package com.qualeno.global.config;

import com.qualeno.main.api.ServerConfig;

/** The app's build-wide settings. */
public class GlobalConfig {

    /** True when the app talks to the release hosts (the state the start set on ServerConfig). */
    public static boolean isRelease() {
        return ServerConfig.getReleaseState();
    }
}
