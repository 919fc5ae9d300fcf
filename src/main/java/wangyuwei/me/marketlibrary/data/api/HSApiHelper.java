/*
 * Wraps the market-data HTTP services in static calls that each fetch or post one thing and report
 * back through an HSCallback. Every method builds an Rx chain from a service: the StockApiClient
 * or ForexApiClient singleton, or a CustomSymbolService built per call with an api_key header.
 * Each chain subscribes on the io scheduler and observes on the Android main thread, so every
 * callback method runs on the main thread. Raw string replies are turned into entities by
 * OrderGroupParser or ForexJsonParser inside the success action, while the search and
 * custom-symbol calls receive entities the service has already converted. The calls return at once
 * and keep no state between them, so several can be in flight together and callbacks arrive in
 * whatever order the replies complete.
 */
package wangyuwei.me.marketlibrary.data.api;

import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import wangyuwei.me.marketlibrary.network.ServiceFactory;
import wangyuwei.me.marketlibrary.data.client.ForexApiClient;
import wangyuwei.me.marketlibrary.data.client.StockApiClient;
import wangyuwei.me.marketlibrary.data.client.service.CustomSymbolService;
import wangyuwei.me.marketlibrary.data.callback.HSCallback;
import wangyuwei.me.marketlibrary.data.model.HSStockEntity;
import wangyuwei.me.marketlibrary.data.model.SearchEntity;
import wangyuwei.me.marketlibrary.data.utils.ForexJsonParser;
import wangyuwei.me.marketlibrary.data.utils.OrderGroupParser;
import wangyuwei.me.marketlibrary.entity.compose.ComposeRealEntity;
import wangyuwei.me.marketlibrary.entity.compose.GetCustomSymbolEntity;
import wangyuwei.me.marketlibrary.entity.compose.PostSymmbolEntity;
import wangyuwei.me.marketlibrary.entity.forex.ForexListEntity;

/**
 * Has no instance state; every member is a constant or a static request method.
 */
public class HSApiHelper {
    /**
     * 排序方式
     */
    @Keep
    public static final int ASC = 0;
    /**
     * ASC and DESC are the ints the list parser takes as its order argument: getGroupStockInfo
     * always passes DESC, and getRankingList forwards its caller's type in that slot, so that type
     * should be one of these two.
     */
    @Keep
    public static final int DESC = 1;

    /**
     * 获取单个股票的详细信息
     * @param code 代码
     * @param callback 结果回调
     */
    @Keep
    public static void getSingleStockInfo(final String code, final HSCallback<HSStockEntity> callback){
        // On success this method calls onSuccess and then onFinish, and the error path calls
        // onFailure and then onFinish, so onFinish follows both outcomes.
        StockApiClient.getInstance()
                .getService()
                .getSnapshot(code
                        ,"prod_name,last_px,px_change,px_change_rate,high_px,low_px,open_px,preclose_px,business_amount,business_balance,market_value,turnover_ratio,dyn_pb_rate,amplitude,pe_rate,bps,hq_type_code,trade_status,bid_grp,offer_grp,business_amount_in,business_amount_out,circulation_value,securities_type,price_precision,update_time")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleResult(s);
                    }

                    private void handleResult(String result){
                        // The parse runs inside the success action, and with RxJava 1's subscribe
                        // taking actions, an exception thrown here by the parser or by onSuccess
                        // is routed to the error action, so a failed parse reaches the caller as
                        // onFailure.
                        callback.onSuccess(OrderGroupParser.parseStock(result,"snapshot"));
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        callback.onFailure();
                        callback.onFinish();
                    }
                });
    }

    /**
     * 获取自选股列表信息
     * @param group 代码组合
     * @param callback 结果回调
     */
    @Keep
    public static void getGroupStockInfo(final String group, final HSCallback<List<HSStockEntity>> callback){
        // The whole group string is sent as the snapshot code, so one request covers every symbol
        // in it, and it asks for a shorter field list than the single-stock call.
        StockApiClient.getInstance()
                .getService()
                .getSnapshot(group
                        ,"prod_name,px_change_rate,last_px,px_change,trade_status")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleResult(s);
                    }

                    private void handleResult(String result){
                        // The list is read from the same snapshot key as the single-stock call,
                        // and the parser is given DESC as its order.
                        callback.onSuccess(OrderGroupParser.parseStockList(result,"snapshot",DESC));
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        callback.onFailure();
                        callback.onFinish();
                    }
                });
    }

    /**
     * 排行榜列表
     * @param type 排行榜类型：涨幅榜、跌幅榜
     * @param count 请求数据个数
     * @param callback 结果回调
     */
    @Keep
    public static void getRankingList(final int type, final int count, final HSCallback<List<HSStockEntity>> callback){
        // Both ints go into the request as decimal strings, so type 1 and count 20 reach the
        // service as "1" and "20".
        String typeString = String.valueOf(type);
        String countString = String.valueOf(count);
        // The market argument and the px_change_rate sort field are fixed here, and only the
        // direction and the count change from call to call.
        StockApiClient.getInstance()
                .getService()
                .getSortList("SS.esa,SZ.esa"
                        ,"px_change_rate"
                        ,typeString
                        ,countString
                        ,"prod_name,px_change_rate,last_px,px_change,trade_status")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleResult(s);
                    }

                    private void handleResult(String result){
                        // The reply is read from the sort key instead of snapshot, and type is
                        // passed on as the parser's order argument, matching the value sent to the
                        // service.
                        callback.onSuccess(OrderGroupParser.parseStockList(result,"sort",type));
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        callback.onFailure();
                        callback.onFinish();
                    }
                });
    }

    /**
     * 外汇列表数据
     * @param group 代码组合
     * @param callback 结果回调
     */
    @Keep
    public static void loadForexList(final String group, final HSCallback<List<ForexListEntity>> callback){
        // Uses the forex client and ForexJsonParser instead of the stock pair, with a field list
        // that adds price_precision to the price fields.
        ForexApiClient.getInstance().getService()
                .getForexList(group
                        ,"prod_name,last_px,px_change_rate,px_change,price_precision")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleResult(s);
                    }

                    private void handleResult(String result){
                        callback.onSuccess(ForexJsonParser.parseForexList(result));
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        // On error only onFailure is called here, so a caller that ends a loading
                        // state in onFinish must also do so in onFailure.
                        callback.onFailure();
                    }
                });
    }

    /**
     * 外汇列表数据加各种排序方式
     * @param group 代码组合
     * @param sortType 排序方式
     * @param callback 结果回调
     */
    @Keep
    public static void loadForexListSortType(final String group, final String sortType,final HSCallback<List<ForexListEntity>> callback){
        // sortType is forwarded to the service unchanged as a string, and it is not checked
        // against ASC or DESC here.
        ForexApiClient.getInstance().getService()
                .getSortedForexList(group
                        ,"prod_name,last_px,px_change_rate,px_change,price_precision"
                        ,sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleResult(s);
                    }

                    private void handleResult(String result){
                        callback.onSuccess(ForexJsonParser.parseForexList(result));
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        // As in loadForexList, a failure reports onFailure alone.
                        callback.onFailure();
                    }
                });
    }

    /**
     * 综合列表数据
     * @param group 代码组合
     * @param callback 结果回调
     */
    @Keep
    public static void loadComposeList(final String group,final HSCallback<List<ComposeRealEntity>> callback){
        // Asks for a wider field set, including high_px, low_px, buy, sell and the week_52 pair,
        // and turns the reply into ComposeRealEntity items through parseComposeList.
        ForexApiClient.getInstance().getService()
                .getComposeList(group
                        ,"prod_name,last_px,px_change,px_change_rate,high_px,low_px,buy,sell,business_amount,update_time,trade_status,real_status,week_52_high,week_52_low,open_px,preclose_px,price_precision")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleResult(s);
                    }

                    private void handleResult(String result){
                        callback.onSuccess(ForexJsonParser.parseComposeList(result));
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 获取搜索到的结果
     * @param key 搜索词
     * @param count 结果个数
     * @param callback 回调
     */
    @Keep
    public static void getSearchList(final String key, final int count, final HSCallback<SearchEntity> callback){
        // The search service yields a SearchEntity directly, so this chain has no string-parsing
        // step.
        StockApiClient.getInstance()
                .getService()
                .search(key,count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SearchEntity>() {
                    @Override
                    public void call(SearchEntity searchEntity) {
                        handleResult(searchEntity);
                    }

                    private void handleResult(SearchEntity searchEntity){
                        // The search term is written into the result before delivery, so a caller
                        // can match a reply to the query that produced it when several searches
                        // are issued in quick succession.
                        searchEntity.setQuery(key);
                        callback.onSuccess(searchEntity);
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        // Search failures report onFailure alone, with no onFinish.
                        callback.onFailure();
                    }
                });
    }

    /**
     * 增加自选股
     */
    @Keep
    public static void changeCustomSymbol(String token,String symbolKey, String symbol, final HSCallback<PostSymmbolEntity> callback){
        // The token travels in an api_key header, which ServiceFactory receives when it builds the
        // service for this call.
        Map<String,String> header = new HashMap<>();
        header.put("api_key",token);
        // The body is a one-entry JSON object that maps the symbol to the current Unix time in
        // whole seconds; for symbol 600000.SS it reads {"600000.SS":<seconds>}.
        String body = "{\"" + symbol + "\":" + System.currentTimeMillis() / 1000L + "}";
        CustomSymbolService service = ServiceFactory.create(CustomSymbolService.class, "https://marketdata.example/custom/", header);
        // The first argument is fixed at "1", and symbolKey fills the position where
        // sortCustomStock passes the literal "update".
        service.postSymbols("1", symbolKey, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PostSymmbolEntity>() {
                    @Override
                    public void call(PostSymmbolEntity postSymmbolEntity) {
                        handleResult(postSymmbolEntity);
                    }

                    private void handleResult(PostSymmbolEntity postSymmbolEntity) {
                        callback.onSuccess(postSymmbolEntity);
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 获取自选股
     */
    @Keep
    public static void getCustomSymbol(String token,String symbolKey, final HSCallback<GetCustomSymbolEntity> callback){
        // Uses the same per-call api_key service setup as changeCustomSymbol, but it reads the
        // list for symbolKey and sends no body.
        Map<String,String> header = new HashMap<>();
        header.put("api_key",token);
        CustomSymbolService service = ServiceFactory.create(CustomSymbolService.class, "https://marketdata.example/custom/", header);
        service.getSymbols(symbolKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetCustomSymbolEntity>() {
                    @Override
                    public void call(GetCustomSymbolEntity getCustomSymbolEntity) {
                        handleResult(getCustomSymbolEntity);
                    }

                    private void handleResult(GetCustomSymbolEntity getCustomSymbolEntity) {
                        callback.onSuccess(getCustomSymbolEntity);
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 自选股排序
     */
    @Keep
    public static void sortCustomStock(String token ,final HSCallback<PostSymmbolEntity> callback, String... symbols){
        Map<String,String> header = new HashMap<>();
        header.put("api_key",token);
        // Builds a JSON object that maps each symbol to its 1-based position in the varargs; for
        // symbols A and B the loop leaves {"A":1,"B":2, and the steps below trim the trailing
        // comma.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for(int i = 0 ; i < symbols.length;i++){
            // Locale.CHINA fixes the formatting locale, so the %d output does not follow the
            // device default.
            sb.append(String.format(Locale.CHINA,"\"%s\":%d,",symbols[i],i + 1));
        }
        // Drops the last character, which after at least one pass of the loop is the trailing
        // comma, and the closing brace is added next.
        String key = sb.substring(0,sb.length()-1);
        String body = String.format(Locale.CHINA, "%s}",key);
        CustomSymbolService service = ServiceFactory.create(CustomSymbolService.class, "https://marketdata.example/custom/", header);
        // The body is posted under the literal "update" key, with the same fixed first argument
        // "1" as changeCustomSymbol.
        service.postSymbols("1", "update", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PostSymmbolEntity>() {
                    @Override
                    public void call(PostSymmbolEntity postSymmbolEntity) {
                        handleResult(postSymmbolEntity);
                    }

                    private void handleResult(PostSymmbolEntity postSymmbolEntity) {
                        callback.onSuccess(postSymmbolEntity);
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 获取指数个股的相关数据
     */
    @Keep
    public static void getIndexStockInfo(String type, String sortType, final HSCallback<List<ForexListEntity>> callback){
        // This goes through the stock client but returns ForexListEntity items. Like
        // getSingleStockInfo, it calls onFinish after both outcomes.
        StockApiClient.getInstance()
                .getService()
                .getIndexSortList(type,sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleResult(s);
                    }

                    private void handleResult(String result){
                        // type and sortType reach the service unchanged, and the reply is read
                        // from the sort key, as in getRankingList, then converted by
                        // parseIndexList.
                        callback.onSuccess(OrderGroupParser.parseIndexList(result,"sort"));
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        callback.onFailure();
                        callback.onFinish();
                    }
                });
    }

    /**
     * 外汇头部指数数据
     * @param group 代码组合
     * @param callback 结果回调
     */
    @Keep
    public static void loadHeadTabList(final String group, final HSCallback<List<ForexListEntity>> callback){
        // Uses the same field list, parser and error handling as loadForexList, but calls the
        // head-tab endpoint of the forex service.
        ForexApiClient.getInstance().getService()
                .getHeadTabList(group
                        ,"prod_name,last_px,px_change_rate,px_change,price_precision")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleResult(s);
                    }

                    private void handleResult(String result){
                        callback.onSuccess(ForexJsonParser.parseForexList(result));
                        callback.onFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        callback.onFailure();
                    }
                });
    }

}
