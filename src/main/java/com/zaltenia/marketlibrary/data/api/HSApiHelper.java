/*
 * Static entry points that each send one REST request and pass the result, converted to model
 * objects, to an HSCallback. Snapshot, ranking and index requests go through the StockRestClient
 * singleton and are parsed from raw strings by OrderGroupParser. Forex, composite and head-tab
 * requests use ForexRestClient and ForexJsonParser. Search and custom-symbol responses arrive
 * already typed. Requests that need a user token build a new service from RetrofitFactory with the
 * token in a request header. No state is shared between calls, so the methods can be called in any
 * order, and each result goes only to the callback passed with that call.
 */
package com.zaltenia.marketlibrary.data.api;

import android.support.annotation.Keep;

import com.zaltenia.marketlibrary.data.callback.HSCallback;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import com.zaltenia.marketlibrary.data.model.SearchEntity;
import com.zaltenia.marketlibrary.data.rest.ForexRestClient;
import com.zaltenia.marketlibrary.data.rest.StockRestClient;
import com.zaltenia.marketlibrary.data.rest.interf.CustomSymbolApi;
import com.zaltenia.marketlibrary.data.rest.interf.NtfApiService;
import com.zaltenia.marketlibrary.data.utils.ForexJsonParser;
import com.zaltenia.marketlibrary.data.utils.NotifyJsonParser;
import com.zaltenia.marketlibrary.data.utils.OrderGroupParser;
import com.zaltenia.marketlibrary.entity.compose.ComposeRealEntity;
import com.zaltenia.marketlibrary.entity.compose.GetCustomSymbolEntity;
import com.zaltenia.marketlibrary.entity.compose.PostCustomBodyEntity;
import com.zaltenia.marketlibrary.entity.compose.PostSymmbolEntity;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfSwitchStatusEntity;
import com.zaltenia.marketlibrary.network.RetrofitFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Static wrappers around the REST services. Each request runs on the io scheduler and delivers its
 * callback on the Android main thread. The onFinish call is not uniform across methods: some call
 * it only on success and some on both paths. Callers should not assume it arrives exactly once.
 */
public class HSApiHelper {

    /**
     * 排序方式，升序
     */
    @Keep
    public static final int ASC = 0;
    /**
     * 排序方式，降序
     */
    @Keep
    public static final int DESC = 1;

    /**
     * 请求单个的证券snapshot信息。
     * @param code
     * @param hsCallback
     */
    @Keep
    public static void getSingleStockInfo(String code, final HSCallback<HSStockEntity> hsCallback) {
        // Asks for one code's snapshot with a long comma-separated field list; the raw string
        // response is read by OrderGroupParser under the "snapshot" key. Both the success and the
        // error path end with onFinish.
        StockRestClient.getInstance().getService().getSnapshot(code, "prod_name,last_px,px_change," +
                "px_change_rate,high_px,low_px,open_px,preclose_px,business_amount," +
                "business_balance,market_value,turnover_ratio,dyn_pb_rate,amplitude," +
                "pe_rate,bps,hq_type_code,trade_status,bid_grp,offer_grp,business_amount_in," +
                "business_amount_out,circulation_value,securities_type,price_precision,update_time").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    // The raw Action1 receives Object, so each handler casts the emission to the
                    // type this service call produces before handling it.
                    @Override
                    public void call(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        // In RxJava 1, an exception thrown by the parser or by onSuccess inside
                        // this action is passed to the error action, so the callback can then also
                        // receive onFailure and a second onFinish.
                        hsCallback.onSuccess(OrderGroupParser.parseSnapshot(result, "snapshot"));
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    // The Throwable is dropped; the callback learns only that the request failed,
                    // not why.
                    public void handleError(Throwable throwable) {
                        hsCallback.onFailure();
                        hsCallback.onFinish();
                    }
                });
    }

    /**
     * 获取多个证券的snapshot信息
     * @param codes 证券代码
     * @param hsCallback
     */
    @Keep
    public static void getGroupStockInfo(String codes, final HSCallback<List<HSStockEntity>> hsCallback) {
        // codes carries several codes in one string, and the field list is shorter than in
        // getSingleStockInfo; the parser returns one entity per code. Both paths end with
        // onFinish.
        StockRestClient.getInstance().getService().getSnapshot(codes, "prod_name,px_change_rate,last_px,px_change,trade_status")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String str) {
                        hsCallback.onSuccess(OrderGroupParser.parseSnapshotList(str, "snapshot", 1));
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        hsCallback.onFailure();
                        hsCallback.onFinish();
                    }
                });
    }

    /**
     * 获取排名列表，上证，深证全部
     * @param from 第几页
     * @param size 每页多少数据
     * @param hsCallback
     */
    @Keep
    public static void getRankingList(int from, int size, final HSCallback<List<HSStockEntity>> hsCallback) {
        // from is copied into a final local because the anonymous success action reads it; the
        // parser gets the page number together with the response.
        final int page = from;
        // from and size go to the service as strings, and the sort field is fixed to
        // px_change_rate.
        StockRestClient.getInstance().getService().getSortList("SS.esa,SZ.esa", "px_change_rate", String.valueOf(from), String.valueOf(size), "prod_name,px_change_rate,last_px," +
                "px_change,trade_status,timestamp").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String str) {
                        // The response is read under the "sort" key, not "snapshot" as in the
                        // snapshot requests.
                        hsCallback.onSuccess(OrderGroupParser.parseSortList(str, "sort", page));
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        hsCallback.onFailure();
                        hsCallback.onFinish();
                    }
                });
    }

    /**
     * 外汇列表查询
     * @param codes
     * @param hsCallback
     */
    @Keep
    public static void loadForexList(String codes, final HSCallback<List<ForexListEntity>> hsCallback) {
        // Forex requests use ForexRestClient instead of StockRestClient; on error only onFailure
        // is called, never onFinish.
        ForexRestClient.getInstance().getService().getForexList(codes, "prod_name,last_px,px_change_rate,px_change,price_precision,update_time").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String str) {
                        hsCallback.onSuccess(ForexJsonParser.parseForexList(str));
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        hsCallback.onFailure();
                    }
                });
    }

    /**
     * 外汇列表查询 排序
     * @param codes
     * @param sortType
     * @param hsCallback
     */
    @Keep
    public static void loadForexListSortType(String codes, String sortType, final HSCallback<List<ForexListEntity>> hsCallback) {
        // Same fields and parsing as loadForexList; sortType is passed to the service as given,
        // and an error again skips onFinish.
        ForexRestClient.getInstance().getService().getSortedForexList(codes, "prod_name,last_px,px_change_rate,px_change,price_precision,update_time", sortType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String str) {
                        hsCallback.onSuccess(ForexJsonParser.parseForexList(str));
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        hsCallback.onFailure();
                    }
                });
    }

    /**
     * 获取合成指数的信息
     * @param codes 证券代码
     * @param hsCallback
     */
    @Keep
    public static void loadComposeList(final String codes, final HSCallback<List<ComposeRealEntity>> hsCallback) {
        // codes is final because the success action passes it to parseComposeList along with the
        // response. Errors call only onFailure.
        ForexRestClient.getInstance().getService().getComposeList(codes, "prod_name,last_px,px_change,px_change_rate,high_px,low_px,buy,sell," +
                "business_amount,update_time,trade_status,real_status,week_52_high,week_52_low," +
                "open_px,preclose_px,price_precision,securities_type").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String str) {
                        hsCallback.onSuccess(ForexJsonParser.parseComposeList(str, codes));
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        hsCallback.onFailure();
                    }
                });
    }

    /**
     * 汇市搜索列表
     * @param query
     * @param hsCallback
     */
    @Keep
    public static void getSearchList(final String query, final int size, final HSCallback<SearchEntity> hsCallback) {
        // Here the service emits a SearchEntity instead of a string, so no parser step is
        // involved.
        StockRestClient.getInstance().getService().search(query, size).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((SearchEntity) o);
                    }

                    public void handleResult(SearchEntity searchEntity) {
                        // The request's query is written onto the result before delivery, so the
                        // result carries the query it answers.
                        searchEntity.setQuery(query);
                        hsCallback.onSuccess(searchEntity);
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        // No onFinish on failure.
                        hsCallback.onFailure();
                    }
                });
    }
    /**
     * 汇市搜索列表
     * @param query
     * @param hsCallback
     */
    @Keep
    public static void getSearchList(final String query, final int size, final int page, final HSCallback<SearchEntity> hsCallback) {
        // Paged form of the search above, calling searchPage with the page number; result handling
        // is the same, including the query stamp and the missing onFinish on error.
        StockRestClient.getInstance().getService().searchPage(query, size, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((SearchEntity) o);
                    }

                    public void handleResult(SearchEntity searchEntity) {
                        searchEntity.setQuery(query);
                        hsCallback.onSuccess(searchEntity);
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        hsCallback.onFailure();
                    }
                });
    }

    /**
     * 修改自选
     * @param token 修改token
     * @param body 更换的自选内容
     * @param hsCallback
     */
    @Keep
    public static void changeCustomSymbol(String token, PostCustomBodyEntity body, final HSCallback<PostSymmbolEntity> hsCallback) {
        // The token goes in a request header, and each call builds a new CustomSymbolApi from
        // RetrofitFactory instead of using a shared client.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Ivanka-Token", token);
        CustomSymbolApi api = RetrofitFactory.create(CustomSymbolApi.class, CustomSymbolApi.BASE_URL, headerMap);
        api.changeCustomSymbol(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((PostSymmbolEntity) o);
                    }

                    public void handleResult(PostSymmbolEntity postSymmbolEntity) {
                        // The PostSymmbolEntity from the service is passed to the callback
                        // unchanged.
                        hsCallback.onSuccess(postSymmbolEntity);
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        // Failure calls onFailure only.
                        hsCallback.onFailure();
                    }
                });
    }

    /**
     * 获取自选的列表
     * @param token token
     * @param hsCallback
     */
    @Keep
    public static void getCustomSymbol(String token, final HSCallback<GetCustomSymbolEntity> hsCallback) {
        // Builds its own service with the token header, in the same way as changeCustomSymbol; the
        // response is already a GetCustomSymbolEntity.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Ivanka-Token", token);
        CustomSymbolApi api = RetrofitFactory.create(CustomSymbolApi.class, CustomSymbolApi.BASE_URL, headerMap);
        api.getCustomSymbol().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((GetCustomSymbolEntity) o);
                    }

                    public void handleResult(GetCustomSymbolEntity getCustomSymbolEntity) {
                        hsCallback.onSuccess(getCustomSymbolEntity);
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        hsCallback.onFailure();
                    }
                });
    }
    /**
     * 请求指数信息。
     * @param market
     * @param code
     * @param hsCallback
     */
    @Keep
    public static void getIndexStockInfo(String market, String code, final HSCallback<List<ForexListEntity>> hsCallback) {
        // market and code go to the service as separate arguments, and the string response is
        // parsed by OrderGroupParser. Both paths end with onFinish.
        StockRestClient.getInstance().getService().getIndexInfo(market, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String str) {
                        // The response is parsed with the "sort" key.
                        hsCallback.onSuccess(OrderGroupParser.parseIndexList(str, "sort"));
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        hsCallback.onFailure();
                        hsCallback.onFinish();
                    }
                });
    }

    /**
     * 获取头部tab切换的信息
     * @param codes 证券代码
     * @param hsCallback
     */
    @Keep
    public static void loadHeadTabList(String codes, final HSCallback<List<ForexListEntity>> hsCallback) {
        // Asks ForexRestClient for a short field list and parses it with parseHeadTabList; errors
        // skip onFinish.
        ForexRestClient.getInstance().getService().getHeadTabList(codes, "prod_name,last_px,px_change_rate,px_change,price_precision")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String str) {
                        hsCallback.onSuccess(ForexJsonParser.parseHeadTabList(str));
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        hsCallback.onFailure();
                    }
                });
    }

    /**
     * 提醒用查询列表
     * @param token
     * @param hsCallback
     */
    @Keep
    public static void getNotifyConfig(String token, final String market, final HSCallback<NtfSwitchStatusEntity> hsCallback) {
        // Builds a per-call service with the token header, like the custom-symbol requests; market
        // is final because the parser receives it along with the response.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Ivanka-Token", token);
        NtfApiService api = RetrofitFactory.create(NtfApiService.class, NtfApiService.BASE_URL, headerMap);
        api.getNotifyConfig(market).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String str) {
                        hsCallback.onSuccess(NotifyJsonParser.parseSwitchStatus(str, market));
                        hsCallback.onFinish();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        // This request calls onFinish on the error path as well.
                        hsCallback.onFailure();
                        hsCallback.onFinish();
                    }
                });
    }


}
