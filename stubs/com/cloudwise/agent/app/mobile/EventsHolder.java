/*
 * Stand-in for the CloudWise APM agent's event holder (com.cloudwise.agent.app.mobile.EventsHolder), whose core
 * no registry serves: the device id the agent reports under, made once per process.
 */
package com.cloudwise.agent.app.mobile;

import java.util.UUID;

public final class EventsHolder {
    private static String deviceId;

    private EventsHolder() {
    }

    public static synchronized String deviceId2() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }
}
