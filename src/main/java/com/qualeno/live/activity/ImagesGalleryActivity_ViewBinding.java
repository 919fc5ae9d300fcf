/*
 * Looks up the gallery's pager, page indicator and download icon in a view tree, stores them into
 * ImagesGalleryActivity's fields, and nulls them on unbind. When no source view is given, the
 * window's decor view is searched.
 */
package com.qualeno.live.activity;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;


public class ImagesGalleryActivity_ViewBinding implements Unbinder {
    private ImagesGalleryActivity target;

    @UiThread
    public ImagesGalleryActivity_ViewBinding(ImagesGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagesGalleryActivity_ViewBinding(ImagesGalleryActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name in its message if its id is missing or the
        // view has a different type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.paintings_view_pager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
        target.download = Utils.findRequiredViewAsType(source, R.id.downLoad, "field 'download'", IconView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagesGalleryActivity target = this.target;
        // Because the target is cleared before the fields are, a second unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.download = null;
    }
}
