/*
 * Renders a topic card: a label line built from the topic title above a horizontal, snapping list
 * of the topic's articles. doBindView sets up the inner RecyclerView and its TopicArtAdapter.
 * renderTopic, reached through doBindData, must run after it because it fills that adapter and
 * attaches a click handler that opens the tapped article. The ItemBinder bind path only calls the
 * onEntityBound hook, which does nothing here.
 */
package com.qualeno.newsdetail.adapter.newsholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.adapter.BaseRecycleViewHolder;
import cn.brirevio.base.cusview.IconView;

import com.recycler.click.RecyclerItemClickBinder;
import com.qualeno.helper.utils.display.DensityUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.navigation.LandingPageOpener;
import com.qualeno.main.model.news.NewsEntity;
import com.qualeno.main.widget.SpaceItemDecoration;
import com.qualeno.newsdetail.adapter.TopicArtAdapter;
import com.qualeno.newsdetail.model.ResourceTopicEntity;

public class TopicViewHolder extends BaseRecycleViewHolder implements ItemBinder<NewsEntity> {
    @BindView(MainResources.IdRes2.news_title)
    IconView iconView;
    @BindView(MainResources.IdRes2.newsIcon)
    TextView newsTitle;
    @BindView(MainResources.IdRes2.recyclerView)
    RecyclerView recyclerView;
    private TopicArtAdapter artAdapter;

    @Override
    public void doBindData(Object object) {
        NewsEntity newsEntity = (NewsEntity) object;
        renderTopic(newsEntity);
    }

    public TopicViewHolder(View view) {
        super(view);
    }

    @Override
    protected void doBindView(View itemView) {
        super.doBindView(itemView);
        // Items run left to right with 10 dp between them, and the snap helper settles each fling
        // on one article. Attaching a second snap helper to the same list throws, so this setup
        // must run once per holder.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        artAdapter = new TopicArtAdapter();
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10.0F)));
        recyclerView.setAdapter(artAdapter);
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.news_recycler_item_child_topic;
    }

    @Override
    public void bind(NewsEntity object) {
        // Subclasses override onEntityBound to react; the base version is empty.
        onEntityBound(object);
    }

    public void onEntityBound(NewsEntity newsEntity) {
    }

    public void renderTopic(NewsEntity newsEntity) {
        ResourceTopicEntity topicEntity = (ResourceTopicEntity) newsEntity.getResource();
        // For a topic titled "Rates", the label reads "专题 | Rates".
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("");
        iconView.setText(MainResources.StringRes2.icon_news_topic);
        spannableBuilder.append("专题").append(" | ").append(topicEntity.title);
        artAdapter.setData(topicEntity.articles);
        artAdapter.notifyDataSetChanged();
        newsTitle.setText(spannableBuilder);
        // The lambda keeps this topic's articles list, the same one passed to the adapter, so a
        // click at position 2 opens the third article's uri.
        RecyclerItemClickBinder.of(recyclerView).setOnItemClickListener((recycleView, position, v) ->
                LandingPageOpener.open(topicEntity.articles.get(position).uri, mContext));
    }
}
