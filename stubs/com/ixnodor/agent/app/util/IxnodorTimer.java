/*
 * Stand-in for the Ixnodor APM agent's clock (com.ixnodor.agent.app.util.IxnodorTimer), whose core no
 * registry serves.
 */
package com.ixnodor.agent.app.util;

public final class IxnodorTimer {
    private IxnodorTimer() {
    }

    public static long getIxnodorTimeMilli() {
        return System.currentTimeMillis();
    }
}
