/*
 * Reads every stored ArticleInfo from the default Realm on the calling thread and maps it to a
 * CoNewsItem with its id, title, image and time; the stored author is not carried over.
 */
package com.fenlafen.news.ui.setting.collection;

import com.fenlafen.news.bean.ArticleInfo;
import com.fenlafen.news.model.CoNewsItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the collected articles (the ArticleInfo rows stored when an article is starred).
 */
public class CoNewsPresenter {

    public interface CoNewsView {
        void showData(List data);
    }

    private CoNewsView view;

    public CoNewsPresenter(CoNewsView view) {
        this.view = view;
    }

    public void loadCollections() {
        if (view == null) {
            return;
        }
        List<CoNewsItem> items = new ArrayList<>();
        // These are the rows that starring an article creates; an empty store gives showData an
        // empty list.
        for (ArticleInfo info : Realm.getDefaultInstance().where(ArticleInfo.class).findAll()) {
            CoNewsItem item = new CoNewsItem();
            item.setId(info.getId());
            item.setTitle(info.getTitle());
            item.setImageUrl(info.getImageUrl());
            item.setCreatedAt(info.getCreatedAt());
            items.add(item);
        }
        view.showData(items);
    }

    public void detach() {
        view = null;
    }
}
