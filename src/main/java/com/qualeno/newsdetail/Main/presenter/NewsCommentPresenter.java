/*
 * Keeps the article's comment list in memory and drives the CommentView from it. loadComments
 * fetches a page with the saved cursor, or from the start on refresh, and adds it to the list.
 * addComment puts a posted comment first, and deleteComment removes a comment once the server
 * accepts the delete. Every view call first checks getViewRef, so answers that arrive after the
 * view is gone only update the list.
 */
package com.qualeno.newsdetail.Main.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.newsdetail.Main.model.ArticleRatingEntity;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.Main.model.CommentListEntity;
import com.qualeno.newsdetail.Main.view.CommentView;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.RpcTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The comments of article "nid", a page at a time (a refresh starts again from the first page),
 * with the user's new comments added on top, own comments deleted, and the article's rating.
 */
public class NewsCommentPresenter extends BasePresenter<CommentView> {
    /**
     * Page size, sent as the "limit" string on every load.
     */
    private static final int LIMIT = 20;

    private final Bundle args;
    private final List<CommentEntity> comments = new ArrayList<>();
    /**
     * Next-page cursor from the last answer; the empty string asks for the first page.
     */
    private String cursor = "";

    public NewsCommentPresenter(Bundle args) {
        // A null bundle becomes an empty one, so nid() then returns null instead of throwing.
        this.args = args == null ? new Bundle() : args;
    }

    private String nid() {
        return args.getString("nid");
    }

    public void loadComments(final boolean isRefresh) {
        Bundle data = new Bundle();
        data.putString("cursor", isRefresh ? "" : cursor);
        data.putString("limit", String.valueOf(LIMIT));
        new RpcTask<CommentListEntity>(new RpcCallback<CommentListEntity>() {
            @Override
            public void onSuccess(CommentListEntity page, boolean fromCache) {
                CommentView view = getViewRef();
                if (view == null) {
                    return;
                }
                // A refresh clears the list only when its answer arrives, so the list keeps its
                // old comments until then.
                if (isRefresh) {
                    comments.clear();
                }
                if (page != null && page.items != null) {
                    comments.addAll(page.items);
                }
                // A null page resets the cursor, so the next load-more starts again from the first
                // page.
                cursor = page == null ? "" : page.next_cursor;
                // The whole accumulated list is passed each time; isAppend is true for a load-more
                // and false for a refresh.
                view.setData(comments, !isRefresh);
                view.isListFinish(page == null || page.isTouchEnd());
                if (page != null) {
                    view.onCommentListLoaded(page);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                CommentView view = getViewRef();
                if (view != null) {
                    view.onResponseError(code);
                }
            }
        }, data) {
            @Override
            protected String path() {
                return "apiv1/comment/articles/" + nid() + "/comments";
            }

            // This list read overrides isPost to return false; the delete and rating requests
            // below keep RpcTask's own choice.
            @Override
            protected boolean isPost() {
                return false;
            }

            @Override
            protected Type resultType() {
                return CommentListEntity.class;
            }
        }.start();
    }

    /** A comment the user just posted goes to the top of the list. */
    public void addComment(CommentEntity entity) {
        if (entity == null) {
            return;
        }
        // Inserting at 0 shifts every later position by one, which is why deleteComment looks up
        // its position only when the answer comes.
        comments.add(0, entity);
        CommentView view = getViewRef();
        if (view != null) {
            view.setData(comments, true);
            view.onCommentAdded(entity);
        }
    }

    public void deleteComment(final CommentEntity entity) {
        Bundle data = new Bundle();
        new RpcTask<String>(new RpcCallback<String>() {
            @Override
            public void onSuccess(String result, boolean fromCache) {
                // The lookup uses CommentEntity.equals; if a refresh has dropped the entry in the
                // meantime, indexOf gives -1 and nothing changes.
                int position = comments.indexOf(entity);
                if (position < 0) {
                    return;
                }
                comments.remove(position);
                CommentView view = getViewRef();
                if (view != null) {
                    view.onCommentRemoved(position);
                }
            }

            // On failure, the list and the view stay unchanged.
            @Override
            public void onFailure(int code, String msg) {
            }
        }, data) {
            @Override
            protected String path() {
                return "apiv1/comment/comments/" + entity.id + "/delete";
            }

            @Override
            protected Type resultType() {
                return String.class;
            }
        }.start();
    }

    /** Rates the article with whole stars (1 to 5); the view shows the article's new rating. */
    public void submitRating(int rating) {
        Bundle data = new Bundle();
        // The score is sent as a decimal string, so 4 becomes "4"; no range check happens here.
        data.putString("score", String.valueOf(rating));
        new RpcTask<ArticleRatingEntity>(new RpcCallback<ArticleRatingEntity>() {
            @Override
            public void onSuccess(ArticleRatingEntity result, boolean fromCache) {
                CommentView view = getViewRef();
                if (view != null && result != null) {
                    view.showArticleRating(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }, data) {
            @Override
            protected String path() {
                return "apiv1/comment/articles/" + nid() + "/rating";
            }

            @Override
            protected Type resultType() {
                return ArticleRatingEntity.class;
            }
        }.start();
    }
}
