/*
 * Alias of the share panel's default image, equal to the app's
 * com.qualeno.main.R.drawable.default_share.
 */
package com.qualeno.share;

import com.qualeno.main.R;

/**
 * Resource names of the share panel, pointing at the app R.
 */
public final class ShareResources {
    public static final class DrawableRes {
        public static final int default_share = R.drawable.default_share;
    }
}
