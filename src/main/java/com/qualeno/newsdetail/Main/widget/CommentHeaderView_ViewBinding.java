/*
 * Links CommentHeaderView's package-private view fields to the views in a given layout by looking
 * each one up by id and casting it to the field's type. unbind reverses this by nulling the same
 * four fields. A binding can be cleared only once, because it drops its target before touching the
 * fields.
 */
package com.qualeno.newsdetail.Main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsdetail.R;

public class CommentHeaderView_ViewBinding implements Unbinder {
    private CommentHeaderView target;

    @UiThread
    public CommentHeaderView_ViewBinding(CommentHeaderView target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if a view is missing or has a different type, so
        // the layout must contain all four ids.
        target.articleIv = Utils.findRequiredViewAsType(source, R.id.articleIv, "field 'articleIv'", WscnImageView.class);
        target.articleLayout = Utils.findRequiredViewAsType(source, R.id.articleLayout, "field 'articleLayout'", RelativeLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
        target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentHeaderView target = this.target;
        // A second unbind finds the target already gone and fails rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so any later unbind on this binding
        // is caught by the check above.
        this.target = null;

        target.articleIv = null;
        target.articleLayout = null;
        target.ratingBar = null;
        target.commentEditText = null;
    }
}
