package com.qualeno.messagecenter.sub;

import com.qualeno.messagecenter.sub.model.comment.CommentEntity;
import com.qualeno.messagecenter.sub.model.comment.CommentListEntity;

import java.lang.reflect.Type;

/**
 * The replies others wrote to the user's comments.
 */
public class RepliesToMeFragment extends MessageListFragment<CommentEntity> {
    @Override
    protected String path() {
        return "apiv1/user/replies";
    }

    @Override
    protected Type listType() {
        return CommentListEntity.class;
    }

    @Override
    protected String titleOf(CommentEntity item) {
        return (item.user == null ? "" : item.user.name) + " 回复了你";
    }

    @Override
    protected String textOf(CommentEntity item) {
        return item.content;
    }

    @Override
    protected String timeOf(CommentEntity item) {
        return item.createdAt;
    }

    @Override
    protected String linkOf(CommentEntity item) {
        return null;
    }

    @Override
    protected String emptyText() {
        return "暂无回复";
    }
}
