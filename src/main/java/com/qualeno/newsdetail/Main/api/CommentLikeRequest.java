/*
 * Builds the like or unlike request path from the bundle, and takes the reply as a plain String.
 */
package com.qualeno.newsdetail.Main.api;

import android.os.Bundle;

import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.RpcTask;

import java.lang.reflect.Type;

/**
 * Likes comment "id", or takes the like back when "isLike" says it is liked already.
 */
public class CommentLikeRequest extends RpcTask<String> {
    public CommentLikeRequest(RpcCallback<String> callback, Bundle data) {
        super(callback, data);
    }

    @Override
    protected String path() {
        // For example, id "42" with isLike false gives apiv1/comment/comments/42/like; a missing
        // isLike reads as false, so the request likes.
        return "apiv1/comment/comments/" + data.getString("id") + (data.getBoolean("isLike") ? "/unlike" : "/like");
    }

    @Override
    protected Type resultType() {
        return String.class;
    }
}
