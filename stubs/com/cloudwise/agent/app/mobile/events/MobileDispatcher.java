/*
 * Stand-in for the CloudWise APM agent's dispatcher (com.cloudwise.agent.app.mobile.events.MobileDispatcher),
 * whose core no registry serves. It uploads nothing: no server configuration is loaded (mServerConfig stays
 * null, so no trace headers are added and no page is monitored) and recorded events stay in memory.
 */
package com.cloudwise.agent.app.mobile.events;

import com.cloudwise.agent.app.mobile.g2.TransactionState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MobileDispatcher {

    /** What the agent's server would switch on. */
    public static class ServerConfig {
        public boolean isAddHttpHeader;
        public HashMap<String, String> httpDomainMap = new HashMap<>();
        public boolean isOpenWebview;
    }

    public static ServerConfig mServerConfig;

    static final List<String> EVENTS = new ArrayList<>();

    private MobileDispatcher() {
    }

    public static synchronized void insertHttpEvent(TransactionState state) {
        EVENTS.add(state.toString());
    }

    public static synchronized void insertHttpEvent(TransactionState state, Exception e) {
        EVENTS.add(state + " " + e);
    }

    public static synchronized void dbinsert(String event, String table) {
        EVENTS.add(table + " " + event);
    }
}
