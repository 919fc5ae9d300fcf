/*
 * Groups the views and presenters for the main screen, the cooperation product list, order
 * confirmation, the splash screen and live info detail. Each presenter builds a parameter map,
 * gets an Observable from UserService or the shared MainService, and subscribes with a
 * BaseObserver that receives the presenter. Most success callbacks reach mRootView only when the
 * response reports success and carries non-null data. The splash presenter also schedules a
 * delayed Handler message that triggers navigation, and runs a countdown that updates the view on
 * the main thread.
 */
package com.qualeno.main.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.brirevio.reflect.AppInfoUtils;
import cn.brirevio.reflect.LogUtils;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.base.ContextManager;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.base.mvp.BaseObserver;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseView;
import cn.brirevio.base.system.SystemUtil;

import com.alibaba.fastjson.JSON;
import com.qualeno.account.mvp.UserService;
import com.qualeno.advertisement.model.AdModel;
import com.qualeno.helper.utils.app.AppInfo;
import com.qualeno.live.model.LiveInfo;
import com.qualeno.main.listener.LoadingView;
import com.qualeno.main.util.WeChatPayHelper;
import com.qualeno.main.model.order.AddressEntity;
import com.qualeno.main.model.order.OrderProductEntity;
import com.qualeno.main.model.order.WXOrderUniqueInfo;
import com.qualeno.main.model.purchased.ProductEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface MainContract {

    /**
     * Fields in an interface are implicitly static and final, so this single MainService is
     * created once and shared by every presenter here that calls mainService.
     */
    MainService mainService = new MainService();

    interface MainView extends IBaseView{
        void onGetAdListSucc(List<AdModel> ads);
    }

    class MainPresenter extends BasePresenter<MainView> {

        /**
         * Created in the constructor and used by reqFindInfo; reqSetPushToken builds its own
         * UserService instead.
         */
        UserService userService;

        public MainPresenter(){
             userService = new UserService();
        }

        /**
         * Chooses a vendor label and a stored push token from the system string, then sends both
         * with the login parameters; the success callback does nothing with the response.
         */
        public void reqSetPushToken() {
            Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
            String sys = SystemUtil.getSystemV2();
            String system;
            String token;

            // On this branch the vendor-specific token is tried first; if it is empty the label
            // falls back to other and the JPUSH_TKEON token is sent instead.
            if (sys.contains("miui")) {
                system = "xiaomi";
                token = SharePrefUtils.getString("setting_info", "XIAONI_TKEON");
                if (TextUtils.isEmpty(token)) {
                    system = "other";
                    token = SharePrefUtils.getString("setting_info", "JPUSH_TKEON");
                }
            } else if (sys.contains("emui")) {
                system = "huawei";
                token = SharePrefUtils.getString("setting_info", "HUAWEI_TKEON");
            } else if (sys.contains("sys_oppo")) {
                system = "oppo";
                token = SharePrefUtils.getString("setting_info", "JPUSH_TKEON");
            } else if (sys.contains("sys_vivo")) {
                system = "vivo";
                token = SharePrefUtils.getString("setting_info", "JPUSH_TKEON");
            } else {
                system = "other";
                token = SharePrefUtils.getString("setting_info", "JPUSH_TKEON");
            }

            params.put("token", token);
            params.put("mobile_brand", system);

            Observable<CoreDataResponse<Object>> setPushTokenObservable = new UserService().reqSetPushToken(params);
            // The service may return null, and in that case the method returns without
            // subscribing, so no request is sent.
            if (setPushTokenObservable == null) {
                return;
            }
            setPushTokenObservable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<Object> publishTitlesCoreDataResponse) {
                }
            });

        }

        /**
         * Requests ads under the AppDiscoveryChannel key and passes the list to the view only when
         * the response is successful and has data; any other outcome leaves the view untouched.
         */
        public void reqFindInfo() {
            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
            params.put("evkey", "AppDiscoveryChannel");

            Observable<CoreDataResponse<List<AdModel>>> getADListObservable = userService.reqADList(params);

            if (getADListObservable == null) {
                return;
            }

            getADListObservable.subscribe(new BaseObserver<CoreDataResponse<List<AdModel>>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<List<AdModel>> listCoreDataResponse) {
                    if(listCoreDataResponse.isSuccess() && listCoreDataResponse.getData() != null){
                        mRootView.onGetAdListSucc(listCoreDataResponse.getData());
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    // Only the base failure handling runs, and the view gets no callback.
                    super.onFail(code, message);

                }
            });

        }

    }


    /**
     * OrderCooperationPresenter
     */

    interface OrderCooperationView extends IBaseView{
        void onReqCooperationProductSucc(List<OrderProductEntity> products);
        void onReqLiveInfoSucc(LiveInfo liveInfo);
    }

    class OrderCooperationPresenter extends BasePresenter<OrderCooperationView>{

        /**
         * Sends the caller's map as given and forwards the product list on a successful response
         * with data; a failure goes to the base handler and is logged with the message as both
         * arguments.
         */
        public void reqCooperationProduct(Map<String, Object> params){
            Observable<CoreDataResponse<List<OrderProductEntity>>> reqObservable = mainService.getCooperationProduct(params);
            if(reqObservable == null){
                return;
            }
            reqObservable.subscribe(new BaseObserver<CoreDataResponse<List<OrderProductEntity>>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<List<OrderProductEntity>> listCoreDataResponse) {
                    if(listCoreDataResponse.isSuccess() && listCoreDataResponse.getData() != null){
                        mRootView.onReqCooperationProductSucc(listCoreDataResponse.getData());
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    super.onFail(code,message);
                    LogUtils.debug(message, message);
                }
            });

        }

        /**
         * Forwards live info to the view only when the response is successful with non-null data;
         * other outcomes produce no view call.
         */
        public void reqLiveInfo(Map<String, Object> params){
            Observable<CoreDataResponse<LiveInfo>> reqObservable = mainService.reqLiveInfo(params);

            reqObservable.subscribe(new BaseObserver<CoreDataResponse<LiveInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<LiveInfo> coreDataResponse) {
                    if(coreDataResponse.isSuccess() && coreDataResponse.getData() != null){
                        mRootView.onReqLiveInfoSucc(coreDataResponse.getData());
                    }
                }
            });

        }


    }

    /**
     * ConfirmOrderPresenter
     */

    class ConfirmOrderPresenter extends BasePresenter<LoadingView> {

        /**
         * Written by orderResult and shown beside the prepay id once an order comes back; it stays
         * null until orderResult runs.
         */
        private String orderType;
        /**
         * The Activity passed to the payment helper when an order response arrives.
         */
        Activity context;

        public ConfirmOrderPresenter(Activity context) {
            this.context = context;
        }

        /**
         * Builds the request from the login parameters plus the product's p_id and id, so product
         * must be non-null.
         */
        public void createOrderV2(int pid, String orderType, boolean isSubscription, String userInfo, ProductEntity product, AddressEntity address) {
            Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
            params.put("pid",product.p_id);
            params.put("mid",product.id);


            Observable<CoreDataResponse<WXOrderUniqueInfo>> reqLiveOpenOrderObservable = mainService.reqLiveOpenOrder(params);

            reqLiveOpenOrderObservable.subscribe(new BaseObserver<CoreDataResponse<WXOrderUniqueInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<WXOrderUniqueInfo> wxOrderUniqueInfoCoreDataResponse) {
                    // On a successful response with data, the view first receives the prepay id
                    // and the stored orderType, and then the payment helper starts with the
                    // Activity and the order info.
                    if(wxOrderUniqueInfoCoreDataResponse.isSuccess() && wxOrderUniqueInfoCoreDataResponse.getData() != null){

                        WXOrderUniqueInfo info = wxOrderUniqueInfoCoreDataResponse.getData();
                        mRootView.showMessage(info.getPrepayid(), orderType);
                        WeChatPayHelper.pay(context, info, false);
                    }

                }

                @Override
                public void onFail(int code, String message) {
                    super.onFail(code, message);
                    // After the base failure handling, the view's second loading indicator is
                    // hidden.
                    mRootView.hideLoading2();
                }
            });

        }

        /**
         * Builds the unified order parameters by hand instead of through GoldReqParamsUtils, then
         * calls getUnifiedOrder; a non-null reply shows the loading indicator and calls
         * syncUserInfo.
         */
        public void balancePay(int pid, String paySource, String payCodeChannel, ProductEntity spuEntity, AddressEntity addressEntity) {
            Map<String, Object> params = new HashMap<>();

            // Any exception while filling the map, such as a JSONException or a null spuEntity, is
            // caught and ignored, so the request still goes out with whatever entries were added
            // before it.
            try {
                params.put("application_version", AppInfoUtils.getVersionName(ContextManager.getInstance().getApplication()));
                params.put("bundle_id", AppInfo.getBundleId());
                params.put("product_id", pid);
                params.put("platform", "android");
                params.put("channel", payCodeChannel);
                params.put("order_type", paySource);
                params.put("device_info", "android");
                params.put("period", spuEntity.period);

                params.put("spu_id", spuEntity.spu_id);
                // shipping_info is sent only when an address is given.
                if (addressEntity != null) {
                    params.put("shipping_info", addressEntity.id);
                }

                JSONObject jsonObject = getJsonValue();
                params.put("extras", jsonObject.toString());

                // Commodity products also send quantity, type and spec list; the list is written
                // out with fastjson and parsed back into an org.json JSONArray, so the map holds
                // an array rather than a string.
                if (spuEntity instanceof com.qualeno.main.model.order.CommodityProductEntity) {
                    params.put("buy_num", ((com.qualeno.main.model.order.CommodityProductEntity) spuEntity).buy_num);
                    params.put("product_type", ((com.qualeno.main.model.order.CommodityProductEntity) spuEntity).product_type);
                    String spec = JSON.toJSONString(((com.qualeno.main.model.order.CommodityProductEntity) spuEntity).specfication_buys);
                    JSONArray jsonArray = new JSONArray(spec);
                    params.put("specfication_buys", jsonArray);
                }

            } catch (Exception e) {

            }

            // The reply is a bare WXPayEntity rather than a CoreDataResponse, so success here
            // means only that the body is non-null.
            Observable<com.qualeno.main.model.order.WXPayEntity> PayEntityObservable = mainService.getUnifiedOrder(params);
            PayEntityObservable.subscribe(new BaseObserver<com.qualeno.main.model.order.WXPayEntity>(this) {
                @Override
                public void onSuccess(com.qualeno.main.model.order.WXPayEntity wxPayEntity) {

                    if (wxPayEntity != null) {
                        mRootView.showLoading2();
                        syncUserInfo();
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    super.onFail(code, message);
                    mRootView.hideLoading2();
                }
            });
        }

        @NonNull
        private JSONObject getJsonValue() throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_category", "goldtoutiao");
            return jsonObject;
        }

        /**
         * Stores orderType so the next successful createOrderV2 callback can show it.
         */
        public void orderResult(String orderCode, String orderType) {
            this.orderType = orderType;
        }

        public void syncUserInfo() {
        }
    }

    /**
     * SplashPresenter
     */

    interface SplashView extends IBaseView{
        void showQuotes();
        void updateCountDown(String str);

        void intent();

        void onGetAdListSucc(List<AdModel> ads);

        void onGetAdListFail();
    }


    class SplashPresenter extends BasePresenter<SplashView>{
        /**
         * Message code for the delayed navigation; cancel removes pending messages with this code.
         */
        private static final int JUMP = 1003;
        /**
         * Splash length in milliseconds; jump divides it by 1000, giving a 3-second countdown.
         */
        private static final long SPLASH_DELAY_MILLIS = 3000;


        /**
         * Built with only a callback, so it binds to the Looper of the thread that creates the
         * presenter. On JUMP it calls intent on an attached view, prints any exception instead of
         * throwing it, and returns true to mark every message as handled.
         */
        private Handler handler = new Handler(message -> {

            switch (message.what) {
                case JUMP:
                    try {
                        if(mRootView != null){
                            mRootView.intent();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            return true;
        });


        public void init() {
            jump(SPLASH_DELAY_MILLIS);
        }

        /**
         * Removes any pending JUMP first so repeated calls leave a single navigation message, then
         * schedules it and starts a countdown in whole seconds, e.g. 3000 ms becomes 3.
         */
        private void jump(long delayMillis) {
            cancel();
            handler.sendEmptyMessageDelayed(JUMP, delayMillis);
            showExpired((int) (delayMillis / 1000));
        }

        /**
         * Emits a tick at once and then every second, taking time_left + 1 ticks; with time_left 3
         * the ticks 0 to 3 become 3, 2, 1, 0 plus the suffix text, each delivered to the view on
         * the main thread.
         */
        private void showExpired(int time_left) {
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(time_left + 1)
                    .map((Function<Long, Integer>) Long::intValue)
                    .map(aLong -> {
                        int expire = time_left - aLong;
                        AppInfoUtils.log(expire);
                        return expire + "秒跳过";
                    })
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(splashInfo -> {
                        if(mRootView != null){
                            mRootView.updateCountDown(splashInfo);
                        }
                    });
        }



        public void loadData() {
            reqAd();
        }

        /**
         * Requests open-screen ads under the AppCoOpen key; the view receives the list on success,
         * and onGetAdListFail both when the response lacks success or data and when the request
         * fails.
         */
        public void reqAd() {
            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
            params.put("evkey", "AppCoOpen");

            Observable<CoreDataResponse<List<AdModel>>> getADListObservable = new UserService().reqADList(params);

            if (getADListObservable == null) {
                return;
            }

            getADListObservable.subscribe(new BaseObserver<CoreDataResponse<List<AdModel>>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<List<AdModel>> listCoreDataResponse) {
                    if(listCoreDataResponse.isSuccess() && listCoreDataResponse.getData() != null){
                        mRootView.onGetAdListSucc(listCoreDataResponse.getData());
                        return;
                    }
                    mRootView.onGetAdListFail();
                }

                @Override
                public void onFail(int code, String message) {
                    super.onFail(code, message);
                    mRootView.onGetAdListFail();
                }
            });
        }

        /**
         * Removes only the pending navigation message; a countdown already started by showExpired
         * keeps emitting.
         */
        public void cancel() {
            handler.removeMessages(JUMP);
        }

    }

    interface LiveInfoDetailView extends IBaseView{
        void onReqLiveInfoSucc(LiveInfo liveInfo);
    }

    class LiveInfoDetailPresenter extends BasePresenter<LiveInfoDetailView>{


        /**
         * Sends the product's p_id with the login parameters and forwards live info on a
         * successful response with data; productEntity must be non-null.
         */
        public void reqLiveInfo(ProductEntity productEntity){
            Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
            params.put("pid",productEntity.p_id);

            Observable<CoreDataResponse<LiveInfo>> reqObservable = mainService.reqLiveInfo(params);

            reqObservable.subscribe(new BaseObserver<CoreDataResponse<LiveInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<LiveInfo> coreDataResponse) {
                    if(coreDataResponse.isSuccess() && coreDataResponse.getData() != null){
                        mRootView.onReqLiveInfoSucc(coreDataResponse.getData());
                    }
                }
            });

        }


    }

}
