/*
 * Lists likes on the user's comments, fetched from the votes message path. Each row names the user
 * who liked, shows the liked object's summary and opens that object's url when tapped.
 */
package com.qualeno.messagecenter.sub;

import com.qualeno.messagecenter.sub.model.msg.vote.MessageVoteEntity;
import com.qualeno.messagecenter.sub.model.msg.vote.MessageVoteListEntity;

import java.lang.reflect.Type;

/**
 * Who liked the user's comments.
 */
public class LikeInsightFragment extends MessageListFragment<MessageVoteEntity> {
    @Override
    protected String path() {
        return "apiv1/message/votes";
    }

    @Override
    protected Type listType() {
        return MessageVoteListEntity.class;
    }

    @Override
    protected String titleOf(MessageVoteEntity item) {
        // The title is the user's name plus the fixed suffix; with no user, only the suffix is
        // shown.
        return (item.user == null ? "" : item.user.displayName) + " 赞了你";
    }

    @Override
    protected String textOf(MessageVoteEntity item) {
        // Falls back to the vote's own content when there is no liked object.
        return item.object == null ? item.content : item.object.summary;
    }

    @Override
    protected String timeOf(MessageVoteEntity item) {
        return item.createdAt;
    }

    @Override
    protected String linkOf(MessageVoteEntity item) {
        // With no object the link is null, and tapping the row does nothing because the opener
        // ignores empty links.
        return item.object == null ? null : item.object.url;
    }

    @Override
    protected String emptyText() {
        return "暂无点赞";
    }
}
