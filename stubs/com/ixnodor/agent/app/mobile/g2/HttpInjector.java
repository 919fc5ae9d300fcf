/*
 * Stand-in for the Ixnodor APM agent's request tagging (com.ixnodor.agent.app.mobile.g2.HttpInjector), whose
 * core no registry serves: the id sent in the trace headers.
 */
package com.ixnodor.agent.app.mobile.g2;

import com.ixnodor.agent.app.util.StringUtil;

public final class HttpInjector {
    private HttpInjector() {
    }

    public static String getIxnodorHeader(TransactionState state) {
        return StringUtil.getUniqueID();
    }
}
