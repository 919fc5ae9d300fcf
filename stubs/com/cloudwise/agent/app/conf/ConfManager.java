/*
 * Stand-in for the CloudWise APM agent's settings (com.cloudwise.agent.app.conf.ConfManager), whose core no
 * registry serves: the page-monitor script to inject into web pages, none until a configuration loads one.
 */
package com.cloudwise.agent.app.conf;

import org.apache.http.util.ByteArrayBuffer;

public final class ConfManager {
    /** The monitor script's bytes; null while no configuration gave one. */
    public static ByteArrayBuffer jsbuffer;
    /** The monitor script's url; null while no configuration gave one. */
    public static String injectJs;

    private ConfManager() {
    }
}
