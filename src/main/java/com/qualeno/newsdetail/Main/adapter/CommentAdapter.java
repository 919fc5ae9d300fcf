/*
 * Shows a list of comments in a RecyclerView under one sticky header, and lets a logged-in user
 * like or unlike a comment. The BaseRecycleAdapter hooks delegate to createCommentHolder and
 * bindCommentHolder, which inflate a comment row and hand it a CommentEntity from mData. The
 * header hooks inflate a StickyCommentViewHolder and feed it stickyPosition. Each
 * CommentViewHolder keeps its current entity in content and draws the like state from it. On a
 * like click it sends a CommentLikeRequest, then changes that entity in place once the request
 * succeeds.
 */
package com.qualeno.newsdetail.Main.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.helper.utils.text.PasswordValidator;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsdetail.Main.adapter.holder.StickyCommentViewHolder;
import com.qualeno.newsdetail.Main.api.CommentLikeRequest;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.R;
import com.qualeno.rpc.RpcCallback;

public class CommentAdapter extends BaseRecycleAdapter implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Value passed to the sticky header on every bind; it is set through setStickyPosition and
     * read only in bindStickyHolder.
     */
    public int stickyPosition = 0;

    @Override
    public RecyclerView.ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }

    @Override
    public void binderItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindCommentHolder((CommentViewHolder) holder, position);
    }

    // All list items share one sticky header; header views get none.
    @Override
    public long getHeaderId(int i) {
        // For example, with two header views and some comments, i = 0 and 1 get -1 and every i
        // from 2 on shares id 1, so the one sticky header spans exactly the comment rows.
        if (getListItemCount() == 0 || i < getHeadViewSize()) {
            return -1;
        }
        return 1;
    }

    /**
     * Builds the sticky header view; the id from getHeaderId(int) decides which rows it covers.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createStickyHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStickyHolder((StickyCommentViewHolder) holder, position);
    }

    public void bindCommentHolder(final CommentViewHolder holder, final int position) {
        // position indexes mData directly, the same list the click handler below reads.
        holder.bindEntity((CommentEntity) mData.get(position));
        // Replaced on every bind. The listener reads mData at click time with the position
        // captured here, and does nothing when no adapterItemClickListener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterItemClickListener != null) {
                    adapterItemClickListener.onViewClick(v, mData.get(position), position);
                }
            }
        });
    }

    public CommentViewHolder createCommentHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_detail_recycler_item_comment, parent, false));
    }

    public StickyCommentViewHolder createStickyHolder(ViewGroup parent) {
        return new StickyCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_detail_recycler_sticky_comment, parent, false));
    }


    public void bindStickyHolder(final StickyCommentViewHolder holder, final int position) {
        // The position argument is ignored, so every header shows the same stickyPosition.
        holder.bindData(stickyPosition);
    }

    public void setStickyPosition(int position) {
        stickyPosition = position;
    }

    /**
     * Views come from ButterKnife.bind in the constructor; content and mContext come from
     * BaseRecycleViewHolder.
     */
    public static class CommentViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.avatarIv)
        WscnImageView avatarIv;
        @BindView(R.id.displayNameTv)
        TextView displayNameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.parentCommentLayout)
        View parentCommentDivider;
        @BindView(R.id.parentCommentTv)
        TextView parentCommentTv;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.upVoteTv)
        TextView upVoteTv;
        @BindView(R.id.upVoteIV)
        IconView upVoteIV;
        @BindView(R.id.upVoteLayout)
        RelativeLayout upVoteLayout;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void doBindData(Object element) {
            CommentEntity content = (CommentEntity) element;
            bindEntity(content);
        }

        public void bindEntity(final CommentEntity content) {
            // Stored first because updateUpVoteView and onUpVoteClick read the entity from content
            // rather than from a parameter.
            this.content = content;

            ImageLoader.loadImageWithType(ImageUrlHelper.resizeUrl(content.user_info.avatar, avatarIv), avatarIv, R.mipmap.wscn_default_placeholder, 0);
            // display_name is offered ahead of username as the shown name.
            String displayName = PasswordValidator.firstNotEmpty(new String[]{content.user_info.display_name, content.user_info.username});
            displayNameTv.setText(displayName);

            // A null reply_to hides the quoted parent block; otherwise the block shows the parent
            // author's name, a colon and the parent text. Both branches set visibility because a
            // recycled holder may still carry the other state.
            if (content.reply_to == null) {
                parentCommentDivider.setVisibility(View.GONE);
                parentCommentTv.setVisibility(View.GONE);
            } else {
                String parentCommentText = ClipboardUtil.join(new String[]{content.reply_to.user_info.display_name, ":", content.reply_to.content});
                parentCommentDivider.setVisibility(View.VISIBLE);
                parentCommentTv.setVisibility(View.VISIBLE);
                parentCommentTv.setText(parentCommentText);
            }

            timeTv.setText(DateFormatUtils.format(content.created_at));
            commentTv.setText(content.content);

            updateUpVoteView();
            // Listeners are reattached on each bind so they act on the entity now held.
            bindListeners();
        }

        private void bindListeners() {
            upVoteLayout.setOnClickListener(v -> onUpVoteClick());
            commentTv.setOnLongClickListener(view -> {
                ClipboardUtil.copy(commentTv.getText().toString());
                // Returning false leaves the long click unconsumed, so other handling of the event
                // still runs after the copy.
                return false;
            });
        }

        /**
         * Colour and icon both follow liked, and the count text comes straight from like_count, so
         * calling this after any change to the entity redraws all three.
         */
        private void updateUpVoteView() {
            int color;
            if (((CommentEntity) content).liked) {
                color = ContextCompat.getColor(mContext, R.color.color_1482f0);
            } else {
                color = ContextCompat.getColor(mContext, R.color.color_666666);
            }
            upVoteIV.setTextColor(color);
            upVoteTv.setTextColor(color);
            upVoteTv.setText(String.valueOf(((CommentEntity) content).like_count));
            String iconText = ((CommentEntity) content).liked ? mContext.getString(R.string.icon_approve) : mContext.getString(R.string.icon_unapprove);
            upVoteIV.setText(iconText);
        }

        final void onUpVoteClick() {
            // Without a login the click does nothing further; checkLogin is passed true and may
            // prompt the user.
            if (!LoginManager.getInstance().checkLogin(mContext, true, null)) {
                return;
            }
            // Blocks repeat taps while a request is in flight; both callbacks re-enable it, so the
            // layout stays disabled only until one of them runs.
            upVoteLayout.setClickable(false);
            Bundle b = new Bundle();
            b.putString("id", String.valueOf(((CommentEntity) content).id));
            // Sends the state from before the toggle, so the request carries whether the comment
            // is liked now.
            b.putBoolean("isLike", ((CommentEntity) content).liked);
            // Captured so the callback changes the entity that was clicked, even if the holder has
            // since been bound to another comment.
            final CommentEntity entity = (CommentEntity) content;
            new CommentLikeRequest(new RpcCallback<String>() {
                @Override
                public void onSuccess(String data, boolean isFromCache) {
                    entity.liked = !entity.liked;
                    // For example, liked false with like_count 5 becomes liked true with 6;
                    // unliking at 6 gives back 5.
                    entity.like_count = entity.liked ? entity.like_count + 1 : entity.like_count - 1;
                    upVoteLayout.setClickable(true);
                    // Redraws only while this holder still shows the same entity. A recycled
                    // holder keeps the other comment's view, and the changed entity is drawn when
                    // it is next bound.
                    if (content == entity) {
                        updateUpVoteView();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure the entity is left unchanged, so the view still shows the state
                    // from before the tap.
                    upVoteLayout.setClickable(true);
                }
            }, b).start();
        }

    }
}
