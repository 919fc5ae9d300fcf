/*
 * Fills a header with an article's image, title and rating, and makes the article block open the
 * article's link. The four view fields are filled by CommentHeaderView_ViewBinding, so that
 * binding must run before bindArticle is called.
 */
package com.qualeno.newsdetail.Main.widget;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.newsdetail.Main.model.ArticleRatingEntity;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.R2;

public class CommentHeaderView {
    @BindView(R2.id.articleIv)
    WscnImageView articleIv;

    @BindView(R2.id.articleLayout)
    RelativeLayout articleLayout;
    @BindView(R2.id.ratingBar)
    SimpleRatingBar ratingBar;
    @BindView(R2.id.commentEditText)
    TextView commentEditText;

    public void bindArticle(final ArticleRatingEntity entity) {
        // A positive score means a rating already exists. For example, a score of 3.5 shows 3.5
        // and locks the bar as a read-only indicator, while a score of 0 clears the bar and leaves
        // it open for input.
        if (entity.score > 0) {
            ratingBar.setRating(entity.score);
            ratingBar.setIndicator(true);
        } else {
            ratingBar.setRating(0f);
            ratingBar.setIndicator(false);
        }

        ImageLoader.load(ImageUrlHelper.buildUrl(entity.image_uri, articleIv), articleIv, R.drawable.wscn_default_placeholder);
        commentEditText.setText(entity.title);
        // The link is opened with the clicked view's context, so the header keeps no context of
        // its own.
        articleLayout.setOnClickListener(view -> UrlRouter.open(entity.uri, view.getContext()));
    }
}
