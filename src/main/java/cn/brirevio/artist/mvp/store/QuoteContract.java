/*
 * Presenters for the store quote screens, each binding one view interface to calls on a
 * StoreService. Every request asks StoreService for an Observable, does nothing further if it is
 * null, then subscribes and reports the outcome to the view from getViewRef(), checking the view
 * for null inside callbacks because it can be detached before the reply arrives. The chart
 * presenters receive an untyped object, turn it back into a JSON string with GsonHelper, and parse
 * it into KCandleObj lists on an io thread before handing them to the view on the main thread. The
 * line presenter also keeps trading hours in fields that parsing writes and delivery reads.
 */
package cn.brirevio.artist.mvp.store;

import android.text.TextUtils;

import cn.brirevio.artist.model.base.StoreDataResponse;
import cn.brirevio.artist.model.store.MarketStatus;
import cn.brirevio.artist.model.store.QuotationPriceInfo;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.BaseObserver;
import cn.brirevio.artist.mvp.BaseView;
import cn.brirevio.artist.tools.GsonHelper;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.util.KDateUtil;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 行情
 *
 */
public interface QuoteContract{

  /**
   * Besides its own callbacks it inherits list callbacks from BaseListView; reqHotSkus reports
   * through onRespSucc and onRespFail.
   */
  interface ISkuDetailView extends BaseListView<SkuDetailInfo>{
    void onDetailInfo(SkuDetailInfo skuDetailInfo);
    void onMarketStatusSucc(MarketStatus status);
    void onCartAddSucc();
    void onCartTotalSucc(Integer retData);
    void onCartTotalFail();
  }

  class SkuDetailPresenter extends BasePresenter<ISkuDetailView>{
    StoreService mModel = new StoreService();

    /**
     * 获取购物车统计
     * @param params
     */
    public void reqCartTotal(Map<String, Object> params){
      // A null observable ends the call silently, so no success or failure callback reaches the
      // view.
      Observable<StoreDataResponse<Integer>> observable = mModel.cartTotal(params);
      if(observable != null){
        observable.subscribe(new BaseObserver<StoreDataResponse<Integer>>(this,getViewRef()){
              @Override
              public void onSuccess(StoreDataResponse<Integer> response) {
                // A null response is ignored: the view gets neither onCartTotalSucc nor
                // onCartTotalFail.
                if(response != null){
                  if(response.isSuccess()){
                    if(getViewRef() != null)
                      getViewRef().onCartTotalSucc(response.getRetData());
                  }else{
                    // On an invalid session the view first gets onCartTotalFail and then
                    // handlerSessionDisable; no toast is shown in this branch.
                    if(response.isSessionInvalid()){
                      if(getViewRef() != null){
                        getViewRef().onCartTotalFail();
                        getViewRef().handlerSessionDisable();
                      }
                    }else{
                      if(getViewRef() != null)
                        getViewRef().onCartTotalFail();
                      // The toast sits outside the view null check, so it still shows after the
                      // view has detached.
                      ToastUtils.show(response.getMsg());
                    }
                  }
                }
              }

              @Override
              public void onFail(String e) {
                // The BaseObserver failure handling runs before the view is told the count failed.
                super.onFail(e);
                if(getViewRef() != null)
                  getViewRef().onCartTotalFail();
              }
            }
        );
      }
    }


    /**
     * 获取添加购物车
     * @param params
     */
    public void reqCartAdd(Map<String, Object> params){
      // The loading indicator is shown without a null check, so a view must be attached when this
      // is called.
      getViewRef().showLoading();
      Observable<StoreDataResponse<Object>> observable = mModel.cartAdd(params);
      if(observable != null){
        observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this,getViewRef()){
          @Override
          public void onSuccess(StoreDataResponse<Object> response) {
            if(response != null){
              if(response.isSuccess()){
                if(getViewRef() != null){
                  getViewRef().onCartAddSucc();
                }
              }else{
                if(response.isSessionInvalid()){
                  if(getViewRef() != null){
                    getViewRef().handlerSessionDisable();
                  }
                }else{
                  ToastUtils.show(response.getMsg());
                }
              }
              // For a non-null response, loading is hidden after every branch: success, invalid
              // session and error toast alike.
              if(getViewRef() != null)
                getViewRef().hideLoading();
            }
          }

          @Override
          public void onFail(String e) {
            super.onFail(e);
            if(getViewRef() != null)
              getViewRef().hideLoading();
          }
        });
      }
    }

    /**
     * 获取大家都在看
     * @param params
     */
    public void reqHotSkus(Map<String, Object> params) {
      Observable<StoreDataResponse<List<SkuDetailInfo>>> observable = mModel.getWindowSkuList(params);
      if (observable != null) {
        observable.subscribe(new BaseObserver<StoreDataResponse<List<SkuDetailInfo>>>(this,getViewRef()) {
              @Override
              public void onSuccess(StoreDataResponse<List<SkuDetailInfo>> response) {
                if (response != null) {
                  if (response.isSuccess()) {
                    if (getViewRef() != null) {
                      // The first argument is passed as true on both success and failure paths of
                      // this request.
                      getViewRef().onRespSucc(true, response.getRetData());
                    }
                  } else {
                    // The server status is forwarded on a business failure, while a transport
                    // failure in onFail reports -1; the toast here uses getErrMsg rather than
                    // getMsg.
                    if (getViewRef() != null)
                      getViewRef().onRespFail(true, response.getStatus());
                    ToastUtils.show(response.getErrMsg());
                  }
                }
              }
              @Override
              public void onFail(String e) {
                super.onFail(e);
                if (getViewRef() != null)
                  getViewRef().onRespFail(true, -1);
              }
            }
        );
      }
    }

    /**
     * 获取模拟交易市场状态
     * @param params
     */
    public void reqMarketStatus(Map<String, Object> params){
      getViewRef().showLoading();
      Observable<StoreDataResponse<MarketStatus>> observable = mModel.getMarketStatus(params);
      if(observable != null){
        observable.subscribe(new BaseObserver<StoreDataResponse<MarketStatus>>(this,getViewRef())
            {
              @Override
              public void onSuccess(StoreDataResponse<MarketStatus> response) {
                // Loading is hidden first; an unsuccessful response is then dropped with no toast
                // or failure callback.
                if(getViewRef() != null)
                  getViewRef().hideLoading();
                if(response != null && response.isSuccess()){
                  if(getViewRef() != null)
                    getViewRef().onMarketStatusSucc(response.getRetData());
                }
              }

              @Override
              public void onFail(String e) {
                super.onFail(e);
                if(getViewRef() != null)
                  getViewRef().hideLoading();
              }
            }
        );
      }
    }

    /**
     * 获取详情
     * @param params
     */
    public void reqDetailSkuInfo(Map<String, Object> params){
      getViewRef().showLoading();
      Observable<StoreDataResponse<SkuDetailInfo>> observable = mModel.getDetailSkuInfo(params);
      if(observable != null){
        observable.subscribe(new BaseObserver<StoreDataResponse<SkuDetailInfo>>(this,getViewRef())
            {
              @Override
              public void onSuccess(StoreDataResponse<SkuDetailInfo> response) {
                if(getViewRef() != null)
                  getViewRef().hideLoading();
                if (response != null) {
                  if(response.isSuccess()){
                    if(getViewRef() != null) {
                      getViewRef().onDetailInfo(response.getRetData());
                    }
                  }else{
                    // A business failure is reported as onRespFail(true, -1), the same values
                    // onFail sends, so the view cannot tell the two cases apart.
                    if(getViewRef() != null)
                      getViewRef().onRespFail(true, -1);
                  }
                }
              }

              @Override
              public void onFail(String e) {
                super.onFail(e);
                if(getViewRef() != null)
                  getViewRef().hideLoading();
                if(getViewRef() != null)
                  getViewRef().onRespFail(true, -1);
              }
            }
        );
      }

    }


  }


  /////////////////////////////////////////////////////////////////////////////////////

  interface IStoreChartView extends BaseListView<SkuDetailInfo>{
    void onMarketStatusSucc(MarketStatus status);
  }

  /**
   * Same market status flow as SkuDetailPresenter.reqMarketStatus, for the chart view.
   */
  class StoreChartPresenter extends BasePresenter<IStoreChartView>{
    StoreService mModel = new StoreService();


    /**
     * 获取模拟交易市场状态
     * @param params
     */
    public void reqMarketStatus(Map<String, Object> params){
      getViewRef().showLoading();
      Observable<StoreDataResponse<MarketStatus>> observable = mModel.getMarketStatus(params);
      if(observable != null){
        observable.subscribe(new BaseObserver<StoreDataResponse<MarketStatus>>(this, getViewRef()){
              @Override
              public void onSuccess(StoreDataResponse<MarketStatus> response) {
                if(getViewRef() != null) {
                  getViewRef().hideLoading();
                }
                if(response != null && response.isSuccess()){
                  if(getViewRef() != null)
                    getViewRef().onMarketStatusSucc(response.getRetData());
                }
              }

              @Override
              public void onFail(String e) {
                super.onFail(e);
                if(getViewRef() != null) {
                  getViewRef().hideLoading();
                }
              }
            }
        );
      }
    }

  }


  ///////////////////////////////////////////////////////////////////////////////////////

  interface IStoreChartLineView extends BaseView{
    public void setData(List<KCandleObj> list, boolean flag, String tradeStartTime, String tradeEndTime);
  }
  class StoreChartLinePresenter extends BasePresenter<IStoreChartLineView>{
    /**
     * Both stay null until a response carries an openTime array of exactly two entries, and keep
     * their last values across later requests that lack one.
     */
    private String startTime = null;
    private String endTime = null;
    StoreService mModel = new StoreService();


    /**
     * flag is not inspected here; it is passed unchanged to setData with every parsed list.
     */
    public void reqData(Map<String, Object> params, final boolean flag){
      Observable<Object> observable = mModel.storeLineDatas(params);
      if(observable != null){
        // A plain Observer is used instead of BaseObserver, so request errors and completion are
        // ignored and no loading state is touched.
        observable.subscribe(new Observer<Object>(){
          @Override
          public void onNext(Object t) {
            // Re-serialising the object lets parseKLineData read it with org.json; subscribeOn
            // runs that parse on an io thread and observeOn delivers the list on the main thread.
            Observable.just(GsonHelper.toJson(t))
                .flatMap(new Func1<String, Observable<List<KCandleObj>>>() {
                  @Override
                  public Observable<List<KCandleObj>> call(String s) {
                    // If this returns null, RxJava's flatMap raises an error, which ends in the
                    // empty onError below.
                    return parseKLineJson(s);
                  }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<KCandleObj>>(){
                  @Override
                  public void onCompleted() {
                  }

                  @Override
                  public void onError(Throwable e) {
                  }

                  @Override
                  public void onNext(List<KCandleObj> dataList) {
                    // dataList is null whenever parseKLineData returned null, and the view
                    // receives that null as is.
                    if(getViewRef() != null)
                      getViewRef().setData(dataList, flag, startTime, endTime);
                  }
                });
          }

          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
          }
        });
      }
    }

    /**
     * An empty string yields no Observable at all; otherwise the parse result, including null, is
     * emitted once and completed.
     */
    public Observable<List<KCandleObj>> parseKLineJson(final String jsonStr) {
      return TextUtils.isEmpty(jsonStr) ? null : Observable.create(new Observable.OnSubscribe<List<KCandleObj>>(){
        @Override
        public void call(Subscriber<? super List<KCandleObj>> subscriber) {
          try{
            subscriber.onNext(parseKLineData(jsonStr));
            subscriber.onCompleted();
          }catch(Exception e){
            e.printStackTrace();
            subscriber.onError(e);
          }
        }
      });
    }

    /**
     * Builds candles only when errNum equals 99999 and retData is non-empty; every other case,
     * including any exception, returns null.
     */
    public List<KCandleObj> parseKLineData(String s) {
      if(s != null && !TextUtils.isEmpty(s)){
        try{
          JSONObject root = new JSONObject(s);
          if(root != null) {
            int errNum = root.getInt("errNum");
            if(errNum == 99999){
              //获取开盘时间
              JSONArray openTimeArray = root.getJSONArray("openTime");
              // Hours become "HH:00:00" strings only when openTime has exactly two entries; any
              // other length leaves the previous values.
              if(openTimeArray != null && openTimeArray.length() == 2){
                // "%02d" pads with a zero. For example, 9 becomes "09:00:00" and 21
                // becomes "21:00:00".
                startTime = String.format("%02d",openTimeArray.getInt(0))+":00:00";
                endTime = String.format("%02d",openTimeArray.getInt(1))+":00:00";
              }
              // getJSONArray throws when retData is missing; the catch below then returns null,
              // though the times set above remain.
              JSONArray retDataArray = root.getJSONArray("retData");
              if (retDataArray != null && retDataArray.length() > 0) {
                List<KCandleObj> list = new ArrayList<>();
                for (int i = 0; i < retDataArray.length(); i++) {
                  JSONObject item = retDataArray.getJSONObject(i);
                  KCandleObj obj = new KCandleObj();
                  // Prices arrive as strings; one unparseable value throws NumberFormatException,
                  // and the whole list is discarded in favour of null.
                  obj.setHigh(Float.parseFloat(item.getString("high")));
                  obj.setLow(Float.parseFloat(item.getString("low")));
                  obj.setClose(Float.parseFloat(item.getString("close")));
                  obj.setOpen(Float.parseFloat(item.getString("open")));
                  // hqtime is divided by 1000 with integer division before formatting, so
                  // 1700000000999 becomes 1700000000 and the sub-second part is dropped.
                  obj.setTime(KDateUtil.getLong2tDateStr(item.getLong("hqtime") / 1000, "yyyy-MM-dd HH:mm:ss"));
                  list.add(obj);
                }
                return list;
              }
            }else{
              // This toast is shown from whichever thread runs the parse, which is the io thread
              // when called through reqData; a missing msg key throws and is caught below.
              ToastUtils.show(root.getString("msg"));
            }
          }
        }catch(Exception e){
          e.printStackTrace();
        }
      }
      return null;
    }

  }


  /////////////////////////////////////////////////////////////////////////////////////

  interface IStoreChartStickView extends BaseView{
    void notifyKLineData(List<KCandleObj> data, boolean replaceData, boolean showToast);
    void onReqFinish(boolean clear);
  }

  /**
   * Same parsing as StoreChartLinePresenter without trading hours, plus loading and
   * request-finished callbacks.
   */
  class StoreChartStickPresenter extends BasePresenter<IStoreChartStickView>{
    StoreService mModel = new StoreService();

    /**
     * isShowLoading only controls showing the indicator; hideLoading runs on completion or error
     * regardless, and isClear is forwarded both as replaceData and to onReqFinish.
     */
    public void reqData(Map<String, Object> params, final boolean isClear, final boolean isShowLoading){
      if(isShowLoading){
        getViewRef().showLoading();
      }
      Observable<Object> observable = mModel.storeStickDatas(params);
      if(observable != null){
        observable.subscribe(new Observer<Object>() {
          // Completion does not wait for the parse started in onNext, which finishes on other
          // threads, so onReqFinish can arrive before notifyKLineData.
          @Override public void onCompleted() {
            if(getViewRef() != null) {
              getViewRef().hideLoading();
              getViewRef().onReqFinish(isClear);
            }
          }

          // An error is handled exactly like completion: loading hidden and the request reported
          // finished.
          @Override public void onError(Throwable e) {
            if(getViewRef() != null) {
              getViewRef().hideLoading();
              getViewRef().onReqFinish(isClear);
            }
          }

          @Override public void onNext(Object t) {
            Observable.just(GsonHelper.toJson(t))
                .flatMap(new Func1<String, Observable<List<KCandleObj>>>() {
                @Override public Observable<List<KCandleObj>> call(String s) {
                  return parseKLineJson(s);
                }
              })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<KCandleObj>>() {
                  @Override public void onCompleted() {
                  }

                  @Override public void onError(Throwable e) {
                  }

                  @Override public void onNext(List<KCandleObj> list) {
                    // showToast is always true here, and list is null when parsing produced
                    // nothing.
                    if(getViewRef() != null)
                      getViewRef().notifyKLineData(list, isClear, true);
                  }
                });
          }
        });
      }
    }


    public Observable<List<KCandleObj>> parseKLineJson(final String jsonStr) {
      return TextUtils.isEmpty(jsonStr) ? null : Observable.create(new Observable.OnSubscribe<List<KCandleObj>>() {
        @Override public void call(Subscriber<? super List<KCandleObj>> subscriber) {
          try {
            subscriber.onNext(parseKLineData(jsonStr));
            subscriber.onCompleted();
          } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
          }
        }
      });
    }

    /**
     * Same rules as StoreChartLinePresenter.parseKLineData, except openTime is neither read nor
     * required.
     */
    public List<KCandleObj> parseKLineData(String s) {
      if (s != null && !TextUtils.isEmpty(s)) {
        try {
          JSONObject root = new JSONObject(s);
          if (root != null) {
            int errNum = root.getInt("errNum");
            if (errNum == 99999) {
              JSONArray retDataArray = root.getJSONArray("retData");
              if (retDataArray != null && retDataArray.length() > 0) {
                List<KCandleObj> list = new ArrayList<>();
                for (int i = 0; i < retDataArray.length(); i++) {
                  JSONObject item = retDataArray.getJSONObject(i);
                  KCandleObj obj = new KCandleObj();
                  obj.setHigh(Float.parseFloat(item.getString("high")));
                  obj.setLow(Float.parseFloat(item.getString("low")));
                  obj.setClose(Float.parseFloat(item.getString("close")));
                  obj.setOpen(Float.parseFloat(item.getString("open")));
                  obj.setTime(KDateUtil.getLong2tDateStr(item.getLong("hqtime") / 1000, "yyyy-MM-dd HH:mm:ss"));
                  list.add(obj);
                }
                return list;
              }
            } else {
              ToastUtils.show(root.getString("msg"));
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return null;
    }

  }

  ///////////////////////////////////////////////////////////////////////

  interface IPriceRefreshView extends BaseView{
    void onPriceInfo(QuotationPriceInfo info);
  }

  /**
   * 行情价格刷新
   */
  class PriceRefreshPresenter extends BasePresenter<IPriceRefreshView>{
    StoreService mModel = new StoreService();

    public void reqPriceInfo(Map<String, Object> params){
      Observable<StoreDataResponse<QuotationPriceInfo>> observable = mModel.getSingleQuotation(params);
      if(observable != null){
        observable.subscribe(new BaseObserver<StoreDataResponse<QuotationPriceInfo>>(this,getViewRef()){
              @Override
              public void onSuccess(StoreDataResponse<QuotationPriceInfo> response) {
                // hideLoading is called although reqPriceInfo never shows loading; only a
                // successful response reaches onPriceInfo.
                if(getViewRef() != null)
                  getViewRef().hideLoading();
                if(response != null && response.isSuccess()){
                  if(getViewRef() != null)
                    getViewRef().onPriceInfo(response.getRetData());
                }
              }

              @Override
              public void onFail(String e) {
                // Failure gets only the BaseObserver handling; the view receives no callback.
                super.onFail(e);
              }
            }
        );
      }
    }
  }

}
