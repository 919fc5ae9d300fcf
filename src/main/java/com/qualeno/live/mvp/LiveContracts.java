/*
 * Groups presenters for the live news feed, its search, the live channel list and a financial
 * calendar. Each presenter binds a view callback (mRootView) to Rx requests from the shared
 * LiveService or LiveServiceV2 instance. LivePresenter pages the feed with a cursor kept in a
 * NewsLiveListEntity. After a refresh it hands the first page's op cursor to the LiveWebSocket
 * singleton, whose pushed items arrive through update and are merged, re-sorted and reported to
 * the view as an insert, update or delete code with an index. SearchPresenter builds its query
 * from a Bundle whose extra keys depend on a type set beforehand. LiveChannelPresenter reads
 * channels from a preferences cache, falls back to a bundled asset, and the financial presenters
 * load one day's items and filter them locally through matchFilter.
 */
package com.qualeno.live.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.text.TextUtils;

import cn.brirevio.artist.data.calendar.FanacialHistoryItemInfo;
import cn.brirevio.artist.model.calendar.FinancialDataIInfoList;
import cn.brirevio.artist.model.calendar.FinancialDataItemInfo;
import cn.brirevio.artist.model.calendar.FinancialEventInfoList;
import cn.brirevio.artist.model.calendar.FinancialEventItemInfo;
import cn.brirevio.artist.model.base.WSBaseModel;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.mvp.BaseObserver;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseListView;
import cn.brirevio.base.mvp.IBaseView;

import com.alibaba.fastjson.JSON;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.assets.AssetReader;
import com.qualeno.helper.utils.common.CollectionUtils;
import com.qualeno.live.callBack.BreakNewsRecyclerCallBack;
import com.qualeno.live.callBack.LiveChannelCallback;
import com.qualeno.live.callBack.LiveRecyclerCallBack;
import com.qualeno.live.model.LiveChannelEntity;
import com.qualeno.live.model.FinancialDetailItemInfo;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.live.model.NewsLiveListEntity;
import com.qualeno.live.mvp.model.WSCNDataResponse;
import com.qualeno.live.websokect.LiveWebObserver;
import com.qualeno.live.websokect.LiveWebSocket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;

public interface LiveContracts {
    /**
     * One service instance shared by the feed and search presenters; interface fields are
     * implicitly static and final.
     */
    LiveService liveService = new LiveService();
    /**
     * Holds one channel's feed; it receives socket pushes only between registerObserver and
     * unRegisterObserver.
     */
    class LivePresenter extends LiveBasePresenter<LiveRecyclerCallBack> implements LiveWebObserver {
        private static final int NO_POSITION = -1;
        /**
         * May hold several ids separated by commas: loadData sends it whole as the channel
         * parameter, while update splits it and keeps pushes that carry any one of the ids.
         */
        protected String channelId;
        //list实体
        protected NewsLiveListEntity liveEntity = new NewsLiveListEntity();
        /**
         * Change code last set by dealWithLiveEntity: 2000 for an inserted item, 3000 for an
         * update, 4000 for a delete; read together with pos.
         */
        private int curDataType = 2000;
        /**
         * Index that goes with curDataType. For an update it is the index after the list is
         * re-sorted, and for a delete it is the removed index.
         */
        private int pos;
        /**
         * When not null, it is given each newly inserted pushed item; otherwise new items are only
         * added to the list.
         */
        private Subscriber<? super LiveEntity> unReadSB;

        public LivePresenter(String channelId) {
            this.channelId = channelId;

        }

        /**
         * 加载数据
         */
        @Override
        public void loadData(final boolean isReflash) {
            // The clear comes before the parameters are built, so the limit and cursor sent below
            // are those the emptied entity reports.
            if (isReflash) {
                //清空数据
                liveEntity.clear();
            }
            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
            params.put("channel", channelId);

            //设置limit 和 cursor
            params.put("limit", liveEntity.getLimit());
            params.put("cursor", liveEntity.getNextCursor());
            // Sent on every call, later pages included.
            params.put("first_page", "1");
            params.put("client", "mobile");

            Observable<WSBaseModel<NewsLiveListEntity>> flowable = liveService.getNewsLive(params);
            // A null observable ends the call with no callback to the view.
            if (flowable == null) {
                return;
            }
            //建立连接
            flowable.subscribe(new BaseObserver<WSBaseModel<NewsLiveListEntity>>(this) {
                @Override public void onSuccess(WSBaseModel<NewsLiveListEntity> newsLiveListBean) {
                    if (newsLiveListBean.isSuccess() && newsLiveListBean.getData() != null) {
                        final NewsLiveListEntity data = newsLiveListBean.getData();
                        //list实体更新数据
                        liveEntity.addList(data.getResults());
                        liveEntity.next_cursor = data.next_cursor;

                        // The whole accumulated list goes to the view, not only the page just
                        // received.
                        mRootView.setData(liveEntity.getResults(), isReflash);
                        //通知刷新
                        mRootView.notifyDateRangeChange();
                        // The socket op cursor of the first page starts the live stream from
                        // the newest item shown.
                        if (!TextUtils.isEmpty(data.op_cursor) && isReflash) {
                            //建立socket监听
                            setupUnreadQ();
                            // Later pages and empty op cursors leave the socket's cursor as it
                            // was.
                            LiveWebSocket.getInstance().setOpCursor(data.op_cursor);
                        }
                    }
                }
            });
        }

        /**
         * Requests from the network only when nothing is held; otherwise the held list and its end
         * state are replayed to the view without a request.
         */
        @Override
        public void getData() {
            if (isEmpty()) {
                loadData(true);
            } else {
                mRootView.setData(liveEntity.getResults(), true);
                mRootView.isListFinish(liveEntity.isTouchEnd());
                mRootView.notifyDateRangeChange();
            }
        }

        /**
         * A null result list counts as empty.
         */
        public boolean isEmpty() {
            return liveEntity.getResults() == null || liveEntity.getResults().size() == 0;
        }

        /**
         * After this the singleton calls update for each push; unRegisterObserver must be called
         * so it stops holding this presenter.
         */
        public void registerObserver() {
            LiveWebSocket.getInstance().registerObserver(this);
        }

        public void unRegisterObserver() {
            LiveWebSocket.getInstance().unregisterObserver(this);


        }
        private void setupUnreadQ() {
        }

        /**
         * Merges one pushed item into the held list and records the change in curDataType and pos.
         * Matching goes through the item's equals, via contains and indexOf. While the list is
         * null or empty it returns without change, so nothing merges before a first page has
         * loaded.
         */
        private void dealWithLiveEntity(final LiveEntity liveEntity) {
            List<LiveEntity> data = this.liveEntity.getResults();
            if (data == null || data.isEmpty()) {
                return;
            }
            // An item not yet held is appended and flagged isNew; the sort below moves it to its
            // place.
            if (!data.contains(liveEntity)) {
                //触发new的条件: 本地不存在的id
                data.add(liveEntity);
                curDataType = 2000;
                liveEntity.isNew = true;
                if (unReadSB != null) unReadSB.onNext(liveEntity);
            } else {
                // The held copy is removed in both branches, so an update puts the pushed object
                // in its place and a delete leaves it out.
                int position = data.indexOf(liveEntity);
                data.remove(position);
                if (!TextUtils.equals(liveEntity.op_name, "delete")) {
                    //触发更新的条件: 非删除 && 本地存在的id
                    curDataType = 3000;
                    data.add(liveEntity);
                } else {
                    //触发删除的条件: 是删除 && 本地存在的id
                    curDataType = 4000;
                    // The delete index is where the item sat before removal.
                    this.pos = position;
                }
            }
            // Newest first by display_time, e.g. times 300, 100, 200 become 300, 200, 100;
            // Collections.sort is stable, so equal times keep their current order.
            Collections.sort(data, new Comparator<LiveEntity>() {
                @Override
                public int compare(LiveEntity o1, LiveEntity o2) {
                    return Long.valueOf(o2.display_time).compareTo(Long.valueOf(o1.display_time));
                }
            });
            // The update index is read after sorting because a changed display_time can move the
            // item.
            if (curDataType == 3000) {
                this.pos = data.indexOf(liveEntity);
            }
        }

        /**
         * Called by the socket for each push. The filter keeps an item whose channels contains any
         * id of channelId, e.g. channelId "a,b" passes an item whose channels contains "b". The
         * merge runs synchronously on the thread that calls update, since no subscribeOn is set;
         * only the view callback moves to the main thread.
         */
        @Override
        public void update(LiveEntity liveEntity) {
            Observable.just(liveEntity)
                    .filter(new Predicate<LiveEntity>() {
                        @Override public boolean test(LiveEntity articleEntity) throws Exception {
                            String[] tempArray = channelId.split(",");
                            boolean isContain = false;
                            for (String s : tempArray) {
                                if (articleEntity != null) {
                                    // The loop returns at the first id found; a null item never
                                    // sets isContain and is dropped.
                                    isContain = articleEntity.channels.contains(s);
                                    if (isContain) {
                                        return isContain;
                                    }
                                }

                            }
                            return isContain;
                        }
                    })
                    .map(new Function<LiveEntity, int[]>() {
                        @Override public int[] apply(LiveEntity liveEntity) throws Exception {
                            // The code and index are copied into an array here because a later
                            // push can overwrite the fields before the main-thread callback runs.
                            dealWithLiveEntity(liveEntity);
                            return new int[]{curDataType, pos};
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<int[]>() {
                        @Override
                        public void accept(int[] change) throws Exception {
                            // Uses the values captured with this item right after
                            // dealWithLiveEntity ran.
                            mRootView.onLiveDataChange(change[0], change[1]);
                        }
                    }, new Consumer<Throwable>() {
                        // An error thrown in the filter, merge or sort is only printed, and the
                        // view gets no change.
                        @Override public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }


        /**
         * A full reload as a refresh, which also passes a new op cursor to the socket if the first
         * page returns one.
         */
        @Override
        public void updateAll() {
            loadData(true);
        }

        /**
         * Returns NO_POSITION for a null or empty list, otherwise indexOf, which is also -1 when
         * the item is absent.
         */
        private int getPosition(LiveEntity liveEntity) {
            if (CollectionUtils.isEmpty(this.liveEntity.getResults())) {
                return NO_POSITION;
            }
            return this.liveEntity.getResults().indexOf(liveEntity);
        }

    }

    /**
     * Searches the live feed by date or by keyword; getUrl reads type, calendar and keyWords, so
     * they must be set through the setters or loadData before loadSearchData runs.
     */
    class SearchPresenter extends LiveBasePresenter<BreakNewsRecyclerCallBack> {


        protected String channelId;
        //list实体
        protected NewsLiveListEntity entity = new NewsLiveListEntity();
        private String cursor;
        private String keyWords;
        private Calendar calendar;
        /**
         * Selects the query: 0 with a calendar adds end_time, 2 adds the keywords, any other value
         * sends only the base fields.
         */
        private int type;


        public SearchPresenter(String channelId) {
            this.channelId = channelId;

        }

        @Override
        public void getData() {
            // After the base class's getData, held results are replayed to the view only when
            // there are some.
            super.getData();
            if (!isEmpty()) {
                mRootView.setData(entity.getResults(), true);
                mRootView.isListFinish(entity.isTouchEnd());
                mRootView.notifyDateRangeChange();
            }
        }

        public boolean isEmpty() {
            return entity.getResults() == null || entity.getResults().size() == 0;
        }

        @Override
        public void loadData(Calendar calendar, String keyWords, boolean isReflash) {
            this.calendar = calendar;
            this.keyWords = keyWords;
            loadSearchData(isReflash);
        }

        @Override
        public void loadSearchData(final boolean isReflash) {
            // Clearing before getUrl means the cursor and search_id sent are those of the cleared
            // entity.
            if (isReflash) {
                entity.clear();
            }
            Bundle url = getUrl();
            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();

            if (url != null) {
                // Each Bundle entry becomes a request parameter; a null or empty value is sent as
                // an empty string, e.g. a null search_id on a first search goes out as "".
                for (String key : url.keySet()) {
                    String value = url.getString(key);
                    if (!TextUtils.isEmpty(value)) {
                        params.put(key, value);
                    } else {
                        params.put(key, "");
                    }
                }
            }

            Observable<WSBaseModel<NewsLiveListEntity>> flowable = liveService.reqSearchLiveNews(params);
            if (flowable == null) {
                return;
            }
            flowable.subscribe(new BaseObserver<WSBaseModel<NewsLiveListEntity>>(this) {
                @Override public void onSuccess(WSBaseModel<NewsLiveListEntity> searchEntity) {
                    if (searchEntity.isSuccess() && searchEntity.getData() != null) {
                        // The list is created if missing; a refresh replaces its items, while a
                        // later page appends to them.
                        if (entity.items == null) {
                            entity.items = new ArrayList<>();
                        }
                        if (isReflash){
                            entity.items.clear();
                        }
                        entity.items.addAll(searchEntity.getData().items);
                        // The returned search_id is kept because getFullUrl sends it back with
                        // later pages.
                        entity.op_cursor = searchEntity.getData().op_cursor;
                        entity.search_id = searchEntity.getData().search_id;
                        // The view is updated only when the entity holds results.
                        if (!isEmpty()) {
                            mRootView.setData(entity.getResults(), true);
                            mRootView.isListFinish(entity.isTouchEnd());
                            mRootView.notifyDateRangeChange();
                        }
                    }
                }
            });
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCalendar(Calendar calendar) {
            this.calendar = calendar;
        }

        public void setKeywords(String keyWords) {
            this.keyWords = keyWords;

        }

        /**
         * 根据类型返回请求的完路径
         */
        private Bundle getUrl() {
            // Starts from the base fields and adds the field for the current type. For type 0 the
            // calendar is moved to 23:59:59 of its day and sent as epoch seconds; milliseconds are
            // left as they were, and integer division drops them, e.g. 1700000399123 ms gives
            // end_time 1700000399.
            Bundle fullUrl = getFullUrl();
            if (type == 0 && calendar != null) {
                // This changes the caller's Calendar itself, since setCalendar and loadData store
                // the reference they are given.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                fullUrl.putString("end_time", String.valueOf(calendar.getTimeInMillis() / 1000));
            } else if (type == 2) {
                // A null keyWords is put as null and turned into an empty query by loadSearchData.
                fullUrl.putString("query", keyWords);
            } else {
                return fullUrl;
            }
            return fullUrl;
        }

        /**
         * Base fields sent with every search. limit is stored as a string because Bundle.getString
         * in loadSearchData returns null for a value of another type.
         */
        private Bundle getFullUrl() {
            Bundle bundle = new Bundle();
            bundle.putString("channel", channelId);
            bundle.putString("cursor", entity.getNextCursor());
            bundle.putString("search_id",entity.search_id);
            bundle.putString("limit", String.valueOf(entity.getLimit()));
            return bundle;
        }
    }

    /**
     * Supplies the live channel list to the view, from the preferences cache under Tag or else
     * from the LiveChannel.json asset; the constructor's bundle can narrow it to a single channel.
     */
    class LiveChannelPresenter extends BasePresenter<LiveChannelCallback> {


        private String Tag = "liveChannel";
        /**
         * Read for justshow in loadSuccess, so it must not be null when a load succeeds.
         */
        private Bundle bundle;


        public LiveChannelPresenter(Bundle bundle) {

            this.bundle = bundle;

        }

        /**
         * Parsing runs on the io scheduler and delivery on the main thread; any error on the
         * cached path, an empty cache or bad JSON included, switches to the asset.
         */
        public void loadData() {
            //如下为直播频道使用缓存，获取频道
            Observable.just("")
                    .map(new Function<String, List<LiveChannelEntity>>() {
                        @Override public List<LiveChannelEntity> apply(String s) throws Exception {
                            return parseJson();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<LiveChannelEntity>>() {
                        @Override public void accept(List<LiveChannelEntity> liveChannelEntities) throws Exception {
                            loadSuccess((ArrayList<LiveChannelEntity>) liveChannelEntities);
                        }
                    }, new Consumer<Throwable>() {
                        @Override public void accept(Throwable throwable) throws Exception {
                            //load error 读取asset数据
                            loadingDataFromAssets();
                        }
                    });
        }


        private void getChannels(final boolean isFirstIn) {
        }

        private List<LiveChannelEntity> parseJson() {
            String string = PrefsUtils.getString(Tag, "");
            // Throwing here turns an empty cache into a stream error, which sends loadData to the
            // asset.
            if (TextUtils.isEmpty(string)) throw Exceptions.propagate(new NullPointerException());
            return JSON.parseArray(string, LiveChannelEntity.class);
        }

        /**
         * Reads and parses the asset off the main thread; a read or parse error is only printed,
         * and the view receives no channels.
         */
        private void loadingDataFromAssets() {
            Observable.just("").map(new Function<String, String>() {
                @Override public String apply(String s) throws Exception {
                    return getString();
                }
            }).map(new Function<String, List<LiveChannelEntity>>() {
                @Override public List<LiveChannelEntity> apply(String s) throws Exception {
                    return JSON.parseArray(s,LiveChannelEntity.class);
                }
            })
                    .subscribeOn(Schedulers.io())  // 指定 subscribe() 发生在 IO 调度器
                    .observeOn(AndroidSchedulers.mainThread())  // 指定 Subscriber 的回调发生在主线程
                    .subscribe(new Consumer<List<LiveChannelEntity>>() {
                        @Override public void accept(List<LiveChannelEntity> liveChannelEntities) throws Exception {
                            loadSuccess((ArrayList<LiveChannelEntity>) liveChannelEntities);
                        }
                    }, new Consumer<Throwable>() {
                        @Override public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }

        /**
         * With no justshow (default -1) the whole list goes to the view; otherwise only the
         * channel at that index, e.g. justshow 2 sends a one-item list with the third channel. An
         * index past the end throws IndexOutOfBoundsException, and a null mRootView receives
         * nothing.
         */
        private void loadSuccess(ArrayList<LiveChannelEntity> datas) {
            if (datas instanceof ArrayList) {
                if (mRootView != null) {
                    int justshow = bundle.getInt("justshow", -1);
                    if (justshow == -1) mRootView.loadChannelSuccess(datas);
                    else {
                        ArrayList<LiveChannelEntity> list = new ArrayList<>();
                        list.add(datas.get(justshow));

                        mRootView.loadChannelSuccess(list);
                    }
                }
            }
        }

        /**
         * IOException is checked, so Exceptions.propagate wraps it to reach the stream's error
         * consumer.
         */
        private String getString() {
            try {
                return AssetReader.readString(AssetReader.openAsset("LiveChannel.json"));
            } catch (IOException e) {
                throw Exceptions.propagate(e);
            }
        }

        /**
         * Stores the list as JSON under Tag, the key parseJson reads; with no scheduler set it
         * runs on the calling thread.
         */
        private void saveToRealm(List<LiveChannelEntity> baseDataResponse) {
            Observable.just(baseDataResponse)
                    .map(new Function<List<LiveChannelEntity>, String>() {
                        @Override public String apply(List<LiveChannelEntity> liveChannelEntities) throws Exception {
                            return JSON.toJSONString(liveChannelEntities);
                        }
                    })
                    .subscribe(new Consumer<String>() {
                        @Override public void accept(String s) throws Exception {
                            PrefsUtils.putString(Tag, s);
                        }
                    });
        }
    }

    /** Service for the financial calendar's data, events, detail and history. */
    LiveServiceV2 financeService = new LiveServiceV2();

    /**
     * Keeps the items whose country and importance both appear in the filter string built by the
     * filter popup (country names, then star counts as digits; a star mark string counts by its length); a null filter keeps every item.
     */
    static boolean matchFilter(StringBuilder filter, String country, String star) {
        if (filter == null) {
            return true;
        }
        // e.g. filter "China3" passes country "China" with star "3" but not with star "2"; a
        // two-character star mark is looked up as "2", and an empty country or star skips its
        // check.
        String filterText = filter.toString();
        return (TextUtils.isEmpty(country) || filterText.contains(country))
                && (TextUtils.isEmpty(star) || filterText.contains(TextUtils.isDigitsOnly(star) ? star : String.valueOf(star.length())));
    }

    /**
     * isLoadMore comes back unchanged from the request that produced the list.
     */
    interface FinancialDataView extends IBaseView {
        void onRespSucc(boolean isLoadMore, List<FinancialDataItemInfo> content);

        void filterSuccess(List<FinancialDataItemInfo> list);
    }

    /**
     * Success and failure callbacks come from IBaseListView; only the filtered result is added
     * here.
     */
    interface FinancialEventView extends IBaseListView<FinancialEventItemInfo> {
        void filterSuccess(List<FinancialEventItemInfo> list);
    }

    /**
     * Detail and history load separately, and only history reports failure to the view.
     */
    interface FinancialDataDetailView extends IBaseView {
        void onReqFinaceDataDetailSucc(FinancialDetailItemInfo itemInfo);

        void onReqHistoryDataSucc(List<FanacialHistoryItemInfo> historyDataItemInfo);

        void onReqHistoryDataFail();
    }

    /** Data releases of the chosen day, filtered by country and importance. */
    class FinancialDataPresenter extends BasePresenter<FinancialDataView> {

        /**
         * A null list reaches the view as an empty one; an unsuccessful response gets no view
         * callback here.
         */
        public void reqFinaceData(String date, final boolean isLoadMore) {
            Observable<FinancialDataIInfoList> observable = financeService.reqFinanceData(date);
            if (observable == null) {
                return;
            }
            observable.subscribe(new BaseObserver<FinancialDataIInfoList>(this) {
                @Override
                public void onSuccess(FinancialDataIInfoList result) {
                    if (result.isSuccess()) {
                        mRootView.onRespSucc(isLoadMore, result.getInfos() == null ? new ArrayList<FinancialDataItemInfo>() : result.getInfos());
                    }
                }
            });
        }

        /**
         * Builds a new list and leaves datas unchanged; star is compared in its string form, e.g.
         * getStar() 3 is matched as "3". A null datas gives the view an empty list.
         */
        public void iFilterList(List<FinancialDataItemInfo> datas, StringBuilder filter) {
            List<FinancialDataItemInfo> list = new ArrayList<>();
            if (datas != null) {
                for (FinancialDataItemInfo item : datas) {
                    if (matchFilter(filter, item.getCountry(), String.valueOf(item.getStar()))) {
                        list.add(item);
                    }
                }
            }
            mRootView.filterSuccess(list);
        }
    }

    /** Financial events of the chosen day, filtered by country and importance. */
    class FinanciaEventPresenter extends BasePresenter<FinancialEventView> {

        /**
         * Both an unsuccessful response and a failed request reach the view through onRespFail,
         * with the same isLoadMore.
         */
        public void getFinanciaEventList(String date, final boolean isLoadMore) {
            Observable<FinancialEventInfoList> observable = financeService.reqFinanceEvents(date);
            if (observable == null) {
                return;
            }
            observable.subscribe(new BaseObserver<FinancialEventInfoList>(this) {
                @Override
                public void onSuccess(FinancialEventInfoList result) {
                    if (result.isSuccess()) {
                        mRootView.onRespSucc(isLoadMore, result.getInfos() == null ? new ArrayList<FinancialEventItemInfo>() : result.getInfos());
                    } else {
                        mRootView.onRespFail(isLoadMore, result.getMsg());
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    // The base handling runs before the view is told.
                    super.onFail(code, msg);
                    mRootView.onRespFail(isLoadMore, msg);
                }
            });
        }

        /**
         * Same filtering as the data presenter, applied to events.
         */
        public void iFilterList(List<FinancialEventItemInfo> datas, StringBuilder filter) {
            List<FinancialEventItemInfo> list = new ArrayList<>();
            if (datas != null) {
                for (FinancialEventItemInfo item : datas) {
                    if (matchFilter(filter, item.getCountry(), String.valueOf(item.getStar()))) {
                        list.add(item);
                    }
                }
            }
            mRootView.filterSuccess(list);
        }
    }

    /** Detail and past values of one data series of the calendar. */
    class FinancialDataDetailPresenter extends BasePresenter<FinancialDataDetailView> {

        /**
         * Only a successful response that carries data reaches the view.
         */
        public void reqFinaceDataDetail(String cateId) {
            Observable<WSCNDataResponse<FinancialDetailItemInfo>> observable = financeService.reqFinanceDataDetail(cateId);
            if (observable == null) {
                return;
            }
            observable.subscribe(new BaseObserver<WSCNDataResponse<FinancialDetailItemInfo>>(this) {
                @Override
                public void onSuccess(WSCNDataResponse<FinancialDetailItemInfo> result) {
                    if (result.isSuccess() && result.getData() != null) {
                        mRootView.onReqFinaceDataDetailSucc(result.getData());
                    }
                }
            });
        }

        public void reqHistoryData(String cateId) {
            Observable<WSCNDataResponse<List<FanacialHistoryItemInfo>>> observable = financeService.reqFinanceHistory(cateId);
            if (observable == null) {
                return;
            }
            observable.subscribe(new BaseObserver<WSCNDataResponse<List<FanacialHistoryItemInfo>>>(this) {
                @Override
                public void onSuccess(WSCNDataResponse<List<FanacialHistoryItemInfo>> result) {
                    // A successful response passes getData() on even if it is null; both an
                    // unsuccessful response and a failed request call onReqHistoryDataFail.
                    if (result.isSuccess()) {
                        mRootView.onReqHistoryDataSucc(result.getData());
                    } else {
                        mRootView.onReqHistoryDataFail();
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    super.onFail(code, msg);
                    mRootView.onReqHistoryDataFail();
                }
            });
        }
    }
}
