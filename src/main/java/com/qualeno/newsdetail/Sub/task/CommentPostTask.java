/*
 * Request task whose path names the article; the answer is parsed as a CommentEntity.
 */
package com.qualeno.newsdetail.Sub.task;

import android.os.Bundle;

import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.RpcTask;

import java.lang.reflect.Type;

/**
 * Posts a comment ("content") on the article "nid", as a reply to comment "replyId" when that is
 * not 0; the answer is the new comment.
 */
public class CommentPostTask extends RpcTask<CommentEntity> {
    public CommentPostTask(RpcCallback<CommentEntity> callback, Bundle data) {
        super(callback, data);
    }

    @Override
    protected String path() {
        // Only nid enters the path; content and replyId stay in the data bundle handed to RpcTask.
        // For example, nid "7" gives apiv1/comment/articles/7/comments.
        return "apiv1/comment/articles/" + data.getString("nid") + "/comments";
    }

    @Override
    protected Type resultType() {
        return CommentEntity.class;
    }
}
