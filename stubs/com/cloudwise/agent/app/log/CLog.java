/*
 * Stand-in for the CloudWise APM agent's log (com.cloudwise.agent.app.log.CLog), whose core no registry serves:
 * writes to android.util.Log.
 */
package com.cloudwise.agent.app.log;

import android.util.Log;

public final class CLog {
    private CLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
