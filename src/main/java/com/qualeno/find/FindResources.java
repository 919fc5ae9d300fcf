/*
 * Constant holders that mirror ids and a layout of the app's R under shorter names, so the find
 * screens read them here; the values are exactly the R values.
 */
package com.qualeno.find;

import com.qualeno.main.R;

/**
 * Resource names of the find screens, pointing at the app R.
 */
public final class FindResources {
    public static final class id {
        public static final int activity_weex_web = R.id.activity_weex_web;
        public static final int downloadLayout = R.id.downloadLayout;
        public static final int historyLayout = R.id.historyLayout;
        public static final int webView = R.id.webView;
    }
    public static final class layout {
        public static final int find_activity_weex_web = R.layout.find_activity_weex_web;
    }
}
