/*
 * Stand-in for the Alibaba feedback SDK's (xblink) js-bridge result data, which no registry serves:
 * named string values handed back to the page.
 */
package com.alibaba.sdk.android.feedback.xblink.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class WxParams {
    private final Map<String, String> data = new LinkedHashMap<>();

    public void addData(String key, String value) {
        data.put(key, value);
    }
}
