/*
 * Defines the view callbacks and presenters for the quote screen, the optional-symbol editor and
 * the optional-symbol picker. Each presenter builds a request from ApiParamsUtils and subscribes
 * through a BaseObserver tied to itself and its view. It reports back through the view interface
 * only while getViewRef() is non-null, because the view can be gone by the time the response
 * arrives. Optional symbols travel as a JSON string: HQFragPresenter fetches it and caches it in
 * SharePrefUtils, parseJsonVal turns it into SymbolQuoteInfo items, and the other two presenters
 * send an edited string back with syncOptionals. Each presenter creates its own service objects
 * and shares no state with the others.
 */
package cn.brirevio.artist.mvp.hq;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.account.AppSettingInfo;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.quote.ClosePriceModel;
import cn.brirevio.artist.model.quote.OnLineItem;
import cn.brirevio.artist.model.quote.OnlineOptionalInfo;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.model.quote.VarietyContent;
import cn.brirevio.artist.mvp.AppService;
import cn.brirevio.artist.mvp.BaseObserver;
import cn.brirevio.artist.mvp.BaseView;
import cn.brirevio.artist.tools.SharePrefUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.base.BasePresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface NewQuoteContract {

    /**
     * Callbacks for the main quote screen. Error codes are passed as ints, and the presenter here
     * always sends -1.
     */
    interface IHQCallBack extends BaseView {

        void onResponseError(int code);

        void setData(List<SymbolQuoteInfo> infos);

        void setPriceInfo(List<ClosePriceModel> infos);

    }

    /**
     * Used by EditOptionalPresenter. syncSucc receives the same JSON string that was sent, not
     * data from the server.
     */
    interface IEditOptionalCallBack extends BaseView {

        void syncSucc(String val);

        void syncFail();

    }

    /**
     * Here onResponseError takes a message string: either the server's msg or a fixed load-failure
     * text.
     */
    interface IAddOptionalCall extends BaseView {

        void onResponseError(String msg);

        void setDatas(VarietyContent datas);

        void syncSucc(String val);

        void syncFail();
    }

    /**
     * 行情主界面
     */
    class HQFragPresenter extends BasePresenter<IHQCallBack> {

        /**
         * Both services are created per presenter instance and are never replaced.
         */
        private HQService mHqService = new HQService();
        private AppService mAppService = new AppService();

        /**
         * Labels for the chart cycles. Their positions, 0 to 9, are what getAppSetting stores, so
         * reordering or inserting a label changes the meaning of indices already saved.
         */
        List<String> cycles = new ArrayList<>();

        public HQFragPresenter() {
            cycles.add("分时");
            cycles.add("1分钟");
            cycles.add("5分钟");
            cycles.add("15分钟");
            cycles.add("30分钟");
            cycles.add("1小时");
            cycles.add("4小时");
            cycles.add("日K");
            cycles.add("周K");
            cycles.add("月K");
        }

        /**
         * Reads the app settings with login parameters and caches three of them under the
         * user_info preferences. Nothing is sent to the view, and onFail is not overridden, so
         * failures get only BaseObserver's own handling.
         */
        public void getAppSetting() {
            Observable<CoreDataResponse<AppSettingInfo>> observable = mAppService.getAppSetting(ApiParamsUtils.getLoginParams());
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<AppSettingInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<AppSettingInfo> infoResponse) {

                        if (infoResponse != null && infoResponse.isSuccess()) {
                            AppSettingInfo settingInfo = infoResponse.getData();
                            if (settingInfo != null) {
                                // hq_bs is true only when dk_index equals 1; 0 or any other value
                                // stores false.
                                SharePrefUtils.putBoolean("user_info", "hq_bs", settingInfo.dk_index == 1);
                                SharePrefUtils.putString("user_info", "trade_volumn", settingInfo.volume);
                                try {
                                    // indexOf matches with equals, so a k_cycle of "5分钟" gives 2.
                                    // A label that is not in the list gives -1, which is stored as
                                    // is; indexOf does not throw for a missing entry.
                                    int cycle_index = cycles.indexOf(settingInfo.k_cycle);
                                    SharePrefUtils.putInt("user_info", "cycle_index", cycle_index);
                                } catch (Exception e) {

                                }
                            }
                        }

                    }
                });
            }

        }

        /**
         * Fetches close-price data and hands the list to setPriceInfo. A server failure and a
         * network failure both end in onResponseError(-1), while a null response produces no
         * callback at all.
         */
        public void reqPriceInfo(Map<String, Object> params) {
            Observable<CoreDataResponse<List<ClosePriceModel>>> observable = mHqService.reqPriceInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<List<ClosePriceModel>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<ClosePriceModel>> response) {

                        if (null != response) {

                            if (response.isSuccess()) {

                                if (getViewRef() != null) {
                                    getViewRef().setPriceInfo(response.getData());
                                }

                            } else {
                                if (getViewRef() != null) {
                                    getViewRef().onResponseError(-1);
                                }
                            }
                        }
                    }


                    @Override
                    public void onFail(String error) {
                        // The base failure handling runs first, and only then is the view told.
                        super.onFail(error);
                        if (getViewRef() != null) {
                            getViewRef().onResponseError(-1);
                        }
                    }
                });

            }
        }

        /**
         * Parses the JSON into OnLineItem objects with Gson and keeps only each item's name and
         * code, in the same order. Returns null, not an empty list, when parsing yields null or no
         * items. Malformed JSON makes Gson throw JsonSyntaxException.
         */
        public List<SymbolQuoteInfo> parseJsonVal(String val) {

            // The anonymous TypeToken subclass keeps the generic element type, which a plain
            // List.class would lose.
            Type itemType = new TypeToken<List<OnLineItem>>() {
            }.getType();

            List<OnLineItem> items = new Gson().fromJson(val, itemType);

            List<SymbolQuoteInfo> list = null;
            if (null != items && !items.isEmpty()) {
                // Sized to the item count because exactly one SymbolQuoteInfo is added per item.
                list = new ArrayList<>(items.size());

                for (OnLineItem symbol : items) {
                    SymbolQuoteInfo info = new SymbolQuoteInfo(symbol.name, symbol.code);
                    list.add(info);
                }
            }
            return list;
        }

        /**
         * Loads the user's online optional symbols, caches the raw JSON string, then parses it for
         * the view.
         */
        public void loadDatas(Map<String, Object> params) {

            Observable<CoreDataResponse<OnlineOptionalInfo>> observable = mHqService.getOnlineOptionals(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<OnlineOptionalInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<OnlineOptionalInfo> response) {

                        if (null != response) {

                            if (response.isSuccess()) {

                                OnlineOptionalInfo onlineOptionalInfo = response.getData();

                                // json_val is converted with toString so the same string can be
                                // both stored and parsed.
                                String jsonVal = onlineOptionalInfo.json_val.toString();

                                // The key is "jsonVal" followed by the user id, for example
                                // "jsonVal42" for id "42", or just "jsonVal" when the id is null.
                                // This keeps a separate cache entry per user.
                                SharePrefUtils.putString("setting_info", "jsonVal" +
                                        (LoginManager.getInstance().getUserId() == null ? "" : LoginManager.getInstance().getUserId()), jsonVal);

                                // Saving happens before the view check, so the cache is updated
                                // even when the view has gone.
                                if (getViewRef() != null) {
                                    getViewRef().setData(parseJsonVal(jsonVal));
                                }

                            } else {
                                if (getViewRef() != null) {
                                    getViewRef().onResponseError(-1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        if (getViewRef() != null) {
                            getViewRef().onResponseError(-1);
                        }
                    }
                });
            }
        }

    }

    /**
     * 自选编辑presenter
     */
    class EditOptionalPresenter extends BasePresenter<IEditOptionalCallBack> {

        private HQService mHQService = new HQService();

        /**
         * Sends the edited optional list as json_val on top of the login parameters and reports
         * the outcome to the view.
         */
        public void syncOptionals(String jsonVal) {
            Map<String, Object> params = ApiParamsUtils.getLoginParams();
            params.put("json_val", jsonVal);

            final Observable<CoreDataResponse<Object>> observable = mHQService.syncOptionals(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> response) {
                        if (null != response) {

                            if (response.isSuccess()) {
                                if (getViewRef() != null) {
                                    // The jsonVal passed in is echoed back, so the view gets
                                    // exactly what it sent; the response data is ignored.
                                    getViewRef().syncSucc(jsonVal);
                                }
                            } else {
                                if (getViewRef() != null) {
                                    getViewRef().syncFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // A network failure and an unsuccessful response both end in syncFail. A
                        // null response produces neither callback.
                        super.onFail(error);
                        if (getViewRef() != null) {
                            getViewRef().syncFail();
                        }
                    }
                });
            }


        }


    }

    /**
     * 自选增加的Presenter
     */
    class AddOptionalPresenter extends BasePresenter<IAddOptionalCall> {
        private HQService mHQService = new HQService();

        private AppService mAppService = new AppService();

        /**
         * Loads grouped symbols with common parameters rather than login parameters.
         */
        public void loadDatas() {
            Observable<CoreDataResponse<VarietyContent>> observable = mAppService.getSymbolsGroup(ApiParamsUtils.getCommonParams());

            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<VarietyContent>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<VarietyContent> response) {

                        if (null != response) {

                            if (response.isSuccess()) {

                                if (getViewRef() != null) {
                                    getViewRef().setDatas(response.getData());
                                }

                            } else {
                                if (getViewRef() != null) {
                                    // On an unsuccessful response the server's own message is
                                    // passed to the view.
                                    getViewRef().onResponseError(response.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        if (getViewRef() != null) {
                            // A network failure gets a fixed load-failure message instead of the
                            // error text passed to onFail.
                            getViewRef().onResponseError("加载失败");
                        }
                    }
                });
            }

        }

        /**
         * Same parsing as HQFragPresenter.parseJsonVal: name and code only, and null when there
         * are no items. A change to the item format affects both copies.
         */
        public List<SymbolQuoteInfo> parseJsonVal(String jsonVal) {

            Type itemType = new TypeToken<List<OnLineItem>>() {
            }.getType();

            Gson gson = new Gson();
            List<OnLineItem> items = gson.fromJson(jsonVal, itemType);
            List<SymbolQuoteInfo> list = null;
            if (null != items && !items.isEmpty()) {
                list = new ArrayList<>(items.size());

                for (OnLineItem symbol : items) {
                    SymbolQuoteInfo info = new SymbolQuoteInfo(symbol.name, symbol.code);
                    list.add(info);
                }
            }

            return list;
        }

        /**
         * Same request and outcome rules as EditOptionalPresenter.syncOptionals, but reports to an
         * IAddOptionalCall view.
         */
        public void syncOptionals(String jsonVal) {
            Map<String, Object> params = ApiParamsUtils.getLoginParams();
            params.put("json_val", jsonVal);

            final Observable<CoreDataResponse<Object>> observable = mHQService.syncOptionals(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> response) {
                        if (null != response) {

                            if (response.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().syncSucc(jsonVal);
                                }
                            } else {
                                if (getViewRef() != null) {
                                    getViewRef().syncFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        if (getViewRef() != null) {
                            getViewRef().syncFail();
                        }
                    }
                });
            }
        }
    }
}
