/*
 * Holds one page of search results: a search id plus the article list, which the list base class
 * reads and replaces through the same items field.
 */
package com.qualeno.search.model;

import com.qualeno.global.model.BaseListModel;
import com.qualeno.newsdetail.model.ArticleEntity;

import java.util.List;

public class ArticleListEntity extends BaseListModel<ArticleEntity> {
    public String search_id;
    public List<ArticleEntity> items;

    @Override
    public List<ArticleEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<ArticleEntity> results) {
        items = results;
    }
}
