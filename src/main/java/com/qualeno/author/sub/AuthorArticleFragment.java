/*
 * Shows a vertical RecyclerView whose inline adapter reads straight from the articles field.
 * doInitSubViews sets up the list and starts one GET. The answer replaces the whole list and
 * refreshes the adapter, so no paging is done. A failure is ignored and leaves the list as it was.
 */
package com.qualeno.author.sub;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeno.author.sub.adapter.viewholder.ArticleViewHolder;
import com.qualeno.author.sub.model.article.AuthorArticleEntity;
import com.qualeno.author.sub.model.article.AuthorArticleListEntity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.main.R;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.RpcTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The articles of the author "userId" (the author page's column tab), newest first.
 */
public class AuthorArticleFragment extends BaseFragment {
    /**
     * Shared by the adapter and the request callback; only the callback changes it, and it then
     * calls notifyDataSetChanged.
     */
    private final List<AuthorArticleEntity> articles = new ArrayList<>();
    private RecyclerView list;

    @Override
    public int doGetContentViewId() {
        return R.layout.author_fragment_articles;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // list must be set before load, because onSuccess refreshes its adapter.
        list = view.findViewById(R.id.author_article_list);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(new RecyclerView.Adapter<ArticleViewHolder>() {
            @Override
            public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated with attachToRoot false; the RecyclerView attaches the row itself.
                return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.author_recycler_item_article, parent, false));
            }

            @Override
            public void onBindViewHolder(ArticleViewHolder holder, int position) {
                holder.bindArticle(articles.get(position));
            }

            @Override
            public int getItemCount() {
                return articles.size();
            }
        });
        // Each doInitSubViews call starts a new request.
        load();
    }

    private void load() {
        // Read once before the request; with no arguments or no userId, the id is null.
        final String userId = getArguments() == null ? null : getArguments().getString("userId");
        new RpcTask<AuthorArticleListEntity>(new RpcCallback<AuthorArticleListEntity>() {
            @Override
            public void onSuccess(AuthorArticleListEntity page, boolean fromCache) {
                // Cleared before adding, so a repeated load shows only the newest answer. An empty
                // or missing results list empties the screen.
                articles.clear();
                if (page != null && page.getResults() != null) {
                    articles.addAll(page.getResults());
                }
                list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }, new Bundle()) {
            @Override
            protected String path() {
                return "apiv1/user/authors/" + userId + "/articles";
            }

            @Override
            protected boolean isPost() {
                return false;
            }

            @Override
            protected Type resultType() {
                return AuthorArticleListEntity.class;
            }
        }.start();
    }
}
