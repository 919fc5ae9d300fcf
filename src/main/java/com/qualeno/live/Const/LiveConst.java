/*
 * Integer codes for two search modes, one by time and one by keywords.
 */
package com.qualeno.live.Const;

public class LiveConst {
    public final static int SEARCH_BY_TIME=0;
    public final static int SEARCH_BY_KEYWORDS=2;

}
