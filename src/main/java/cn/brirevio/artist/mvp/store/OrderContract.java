/*
 * Groups the store's order screens into pairs of a presenter class and the view interface it
 * reports to, with each presenter creating its own StoreService in its constructor. Every request
 * method takes or builds a parameter map, asks StoreService for an RxJava Observable and, only
 * when one comes back, subscribes a BaseObserver whose onSuccess inspects the StoreDataResponse. A
 * successful response is handed to a view callback, a session-invalid one usually goes to
 * handlerSessionDisable, and other server failures mostly surface as a toast, while transport
 * failures arrive in onFail after BaseObserver's own handling. Many methods pair showLoading
 * before the request with hideLoading in the callbacks, and most callbacks fetch the view again
 * through getViewRef and test it for null, because the screen can be gone by the time the answer
 * arrives.
 */
package cn.brirevio.artist.mvp.store;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.base.StoreDataResponse;
import cn.brirevio.artist.model.store.MarketStatus;
import cn.brirevio.artist.model.store.ShoppingCartInfo;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.model.store.StorePageContentResp;
import cn.brirevio.artist.model.store.StoreVoucherInfo;
import cn.brirevio.artist.model.store.StoreVoucherInfoResp;
import cn.brirevio.artist.model.store.order.FullOrderInfo;
import cn.brirevio.artist.model.store.order.FullPositionOrderInfo;
import cn.brirevio.artist.model.store.order.HistoryOrderInfoStat;
import cn.brirevio.artist.model.store.order.HistoyOrderInfo;
import cn.brirevio.artist.model.store.order.PositionOrderInfo;
import cn.brirevio.artist.model.store.user.AccountAmountInfo;
import cn.brirevio.artist.model.store.user.HistoryPrepayInfo;
import cn.brirevio.artist.model.store.user.ShippingAddressInfo;
import cn.brirevio.artist.model.store.user.ShopAddressInfo;
import cn.brirevio.artist.model.store.user.StoreCouponInfo;
import cn.brirevio.artist.model.store.user.TransportInfo;
import cn.brirevio.artist.model.store.user.UserInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.BaseObserver;
import cn.brirevio.artist.mvp.BaseView;
import cn.brirevio.artist.ui.store.BuybackDeliveryActivity;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Serves only as a namespace: classes and interfaces nested in an interface are implicitly public
 * and static, so a screen creates OrderContract.SomePresenter with a plain new and needs no
 * enclosing instance, and the nested view interfaces list the callbacks that screen must implement
 * to receive results.
 */
public interface OrderContract {
    /**
     * Drives the shopping-cart screen: it loads the cart items into a BaseListView of
     * ShoppingCartInfo and deletes entries, reporting a finished deletion through the extra
     * onDelSucc callback.
     */
    class ShoppingCartPresenter extends BasePresenter<IShoppingCartView> {
        /**
         * Source of every request Observable for this presenter; it is created once in the
         * constructor and shared by all request methods, and the other presenters in this file
         * hold their own field of the same kind for the same purpose.
         */
        StoreService mModel;

        public ShoppingCartPresenter() {
            super();
            mModel = new StoreService();
        }

        /**
         * Shows the loading indicator, then sends cartDel with the caller's parameters;
         * hideLoading is the first step of onSuccess and also runs in onFail, so the indicator is
         * cleared whatever the server answers, including a null response.
         */
        public void reqDelCart(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.cartDel(params);
            // When StoreService hands back no Observable the request is skipped without a word:
            // nothing is subscribed, so neither onSuccess nor onFail runs and the view receives no
            // callback at all.
            if (observable != null) {
                // BaseObserver is given both the presenter and the view as it is at subscribe
                // time; the onSuccess and onFail overrides below are the only hooks this presenter
                // fills in, and they look the view up again instead of using that captured
                // reference.
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    // Tells three outcomes apart in a fixed order: isSuccess leads to onDelSucc,
                    // otherwise isSessionInvalid leads to handlerSessionDisable, and any remaining
                    // failure shows the server's getMsg text as a toast; a null response only
                    // hides the indicator and stops there.
                    @Override
                    public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                        getViewRef().hideLoading();
                        if (objectStoreDataResponse != null) {
                            if (objectStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) getViewRef().onDelSucc();
                            } else {
                                if (objectStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(objectStoreDataResponse.getMsg());
                                }
                            }
                        }
                    }

                    // Lets BaseObserver run its own failure handling first and then clears the
                    // indicator; getViewRef is checked again because the screen may have been
                    // detached while the request was still in flight.
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }

        /**
         * Loads the cart contents without touching the loading indicator and reports through the
         * generic list callbacks onRespSucc and onRespFail; every such call in this file passes
         * true as the first argument.
         */
        public void reqCartList(Map<String, Object> params) {
            Observable<StoreDataResponse<List<ShoppingCartInfo>>> observable = mModel.cartList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<ShoppingCartInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<ShoppingCartInfo>> shoppingCartInfos) {
                        if (shoppingCartInfos != null) {
                            if (shoppingCartInfos.isSuccess()) {
                                // A successful response whose payload is null sends no callback at
                                // all, so the view hears nothing from this request in that case
                                // rather than receiving an empty list.
                                if (shoppingCartInfos.getRetData() != null && getViewRef() != null) {
                                    getViewRef().onRespSucc(true, shoppingCartInfos.getRetData());
                                }
                            } else {
                                // On an expired session the list is first told that the request
                                // failed, with the server's status code, and only after that is
                                // handlerSessionDisable called on the same view.
                                if (shoppingCartInfos.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().onRespFail(true, shoppingCartInfos.getStatus());
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(shoppingCartInfos.getMsg());
                                    if (getViewRef() != null)
                                        getViewRef().onRespFail(true, shoppingCartInfos.getStatus());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // There is no server response on a transport failure, so -1 is passed in
                        // place of a status code, keeping the onRespFail signature the same as for
                        // server-side failures.
                        if (getViewRef() != null) getViewRef().onRespFail(true, -1);
                    }
                });
            }
        }
    }

    /**
     * Adds a single deletion callback to the generic list view that receives ShoppingCartInfo
     * items; the load results themselves arrive through the inherited list callbacks.
     */
    interface IShoppingCartView extends BaseListView<ShoppingCartInfo> {
        void onDelSucc();
    }


    /**
     * Loads voucher orders into a plain BaseListView of StoreVoucherInfo; unlike most presenters
     * here it has no view interface of its own and needs only the inherited list callbacks.
     */
    class WarehouseOrderPresenter extends BasePresenter<BaseListView<StoreVoucherInfo>> {
        StoreService mModel;

        public WarehouseOrderPresenter() {
            mModel = new StoreService();
        }

        /**
         * Unlike most request methods in this file it does not call showLoading itself; it only
         * calls hideLoading once a response or a transport failure arrives.
         */
        public void reqVoucherOrderInfo(Map<String, Object> params) {
            Observable<StoreDataResponse<StoreVoucherInfoResp>> observable = mModel.getVoucherList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<StoreVoucherInfoResp>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<StoreVoucherInfoResp> storeVoucherInfo) {
                        if (storeVoucherInfo != null) {
                            if (storeVoucherInfo.isSuccess()) {
                                // Unwraps the StoreVoucherInfoResp page object to its list field;
                                // when the payload is null the view still gets onRespSucc, with a
                                // null list in place of the items, rather than no callback.
                                if (storeVoucherInfo.getRetData() != null) {
                                    getViewRef().onRespSucc(true, storeVoucherInfo.getRetData().list);
                                } else {
                                    getViewRef().onRespSucc(true, null);
                                }
                            } else {
                                // Session expiry goes to handlerSessionDisable alone, while any
                                // other server failure shows no toast and reports -1 to onRespFail
                                // instead of the status code the server sent.
                                if (storeVoucherInfo.isSessionInvalid()) {
                                    getViewRef().handlerSessionDisable();
                                } else {
                                    getViewRef().onRespFail(true, -1);
                                }
                            }
                        }
                        // Sits outside the null check on the response, so the indicator is hidden
                        // for every response, a null one included, after the list callbacks above
                        // have run.
                        getViewRef().hideLoading();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        getViewRef().hideLoading();
                        getViewRef().onRespFail(true, -1);
                    }
                });
            }
        }
    }


    /**
     * Feeds the order-creation screen: user info, default shipping address, shop address,
     * transport fare, account amount, market status, purchase count, and finally the delivery
     * request itself. Each loader is an independent call with its own view callback, so they can
     * be fired in any order and each answers separately.
     */
    class StoreCreateOrderPresenter extends BasePresenter<IStoreCreateOrderView> {
        StoreService mModel = null;

        public StoreCreateOrderPresenter() {
            super();
            mModel = new StoreService();
        }

        /**
         * Fetches user info without any loading indicator; on success the payload is passed to
         * onUserInfoSucc as is, even when it is null, while session expiry and other server
         * failures follow the usual handlerSessionDisable or toast split.
         */
        public void reqUserInfo(Map<String, Object> params) {
            Observable<StoreDataResponse<UserInfo>> observable = mModel.getUserInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<UserInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<UserInfo> userInfoStoreDataResponse) {
                        if (userInfoStoreDataResponse != null) {
                            if (userInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onUserInfoSucc(userInfoStoreDataResponse.getRetData());
                            } else {
                                if (userInfoStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(userInfoStoreDataResponse.getMsg());
                                }
                            }
                        }
                    }

                    // Adds nothing to BaseObserver's own handling, so on a transport failure the
                    // view receives no callback from this request.
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }

        }

        /**
         * Same three-way handling as reqUserInfo; the ShippingAddressInfo from a successful
         * response goes straight to onDefaultAddress, and a null address is passed on unchanged.
         */
        public void reqDefaultAddress(Map<String, Object> params) {
            Observable<StoreDataResponse<ShippingAddressInfo>> observable = mModel.getDefaultUserAddr(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<ShippingAddressInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<ShippingAddressInfo> shippingAddressInfoStoreDataResponse) {
                        if (shippingAddressInfoStoreDataResponse != null) {
                            if (shippingAddressInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onDefaultAddress(shippingAddressInfoStoreDataResponse
                                            .getRetData());
                            } else {
                                if (shippingAddressInfoStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(shippingAddressInfoStoreDataResponse.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * Only a successful response reaches the view; a failed or session-invalid response is
         * dropped here with neither a toast nor a call to handlerSessionDisable.
         */
        public void reqShopAddress(Map<String, Object> params) {
            Observable<StoreDataResponse<ShopAddressInfo>> observable = mModel.getShopAddr(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<ShopAddressInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<ShopAddressInfo> shopAddressInfoStoreDataResponse) {
                        if (shopAddressInfoStoreDataResponse != null) {
                            if (shopAddressInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onShopAddressSucc(shopAddressInfoStoreDataResponse
                                            .getRetData());
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * Like reqShopAddress, reports only a successful response, handing the TransportInfo to
         * onTransportFare; every other outcome leaves the view untouched.
         */
        public void reqFare(Map<String, Object> params) {
            Observable<StoreDataResponse<TransportInfo>> observable = mModel.getFare(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<TransportInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<TransportInfo> transportInfoStoreDataResponse) {
                        if (transportInfoStoreDataResponse != null) {
                            if (transportInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onTransportFare(transportInfoStoreDataResponse.getRetData());
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * Reports only success, passing the AccountAmountInfo to onQueryAmountSucc; failed and
         * session-invalid responses are ignored by this presenter.
         */
        public void reqQueryAmount(Map<String, Object> params) {
            Observable<StoreDataResponse<AccountAmountInfo>> observable = mModel.amountInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<AccountAmountInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<AccountAmountInfo> accountAmountInfoStoreDataResponse) {
                        if (accountAmountInfoStoreDataResponse != null) {
                            if (accountAmountInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onQueryAmountSucc(accountAmountInfoStoreDataResponse
                                            .getRetData());
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * Reports only success, passing the MarketStatus payload to onMarketStatusSucc; failures
         * of any kind produce no view callback and no toast.
         */
        public void reqMarketStatus(Map<String, Object> params) {
            Observable<StoreDataResponse<MarketStatus>> observable = mModel.getMarketStatus(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<MarketStatus>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<MarketStatus> marketStatusStoreDataResponse) {
                        if (marketStatusStoreDataResponse != null) {
                            if (marketStatusStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onMarketStatusSucc(marketStatusStoreDataResponse.getRetData());
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * A successful response passes its Integer payload, possibly null, to onBuyCnt; a
         * session-invalid one triggers handlerSessionDisable, and any other failure is dropped
         * silently with no toast.
         */
        public void reqBuyCnt(Map<String, Object> params) {
            Observable<StoreDataResponse<Integer>> observable = mModel.buyCnt(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Integer>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Integer> integerStoreDataResponse) {
                        if (integerStoreDataResponse != null) {
                            if (integerStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onBuyCnt(integerStoreDataResponse.getRetData());
                            } else {
                                if (integerStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * isMallOrder picks the service call: mallOrderdeliverOpen when true, deliverOpen when
         * false, both with the same parameters and both answering through onDeliverySucc. Neither
         * branch checks isSessionInvalid, so every unsuccessful response is shown as a toast of
         * its getMsg text.
         */
        public void reqDelivery(Map<String, Object> params, boolean isMallOrder) {
            if (getViewRef() != null) {
                getViewRef().showLoading();
            }
            if (isMallOrder) {
                // In the mall branch hideLoading is called from the failed-response branch and
                // from onFail, after the toast or BaseObserver's handling has run.
                Observable<StoreDataResponse<Object>> observable = mModel.mallOrderdeliverOpen(params);
                if (observable != null) {
                    observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                        @Override
                        public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                            if (objectStoreDataResponse != null) {
                                if (objectStoreDataResponse.isSuccess()) {
                                    if (getViewRef() != null) getViewRef().onDeliverySucc();
                                } else {
                                    ToastUtils.show(objectStoreDataResponse.getMsg());
                                    if (getViewRef() != null) getViewRef().hideLoading();
                                }
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    });
                }
            } else {
                Observable<StoreDataResponse<Object>> observable = mModel.deliverOpen(params);
                if (observable != null) {
                    observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                        @Override
                        public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                            // In the deliverOpen branch hideLoading is the very first step of
                            // onSuccess, before the response is even checked for null.
                            if (getViewRef() != null) getViewRef().hideLoading();
                            if (objectStoreDataResponse != null) {
                                if (objectStoreDataResponse.isSuccess()) {
                                    if (getViewRef() != null) getViewRef().onDeliverySucc();
                                } else {
                                    ToastUtils.show(objectStoreDataResponse.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    });
                }
            }
        }
    }

    /**
     * One callback per loader of StoreCreateOrderPresenter, each receiving the raw payload of a
     * successful response, which may be null; onDeliverySucc carries nothing because the delivery
     * responses are typed as Object.
     */
    interface IStoreCreateOrderView extends BaseView {
        void onUserInfoSucc(UserInfo userInfo);

        void onDefaultAddress(ShippingAddressInfo shippingAddressInfo);

        void onShopAddressSucc(ShopAddressInfo shopAddressInfo);

        void onTransportFare(TransportInfo transportInfo);

        void onQueryAmountSucc(AccountAmountInfo accountAmountInfo);

        void onMarketStatusSucc(MarketStatus marketStatus);

        void onBuyCnt(Integer integer);

        void onDeliverySucc();
    }


    /**
     * Loads only user info for the buy-contract screen, with the same success, session-expiry and
     * toast handling as StoreCreateOrderPresenter.reqUserInfo and no loading indicator.
     */
    class StoreBuyContractPresenter extends BasePresenter<IStoreBuyContractView> {
        StoreService mModel;

        public StoreBuyContractPresenter() {
            super();
            mModel = new StoreService();
        }

        public void reqUserInfo(Map<String, Object> params) {
            Observable<StoreDataResponse<UserInfo>> observable = mModel.getUserInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<UserInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<UserInfo> userInfoStoreDataResponse) {
                        if (userInfoStoreDataResponse != null) {
                            if (userInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onUserInfoSucc(userInfoStoreDataResponse.getRetData());
                            } else {
                                if (userInfoStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(userInfoStoreDataResponse.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }
    }

    interface IStoreBuyContractView extends BaseView {
        void onUserInfoSucc(UserInfo userInfo);
    }

    /**
     * Serves the purchase screen: user info, account amount, coupon list, purchase count, SKU
     * detail, and placing the order through orderOpen. Its user-info and SKU-detail loaders also
     * report failures to the view through onFail.
     */
    class StoreBuyPresenter extends BasePresenter<IStoreBuyView> {
        StoreService mModel;

        public StoreBuyPresenter() {
            super();
            mModel = new StoreService();
        }

        /**
         * Every failing path, session-invalid, other server failure or transport failure, ends
         * with the view's onFail; only a null response calls nothing at all.
         */
        public void reqUserInfo(Map<String, Object> params) {
            Observable<StoreDataResponse<UserInfo>> observable = mModel.getUserInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<UserInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<UserInfo> userInfoStoreDataResponse) {
                        if (userInfoStoreDataResponse != null) {
                            if (userInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onUserInfoSucc(userInfoStoreDataResponse.getRetData());
                            } else {
                                if (userInfoStoreDataResponse.isSessionInvalid()) {
                                    // On session expiry handlerSessionDisable runs before onFail
                                    // here; the SKU-detail loader below calls them in the opposite
                                    // order.
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                        getViewRef().onFail();
                                    }
                                } else {
                                    ToastUtils.show(userInfoStoreDataResponse.getMsg());
                                    if (getViewRef() != null) getViewRef().onFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().onFail();
                    }
                });
            }
        }

        /**
         * Success goes to onQueryAmountSucc and session expiry to handlerSessionDisable; any other
         * server failure is dropped without a toast.
         */
        public void reqQueryAmount(Map<String, Object> params) {
            Observable<StoreDataResponse<AccountAmountInfo>> observable = mModel.amountInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<AccountAmountInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<AccountAmountInfo> accountAmountInfoStoreDataResponse) {
                        if (accountAmountInfoStoreDataResponse != null) {
                            if (accountAmountInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onQueryAmountSucc(accountAmountInfoStoreDataResponse
                                            .getRetData());
                            } else {
                                if (accountAmountInfoStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * Unwraps StorePageContentResp to its list field before calling onCouponListSucc; a
         * successful response without payload sends nothing, so the view is never handed a null
         * list from here.
         */
        public void reqCouponList(Map<String, Object> params) {
            Observable<StoreDataResponse<StorePageContentResp<StoreCouponInfo>>> observable = mModel.coupoQueryList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<StorePageContentResp
                        <StoreCouponInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<StorePageContentResp<StoreCouponInfo>>
                                                  storeCouponInfoList) {
                        if (storeCouponInfoList != null) {
                            if (storeCouponInfoList.isSuccess()) {
                                if (storeCouponInfoList.getRetData() != null) {
                                    if (getViewRef() != null)
                                        getViewRef().onCouponListSucc(storeCouponInfoList.getRetData().list);
                                }
                            } else {
                                if (storeCouponInfoList.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(storeCouponInfoList.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * Same handling as StoreCreateOrderPresenter.reqBuyCnt, reporting to this screen's
         * onBuyCnt.
         */
        public void reqBuyCnt(Map<String, Object> params) {
            Observable<StoreDataResponse<Integer>> observable = mModel.buyCnt(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Integer>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Integer> integerStoreDataResponse) {
                        if (integerStoreDataResponse != null) {
                            if (integerStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onBuyCnt(integerStoreDataResponse.getRetData());
                                }
                            } else {
                                if (integerStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * Places the order with the loading indicator shown, hiding it first thing in onSuccess
         * and in onFail; a failed response is toasted with getErrMsg rather than the getMsg used
         * by most handlers in this file.
         */
        public void orderOpen(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.orderOpen(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                        getViewRef().hideLoading();
                        if (objectStoreDataResponse != null) {
                            if (objectStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onOrderOpenSucc();
                                }
                            } else {
                                if (objectStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(objectStoreDataResponse.getErrMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }

        /**
         * Loads SKU details under the loading indicator. On session expiry onFail runs before
         * handlerSessionDisable, and any other server failure calls onFail before showing
         * getErrMsg as a toast.
         */
        public void reqDetailSkuInfo(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<SkuDetailInfo>> observable = mModel.getDetailSkuInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<SkuDetailInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<SkuDetailInfo> skuDetailInfoData) {
                        getViewRef().hideLoading();
                        if (skuDetailInfoData != null) {
                            if (skuDetailInfoData.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onDetailInfo(skuDetailInfoData.getRetData());
                                }
                            } else {
                                if (skuDetailInfoData.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().onFail();
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    if (getViewRef() != null) getViewRef().onFail();
                                    ToastUtils.show(skuDetailInfoData.getErrMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                            getViewRef().onFail();
                        }
                    }
                });
            }
        }
    }

    /**
     * onFail is shared by reqUserInfo and reqDetailSkuInfo and takes no argument, so it does not
     * tell the view which of the two requests failed.
     */
    interface IStoreBuyView extends BaseView {
        void onUserInfoSucc(UserInfo userInfo);

        void onQueryAmountSucc(AccountAmountInfo accountAmountInfo);

        void onCouponListSucc(List<StoreCouponInfo> data);

        void onBuyCnt(Integer buyCnt);

        void onOrderOpenSucc();

        void onDetailInfo(SkuDetailInfo skuDetailInfo);

        void onFail();
    }

    /**
     * Backs the position-order list screen: it loads the held orders, closes an order and loads
     * the account amount shown alongside them.
     */
    class OrderListPresenter extends BasePresenter<IOrderListView> {
        StoreService mModel;

        public OrderListPresenter() {
            super();
            mModel = new StoreService();
        }

        /**
         * isShow decides whether this call owns the loading indicator: it is shown only when
         * isShow is true, and because the callbacks capture the same flag, hideLoading follows
         * only in that case. For example, a pull-to-refresh with isShow false neither shows nor
         * hides it, while a first load with true does both.
         */
        public void reqList(Map<String, Object> params, boolean isShow) {
            if (isShow) {
                if (getViewRef() != null) getViewRef().showLoading();
            }

            Observable<StoreDataResponse<List<PositionOrderInfo>>> call = mModel.holdOrderList(params);
            if (call != null) {
                call.subscribe(new BaseObserver<StoreDataResponse<List<PositionOrderInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<PositionOrderInfo>>
                            positionOrderInfoDataResponse) {
                        if (positionOrderInfoDataResponse != null) {
                            if (positionOrderInfoDataResponse.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onRespSucc(true, positionOrderInfoDataResponse.getRetData());
                                }
                            } else {
                                // Session expiry calls only handlerSessionDisable; onRespFail is
                                // reserved for other server failures, which pass on the status
                                // code the server sent.
                                if (positionOrderInfoDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(positionOrderInfoDataResponse.getMsg());
                                    if (getViewRef() != null)
                                        getViewRef().onRespFail(true, positionOrderInfoDataResponse.getStatus());
                                }
                            }
                        }
                        // Placed after the outcome checks, so the indicator is cleared for every
                        // response, null ones included, once the view has already received its
                        // result.
                        if (isShow) {
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // onRespFail is reported with -1 regardless of isShow, while hideLoading
                        // depends on the flag just as it does in onSuccess.
                        if (getViewRef() != null) {
                            getViewRef().onRespFail(true, -1);
                            if (isShow) getViewRef().hideLoading();
                        }
                    }
                });
            }
        }

        /**
         * Shows the indicator and sends closereq; success is reported through onOrderCloseSucc,
         * and hideLoading is called from the non-session failure branch and from onFail.
         */
        public void reqCloseOrder(Map<String, Object> params) {
            if (getViewRef() != null) getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.closereq(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> baseInfoStoreDataResponse) {
                        if (baseInfoStoreDataResponse != null) {
                            if (baseInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) getViewRef().onOrderCloseSucc();
                            } else {
                                if (baseInfoStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    if (getViewRef() != null) {
                                        ToastUtils.show(baseInfoStoreDataResponse.getMsg());
                                    }
                                    getViewRef().hideLoading();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }

        /**
         * Same as StoreBuyPresenter.reqQueryAmount: only success and session expiry reach the
         * view, with no loading indicator involved.
         */
        public void reqQueryAmount(Map<String, Object> params) {
            Observable<StoreDataResponse<AccountAmountInfo>> observable = mModel.amountInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<AccountAmountInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<AccountAmountInfo> accountAmountInfoStoreDataResponse) {
                        if (accountAmountInfoStoreDataResponse != null) {
                            if (accountAmountInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onQueryAmountSucc(accountAmountInfoStoreDataResponse
                                            .getRetData());
                            } else {
                                if (accountAmountInfoStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }
    }

    /**
     * Adds the close and amount callbacks to the list view that receives PositionOrderInfo items
     * through the inherited onRespSucc and onRespFail.
     */
    interface IOrderListView extends BaseListView<PositionOrderInfo> {
        void onOrderCloseSucc();

        void onQueryAmountSucc(AccountAmountInfo accountAmountInfo);
    }

    /**
     * Store Order manage
     */
    class HistoryRecePresenter extends BasePresenter<IHistoryReceView> {
        StoreService mModel;

        public HistoryRecePresenter() {
            super();
            mModel = new StoreService();
        }

        /**
         * Shows the indicator and sends cartAddBat; hideLoading runs after the outcome checks but
         * only for a non-null response, and again in onFail.
         */
        public void reqCartAddBat(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> callObs = mModel.cartAddBat(params);
            if (callObs != null) {
                callObs.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                        if (objectStoreDataResponse != null) {
                            if (objectStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onCartAddBatSucc();
                                }
                            } else {
                                if (objectStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(objectStoreDataResponse.getMsg());
                                }
                            }
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }

        /**
         * Loads mall orders with the caller's parameters; it does not show the indicator but hides
         * it as the first step of onSuccess and in onFail.
         */
        public void reqList(Map<String, Object> params) {
            Observable<StoreDataResponse<List<FullPositionOrderInfo>>> observableData = mModel.getMallOrderList
                    (params);

            if (observableData != null) {
                observableData.subscribe(new BaseObserver<StoreDataResponse<List<FullPositionOrderInfo>>>(this,
                        getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<FullPositionOrderInfo>> fullPositionOrderInfos) {
                        getViewRef().hideLoading();
                        if (fullPositionOrderInfos != null) {
                            if (fullPositionOrderInfos.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onRespSucc(true, fullPositionOrderInfos.getRetData());
                                }
                            } else {
                                // Same split as OrderListPresenter.reqList: session expiry skips
                                // onRespFail entirely, while other failures show a toast and pass
                                // on the server status.
                                if (fullPositionOrderInfos.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(fullPositionOrderInfos.getMsg());
                                    if (getViewRef() != null)
                                        getViewRef().onRespFail(true, fullPositionOrderInfos.getStatus());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                            getViewRef().onRespFail(true, -1);
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds a single cart callback to the list view that receives FullPositionOrderInfo items.
     */
    interface IHistoryReceView extends BaseListView<FullPositionOrderInfo> {
        void onCartAddBatSucc();
    }


    /**
     * Wait for Rece
     */
    class WaitRecePresenter extends BasePresenter<IWaitReceView> {
        StoreService mModel;

        public WaitRecePresenter() {
            super();
            mModel = new StoreService();
        }

        /**
         * Confirms an order under the loading indicator; the indicator is cleared after any
         * non-null response, once the view callback or toast has run, and also in onFail.
         */
        public void reqConfirmOrder(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.confirmOrder(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                        if (objectStoreDataResponse != null) {
                            if (objectStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) getViewRef().onConfirmOrderSucc();
                            } else {
                                if (objectStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(objectStoreDataResponse.getMsg());
                                }
                            }
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }

        }

        /**
         * On success the view gets onCancelOrderSucc and a toast of getErrMsg is shown as well,
         * while a non-session failure shows getMsg instead and an expired session shows no toast.
         */
        public void reqCancelOrder(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.cancelOrder(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {

                    @Override
                    public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                        if (objectStoreDataResponse != null) {
                            if (objectStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onCancelOrderSucc();
                                }
                                ToastUtils.show(objectStoreDataResponse.getErrMsg());
                            } else {
                                if (objectStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(objectStoreDataResponse.getMsg());
                                }
                            }
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }

        /**
         * Takes no arguments and builds its own parameters: the store's common parameters from
         * ApiParamsUtils plus a status of 2, so every call asks getMallOrderList for the same
         * filtered list, without any loading indicator.
         */
        public void reqList() {
            // put is called on this map next, so getStoreCommonParams has to return a mutable map;
            // an unmodifiable one would make put throw UnsupportedOperationException.
            Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
            params.put("status", 2);
            Observable<StoreDataResponse<List<FullPositionOrderInfo>>> observableData = mModel.getMallOrderList
                    (params);
            if (observableData != null) {
                observableData.subscribe(new BaseObserver<StoreDataResponse<List<FullPositionOrderInfo>>>(this,
                        getViewRef()) {

                    @Override
                    public void onSuccess(StoreDataResponse<List<FullPositionOrderInfo>> fullPositionOrderInfos) {
                        if (fullPositionOrderInfos != null) {
                            if (fullPositionOrderInfos.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onRespSucc(true, fullPositionOrderInfos.getRetData());
                                }
                            } else {
                                // Unlike HistoryRecePresenter.reqList, an expired session here
                                // calls both handlerSessionDisable and onRespFail, in that order,
                                // passing the server status.
                                if (fullPositionOrderInfos.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                        getViewRef().onRespFail(true,
                                                fullPositionOrderInfos.getStatus());
                                    }
                                } else {
                                    ToastUtils.show(fullPositionOrderInfos.getMsg());
                                    if (getViewRef() != null) {
                                        getViewRef().onRespFail(true,
                                                fullPositionOrderInfos.getStatus());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) {
                            getViewRef().onRespFail(true, -1);
                        }

                    }
                });
            }
        }
    }

    /**
     * Adds cancel and confirm callbacks to the list view that receives FullPositionOrderInfo
     * items.
     */
    interface IWaitReceView extends BaseListView<FullPositionOrderInfo> {
        void onCancelOrderSucc();

        void onConfirmOrderSucc();
    }


    /**
     * Store History Prepay
     */
    class HistoryPrepayPresenter extends BasePresenter<BaseListView<HistoryPrepayInfo.ItemsBean>> {
        StoreService mModel;

        public HistoryPrepayPresenter() {
            super();
            mModel = new StoreService();
        }

        /**
         * Fetches closePositionList and hands the view the getItems list of the HistoryPrepayInfo
         * payload; a successful response with no payload sends nothing, and no loading indicator
         * is involved at any point.
         */
        public void reqList(Map<String, Object> params) {
            Observable<StoreDataResponse<HistoryPrepayInfo>> call = mModel.closePositionList(params);
            if (call != null) {
                call.subscribe(new BaseObserver<StoreDataResponse<HistoryPrepayInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<HistoryPrepayInfo> historyPrepayInfo) {
                        if (historyPrepayInfo != null) {
                            if (historyPrepayInfo.isSuccess()) {
                                if (historyPrepayInfo.getRetData() != null && getViewRef() != null) {
                                    getViewRef().onRespSucc(true, historyPrepayInfo.getRetData().getItems());
                                }
                            } else {
                                if (historyPrepayInfo.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(historyPrepayInfo.getMsg());
                                    if (getViewRef() != null)
                                        getViewRef().onRespFail(true, historyPrepayInfo.getStatus());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().onRespFail(true, -1);
                    }
                });
            }
        }
    }


    /**
     * Backs the detail screen for a single position order: the order is loaded through a
     * list-returning call, and the same screen can close it.
     */
    class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {
        StoreService mModel;

        public OrderDetailPresenter() {
            super();
            mModel = new StoreService();
        }

        /**
         * The service returns a list, but only its first element reaches onOrderDetailInfo; a null
         * or empty list leads to no callback. For example, a response holding three orders shows
         * only the one at index 0.
         */
        public void reqOrderDetail(Map<String, Object> params) {
            Observable<StoreDataResponse<List<PositionOrderInfo>>> observable = mModel.getYudingOrderDetail(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<PositionOrderInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<PositionOrderInfo>> positionOrderInfoStoreDataResponse) {
                        if (positionOrderInfoStoreDataResponse != null) {
                            if (positionOrderInfoStoreDataResponse.isSuccess()) {
                                List<PositionOrderInfo> orderInfoList = positionOrderInfoStoreDataResponse.getRetData();
                                if (orderInfoList != null && !orderInfoList.isEmpty() && getViewRef() != null) {
                                    getViewRef().onOrderDetailInfo(orderInfoList.get(0));
                                }
                            } else {
                                // On session expiry handlerSessionDisable runs before onFail;
                                // other failures call onFail first and then show the getMsg toast.
                                if (positionOrderInfoStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                        getViewRef().onFail();
                                    }
                                } else {
                                    if (getViewRef() != null) getViewRef().onFail();
                                    ToastUtils.show(positionOrderInfoStoreDataResponse.getMsg());
                                }
                            }
                            // hideLoading runs for every non-null response, although this method
                            // never calls showLoading itself.
                            if (getViewRef() != null)
                                getViewRef().hideLoading();
                        }
                    }

                    // On a transport failure only BaseObserver's handling runs; the view receives
                    // no callback from this override.
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * Uses the same closereq call as OrderListPresenter.reqCloseOrder but reports success as
         * onCancelOrderSucc; the indicator is hidden first in onSuccess and in onFail.
         */
        public void reqCloseOrder(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.closereq(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> baseInfoStoreDataResponse) {
                        getViewRef().hideLoading();
                        if (baseInfoStoreDataResponse != null) {
                            if (baseInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) getViewRef().onCancelOrderSucc();
                            } else {
                                // Session expiry calls handlerSessionDisable and then onFail,
                                // while any other failure is only shown as a getMsg toast.
                                if (baseInfoStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                        getViewRef().onFail();
                                    }
                                } else {
                                    ToastUtils.show(baseInfoStoreDataResponse.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }
    }

    /**
     * Extends QuoteContract.IPriceRefreshView with the detail, cancel and failure callbacks that
     * OrderDetailPresenter calls.
     */
    interface IOrderDetailView extends QuoteContract.IPriceRefreshView {
        void onOrderDetailInfo(PositionOrderInfo positionOrderInfo);

        void onCancelOrderSucc();

        void onFail();
    }


    /**
     * Backs the mall-order detail screen: it loads the order, cancels it, confirms receipt and
     * sends cartAddBat from the same screen.
     */
    class FullOrderDetailPresenter extends BasePresenter<IFullOrderDetailView> {
        StoreService mModel;

        public FullOrderDetailPresenter() {
            super();
            mModel = new StoreService();
        }


        /**
         * A successful FullOrderInfo, even a null one, goes to onFullOrderDetailInfo; failures
         * call onFail, and hideLoading follows any non-null response even though this method does
         * not show the indicator.
         */
        public void reqFullOrderDetail(Map<String, Object> params) {
            Observable<StoreDataResponse<FullOrderInfo>> observable = mModel.getMallOrderDetail(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<FullOrderInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<FullOrderInfo> fullOrderInfoStoreDataResponse) {
                        if (fullOrderInfoStoreDataResponse != null) {
                            if (fullOrderInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onFullOrderDetailInfo(fullOrderInfoStoreDataResponse
                                            .getRetData());
                            } else {
                                if (fullOrderInfoStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                        getViewRef().onFail();
                                    }
                                } else {
                                    if (getViewRef() != null) getViewRef().onFail();
                                    ToastUtils.show(fullOrderInfoStoreDataResponse.getMsg());
                                }
                            }
                            if (getViewRef() != null)
                                getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // A transport failure calls onFail on the view but does not call
                        // hideLoading.
                        if (getViewRef() != null) getViewRef().onFail();
                    }
                });
            }
        }

        /**
         * The response's success flag is not consulted here: unless the session is invalid, the
         * server's getMsg text is toasted whether the cancel worked or not, and
         * IFullOrderDetailView declares no cancel callback to receive it.
         */
        public void reqCancelOrder(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.cancelOrder(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> baseInfoStoreDataResponse) {
                        if (baseInfoStoreDataResponse != null) {
                            if (baseInfoStoreDataResponse.isSessionInvalid()) {
                                if (getViewRef() != null) getViewRef().handlerSessionDisable();
                            } else {
                                ToastUtils.show(baseInfoStoreDataResponse.getMsg());
                            }
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }

        /**
         * Confirms receipt through confirmOrder, the same service call as
         * WaitRecePresenter.reqConfirmOrder, with the same outcome handling and indicator timing.
         */
        public void reqSureRecv(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.confirmOrder(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                        if (objectStoreDataResponse != null) {
                            if (objectStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) getViewRef().onConfirmOrderSucc();
                            } else {
                                if (objectStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(objectStoreDataResponse.getMsg());
                                }
                            }
                            if (getViewRef() != null)
                                getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }

        /**
         * Unlike HistoryRecePresenter.reqCartAddBat, this one checks for a missing view before
         * calling showLoading; the rest of the flow matches it.
         */
        public void reqCartAddBat(Map<String, Object> params) {
            if (getViewRef() != null) {
                getViewRef().showLoading();
            }
            Observable<StoreDataResponse<Object>> observable = mModel.cartAddBat(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                        if (objectStoreDataResponse != null) {
                            if (objectStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) getViewRef().onCartAddBatSucc();
                            } else {
                                if (objectStoreDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) getViewRef().handlerSessionDisable();
                                } else {
                                    ToastUtils.show(objectStoreDataResponse.getMsg());
                                }
                            }
                            if (getViewRef() != null)
                                getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }
    }

    /**
     * Callbacks for FullOrderDetailPresenter; the cancel request reports only through toasts and
     * hideLoading, so it has no entry here.
     */
    interface IFullOrderDetailView extends BaseView {
        void onFullOrderDetailInfo(FullOrderInfo fullOrderInfo);

        void onFail();

        void onConfirmOrderSucc();

        void onCartAddBatSucc();
    }


    /**
     * history detail presenter
     */
    class HistoryOrderDetailPresenter extends BasePresenter<IHistoryDetailView> {
        StoreService mModel;

        public HistoryOrderDetailPresenter() {
            super();
            mModel = new StoreService();
        }


        /**
         * Loads a closed order's detail under the loading indicator and passes only the
         * HistoryOrderInfo held inside the HistoryOrderInfoStat payload to onDetailInfo; a null
         * payload sends nothing.
         */
        public void reqDetailInfo(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<HistoryOrderInfoStat>> observable = mModel.getCloseOrderDetail(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<HistoryOrderInfoStat>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<HistoryOrderInfoStat> string) {
                        if (string != null) {
                            if (string.isSuccess()) {
                                if (string.getRetData() != null && getViewRef() != null) {
                                    getViewRef().onDetailInfo(string.getRetData().getHistoryOrderInfo());
                                }
                            } else {
                                // On session expiry onFail runs before handlerSessionDisable;
                                // other failures call onFail and then show getErrMsg as a toast.
                                if (string.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().onFail();
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    if (getViewRef() != null) getViewRef().onFail();
                                    ToastUtils.show(string.getErrMsg());
                                }
                            }
                        }
                        // Outside the null check, so the indicator is hidden for every response,
                        // null ones included.
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                            getViewRef().onFail();
                        }
                    }
                });
            }
        }
    }

    /**
     * Callbacks for HistoryOrderDetailPresenter: the unwrapped detail and a failure signal without
     * arguments.
     */
    interface IHistoryDetailView extends BaseView {
        void onDetailInfo(HistoyOrderInfo potuoInfoDetail);

        void onFail();
    }


    /**
     * Un sku delivery
     */
    class BuyBackDeliveryPresenter extends BasePresenter<IBuyBackDeliveryView> {
        /**
         * Created in the constructor like every other presenter's service; this presenter's four
         * request methods all use it.
         */
        StoreService mModel;

        public BuyBackDeliveryPresenter() {
            mModel = new StoreService();
        }

        /**
         * Sends deliverOpen under the indicator; there is no session check, so any unsuccessful
         * response becomes a getMsg toast, and hideLoading follows any non-null response and
         * onFail.
         */
        public void reqDelivery(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.deliverOpen(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {

                    @Override
                    public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                        if (objectStoreDataResponse != null) {
                            if (objectStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onDeliverySucc();
                                }
                            } else {
                                ToastUtils.show(objectStoreDataResponse.getMsg());
                            }
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }

        /**
         * no sku
         */
        public void reqUnSkuDelivery(Map<String, Object> params) {
            // Same flow as reqDelivery but through deliverSellOpen, reporting success as
            // onUnSkuDeliverySucc.
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.deliverSellOpen(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this,
                        getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> objectStoreDataResponse) {
                        if (objectStoreDataResponse != null) {
                            if (objectStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onUnSkuDeliverySucc();
                                }
                            } else {
                                ToastUtils.show(objectStoreDataResponse.getMsg());
                            }
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }

        /**
         * Same success-only handling as StoreCreateOrderPresenter.reqShopAddress, reporting to
         * this screen's onShopAddressSucc.
         */
        public void reqShopAddress(Map<String, Object> params) {
            Observable<StoreDataResponse<ShopAddressInfo>> observable = mModel.getShopAddr(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<ShopAddressInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<ShopAddressInfo> shopAddressInfoStoreDataResponse) {
                        if (shopAddressInfoStoreDataResponse != null) {
                            if (shopAddressInfoStoreDataResponse.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onShopAddressSucc(shopAddressInfoStoreDataResponse.getRetData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * The listener is not used by the presenter itself: the anonymous observer captures it,
         * and it is passed back unchanged with the voucher to onCangdanSucc. An unsuccessful
         * response produces neither a toast nor a callback, only hideLoading.
         */
        public void reqVoucherOrderInfo(Map<String, Object> params, BuybackDeliveryActivity.LoadVoucherOrderInfoListener
                loadVoucherOrderInfoListener) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<StoreVoucherInfoResp>> observable = mModel.getVoucherList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<StoreVoucherInfoResp>>(this,
                        getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<StoreVoucherInfoResp> storeVoucherInfo) {
                        if (storeVoucherInfo != null) {
                            if (storeVoucherInfo.isSuccess()) {
                                if (storeVoucherInfo.getRetData() != null && getViewRef() != null) {
                                    // Only the result of getFirstVoucherInfo reaches the view, not
                                    // the whole voucher list, and a null payload skips the
                                    // callback entirely.
                                    getViewRef().onCangdanSucc(storeVoucherInfo.getRetData().getFirstVoucherInfo()
                                            , loadVoucherOrderInfoListener);
                                }
                            }
                        }
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }
    }

    /**
     * Callbacks for BuyBackDeliveryPresenter; onCangdanSucc receives the same listener object that
     * was given to reqVoucherOrderInfo.
     */
    interface IBuyBackDeliveryView extends BaseView {
        void onDeliverySucc();

        void onUnSkuDeliverySucc();

        void onShopAddressSucc(ShopAddressInfo shopAddressInfo);

        void onCangdanSucc(StoreVoucherInfo storeVoucherInfo, BuybackDeliveryActivity.LoadVoucherOrderInfoListener
                loadVoucherOrderInfoListener);
    }

}
