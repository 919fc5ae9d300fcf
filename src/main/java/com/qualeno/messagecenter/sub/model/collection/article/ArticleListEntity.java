/*
 * Adapts a list of ArticleEntity to the generic ListResponse type by backing getResults and
 * setResults with the public items field.
 */
package com.qualeno.messagecenter.sub.model.collection.article;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class ArticleListEntity extends ListResponse<ArticleEntity> {

    public List<ArticleEntity> items;


    @Override
    public List<ArticleEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<ArticleEntity> list) {
        this.items = list;
    }
}
