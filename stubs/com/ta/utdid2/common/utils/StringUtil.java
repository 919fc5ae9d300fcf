/*
 * Stand-in for the Alibaba UTDID SDK's com.ta.utdid2.common.utils.StringUtil (not served by any
 * registry): its empty-string check.
 */
package com.ta.utdid2.common.utils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
