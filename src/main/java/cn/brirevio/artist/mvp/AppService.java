/*
 * Wraps each app-level call from AppApi in an RxJava Observable that runs on the IO scheduler and
 * delivers results on the Android main thread. Every method builds the API through
 * RxService.createApi with the same host URL, forwards its map unchanged as the request
 * parameters, and returns the scheduled observable. The methods share no state, and the scheduling
 * only takes effect once a caller subscribes. If the created call comes back null the method
 * returns null, so callers must null-check before subscribing.
 */
package cn.brirevio.artist.mvp;

import cn.brirevio.artist.api.AppApi;
import cn.brirevio.artist.model.AdsModel;
import cn.brirevio.artist.model.account.AppSettingInfo;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.quote.VarietiesInfo;
import cn.brirevio.artist.model.quote.VarietyContent;
import cn.brirevio.artist.tools.RxService;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * @描述：App services
 */
public class AppService {

    //最新消息
    public Observable<CoreDataResponse<Object>> noticeList(Map<String, Object> map){
        Observable<CoreDataResponse<Object>> observable = RxService.createApi(AppApi.class,AppApi.HOST_URL).noticeList(map);
        // subscribeOn puts the request on the IO pool and observeOn hands results back to the main
        // thread, so subscriber callbacks can touch views directly; a null observable is passed
        // through as null instead of throwing here.
        return observable!=null?observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()):null;
    }

    //品種分類
    public Observable<CoreDataResponse<VarietyContent>> getSymbolsGroup(Map<String, Object> map){
        Observable<CoreDataResponse<VarietyContent>> observable = RxService.createApi(AppApi.class,AppApi.HOST_URL).getSymbolsGroup(map);
        // Same scheduling and null handling as noticeList; only the API method and response type
        // differ, and the other methods below follow this pattern too.
        return observable!=null?observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()):null;

    }

    //品種詳情
    public Observable<CoreDataResponse<List<VarietiesInfo>>> getAllVarietiesInfo(Map<String, Object> map){
        Observable<CoreDataResponse<List<VarietiesInfo>>> observable = RxService.createApi(AppApi.class,AppApi.HOST_URL).getAllVarietiesInfo(map);
        return observable!=null?observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()):null;

    }

    //更新 app設定
    public Observable<CoreDataResponse<AppSettingInfo>> updaeAppSetting(Map<String, Object> map){
        Observable<CoreDataResponse<AppSettingInfo>> observable = RxService.createApi(AppApi.class,AppApi.HOST_URL).updaeAppSetting(map);
        return observable!=null?observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()):null;

    }

    //获取 app設定
    public Observable<CoreDataResponse<AppSettingInfo>> getAppSetting(Map<String, Object> map){
        Observable<CoreDataResponse<AppSettingInfo>> observable = RxService.createApi(AppApi.class,AppApi.HOST_URL).getAppSetting(map);
        return observable!=null?observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()):null;

    }

    //消息是否已读
    public Observable<CoreDataResponse<Integer>> msgIsRead(Map<String, Object> params){
        Observable<CoreDataResponse<Integer>> observable = RxService.createApi(AppApi.class,AppApi.HOST_URL).msgIsRead(params);
        return observable!=null?observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()):null;
    }

    //廣告
    public Observable<CoreDataResponse<AdsModel>> advert(Map<String, Object> map){
        Observable<CoreDataResponse<AdsModel>> observable = RxService.createApi(AppApi.class,AppApi.HOST_URL).advert(map);
        return observable!=null?observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()):null;

    }

}
