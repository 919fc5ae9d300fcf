/*
 * Static entry point of sharing. Both overloads pass their arguments straight to ShareHelper; the
 * shorter one passes no addOperations choice.
 */
package com.qualeno.share;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;

/**
 * Opens the share panel for an entity (a picture only when the entity says isSharePic).
 */
public final class ShareManager {
    private ShareManager() {
    }

    public static void share(Activity activity, ShareEntity entity, UMShareListener listener) {
        ShareHelper.share(activity, entity, listener);
    }

    /** addOperations: whether the panel offers its extra actions (copy link, open in browser). */
    public static void share(Activity activity, ShareEntity entity, boolean addOperations, UMShareListener listener) {
        ShareHelper.share(activity, entity, addOperations, listener);
    }
}
