/*
 * Aliases the settings module uses for three ids and a drawable. Each equals the same field of the
 * app's com.qualeno.main.R, so code written against these names finds the app's resources.
 */
package com.qualeno.setting;

import com.qualeno.main.R;

/**
 * Resource names of the settings screens, pointing at the app R.
 */
public final class res {
    public static final class Id {
        public static final int news_img = R.id.news_img;
        public static final int news_time = R.id.news_time;
        public static final int title = R.id.title;
    }
    public static final class drawable {
        public static final int wscn_default_placeholder = R.drawable.wscn_default_placeholder;
    }
}
