/*
 * Fetches one calendar range as raw JSON through AdApi.request, parses it with Gson, regroups the
 * rows into data releases and other events with a heading row before each non-empty group, and
 * hands them to the view on the main thread. destroy detaches the view and cancels the request,
 * after which the callbacks do nothing.
 */
package com.fenlafen.news.ui.calendar;

import com.fenlafen.api.ServerAPI;
import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.api.service.AdApi;
import com.fenlafen.news.entity.CalendarInfo;
import com.fenlafen.news.ui.base.view.ListDataView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the calendar events from one day up to another, grouped by their type, each group after a
 * title row ("财经数据" for data releases, "财经大事" for events).
 */
public class CalendarPresenter {

    /**
     * Extends the raw ListDataView, so showData takes an untyped List.
     */
    public interface CalendarView extends ListDataView {
    }

    public interface LoadListener {
        void onLoadFinished();
    }

    private CalendarView view;
    private Subscription subscription;

    public CalendarPresenter(CalendarView view) {
        this.view = view;
    }

    /**
     * day and nextDay go into the query unescaped as start and end; listener is told once per
     * call, after a success or after a failure while the view is still attached.
     */
    public void loadCalendar(String day, String nextDay, final LoadListener listener) {
        subscription = ApiFactory.create(AdApi.class)
                .request(ServerAPI.url(ServerAPI.calendar_item + "start=" + day + "&end=" + nextDay))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        if (view == null) {
                            return;
                        }
                        // LinkedHashMap keeps insertion order, and "FD" is put first so data
                        // releases lead whatever order the server used.
                        Map<String, List<CalendarInfo.ResultsEntity>> groups = new LinkedHashMap<>();
                        groups.put("FD", new ArrayList<CalendarInfo.ResultsEntity>());
                        for (CalendarInfo.ResultsEntity e : new Gson().fromJson(json, CalendarInfo.class).getResults()) {
                            // Every calendarType other than "FD", null included, falls into "FE".
                            String type = "FD".equals(e.getCalendarType()) ? "FD" : "FE";
                            if (!groups.containsKey(type)) {
                                groups.put(type, new ArrayList<CalendarInfo.ResultsEntity>());
                            }
                            groups.get(type).add(e);
                        }
                        List<CalendarInfo.ResultsEntity> rows = new ArrayList<>();
                        for (Map.Entry<String, List<CalendarInfo.ResultsEntity>> g : groups.entrySet()) {
                            // Empty groups get no heading: with 2 "FD" rows and 3 others, the list
                            // is heading, 2 rows, heading, 3 rows, for 7 in all.
                            if (g.getValue().isEmpty()) {
                                continue;
                            }
                            CalendarInfo.ResultsEntity title = new CalendarInfo.ResultsEntity();
                            title.setCalendarType("title");
                            title.setTitle("FD".equals(g.getKey()) ? "财经数据" : "财经大事");
                            rows.add(title);
                            rows.addAll(g.getValue());
                        }
                        view.showData(rows);
                        listener.onLoadFinished();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null) {
                            view.onLoadFailed();
                            listener.onLoadFinished();
                        }
                    }
                });
    }

    public void destroy() {
        view = null;
        if (subscription != null) {
            // Unsubscribing drops the pending request, so no callback reaches a screen that has
            // gone.
            subscription.unsubscribe();
        }
    }
}
