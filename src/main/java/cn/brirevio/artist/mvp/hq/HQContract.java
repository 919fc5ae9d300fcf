/*
 * Groups the market-quote screens' presenter and view pairs. Each presenter builds or receives
 * request parameters, gets an Observable from its own HQService instance and subscribes with a
 * BaseObserver bound to itself. It then forwards the outcome to the attached view through
 * mRootView, or through getViewRef for the DianCha pair. The chart presenters turn minute and
 * candle responses into view data, and the price presenters pass on latest close prices. The
 * optional-list presenters keep a local FxProductDao table in step with the server list. Database
 * reads, writes and candle conversion run on the io scheduler, and results come back on the
 * Android main thread. Presenters share no fields; the state they do share lives outside them, in
 * the FxProductDao table and SharePrefConfig.
 */
package cn.brirevio.artist.mvp.hq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.config.SharePrefConfig;
import cn.brirevio.artist.data.dao.FxProductDao;
import cn.brirevio.artist.data.dao.OptionalInfo;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.base.JavaCoreDataResponse;
import cn.brirevio.artist.model.calendar.CalendarDetailResponse;
import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.artist.model.hq.MarketRankInfo;
import cn.brirevio.artist.model.hq.MinuteInfo;
import cn.brirevio.artist.model.hq.OpenAppSymbolInfo;
import cn.brirevio.artist.model.hq.PriceRemindInfo;
import cn.brirevio.artist.model.hq.QuoteInfo;
import cn.brirevio.artist.model.hq.SymbolItem;
import cn.brirevio.artist.model.hq.SymbolQuoteInfo;
import cn.brirevio.artist.model.hq.SymbolTypeInfo;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.mvp.BaseObserver;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseListView;
import cn.brirevio.base.mvp.IBaseView;
import cn.ixrelor.quote.entity.HqTimeInfo;
import cn.ixrelor.quote.entity.KCandleObj;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Each presenter sits next to the view interface it drives. Classes nested in an interface are
 * implicitly public and static, so each presenter is created on its own and reaches its view
 * through its base class.
 */
public interface HQContract {


    /**
     * Loads minute data for the line chart and keeps the trading time parsed from the first
     * successful response.
     */
    class LineChatPresenter extends BasePresenter<LineChatView> {

        HQService mModel = new HQService();


        AppService appService = new AppService();


        /**
         * Null until a successful minute response has been parsed, then kept for the presenter's
         * lifetime, so callers of getTimeInfo must handle null.
         */
        private HqTimeInfo mTimeInfo;

        public HqTimeInfo getTimeInfo() {
            return mTimeInfo;
        }

        /**
         * 分时占比
         *
         * @param tradeid
         */
        public void reqMinuteData(Map<String, Object> tradeid) {

            // The indicator shown here is hidden again in onFinish below.
            if (mRootView != null) {
                mRootView.showLoading();
            }

            // When the service returns null nothing is subscribed, so none of the callbacks below
            // run for this call.
            Observable<JavaCoreDataResponse<List<MinuteInfo>>> modelObservable = mModel.reqMinuteData(tradeid);
            if (modelObservable != null) {
                modelObservable.subscribe(new BaseObserver<JavaCoreDataResponse<List<MinuteInfo>>>(this) {
                    @Override
                    public void onSuccess(JavaCoreDataResponse<List<MinuteInfo>> response) {

                        if (response != null) {
                            if (response.isSuccess()) {
                                // Parsing happens only while mTimeInfo is null, so later responses
                                // keep the first parsed time and only the data is refreshed.
                                try {
                                    //解析时
                                    if (mTimeInfo == null) {
                                        String msg = response.getMsg();
                                        // msg is read as hour and minute joined by a dash. A msg
                                        // without a dash, or a null msg, throws here. The empty
                                        // catch swallows that, leaving mTimeInfo null so the next
                                        // response tries again.
                                        String hour = msg.split("-")[0];
                                        String minute = msg.split("-")[1];

                                        // Single digits are left-padded to two, e.g. msg "9-5"
                                        // gives hour "09" and minute "05", while "13-30" passes
                                        // unchanged.
                                        if (hour.length() == 1) {
                                            hour = "0" + hour;
                                        }

                                        if (minute.length() == 1) {
                                            minute = "0" + minute;
                                        }

                                        mTimeInfo = new HqTimeInfo(hour, minute);
                                    }
                                } catch (Exception e) {
                                }

                                // The data reaches the view whether or not the time parse above
                                // succeeded, as the MinuteInfo list straight from the response.
                                if (mRootView != null) {
                                    mRootView.setKlineDatas(response.getData());
                                }

                            } else {
                                // A non-success response only shows its message; the view gets no
                                // data call for it.
                                if (mRootView != null) {
                                    mRootView.showToastMessage(response.getMsg());
                                }
                            }
                        }
                    }

                    // Hides the indicator shown at the start of reqMinuteData.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
            }
        }


    }

    /**
     * Implemented by the line-chart screen; setKlineDatas receives the MinuteInfo list from the
     * response without conversion.
     */
    interface LineChatView extends IBaseView {

        /**
         * 设置数据
         */
        void setKlineDatas(List<MinuteInfo> r);

        void onCheckData(CalendarDetailResponse calendarDetailResponse, String time);
    }


    /**
     * Loads candlestick history one request at a time, converting QuoteInfo rows into KCandleObj
     * for the chart, either as a fresh load or as a further page.
     */
    class StickChatPresenter extends BasePresenter<StickChatView> {

        HQService mModel = new HQService();

        /**
         * Counts the pages with data received since the last clearing request. It is reset to 0 by
         * isClear and raised by one for each non-empty page.
         */
        private int page = 0;


        /**
         * 历史回显
         *
         * @param tradeid
         * @param showtype
         */
        public void historyLineNew(String tradeid, String showtype, long end, final boolean isClear) {

            // isClear restarts the page count. The same flag is passed on to setKlineDatas and
            // onReqFinish, so the view can tell a fresh load from a further page.
            if (isClear) {
                page = 0;
            }

            // symbol, type and end are added to the common Java-API parameter map, with end sent
            // as a long.
            Map<String, Object> map = ApiParamsUtils.getJavaCommonParamMap();
            map.put("symbol", tradeid);
            map.put("type", showtype);
            map.put("end", end);

            Observable<JavaCoreDataResponse<List<QuoteInfo>>> call = mModel.reqKLine(map);
            if (call != null) {
                call.subscribe(new BaseObserver<JavaCoreDataResponse<List<QuoteInfo>>>(this) {
                    @Override
                    public void onSuccess(JavaCoreDataResponse<List<QuoteInfo>> response) {

                        if (response != null) {
                            // A success with a null or empty list is handled like a failure: the
                            // view gets reqFail plus the response message.
                            if (response.isSuccess() && response.getData() != null && !response.getData().isEmpty()) {
                                // Raised before the conversion starts, so a page whose conversion
                                // later fails is still counted.
                                page += 1;
                                // Filled in onNext, which observeOn puts on the main thread, and
                                // handed to the view as one list only when the conversion
                                // completes.
                                List<KCandleObj> kObjs = new ArrayList<>();

                                // Each QuoteInfo becomes a KCandleObj on the io scheduler, copying
                                // open, high, low, close and the time string.
                                Observable.fromIterable(response.getData())
                                        .flatMap(new Function<QuoteInfo, Observable<KCandleObj>>() {
                                            @Override
                                            public Observable<KCandleObj> apply(QuoteInfo quoteInfo) throws Exception {
                                                KCandleObj kCandleObj = new KCandleObj();
                                                kCandleObj.setOpen(quoteInfo.getOpen());
                                                kCandleObj.setHigh(quoteInfo.getHigh());
                                                kCandleObj.setLow(quoteInfo.getLow());
                                                kCandleObj.setClose(quoteInfo.getClose());

                                                // bsFlag is set only for a non-empty flag, so
                                                // candles without one keep KCandleObj's default
                                                // value.
                                                if (!TextUtils.isEmpty(quoteInfo.getFlag())) {
                                                    kCandleObj.bsFlag = quoteInfo.getFlag();
                                                }

                                                kCandleObj.setTime(quoteInfo.getTimeStr());

                                                return Observable.just(kCandleObj);
                                            }
                                        })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<KCandleObj>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                addDisposable(d);
                                            }

                                            @Override
                                            public void onNext(KCandleObj kCandleObj) {
                                                kObjs.add(kCandleObj);
                                            }

                                            // A conversion error drops the whole page: the view
                                            // gets reqFail and none of the candles collected so
                                            // far.
                                            @Override
                                            public void onError(Throwable e) {
                                                if (mRootView != null) {
                                                    mRootView.reqFail();
                                                }
                                            }

                                            // Reached only when every row converted; delivers the
                                            // full list together with the caller's isClear flag.
                                            @Override
                                            public void onComplete() {

                                                if (mRootView != null) {
                                                    mRootView.setKlineDatas(kObjs, isClear);
                                                }
                                            }
                                        });
                            } else {
                                if (mRootView != null) {
                                    mRootView.reqFail();
                                    mRootView.showToastMessage(response.getMsg());
                                }
                            }
                        }
                    }

                    // The conversion above is handed to the io scheduler, so this call can reach
                    // the view before setKlineDatas does; code in onReqFinish should not assume
                    // the new candles are already set.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mRootView != null) {
                            mRootView.onReqFinish(isClear);
                        }
                    }
                });
            }
        }
    }


    /**
     * setKlineDatas and onReqFinish echo the isClear flag of the request they answer.
     */
    interface StickChatView extends IBaseView {

        void setKlineDatas(List<KCandleObj> list, boolean isclear);

        void reqFail();

        void onReqFinish(boolean isclear);
    }

    /**
     * Fetches the latest close prices for a trade id and the list of symbols the server opens for
     * the app.
     */
    class PriceClosePresenter extends BasePresenter<PriceCloseView> {

        HQService mModel = new HQService();

        /**
         * 获取最新价格
         *
         * @param tradeid
         */
        public void reqPriceInfo(String tradeid) {
            // The view receives the whole list, but only when it is non-empty and a view is
            // attached.
            Observable<JavaCoreDataResponse<List<ClosePriceModel>>> call = mModel.reqPriceInfo(tradeid);
            if (call != null) {
                call.subscribe(new BaseObserver<JavaCoreDataResponse<List<ClosePriceModel>>>(this) {
                    @Override
                    public void onSuccess(JavaCoreDataResponse<List<ClosePriceModel>> response) {
                        if (response != null && response.isSuccess() && response.getData() != null && !response.getData().isEmpty() && mRootView != null) {
                            //价格信息
                            mRootView.onPriceInfo(response.getData());
                        }
                    }
                });
            }
        }

        public void reqAppOpenSymbol() {
            // Uses the CoreDataResponse API with the common parameters. A null Observable ends the
            // call with no view callback.
            Observable<CoreDataResponse<List<OpenAppSymbolInfo>>> coreDataResponseObservable = mModel.reqAppOpenSymbol(ApiParamsUtils.getCommonParams());
            if (null == coreDataResponseObservable) {
                return;
            }
            coreDataResponseObservable.subscribe(new BaseObserver<CoreDataResponse<List<OpenAppSymbolInfo>>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<List<OpenAppSymbolInfo>> response) {
                    // With no view attached, the response is dropped without a callback.
                    if (null == mRootView) {
                        return;
                    }
                    // A success with data reports the list and returns. A non-success or null-data
                    // response falls through to the fail callback, so onSuccess gives the view one
                    // of the two outcomes.
                    if (response.isSuccess() && null != response.getData()) {
                        mRootView.onReqAppOpenSymbolSucc(response.getData());
                        return;
                    }
                    mRootView.onReqAppOpenSymbolFail();
                }

                // Transport and server errors are also reported as onReqAppOpenSymbolFail, after
                // the base observer's own handling.
                @Override
                public void onFail(int status, String errmsg) {
                    super.onFail(status, errmsg);
                    if (null == mRootView) {
                        return;
                    }
                    mRootView.onReqAppOpenSymbolFail();
                }
            });
        }
    }

    interface PriceCloseView extends IBaseView {

        void onPriceInfo(List<ClosePriceModel> priceModels);

        void onReqAppOpenSymbolSucc(List<OpenAppSymbolInfo> list);

        void onReqAppOpenSymbolFail();
    }


    /**
     * Manages the user's optional-symbol list: loading it from the server or the local
     * FxProductDao table, uploading changes and fetching prices.
     */
    class OptionalPresenter extends BasePresenter<IOptionalView> {

        HQService mModel = new HQService();

        /**
         * 获取最新价格
         *
         * @param tradeid
         */
        public void reqPriceInfo(String tradeid) {

            Observable<JavaCoreDataResponse<List<ClosePriceModel>>> call = mModel.reqPriceInfo(tradeid);
            if (call != null) {
                call.subscribe(new BaseObserver<JavaCoreDataResponse<List<ClosePriceModel>>>(this) {
                    @Override
                    public void onSuccess(JavaCoreDataResponse<List<ClosePriceModel>> response) {

                        // Delivers the whole list when non-empty; empty or non-success responses
                        // are ignored.
                        if (response != null && response.isSuccess() && response.getData() != null && !response.getData().isEmpty()) {
                            mRootView.onPriceInfo(response.getData());
                        }
                    }
                });
            }
        }

        /**
         * 获取服务器自选列表
         */
        public void getOnlineOptionals(Map<String, Object> map) {
            // The save-optional preference is set before any request, so it stays set even if the
            // request fails or no Observable is returned.
            SharePrefConfig.setSaveOptional(true);
            Observable<CoreDataResponse<List<OptionalInfo>>> call = mModel.getSymbolList(map);
            if (call != null) {
                call.subscribe(new BaseObserver<CoreDataResponse<List<OptionalInfo>>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<OptionalInfo>> response) {
                        // On success the server list replaces the local table in the background
                        // and is shown at once; the view does not wait for the database write.
                        if (response.isSuccess() && response.getData() != null) {
                            insertDb(response.getData());
                            mRootView.onRespSucc(true, response.getData());
                        } else {
                            mRootView.syncFail();
                        }
                    }

                    // Adds nothing to the base token handling; unlike syncOptionals, it does not
                    // call handlerTokenDisable.
                    @Override
                    public void onTokenDisable(int status) {
                        super.onTokenDisable(status);
                    }

                    // Hides loading when the request ends. This method never calls showLoading
                    // itself, so this clears whatever indicator the caller showed.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRootView.hideLoading();
                    }
                });
            }
        }


        /**
         * Replaces the whole local optional table on the io scheduler. deleteAll runs first, so a
         * null or empty list leaves the table empty. Each item's uid is set to null in place
         * before insertAll, which also changes the objects the caller still holds.
         */
        private void insertDb(List<OptionalInfo> optionas) {

            // just("") only triggers the map; the strings it returns are ignored.
            Observable.just("")
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String s) throws Exception {

                            FxProductDao.deleteAll();
                            if (optionas != null && !optionas.isEmpty()) {
                                for (OptionalInfo optionalInfo : optionas) {
                                    optionalInfo.setUid(null);
                                }
                                FxProductDao.insertAll(optionas);
                                return "";
                            }
                            return "";
                        }

                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String json) throws Exception {
                            //后台同步不需要处理响应
                        }
                    });
        }


        /**
         * 查询本地数据
         */
        public void queryLocalData() {

            // FxProductDao.queryAll runs on the io scheduler, and the list comes back on the main
            // thread.
            Observable.just("")
                    .map(new Function<String, List<OptionalInfo>>() {
                        @Override
                        public List<OptionalInfo> apply(String s) throws Exception {
                            return FxProductDao.queryAll();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<OptionalInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(List<OptionalInfo> optionalInfos) {
                            // Local data is reported the same way as a server load, with
                            // isSubscribe true.
                            mRootView.onRespSucc(true, optionalInfos);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both error and completion hide loading, so the indicator clears
                            // whether or not the read succeeded.
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        }


        /**
         * 同步自选列表
         */
        public void syncOptionals(final List<OptionalInfo> optionas) {

            // Stays empty if serialization throws, and that empty string is still sent as
            // symbols_json.
            String opJson = "";
            try {
                // Gson omits null fields by default, so clearing uid keeps it out of the JSON. A
                // null or empty list is sent as the literal "[]".
                if (optionas != null && !optionas.isEmpty()) {
                    for (int i = 0; i < optionas.size(); i++) {
                        optionas.get(i).setUid(null);
                    }
                    opJson = new Gson().toJson(optionas);
                } else {
                    opJson = "[]";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The JSON is added to the login parameter map under symbols_json.
            Map<String, Object> loginParams = GoldReqParamsUtils.getLoginParams();
            loginParams.put("symbols_json", opJson);

            // A fresh HQService is created here instead of using mModel. Loading is shown only
            // when there is a request to wait for, and onFinish hides it.
            Observable<CoreDataResponse<Object>> call = new HQService().setSymbolList(loginParams);
            if (call != null) {
                mRootView.showLoading();
                call.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                // The view is told first, then the same list is written to the
                                // local table in the background by insertDb.
                                mRootView.syncSucc();
                                insertDb(optionas);
                            } else {
                                mRootView.syncFail();
                                mRootView.showToastMessage(response.getMsg());
                            }
                        }
                    }

                    // After the base handling, the view gets handlerTokenDisable to react to the
                    // disabled token.
                    @Override
                    public void onTokenDisable(int status) {
                        super.onTokenDisable(status);
                        mRootView.handlerTokenDisable();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRootView.hideLoading();
                    }

                    // Both this path and a non-success response reach syncFail; only the
                    // non-success path also shows the server message.
                    @Override
                    public void onFail(int status, String errmsg) {
                        super.onFail(status, errmsg);
                        mRootView.syncFail();
                    }
                });
            }
        }
    }


    /**
     * List results arrive through IBaseListView's onRespSucc, which both the server load and the
     * local query use.
     */
    interface IOptionalView extends IBaseListView<OptionalInfo> {


        void onPriceInfo(List<ClosePriceModel> priceInfoList);


        void syncSucc();

        void syncFail();


    }

    /**
     * Builds a symbol list for a type id from the locally known symbols and fetches their prices
     * from the server.
     */
    class ClassifyListPresenter extends BasePresenter<IClassifyListView> {

        HQService mModel = new HQService();


        /**
         * 根据品种id获取
         *
         * @param typeId
         */
        public void reqByType(final String typeId, final boolean isSubscribe) {

            // delay runs on RxJava's computation scheduler, and observeOn then moves the callback
            // to the main thread. The lookup and the view call therefore run on the main thread
            // about 10 ms after this call returns, and subscribeOn(io) only affects the
            // subscription step.
            Observable.just("")
                    .delay(10, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // A null result still gives the view an empty list rather than no
                            // callback.
                            List<SymbolItem> symbolItems = ProfitSymbolUtils.getSymbolByTypeId(typeId);


                            List<SymbolQuoteInfo> quoteInfos = new ArrayList<>();
                            if (symbolItems != null) {
                                for (SymbolItem item : symbolItems) {
                                    // Only getSymbolcn, getSymbol and getShowSymbol are copied
                                    // into each SymbolQuoteInfo; no price fields are set here.
                                    quoteInfos.add(new SymbolQuoteInfo(item.getSymbolcn(), item.getSymbol(), item.getShowSymbol()));
                                }
                            }


                            if (mRootView != null) {
                                // isSubscribe is passed through unchanged from the caller.
                                mRootView.onRespSucc(isSubscribe, quoteInfos);
                            }
                        }
                    });
        }





        /**
         * 获取最新价格
         *
         * @param tradeid
         */
        public void reqPriceInfo(String tradeid) {

            // Same filter as the other price requests: the whole list goes to the view only when
            // it is non-empty and a view is attached.
            Observable<JavaCoreDataResponse<List<ClosePriceModel>>> call = mModel.reqPriceInfo(tradeid);



            if (call != null) {
                call.subscribe(new BaseObserver<JavaCoreDataResponse<List<ClosePriceModel>>>(this) {
                    @Override
                    public void onSuccess(JavaCoreDataResponse<List<ClosePriceModel>> response) {
                        if (response != null && response.isSuccess() && response.getData() != null && !response.getData().isEmpty() && mRootView != null) {
                            //价格信息
                            mRootView.onPriceInfo(response.getData());
                        }
                    }
                });
            }
        }
    }


    interface IClassifyListView extends IBaseListView<SymbolQuoteInfo> {

        void onPriceInfo(List<ClosePriceModel> models);

    }

    /**
     * Loads the symbol type list for a given symbolType and reports it with isSubscribe fixed to
     * true.
     */
    class AddFxProductPresenter extends BasePresenter<IAddFxProductView> {

        HQService mModel = new HQService();

        /**
         * 获取商品类型目录列表
         */
        public void reqSymbolType(String symbolType) {

            Observable<CoreDataResponse<List<SymbolTypeInfo>>> call = mModel.getSymbolTypeInfo(symbolType);
            if (call != null) {
                call.subscribe(new BaseObserver<CoreDataResponse<List<SymbolTypeInfo>>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<SymbolTypeInfo>> response) {
                        // A successful response with null data produces no view callback at all; a
                        // non-success passes the server message to onRespFail.
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                mRootView.onRespSucc(true, response.getData());
                            }
                        } else {
                            mRootView.onRespFail(true, response.getMsg());
                        }
                    }

                    // Transport errors reach onRespFail with a null message, so the view must
                    // accept null there.
                    @Override
                    public void onFail(int status, String errmsg) {
                        super.onFail(status, errmsg);
                        mRootView.onRespFail(true, null);
                    }
                });
            }

        }

    }


    interface IAddFxProductView extends IBaseView {

        void onRespSucc(boolean isSubscribe, List<SymbolTypeInfo> typeList);

        void onRespFail(boolean isSubscribe, String msg);

    }

    /**
     * Makes the same type-list request as AddFxProductPresenter, plus the market ranking request.
     */
    class HQPresenter extends BasePresenter<IHQView> {

        HQService mModel = new HQService();

        /**
         * 获取商品类型目录列表
         */
        public void reqSymbolType(String symbolType) {

            Observable<CoreDataResponse<List<SymbolTypeInfo>>> call = mModel.getSymbolTypeInfo(symbolType);
            if (call != null) {
                call.subscribe(new BaseObserver<CoreDataResponse<List<SymbolTypeInfo>>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<SymbolTypeInfo>> response) {
                        // Reports exactly as AddFxProductPresenter.reqSymbolType does, including
                        // no callback for a success with null data.
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                mRootView.onRespSucc(true, response.getData());
                            }
                        } else {
                            mRootView.onRespFail(true, response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(int status, String errmsg) {
                        super.onFail(status, errmsg);
                        mRootView.onRespFail(true, null);
                    }
                });
            }

        }


        public void reqMarketRank(Map<String, Object> params) {
            // Only a success with data reaches the view; failures produce no view callback from
            // this method.
            Observable<JavaCoreDataResponse<MarketRankInfo>> call = mModel.reqMarketRank(params);
            if (call != null) {
                call.subscribe(new BaseObserver<JavaCoreDataResponse<MarketRankInfo>>(this) {
                    @Override
                    public void onSuccess(JavaCoreDataResponse<MarketRankInfo> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.onMarketRank(response.getData());
                        }
                    }
                });
            }
        }
    }


    interface IHQView extends IBaseView {

        void onRespSucc(boolean isSubscribe, List<SymbolTypeInfo> typeList);

        void onRespFail(boolean isSubscribe, String msg);

        void onMarketRank(MarketRankInfo rankInfo);
    }

    /**
     * Feeds a price board either the latest close price or the price ranges, depending on which
     * request the screen makes.
     */
    class PriceBoardPresenter extends BasePresenter<IPriceBoardView> {

        HQService mModel = new HQService();

        /**
         * The price ranges of one symbol ("symbol" in params), for the trade screens.
         */
        public void dPrice(Map<String, Object> params) {
            Observable<CoreDataResponse<cn.brirevio.artist.model.quote.DPriceModel>> call = mModel.dPrice(params);
            if (call != null) {
                call.subscribe(new BaseObserver<CoreDataResponse<cn.brirevio.artist.model.quote.DPriceModel>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<cn.brirevio.artist.model.quote.DPriceModel> response) {
                        // The data is passed on without a null check, so showPriceInfosToUI can
                        // receive null on a success that has no body.
                        if (response != null && response.isSuccess() && mRootView != null) {
                            mRootView.showPriceInfosToUI(response.getData());
                        }
                    }
                });
            }
        }

        /**
         * 获取最新价格
         *
         * @param tradeid id
         */
        public void reqPriceInfo(String tradeid) {
            Observable<JavaCoreDataResponse<List<ClosePriceModel>>> call = mModel.reqPriceInfo(tradeid);
            if (call != null) {
                call.subscribe(new BaseObserver<JavaCoreDataResponse<List<ClosePriceModel>>>(this) {
                    @Override
                    public void onSuccess(JavaCoreDataResponse<List<ClosePriceModel>> response) {
                        // Only the first ClosePriceModel is passed on, e.g. a two-item response
                        // shows just item 0.
                        if (response != null && response.isSuccess() && response.getData() != null && !response.getData().isEmpty() && mRootView != null) {
                            //价格信息
                            mRootView.onPriceInfo(response.getData().get(0));
                        }
                    }
                });
            }
        }
    }

    /**
     * A screen with a price board: the chart screens take the latest price (onPriceInfo), the
     * trade screens the ranges of the day, week, month and year (showPriceInfosToUI).
     */
    interface IPriceBoardView extends IBaseView {

        /**
         * Both methods default to doing nothing, so a screen overrides only the one for the
         * request it makes.
         */
        default void onPriceInfo(ClosePriceModel priceModel) {
        }

        default void showPriceInfosToUI(cn.brirevio.artist.model.quote.DPriceModel model) {
        }
    }

    /** The type of each symbol ("security": symbol to type), which sets the default trade volume. */
    interface IDianChaView extends cn.brirevio.artist.mvp.BaseView {
        /**
         * Receives the response data map exactly as parsed, with the server's keys.
         */
        void initDianChaInfo(Map<String, Object> dianChaInfo);
    }

    /**
     * Built on a different base from the other presenters: an rx.Observable from RxJava 1, another
     * BasePresenter and BaseObserver, and a view read through getViewRef rather than mRootView.
     */
    class DianChaPresenter extends com.qualeno.baseui.base.BasePresenter<IDianChaView> {
        HQService mModel = new HQService();

        public void getDianChaInfo(Map<String, Object> params) {
            rx.Observable<CoreDataResponse<Map<String, Object>>> call = mModel.getDianChaInfo(params);
            if (call == null) {
                return;
            }
            call.subscribe(new cn.brirevio.artist.mvp.BaseObserver<CoreDataResponse<Map<String, Object>>>(this, getViewRef()) {
                @Override
                public void onSuccess(CoreDataResponse<Map<String, Object>> response) {
                    // The view reference is checked before use, so a detached screen gets no
                    // callback.
                    if (response.isSuccess() && getViewRef() != null) {
                        getViewRef().initDianChaInfo(response.getData());
                    }
                }
            });
        }
    }



    /**
     * Lists, creates, edits and deletes price reminders, and fetches the latest price for the
     * reminder screen.
     */
    class PriceToRemindPresenter extends BasePresenter<PriceToRemindView> {

        HQService mModel = new HQService();

        /**
         * 获取价格提醒列表
         *
         * @param symbol id
         */
        public void reqReqPriceRemindList(Map<String, Object> symbol) {
            Observable<JavaCoreDataResponse<List<PriceRemindInfo>>> call = mModel.reqGetPriceRemind(symbol);
            call.subscribe(new BaseObserver<JavaCoreDataResponse<List<PriceRemindInfo>>>(this) {
                @Override
                public void onSuccess(JavaCoreDataResponse<List<PriceRemindInfo>> response) {
                    // A successful response with null data is reported as a list failure, the same
                    // as a non-success.
                    if (response.isSuccess()) {
                        if (null != response.getData()) {
                            mRootView.onGetPriceRemindListSucc(response.getData());
                            return;
                        }
                    }
                    mRootView.onGetPriceRemindListFail();
                }

                @Override
                public void onFail(int status, String errMsg) {
                    super.onFail(status, errMsg);
                    mRootView.onGetPriceRemindListFail();
                }
            });
        }

        public void reqSetPriceRemind(Map<String, Object> priceRemind) {
            Observable<JavaCoreDataResponse<Object>> call = mModel.reqSetPriceRemind(priceRemind);
            call.subscribe(new BaseObserver<JavaCoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(JavaCoreDataResponse<Object> response) {
                    // An empty server message skips the toast, but onSetPriceRemindFail is still
                    // called.
                    if (response.isSuccess()) {
                        //设置成功
                        mRootView.onSetPriceRemindSucc();
                    } else {
                        if(!TextUtils.isEmpty(response.getMsg())){
                            mRootView.showToastMessage(response.getMsg());
                        }
                        mRootView.onSetPriceRemindFail();
                    }
                }

                @Override
                public void onFail(int status, String errMsg) {
                    super.onFail(status, errMsg);
                    mRootView.onSetPriceRemindFail();
                }
            });
        }

        public void reqEditPriceRemind(Map<String, Object> priceRemindMap) {
            // Handled identically to reqSetPriceRemind and reported through the same callbacks, so
            // the view cannot tell a set from an edit.
            Observable<JavaCoreDataResponse<Object>> call = mModel.reqEditPriceRemind(priceRemindMap);
            call.subscribe(new BaseObserver<JavaCoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(JavaCoreDataResponse<Object> response) {
                    if (response.isSuccess()) {
                        //设置成功
                        mRootView.onSetPriceRemindSucc();
                    } else {
                        if(!TextUtils.isEmpty(response.getMsg())){
                            mRootView.showToastMessage(response.getMsg());
                        }
                        mRootView.onSetPriceRemindFail();
                    }
                }

                @Override
                public void onFail(int status, String errMsg) {
                    super.onFail(status, errMsg);
                    mRootView.onSetPriceRemindFail();
                }
            });
        }

        public void reqDelPriceRemind(Map<String, Object> priceRemind) {
            Observable<JavaCoreDataResponse<Object>> reqDelPriceRemind = mModel.reqDelPriceRemind(priceRemind);
            reqDelPriceRemind.subscribe(new BaseObserver<JavaCoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(JavaCoreDataResponse<Object> response) {
                    // A success tells the view, then shows a fixed success toast. A non-success
                    // shows a fixed failure toast, and no fail callback exists for deletes.
                    if (response.isSuccess()) {
                        mRootView.onDelPriceRemindSucc();
                        //删除成功
                        mRootView.showToastMessage("删除成功");
                    } else {
                        mRootView.showToastMessage("删除失败");
                    }
                }

                // Transport errors show the error message passed in as a toast.
                @Override
                public void onFail(int status, String errmsg) {
                    super.onFail(status, errmsg);
                    mRootView.showToastMessage(errmsg);
                }
            });
        }

        public void reqPriceInfo(String tradeid) {
            Observable<JavaCoreDataResponse<List<ClosePriceModel>>> call = mModel.reqPriceInfo(tradeid);
            if (call != null) {
                call.subscribe(new BaseObserver<JavaCoreDataResponse<List<ClosePriceModel>>>(this) {
                    @Override
                    public void onSuccess(JavaCoreDataResponse<List<ClosePriceModel>> response) {
                        // As in PriceBoardPresenter, only the first model is delivered.
                        if (response != null && response.isSuccess() && response.getData() != null && !response.getData().isEmpty() && mRootView != null) {
                            //价格信息
                            mRootView.onPriceInfo(response.getData().get(0));
                        }
                    }
                });
            }
        }
    }

    interface PriceToRemindView extends IBaseView {

        void onGetPriceRemindListSucc(List<PriceRemindInfo> priceRemindList);

        void onGetPriceRemindListFail();

        void onSetPriceRemindSucc();

        void onSetPriceRemindFail();

        void onDelPriceRemindSucc();

        void onPriceInfo(ClosePriceModel priceModel);
    }

    /**
     * Syncs the optional list with prebuilt request parameters and reports the local list through
     * onOptionList.
     */
    class SyncOptionalPresenter extends BasePresenter<ISyncOptionalView> {

        HQService mModel = new HQService();


        /**
         * 查询本地数据
         */
        public void queryLocalData() {

            // Errors from the read are ignored, and this method neither shows nor hides loading.
            Observable.just("")
                    .map(new Function<String, List<OptionalInfo>>() {
                        @Override
                        public List<OptionalInfo> apply(String s) throws Exception {
                            return FxProductDao.queryAll();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<OptionalInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(List<OptionalInfo> optionalInfos) {
                            mRootView.onOptionList(optionalInfos);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


        /**
         * Does the same table replacement as OptionalPresenter.insertDb, except that the ignored
         * result is observed on the main thread.
         */
        private void insertDb(List<OptionalInfo> optionas) {

            Observable.just("")
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String s) throws Exception {

                            FxProductDao.deleteAll();
                            if (optionas != null && !optionas.isEmpty()) {
                                for (OptionalInfo optionalInfo : optionas) {
                                    optionalInfo.setUid(null);
                                }
                                FxProductDao.insertAll(optionas);
                                return "";
                            }
                            return "";
                        }

                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String json) throws Exception {
                            //后台同步不需要处理响应
                        }
                    });
        }

        /**
         * 同步自选列表
         */
        public void syncOptionals(Map<String, Object> params, final List<OptionalInfo> optionas) {

            // Nothing here clears uids or builds JSON before sending, unlike
            // OptionalPresenter.syncOptionals, so params must already hold the symbol data. No
            // loading is shown here, though onFinish hides it.
            Observable<CoreDataResponse<Object>> call = mModel.setSymbolList(params);
            if (call != null) {
                call.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                // The list is cached only after the server accepts it, and
                                // insertDb then clears each uid in place.
                                mRootView.syncSucc();
                                insertDb(optionas);
                            } else {
                                mRootView.syncFail();
                                mRootView.showToastMessage(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onTokenDisable(int status) {
                        super.onTokenDisable(status);
                        mRootView.handlerTokenDisable();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onFail(int status, String errmsg) {
                        super.onFail(status, errmsg);
                        mRootView.syncFail();
                    }
                });
            }
        }
    }

    /**
     * Same sync callbacks as IOptionalView, but the local list arrives through onOptionList
     * instead of onRespSucc.
     */
    interface ISyncOptionalView extends IBaseView {

        //同步成功
        void syncSucc();

        //同步失败
        void syncFail();

        /**
         * 本地自选列表
         */
        void onOptionList(List<OptionalInfo> optionalInfos);

    }
}
