package com.qualeno.share;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;

/**
 * Opens the share panel for an entity; with imageOnly the entity is shared as a picture only.
 */
public final class ShareManager {
    private ShareManager() {
    }

    public static void share(Activity activity, ShareEntity entity, UMShareListener listener) {
        ShareHelper.share(activity, entity, listener);
    }

    public static void share(Activity activity, ShareEntity entity, boolean imageOnly, UMShareListener listener) {
        entity.isSharePic = imageOnly;
        ShareHelper.share(activity, entity, listener);
    }
}
