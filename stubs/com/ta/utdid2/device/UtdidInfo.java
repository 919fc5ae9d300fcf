/*
 * Stand-in for the Alibaba UTDID SDK's UtdidInfo (not served by any registry): a stored device id.
 */
package com.ta.utdid2.device;

public class UtdidInfo {
    private final String utdid;

    public UtdidInfo(String utdid) {
        this.utdid = utdid;
    }

    public String getUtdid() {
        return utdid;
    }
}
