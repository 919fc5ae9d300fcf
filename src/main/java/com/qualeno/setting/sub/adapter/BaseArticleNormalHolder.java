/*
 * Fills one list row from an ArticleHistoryEntity with its image, title and formatted display
 * time. doBindView binds the three view fields first, and doBindData then casts each item and
 * hands it to bindArticle, so binding must happen before any data arrives.
 */
package com.qualeno.setting.sub.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.setting.res;
import com.qualeno.setting.sub.modle.ArticleHistoryEntity;

public class BaseArticleNormalHolder extends BaseRecycleViewHolder{

    @BindView(res.Id.news_img)
    WscnImageView newsImg;
    @BindView(res.Id.title)
    TextView tvTitle;
    @BindView(res.Id.news_time)
    TextView tvNewsTime;

    @Override
    public void doBindData(Object itemBean) {
        // Any item that is not an ArticleHistoryEntity throws ClassCastException here.
        bindArticle((ArticleHistoryEntity) itemBean);
    }

    public BaseArticleNormalHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void doBindView(View rootView) {
        super.doBindView(rootView);
        // Fills the @BindView fields from rootView; without it bindArticle would hit null views.
        ButterKnife.bind(this, rootView);
    }

    public void bindArticle(ArticleHistoryEntity article){
        // When image_uri is null or empty, the loader still gets called, with an empty URL and the
        // placeholder.
        String pictureUrl="";
        if(article.image_uri!=null&& !TextUtils.isEmpty(article.image_uri)){
            // The URL is resized using the target view, so newsImg must already be bound.
            pictureUrl = ImageUrlHelper.resizeForView(article.image_uri, newsImg);
        }
        ImageLoader.load(pictureUrl, newsImg, res.drawable.wscn_default_placeholder);
        String dateText = DateFormatUtils.format(article.display_time);
        tvNewsTime.setText(dateText);
        tvTitle.setText(article.title);
    }
}
