/*
 * Lists replies to the user, fetched from the comments message path. Each row shows the replying
 * user's name, the comment text and its time, and tapping a row opens the comment's url.
 */
package com.qualeno.messagecenter.sub;

import com.qualeno.messagecenter.sub.model.msg.comment.MessageCommentEntity;
import com.qualeno.messagecenter.sub.model.msg.comment.MessageCommentListEntity;

import java.lang.reflect.Type;

/**
 * The comments others wrote on the user's comments and articles.
 */
public class CommentReplyFragment extends MessageListFragment<MessageCommentEntity> {
    @Override
    protected String path() {
        return "apiv1/message/comments";
    }

    @Override
    protected Type listType() {
        return MessageCommentListEntity.class;
    }

    @Override
    protected String titleOf(MessageCommentEntity item) {
        // A reply without a user gets an empty title instead of failing.
        return item.user == null ? "" : item.user.displayName;
    }

    @Override
    protected String textOf(MessageCommentEntity item) {
        return item.content;
    }

    @Override
    protected String timeOf(MessageCommentEntity item) {
        return item.createdAt;
    }

    @Override
    protected String linkOf(MessageCommentEntity item) {
        // LandingPageOpener routes this url, and ignores it when it is empty.
        return item.url;
    }

    @Override
    protected String emptyText() {
        return "暂无评论";
    }
}
