/*
 * Reads every stored LiveDetail from the default Realm on the calling thread and maps each one to
 * a CoLiveItem for the list. Nothing is read once detach has dropped the view.
 */
package com.fenlafen.news.ui.setting.collection;

import com.fenlafen.news.bean.LiveDetail;
import com.fenlafen.news.model.CoLiveItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the collected live items (the LiveDetail rows stored when a live item is starred).
 */
public class CoLivePresenter {

    public interface CoLiveView {
        void showData(List data);
    }

    private CoLiveView view;

    public CoLivePresenter(CoLiveView view) {
        this.view = view;
    }

    public void loadCollections() {
        if (view == null) {
            return;
        }
        List<CoLiveItem> items = new ArrayList<>();
        // All rows are taken in Realm's order; the title becomes the item's content, and
        // importance is copied unchanged.
        for (LiveDetail detail : Realm.getDefaultInstance().where(LiveDetail.class).findAll()) {
            CoLiveItem item = new CoLiveItem();
            item.setId(detail.getId());
            item.setContent(detail.getTitle());
            item.setCreatedAt(detail.getCreatedAt());
            item.setImportance(detail.getImportance());
            items.add(item);
        }
        // An empty store still calls showData, with an empty list.
        view.showData(items);
    }

    public void detach() {
        view = null;
    }
}
