/*
 * Loads one topic by its id. loadData starts a GET to apiv1/content/topics/ followed by the nid
 * argument, then passes the TopicEntity or the failure code to the view if it is still attached.
 */
package com.qualeno.topic.main.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.RpcTask;
import com.qualeno.topic.main.model.TopicEntity;
import com.qualeno.topic.main.view.TopicView;

import java.lang.reflect.Type;

/**
 * Loads the topic named by "nid" (from its route url) with its groups of articles.
 */
public class TopicPresenter extends BasePresenter<TopicView> {
    private final Bundle args;

    public TopicPresenter(Bundle args) {
        // Null arguments become an empty Bundle so path() can call getString; if nid is absent,
        // getString gives null and the path ends in the text null.
        this.args = args == null ? new Bundle() : args;
    }

    public void loadData() {
        new RpcTask<TopicEntity>(new RpcCallback<TopicEntity>() {
            @Override
            public void onSuccess(TopicEntity entity, boolean fromCache) {
                // The view may have detached while the request ran, so both callbacks check
                // getViewRef first.
                TopicView view = getViewRef();
                if (view != null) {
                    view.showTopic(entity);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                TopicView view = getViewRef();
                if (view != null) {
                    view.showError(code);
                }
            }
        }, new Bundle()) {
            @Override
            protected String path() {
                // The id travels only in the path, since the request's parameter Bundle is empty.
                return "apiv1/content/topics/" + args.getString("nid");
            }

            @Override
            protected boolean isPost() {
                return false;
            }

            @Override
            protected Type resultType() {
                // A plain class is enough here because TopicEntity is not a generic type.
                return TopicEntity.class;
            }
        }.start();
    }
}
