/*
 * Fills one list row from an AuthorArticleEntity with its title, formatted display time and image,
 * and opens the entity's url through UrlRouter when the row is tapped. doBindData casts whatever
 * the adapter passes in, so this holder may only receive AuthorArticleEntity objects; any other
 * type throws ClassCastException.
 */
package com.qualeno.author.sub.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.author.AuthorResourceIds;
import com.qualeno.author.sub.model.article.AuthorArticleEntity;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;

public class ArticleViewHolder extends BaseRecycleViewHolder {
    @BindView(AuthorResourceIds.Id.tv_title)
    TextView tvTitle;
    @BindView(AuthorResourceIds.Id.img_columnist)
    WscnImageView imgColumnist;
    @BindView(AuthorResourceIds.Id.tv_time)
    TextView tvTime;

    @Override
    public void doBindData(Object data) {
        bindArticle((AuthorArticleEntity) data);
    }

    public ArticleViewHolder(View view) {
        super(view);
        // Sets the three view fields through the generated ArticleViewHolder_ViewBinding before
        // any bind call uses them.
        ButterKnife.bind(this, view);
    }

    public void bindArticle(final AuthorArticleEntity entity) {
        tvTitle.setText(entity.title);
        String time = DateFormatUtils.format(entity.display_time);
        tvTime.setText(time);
        String url = "";
        // A sized url is requested only when image_url is non-empty; otherwise the loader gets the
        // initial url together with the placeholder drawable.
        if (!TextUtils.isEmpty(entity.image_url)) {
            url = ImageUrlHelper.getSizedUrl(entity.image_url, imgColumnist);
        }
        ImageLoader.load(url,imgColumnist, AuthorResourceIds.Drawable2.wscn_default_placeholder);
        // The listener is set again on each bind, so a recycled row opens the url of the entity
        // bound last, not an earlier one.
        itemView.setOnClickListener(v -> UrlRouter.open(entity.url, itemView.getContext()));
    }
}
