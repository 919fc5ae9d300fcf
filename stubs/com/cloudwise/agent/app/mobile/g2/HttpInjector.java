/*
 * Stand-in for the CloudWise APM agent's request tagging (com.cloudwise.agent.app.mobile.g2.HttpInjector), whose
 * core no registry serves: the id sent in the trace headers.
 */
package com.cloudwise.agent.app.mobile.g2;

import com.cloudwise.agent.app.util.StringUtil;

public final class HttpInjector {
    private HttpInjector() {
    }

    public static String getCloudwiseHeader(TransactionState state) {
        return StringUtil.getUniqueID();
    }
}
