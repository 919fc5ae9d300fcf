/*
 * Holds shared constants: a log tag, the API and thumbnail base URLs, a calendar type code,
 * importance labels and widget status names.
 */
package com.fenlafen.utils;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    public static final String TAG = "黄金头条";

    public static final String WSCN_API_URL = "http://api.qualeno.com";
    public static final String WSCN_THUMBNAIL_URL = "http://thumbnail.qualeno.com/thumb";

    public static final String CALENDAR_TYPE_FD = "FD";
    /**
     * Double-brace initialisation makes an anonymous HashMap subclass; final fixes the reference
     * only, so the map itself stays mutable.
     */
    public static final Map<String, String> IMPORTANCE_MAP = new HashMap<String, String>() {{
        put("1", "低");
        put("2", "中");
        put("3", "高");
    }};

    public static final String COLOR_NAME_ZH         = "红色";
    public static final String WIDGET_STATUS_LOADING = "loading";
    public static final String WIDGET_STATUS_SHOW    = "show";

}
