/*
 * Keeps the loaded author in a field and updates it after each follow or push change, so all three
 * requests share one copy of the author. changeFollowState does nothing until loadAuthor has
 * succeeded. Every answer checks getViewRef first, so on a closed page it only updates the field.
 * Request paths are built from the "userId" argument.
 */
package com.qualeno.author.main.presenter;

import android.os.Bundle;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.author.main.api.AuthorPushToggleTask;
import com.qualeno.author.main.model.author.AuthorEntity;
import com.qualeno.author.main.view.AuthorMainView;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.RpcTask;

import java.lang.reflect.Type;

/**
 * The author page of "userId": the author, following them (for a logged-in user) and their
 * pushes.
 */
public class AuthorMainPresenter extends BasePresenter<AuthorMainView> {
    private final Bundle args;
    private AuthorEntity author;

    public AuthorMainPresenter(Bundle args) {
        // A null argument bundle becomes an empty one, so authorId returns null instead of
        // failing.
        this.args = args == null ? new Bundle() : args;
    }

    private String authorId() {
        return args.getString("userId");
    }

    public void loadAuthor() {
        new RpcTask<AuthorEntity>(new RpcCallback<AuthorEntity>() {
            @Override
            public void onSuccess(AuthorEntity data, boolean fromCache) {
                // Stored even when null; the view is told only about a non-null author.
                author = data;
                AuthorMainView view = getViewRef();
                if (view != null && data != null) {
                    view.onAuthorLoaded(data);
                    view.onFollowStateChanged(data.is_followed);
                    // The first argument is whether the author is followed, the second whether
                    // pushes are on.
                    view.onPushSettingLoaded(data.is_followed, data.push_enabled);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                AuthorMainView view = getViewRef();
                if (view != null) {
                    view.onLoadError(code, msg);
                }
            }
        }, new Bundle()) {
            @Override
            protected String path() {
                return "apiv1/user/authors/" + authorId();
            }

            // A GET; the follow request below keeps RpcTask's default.
            @Override
            protected boolean isPost() {
                return false;
            }

            @Override
            protected Type resultType() {
                return AuthorEntity.class;
            }
        }.start();
    }

    /** Follows the author, or stops following; for a logged-in user only. */
    public void changeFollowState() {
        if (author == null || !LoginManager.getInstance().isLogin()) {
            return;
        }
        // Computed once before sending, so the path and the update in onSuccess agree. Example:
        // is_followed false gives follow true and the "/follow" path.
        final boolean follow = !author.is_followed;
        new RpcTask<String>(new RpcCallback<String>() {
            @Override
            public void onSuccess(String data, boolean fromCache) {
                // The stored state changes only after the server accepts. A failure leaves the
                // field and the view as they were, apart from the error shown.
                author.is_followed = follow;
                AuthorMainView view = getViewRef();
                if (view != null) {
                    view.onFollowStateChanged(follow);
                    // Push settings are sent again because their first argument is the follow
                    // state.
                    view.onPushSettingLoaded(follow, author.push_enabled);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                AuthorMainView view = getViewRef();
                if (view != null) {
                    view.onLoadError(code, msg);
                }
            }
        }, new Bundle()) {
            @Override
            protected String path() {
                return "apiv1/user/authors/" + authorId() + (follow ? "/follow" : "/unfollow");
            }

            @Override
            protected Type resultType() {
                return String.class;
            }
        }.start();
    }

    /**
     * enabled is sent as the text "true" or "false". On success only the field changes. On failure
     * the view is given the stored, unchanged values, so it can show them again.
     */
    public void setPushEnabled(final boolean enabled) {
        Bundle data = new Bundle();
        data.putString("authorId", authorId());
        data.putString("enabled", String.valueOf(enabled));
        new AuthorPushToggleTask(new RpcCallback<String>() {
            @Override
            public void onSuccess(String result, boolean fromCache) {
                if (author != null) {
                    author.push_enabled = enabled;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                AuthorMainView view = getViewRef();
                if (view != null && author != null) {
                    view.onPushSettingLoaded(author.is_followed, author.push_enabled);
                }
            }
        }, data).start();
    }
}
