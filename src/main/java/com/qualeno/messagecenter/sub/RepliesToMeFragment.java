/*
 * Reuses MyCommentFragment's list unchanged except for the endpoint, the row title and the empty
 * text.
 */
package com.qualeno.messagecenter.sub;

import com.qualeno.messagecenter.sub.model.comment.CommentEntity;

/**
 * The replies others wrote to the user's comments.
 */
public class RepliesToMeFragment extends MyCommentFragment {
    @Override
    protected String path() {
        return "apiv1/user/replies";
    }

    @Override
    protected String titleOf(CommentEntity item) {
        // With no user, the title is only the suffix, with nothing before it.
        return (item.user == null ? "" : item.user.name) + " 回复了你";
    }

    @Override
    protected String emptyText() {
        return "暂无回复";
    }
}
