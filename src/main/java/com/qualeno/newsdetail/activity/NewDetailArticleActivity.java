/*
 * Screen that builds request params from the intent, asks its NewsArticleContracts presenter for
 * the detail in initDatas, and fills three TextViews in onReqDetailSucc.
 */
package com.qualeno.newsdetail.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.main.R;
import com.qualeno.newsdetail.model.V3DetailArticleInfo;
import com.qualeno.newsdetail.mvp.NewsArticleContracts;

import java.util.List;
import java.util.Map;

/**
 * An article of a news list tab, opened with its "article_id": the detail comes from the
 * NewsDetailPresenter and shows as title, author line and the article's paragraphs.
 */
public class NewDetailArticleActivity extends BaseParentActivity implements NewsArticleContracts.NewsDetailView {
    private TextView titleTv;
    private TextView infoTv;
    private TextView contentTv;

    @Override
    protected BasePresenter createPresenter() {
        return new NewsArticleContracts.NewsDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_detail_activity_article;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.tv_detail_title);
        infoTv = findViewById(R.id.tv_detail_info);
        contentTv = findViewById(R.id.tv_detail_content);
        Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
        // article_id is read as an int; a missing extra sends 0.
        params.put("article_id", getIntent().getIntExtra("article_id", 0));
        ((NewsArticleContracts.NewsDetailPresenter) mPresenter).reqNewDetail(params);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onReqDetailSucc(V3DetailArticleInfo info) {
        // The paragraphs' HTML is joined in list order with no separator and rendered once at the
        // end.
        StringBuilder content = new StringBuilder();
        String title = info.article_title;
        if (info.data != null) {
            for (V3DetailArticleInfo.AticleItem item : info.data) {
                // When the article has no title of its own, the first item with a non-empty title
                // supplies it.
                if (TextUtils.isEmpty(title)) {
                    title = item.article_title;
                }
                if (!TextUtils.isEmpty(item.article_content)) {
                    content.append(item.article_content);
                }
            }
        }
        titleTv.setText(title);
        // analyst_name wins; byname is the fallback.
        String author = TextUtils.isEmpty(info.analyst_name) ? info.byname : info.analyst_name;
        // The type name and author are joined by two spaces, so "T" and "A" give "T  A". With no
        // type name the author shows alone, and a null author then leaves the line empty.
        infoTv.setText(TextUtils.isEmpty(info.type_name) ? author : info.type_name + "  " + (author == null ? "" : author));
        // Html.fromHtml turns the tags into styled text.
        contentTv.setText(Html.fromHtml(content.toString()));
    }

    /**
     * Price data is not shown on this screen.
     */
    @Override
    public void onPriceInfo(List<ClosePriceModel> list) {
    }
}
