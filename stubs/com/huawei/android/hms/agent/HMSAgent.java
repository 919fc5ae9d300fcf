// Stand-in for Huawei's HMS agent (com.huawei.android.hms.agent.HMSAgent): there are no Huawei
// mobile services here, so connect and getToken answer with a failure code.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

public final class HMSAgent {
    /** Result code for "HMS not available". */
    public static final int AGENT_NOT_AVAILABLE = -1000;

    public interface ResultHandler {
        void onResult(int rst);
    }

    public static boolean init(Application app) {
        return false;
    }

    public static void connect(Activity activity, ResultHandler handler) {
        if (handler != null) handler.onResult(AGENT_NOT_AVAILABLE);
    }

    public static final class Push {
        public static void getToken(ResultHandler handler) {
            if (handler != null) handler.onResult(AGENT_NOT_AVAILABLE);
        }
    }
}
