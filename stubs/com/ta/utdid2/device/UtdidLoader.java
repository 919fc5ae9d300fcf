/*
 * Stand-in for the Alibaba UTDID SDK's UtdidLoader (not served by any registry). No device id is
 * stored here, so it loads none.
 */
package com.ta.utdid2.device;

import android.content.Context;

public class UtdidLoader {

    public static UtdidInfo loadUtdidInfo(Context context) {
        return null;
    }
}
