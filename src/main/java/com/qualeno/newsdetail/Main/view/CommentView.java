/*
 * Callbacks that NewsCommentPresenter makes on the comment screen, each only while the view is
 * still attached.
 */
package com.qualeno.newsdetail.Main.view;

import com.qualeno.newsdetail.Main.model.ArticleRatingEntity;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.Main.model.CommentListEntity;

import java.util.List;

/**
 * The comment list of an article as its presenter sees it.
 */
public interface CommentView {
    /**
     * data is the presenter's own list, not a copy, and holds every loaded comment.
     */
    void setData(List<CommentEntity> data, boolean isAppend);

    void isListFinish(boolean isFinish);

    void onResponseError(int errorCode);

    void onCommentListLoaded(CommentListEntity commentListEntity);

    void onCommentAdded(CommentEntity entity);

    /**
     * position is the index the comment had in that list before it was removed.
     */
    void onCommentRemoved(int position);

    void showArticleRating(ArticleRatingEntity ratingEntity);
}
