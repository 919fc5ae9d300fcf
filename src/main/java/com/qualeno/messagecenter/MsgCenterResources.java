/*
 * Gives the message centre's ids and layouts their own names, each an alias of the app's R value,
 * so message centre code refers to this class instead of R directly.
 */
package com.qualeno.messagecenter;

import com.qualeno.main.R;

/**
 * Resource names of the message centre, pointing at the app R.
 */
public final class MsgCenterResources {
    public static final class id {
        public static final int msgPoint = R.id.msgPoint;
        public static final int tabLayout = R.id.tabLayout;
        public static final int titlebar = R.id.titlebar;
        public static final int viewPager = R.id.viewPager;
    }
    public static final class layout {
        public static final int msg_center_activity_collect_main = R.layout.msg_center_activity_collect_main;
        public static final int msg_center_activity_comment_reply = R.layout.msg_center_activity_comment_reply;
        public static final int msg_center_activity_main = R.layout.msg_center_activity_main;
        public static final int msg_center_view_tab = R.layout.msg_center_view_tab;
    }
}
