/*
 * Fresco drawee view whose every constructor applies the same display defaults. It adds a
 * placeholder drawable scaled center-inside, but only when the hierarchy has no placeholder yet,
 * for example one set from XML attributes. It also sets a 400 ms fade-in and an empty
 * ColorDrawable as the failure image. clearImage requests an empty URI in place of the current
 * image.
 */
package com.qualeno.imageloader;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class WscnImageView extends SimpleDraweeView {

    public WscnImageView(Context context) {
        super(context);
        init();
    }

    public WscnImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WscnImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WscnImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void clearImage() {
        setImageURI("");
    }

    private void init() {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        if (!hierarchy.hasPlaceholderImage()) {
            hierarchy.setPlaceholderImage(R.drawable.wscn_default_placeholder, ScalingUtils.ScaleType.CENTER_INSIDE);
        }
        hierarchy.setFadeDuration(400);
        // A ColorDrawable created without a color is transparent, so a failed load shows nothing.
        hierarchy.setFailureImage(new ColorDrawable());

    }

}
