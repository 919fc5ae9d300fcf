/*
 * Describes one entry in the share panel: a label and icon plus either a target platform or its
 * own click listener, depending on which constructor is used.
 */
package com.qualeno.share;

import android.os.Bundle;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareItem implements Cloneable {
    public String label;
    public int iconRes;
    public SHARE_MEDIA media;

    private Bundle extras;
    private View.OnClickListener clickListener;

    public ShareItem(String label, int iconRes, SHARE_MEDIA media) {
        this.iconRes = iconRes;
        this.label = label;
        this.media = media;
    }

    /**
     * This form leaves media null, while the first constructor leaves the listener null.
     */
    public ShareItem(String label, int imgRes, View.OnClickListener listener) {
        this.label = label;
        this.iconRes = imgRes;
        clickListener = listener;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the extras Bundle and the click
     * listener with the original.
     */
    public ShareItem copy() throws CloneNotSupportedException {
        return (ShareItem) super.clone();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    public static int nextId;
    public static int defaultFlag = 1;

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

}
