/*
 * Stand-in for the CloudWise APM agent's clock (com.cloudwise.agent.app.util.CloudwiseTimer), whose core no
 * registry serves.
 */
package com.cloudwise.agent.app.util;

public final class CloudwiseTimer {
    private CloudwiseTimer() {
    }

    public static long getCloudwiseTimeMilli() {
        return System.currentTimeMillis();
    }
}
