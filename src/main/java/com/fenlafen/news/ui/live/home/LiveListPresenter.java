/*
 * Fetches one page of live news on an IO thread and parses it on the main thread. It then hands
 * the view rows in which a made-up title row comes before the first item of each new day. lastDay
 * carries over between pages, so a day split across two pages gets only one title, and it resets
 * when the start page is asked for again. On the start page the first row also goes to showDate.
 * detach clears the view and cancels the request, and since the callbacks check the view, a late
 * response is dropped.
 */
package com.fenlafen.news.ui.live.home;

import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.api.service.AdApi;
import com.fenlafen.news.entity.LiveInfo;
import com.fenlafen.news.ui.base.view.ListDataView;
import com.fenlafen.news.util.TimeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the live list page by page; a title row (item type 0) goes before the first item of each day.
 */
public class LiveListPresenter {

    public interface LiveListView extends ListDataView {
        void showDate(LiveInfo.Result result);
    }

    private LiveListView view;
    /**
     * The formatted day of the last row handed out, shared between page loads; null forces a title
     * before the next row.
     */
    private String lastDay;
    private Subscription subscription;

    public LiveListPresenter(LiveListView view) {
        this.view = view;
    }

    public void loadLiveList(String status, String order, final int page) {
        subscription = ApiFactory.create(AdApi.class)
                .request("v2/livenews?status=" + status + "&order=" + order + "&page=" + page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        if (view == null) {
                            return;
                        }
                        LiveInfo info = new Gson().fromJson(json, LiveInfo.class);
                        // A reload from the start page must forget the previous day, or a refresh
                        // on the same day would leave out its first title.
                        if (page == view.getStartPage()) {
                            lastDay = null;
                        }
                        List<LiveInfo.Result> rows = new ArrayList<>();
                        for (LiveInfo.Result r : info.getResults()) {
                            // createdAt is parsed as a long timestamp before formatting.
                            String day = TimeUtils.formatDate(Long.parseLong(r.getCreatedAt()));
                            if (!day.equals(lastDay)) {
                                // The title row copies only createdAt and gets item type 0; for
                                // example, items on two days give title, item, title, item.
                                LiveInfo.Result title = new LiveInfo.Result();
                                title.setCreatedAt(r.getCreatedAt());
                                title.setItemnType(0);
                                rows.add(title);
                                lastDay = day;
                            }
                            rows.add(r);
                        }
                        // When any result exists, rows.get(0) on the start page is always a title
                        // row, since lastDay was just reset to null.
                        if (page == view.getStartPage() && !rows.isEmpty()) {
                            view.showDate(rows.get(0));
                        }
                        view.showData(rows);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null) {
                            view.onLoadFailed();
                        }
                    }
                });
    }

    public void detach() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
