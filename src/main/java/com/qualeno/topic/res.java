/*
 * Aliases the topic module uses for its ids, placeholder drawable and main layout. Each equals the
 * same field of the app's com.qualeno.main.R, so topic code written against these names finds the
 * app's resources.
 */
package com.qualeno.topic;

import com.qualeno.main.R;

/**
 * Resource names of the topic screens, pointing at the app R.
 */
public final class res {
    /**
     * The class is named Id, while drawable and layout keep the R names, so references must write
     * res.Id.
     */
    public static final class Id {
        public static final int appBarLayout = R.id.appBarLayout;
        public static final int collapse_toolbar = R.id.collapse_toolbar;
        public static final int iconBack = R.id.iconBack;
        public static final int iconShare = R.id.iconShare;
        public static final int ptrLayout = R.id.ptrLayout;
        public static final int recycleView = R.id.recycleView;
        public static final int titleBar = R.id.titleBar;
        public static final int titleTv = R.id.titleTv;
        public static final int topicIv = R.id.topicIv;
        public static final int updateTime = R.id.updateTime;
    }
    public static final class drawable {
        public static final int wscn_default_placeholder = R.drawable.wscn_default_placeholder;
    }
    public static final class layout {
        public static final int topic_activity_main = R.layout.topic_activity_main;
    }
}
