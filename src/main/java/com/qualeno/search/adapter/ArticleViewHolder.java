/*
 * Renders one article search result and opens its detail page when tapped. Title and short content
 * are parsed and highlighted in blue, and a separate line shows the relative time and the author.
 * bindArticle is reached either directly from ArticleAdapter or through doBindData. It relies on
 * the inherited mContext and on the TextViews injected by the generated binding.
 */
package com.qualeno.search.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import com.qualeno.helper.utils.text.TextHighlightUtils;
import com.qualeno.helper.utils.time.TimeUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.activity.H5WebActivity;
import com.qualeno.main.model.news.child.AuthorEntity;
import com.qualeno.newsdetail.model.ArticleEntity;
import com.qualeno.newsdetail.model.ResourceArticleEntity;

public class ArticleViewHolder extends BaseRecycleViewHolder {
    @BindView(2131493601)
    TextView tv_title;
    @BindView(2131493535)
    TextView show_content;
    @BindView(2131493538)
    TextView show_time;

    @Override
    public void doBindData(Object data) {
         bindArticle((ArticleEntity) data);
    }

    public ArticleViewHolder(View itemView) {
        super(itemView);
    }

    public void bindArticle(final ArticleEntity articleEntity) {
        int blue = ContextCompat.getColor(mContext, MainResources.ColorRes2.color_1482f0);
        // parse runs on the raw text first, then highlight colors the result; which spans get
        // colored is decided inside those helpers.
        SpannableStringBuilder spannableTitle = TextHighlightUtils.highlight(TextHighlightUtils.parse(articleEntity.title),blue);
        SpannableStringBuilder spannableShortContent = TextHighlightUtils.highlight(TextHighlightUtils.parse(articleEntity.content_short),blue);
        tv_title.setText(spannableTitle);
        show_content.setText(spannableShortContent);
        bindTimeAndAuthor(articleEntity);
        // The lambda captures articleEntity, so each rebind replaces the listener and a tap opens
        // the article last bound to this recycled row.
        itemView.setOnClickListener(v -> {
            String uri = articleEntity.uri;
            Intent intent = new Intent(mContext, H5WebActivity.class);
            intent.putExtra("url", "/article_wap");
            // Copies id, title, display time, image uri and only the author's display name into
            // the object sent as the "newsDetailinfo" extra; a null author makes the tap throw
            // NullPointerException.
            ResourceArticleEntity resourceArticleEntity = new ResourceArticleEntity();
            resourceArticleEntity.id = articleEntity.id;
            resourceArticleEntity.title = articleEntity.title;
            resourceArticleEntity.display_time = articleEntity.display_time;
            resourceArticleEntity.image_uri = articleEntity.image_uri;
            AuthorEntity authorEntity = new AuthorEntity();
            authorEntity.display_name =  articleEntity.author.display_name;
            resourceArticleEntity.author = authorEntity;
            intent.putExtra("Id", resourceArticleEntity.getId());
            intent.putExtra("newsDetailinfo", resourceArticleEntity);
            mContext.startActivity(intent);
        });
    }

    private void bindTimeAndAuthor(ArticleEntity articleEntity) {
        String displayTime = TimeUtils.getRelativeTime(articleEntity.display_time);
        // A null or empty name becomes "", but author itself is dereferenced, so a null author
        // throws here.
        String authorName = TextUtils.isEmpty(articleEntity.author.display_name) ? "" : articleEntity.author.display_name;
        // The format string gets the relative time first and the author name second.
        String search_item_show_time = mContext.getString(MainResources.StringRes2.search_item_show_time, displayTime, authorName);
        show_time.setText(search_item_show_time);
    }
}
