/*
 * Groups the views and presenters of a news screen around one shared NewsService instance, mModel,
 * that every presenter calls. NewsMainPresenter shows the channel list from a JSON cache in shared
 * preferences, falls back to a bundled asset file, and refreshes that cache from the server.
 * NewsGlobalPresenter and NewsCustomPresenter page through articles with a server cursor. A
 * refresh sends an empty cursor and replaces the accumulated list, while a later page sends the
 * last next_cursor and appends to it. Results reach the views only through BaseObserver success
 * and failure callbacks, so each view method runs after its request completes.
 */
package com.qualeno.main.mvp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.text.TextUtils;

import cn.brirevio.artist.model.base.WSBaseModel;
import cn.brirevio.artist.utils.Utils;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.mvp.BaseObserver;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseView;

import com.alibaba.fastjson.JSON;
import com.qualeno.helper.SharedPrefsUtils;
import com.qualeno.helper.assets.AssetReader;
import com.qualeno.main.listener.PagedListView;
import com.qualeno.main.model.global.BreakNewsEntity;
import com.qualeno.main.model.news.ChannelEntity;
import com.qualeno.main.model.news.ChannelItemEntity;
import com.qualeno.main.model.news.NewsInfo;
import com.qualeno.main.model.news.NewsListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface NewsContract {
    interface NewsMainView extends IBaseView {
        void showChannels(List<ChannelItemEntity> channelItems);

        void synSuccess();

        void synFail();

    }

    interface NewsGlobalView extends PagedListView<NewsInfo> {
        void setBannerData(List<NewsInfo> bannerData);

        void setBreakNews(BreakNewsEntity breakNews);

        void onGetNewsListSucc(List<NewsInfo> broadcastList);

        void onGetNewsListFail();
    }

    /**
     * Interface fields are implicitly public static final, so this single NewsService is created
     * once and shared by all three presenters.
     */
    NewsService mModel = new NewsService();

    /**
     * Pages through one channel's articles and pushes the whole accumulated list to a
     * PagedListView; failures get only the BaseObserver default handling.
     */
    class NewsCustomPresenter extends BasePresenter<PagedListView> {
        /**
         * Accumulates every page loaded since the last refresh; newsListEntity.items is pointed at
         * this same list after each response.
         */
        private List<NewsInfo> Newslistdata = new ArrayList<>();
        private NewsListEntity newsListEntity = new NewsListEntity();
        /**
         * Kept as a template; loadData copies it before adding cursor and limit, so the Bundle
         * passed to the constructor is not changed.
         */
        private Bundle mBundle;

        public NewsCustomPresenter(Bundle mBundle) {
            this.mBundle = mBundle;
        }

        public void loadData(String channel_id, boolean isRefresh) {
            Bundle bundle = new Bundle(mBundle);
            bundle.putString("cursor", newsListEntity.getNextCursor());
            bundle.putInt("limit", newsListEntity.getLimit());
            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
            // An empty cursor asks for the first page; otherwise the next_cursor saved from the
            // previous response continues the list. Example: a refresh returns 25 items and a
            // cursor, the next call sends that cursor, and its 25 items are appended, giving 50.
            params.put("cursor", isRefresh ? "" : newsListEntity.getNextCursor());
            params.put("limit", String.valueOf(25));
            params.put("channel", channel_id);
            Observable<WSBaseModel<NewsListEntity>> observable = mModel.getFabricateArticles(params);
            // A null observable means no request is made, so neither callback fires and the view
            // is not updated.
            if (observable == null) {
                return;
            }
            observable.subscribe(new BaseObserver<WSBaseModel<NewsListEntity>>(this) {
                                @Override
                                public void onSuccess(WSBaseModel<NewsListEntity> data) {
                                    if (data.getData() != null && data.getData().items != null) {
                                        if (isRefresh)
                                            Newslistdata.clear();
                                        Newslistdata.addAll(data.getData().items);
                                    }
                                    // Runs even when the response has no items, so the view is
                                    // still called, and a refresh with an empty body keeps showing
                                    // the old list.
                                    newsListEntity.items = Newslistdata;
                                    // With a null body the stored cursor stays as it was, so the
                                    // next load asks for the same page again.
                                    if (data.getData() != null)
                                        newsListEntity.next_cursor = data.getData().next_cursor;
                                    ((PagedListView) mRootView).setData(newsListEntity.items, isRefresh);
                                }

                                @Override
                                public void onFail(int code, String message) {
                                    super.onFail(code, message);
                                }
                            }
            );
        }

        public void getData() {
        }
    }

    /**
     * Supplies the channel tabs: stored data is shown first, and the server copy then replaces the
     * stored cache.
     */
    class NewsMainPresenter extends BasePresenter<NewsMainView> {
        /**
         * Shared-preferences key under which the channel JSON is written and read back.
         */
        private String Tag = "channelConfig";

        public NewsMainPresenter() {
            super();
        }

        /**
         * With isNeedRefresh true, a successful fetch also reloads the view from the freshly saved
         * cache; with false it only updates the cache for a later loadData.
         */
        public void getChannels(final boolean isNeedRefresh) {
            Observable<WSBaseModel<ChannelEntity>> observable = mModel.getChannels();
            if (observable != null) {
                observable.subscribe(new BaseObserver<WSBaseModel<ChannelEntity>>(this) {
                    @Override
                    public void onSuccess(WSBaseModel<ChannelEntity> channelWSBaseModel) {
                        if (channelWSBaseModel.isSuccess()) {
                            if (channelWSBaseModel.getData() != null && channelWSBaseModel.getData().items != null) {
                                saveToRealm(channelWSBaseModel.getData());
                                if (isNeedRefresh)
                                    loadData();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // A failed fetch leaves both the cache and the shown channels as they were
                        // and only shows the message.
                        mRootView.showToastMessage(message);
                    }
                });
            }
        }

        /**
         * Serializes the entity to JSON with fastjson and stores it under Tag; no scheduler is
         * set, so the write runs synchronously on the thread that delivered the response.
         */
        private void saveToRealm(final ChannelEntity channelEntity) {
            Observable.just(channelEntity)
                    .map(entity -> {
                        return JSON.toJSONString(entity);
                    })
                    .subscribe(entity -> {
                        SharedPrefsUtils.putString2(Tag, entity);
                    })
            ;
        }

        public void loadData() {

            Observable
                    .just("")
                    .map((s -> {
                        // Runs on the io scheduler; an empty or missing value becomes an error, so
                        // the error branch loads the asset copy instead.
                        String list = SharedPrefsUtils.getStringWithDefault(Tag, "");
                        if (TextUtils.isEmpty(list))
                            throw Exceptions.propagate(new NullPointerException());
                        return JSON.parseObject(list, ChannelEntity.class);
                    })).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        // Exceptions thrown while showing the channels, such as from a parsed
                        // entity whose items are null, are caught and printed rather than reaching
                        // the error branch.
                        try {
                            onLoadingEnd(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, e -> {
                        loadingDataFromAssets();
                    });

            // Started right after the cache read is scheduled, so the server fetch runs alongside
            // it; passing false stops the success path from calling loadData again.
            getChannels(false);

        }

        private void loadingDataFromAssets() {
            Observable.just("")
                    .map(ah -> {
                        try {
                            // Reads the bundled ChannelConfig.json; an IOException is rethrown as
                            // an unchecked error so it reaches the error consumer below.
                            return AssetReader.readString(AssetReader.open("ChannelConfig.json"));
                        } catch (IOException e) {
                            throw Exceptions.propagate(e);
                        }
                    })
                    .map(s -> {
                        return JSON.parseObject(s, ChannelEntity.class);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((data) -> {
                        try {
                            onLoadingEnd(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, e -> {
                        // If the asset read or parse also fails, the error is only printed and the
                        // view receives no channels.
                        e.printStackTrace();
                    });
        }


        /**
         * Copies the items into a new list before handing them over, so the view never holds the
         * entity's own list.
         */
        private void onLoadingEnd(ChannelEntity channel_config) {
            List<ChannelItemEntity> channelList = new ArrayList<>();
            channelList.addAll(channel_config.items);
            mRootView.showChannels(channelList);
        }
    }

    /**
     * Feeds a page with a banner carousel above a paged article list; both are kept in fields so a
     * repeated getData can show them without new requests.
     */
    class NewsGlobalPresenter extends BasePresenter<NewsGlobalView> {
        private NewsListEntity galleryEntity = new NewsListEntity();
        private NewsListEntity newsListEntity = new NewsListEntity();
        private List<NewsInfo> Newslistdata = new ArrayList<>();

        public void getData(String channel_id) {
            // Null or empty cached results trigger a network fetch; otherwise the stored data is
            // replayed to the view.
            if (galleryEntity.getResults() == null || galleryEntity.getResults().size() == 0) {
                getBanner();
            } else {
                mRootView.setBannerData(galleryEntity.getResults());
            }
            if (newsListEntity.getResults() == null || newsListEntity.getResults().size() == 0) {
                getFabricateArticles(channel_id, true);
            } else {
                // Replays the cached list as a refresh, then asks the view to update its shown
                // range.
                mRootView.setData(newsListEntity.getResults(), true);
                mRootView.notifyDateRangeChange();
            }
        }

        public void getBanner() {
            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
            params.put("cursor", "");
            // Asks for at most 5 entries from the fixed gold-carousel channel, with an accept list
            // that admits articles and two kinds of carousel ad.
            params.put("accept", "article,ad.carousel.inhouse,ad.carousel.plista");
            params.put("limit", String.valueOf(5));
            params.put("channel", "gold-carousel");
            Observable<WSBaseModel<NewsListEntity>> observable = mModel.getFabricateArticles(params);
            if (observable == null) {
                return;
            }
            observable.subscribe(new BaseObserver<WSBaseModel<NewsListEntity>>(this) {
                                @Override
                                public void onSuccess(WSBaseModel<NewsListEntity> data) {
                                    // Banner items replace the cached ones rather than being
                                    // appended, because the banner is always requested with an
                                    // empty cursor.
                                    if (data.getData() != null && data.getData().items != null) {
                                        galleryEntity.items = data.getData().items;
                                        mRootView.setBannerData(galleryEntity.items);
                                    }
                                }

                                @Override
                                public void onFail(int code, String message) {
                                    super.onFail(code, message);
                                    // A banner failure is reported through the same list-failure
                                    // callback as an article failure.
                                    mRootView.onGetNewsListFail();
                                }
                            }
            );

        }

        /**
         * Uses the same cursor paging as NewsCustomPresenter.loadData, but also sends an accept
         * filter and reports through onGetNewsListSucc and onGetNewsListFail.
         */
        public void getFabricateArticles(String channel_id, boolean isRefresh) {

            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
            params.put("cursor", isRefresh ? "" : newsListEntity.getNextCursor());
            params.put("accept", getAccept());
            params.put("limit", String.valueOf(25));
            params.put("channel", channel_id);
            Observable<WSBaseModel<NewsListEntity>> observable = mModel.getFabricateArticles(params);
            if (observable == null) {
                return;
            }
            observable.subscribe(new BaseObserver<WSBaseModel<NewsListEntity>>(this) {
                                @Override
                                public void onSuccess(WSBaseModel<NewsListEntity> data) {
                                    if (data.getData() != null && data.getData().items != null) {
                                        if (isRefresh)
                                            Newslistdata.clear();
                                            // Despite its indentation, this append runs on every
                                            // response that has items; only the clear depends on
                                            // isRefresh.
                                            Newslistdata.addAll(data.getData().items);
                                    }
                                    newsListEntity.items = Newslistdata;
                                    if (data.getData() != null)
                                        newsListEntity.next_cursor = data.getData().next_cursor;
                                    mRootView.onGetNewsListSucc(newsListEntity.items);
                                }

                                @Override
                                public void onFail(int code, String message) {
                                    super.onFail(code, message);
                                    mRootView.onGetNewsListFail();
                                }
                            }
            );
        }

        /**
         * Returns "article" when Utils.isPayment() is true and "article,ad" otherwise, so ads are
         * requested only in the second case.
         */
        private String getAccept() {
            if (Utils.isPayment()) {
                return "article";
            }
            return "article" + "" + ",ad";
        }
    }

}
