/*
 * RpcTask whose path carries the author id and whose answer is read as a plain String.
 */
package com.qualeno.author.main.api;

import android.os.Bundle;

import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.RpcTask;

import java.lang.reflect.Type;

/**
 * Turns the pushes of author "authorId" (or "userId") on, or off when "enabled" is false.
 */
public class AuthorPushToggleTask extends RpcTask<String> {
    public AuthorPushToggleTask(RpcCallback<String> callback, Bundle data) {
        super(callback, data);
    }

    @Override
    protected String path() {
        // authorId is used first; userId is read only when authorId is missing. Example: authorId
        // a1 gives apiv1/user/authors/a1/push.
        String id = data.getString("authorId", data.getString("userId"));
        return "apiv1/user/authors/" + id + "/push";
    }

    @Override
    protected Type resultType() {
        return String.class;
    }
}
