/*
 * Wires a CommentAdapter.CommentViewHolder to the views inside its item layout, and later releases
 * them. The constructor looks up each view in source by resource id and stores it in the matching
 * holder field, cast where a concrete type is needed. unbind clears the holder reference and every
 * field so the views are no longer held. unbind may run only once per binding, after construction.
 */
package com.qualeno.newsdetail.Main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsdetail.R;

public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private CommentAdapter.CommentViewHolder viewHolder;

    @UiThread
    public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder viewHolder, View source) {
        this.viewHolder = viewHolder;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so a layout that drops one of these ids fails here at bind time.
        viewHolder.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", WscnImageView.class);
        viewHolder.displayNameTv = Utils.findRequiredViewAsType(source, R.id.displayNameTv, "field 'displayNameTv'", TextView.class);
        viewHolder.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        // The parentCommentLayout view is stored in the parentCommentDivider field, so the
        // adapter's show and hide of that field act on this layout.
        viewHolder.parentCommentDivider = Utils.findRequiredView(source, R.id.parentCommentLayout, "field 'parentCommentDivider'");
        viewHolder.parentCommentTv = Utils.findRequiredViewAsType(source, R.id.parentCommentTv, "field 'parentCommentTv'", TextView.class);
        viewHolder.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
        viewHolder.upVoteTv = Utils.findRequiredViewAsType(source, R.id.upVoteTv, "field 'upVoteTv'", TextView.class);
        viewHolder.upVoteIV = Utils.findRequiredViewAsType(source, R.id.upVoteIV, "field 'upVoteIV'", IconView.class);
        viewHolder.upVoteLayout = Utils.findRequiredViewAsType(source, R.id.upVoteLayout, "field 'upVoteLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentAdapter.CommentViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeat call hits the exception above.
        this.viewHolder = null;
        
        viewHolder.avatarIv = null;
        viewHolder.displayNameTv = null;
        viewHolder.timeTv = null;
        viewHolder.parentCommentDivider = null;
        viewHolder.parentCommentTv = null;
        viewHolder.commentTv = null;
        viewHolder.upVoteTv = null;
        viewHolder.upVoteIV = null;
        viewHolder.upVoteLayout = null;
    }
}
