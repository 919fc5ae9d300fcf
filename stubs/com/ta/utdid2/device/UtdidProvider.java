/*
 * Stand-in for the Alibaba UTDID SDK's UtdidProvider (not served by any registry). It has no
 * device id to give, so getUtdid answers null.
 */
package com.ta.utdid2.device;

import android.content.Context;

public class UtdidProvider {
    private static final UtdidProvider INSTANCE = new UtdidProvider();

    public static UtdidProvider getInstance(Context context) {
        return INSTANCE;
    }

    public String getUtdid() {
        return null;
    }
}
