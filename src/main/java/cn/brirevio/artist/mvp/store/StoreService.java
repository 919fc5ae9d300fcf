/*
 * Wraps store endpoints in RxJava 1 Observables that a caller subscribes to: subscription work
 * runs on Schedulers.io() and results arrive on the Android main thread. A caller builds a request
 * map, calls one method, checks the returned Observable for null, then subscribes. The class has
 * no fields and keeps no state between calls, so its methods can be called in any order. Most
 * methods go to StoreApiConfig at its fixed host and emit a typed StoreDataResponse.
 * storeLineDatas and storeStickDatas go to StoreJavaApi at a host read from a system property and
 * emit raw objects.
 */
package cn.brirevio.artist.mvp.store;

import cn.brirevio.artist.api.StoreApiConfig;
import cn.brirevio.artist.api.StoreJavaApi;
import cn.brirevio.artist.model.base.StoreDataResponse;
import cn.brirevio.artist.model.store.ClassifyInfo;
import cn.brirevio.artist.model.store.MarketStatus;
import cn.brirevio.artist.model.store.QuotationPriceInfo;
import cn.brirevio.artist.model.store.ShoppingCartInfo;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.model.store.StorePageContentResp;
import cn.brirevio.artist.model.store.StoreVoucherInfoResp;
import cn.brirevio.artist.model.store.order.FullOrderInfo;
import cn.brirevio.artist.model.store.order.FullPositionOrderInfo;
import cn.brirevio.artist.model.store.order.HistoryOrderInfoStat;
import cn.brirevio.artist.model.store.order.PositionOrderInfo;
import cn.brirevio.artist.model.store.user.AccountAmountInfo;
import cn.brirevio.artist.model.store.user.BankInfo;
import cn.brirevio.artist.model.store.user.CityInfo;
import cn.brirevio.artist.model.store.user.FundPasswordSatuesInfo;
import cn.brirevio.artist.model.store.user.HistoryPrepayInfo;
import cn.brirevio.artist.model.store.user.ImgCodeInfo;
import cn.brirevio.artist.model.store.user.MibaoInfo;
import cn.brirevio.artist.model.store.user.ProvinceInfo;
import cn.brirevio.artist.model.store.user.RechargeRecordInfo;
import cn.brirevio.artist.model.store.user.SessionInfo;
import cn.brirevio.artist.model.store.user.ShippingAddressInfo;
import cn.brirevio.artist.model.store.user.ShopAddressInfo;
import cn.brirevio.artist.model.store.user.StoreCouponInfo;
import cn.brirevio.artist.model.store.user.TicketInfo;
import cn.brirevio.artist.model.store.user.TransportInfo;
import cn.brirevio.artist.model.store.user.UserInfo;
import cn.brirevio.artist.tools.RxService;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Every method follows one pattern: it gets an API object from RxService, calls the endpoint
 * method of the same name, and chains the result with Schedulers.io() and AndroidSchedulers.mainThread(). No API object
 * is kept in a field; a new one is requested on every call. The map is passed to the endpoint as
 * it is, and this class never reads, checks or copies it.
 */
public class StoreService {

    /**
     * Emits a StoreDataResponse whose payload is a List of SkuDetailInfo. getWindowSkuList has the
     * same result type but calls a different endpoint method, so swapping one for the other
     * changes what is fetched.
     */
    public Observable<StoreDataResponse<List<SkuDetailInfo>>> getSkuList(Map<String, Object> map) {
        // Only the endpoint's result is null-checked below, so createApi must return a non-null
        // object; otherwise the next line throws NullPointerException.
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<SkuDetailInfo>>> tObservable = api.getSkuList(map);
        // Returns null if the endpoint gives back null, so callers must check for null before
        // subscribing. The two chained calls are always applied in this order: first with
        // Schedulers.io(), then with AndroidSchedulers.mainThread(). Every other method here uses the same order, so keep
        // them consistent when editing.
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a StoreDataResponse holding a List of ClassifyInfo, the same result type as
     * indexVarieties, though each calls its own endpoint method.
     */
    public Observable<StoreDataResponse<List<ClassifyInfo>>> classification(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<ClassifyInfo>>> tObservable = api.classification(map);
        // subscribeOn moves the subscription, and any work the source does when subscribed, onto
        // Schedulers.io(). observeOn then delivers onNext, onError and onCompleted on the Android
        // main thread, so subscribers may update views but should not block there. Neither
        // operator subscribes by itself, so the wrapping adds no work until a caller subscribes.
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a single HistoryPrepayInfo inside the StoreDataResponse rather than a List, so callers
     * read one object from the payload.
     */
    public Observable<StoreDataResponse<HistoryPrepayInfo>> closePositionList(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<HistoryPrepayInfo>> tObservable = api.closePositionList(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits one FullOrderInfo. getMallOrderList below returns FullPositionOrderInfo items instead,
     * so the order detail and the order list are read through different model types.
     */
    public Observable<StoreDataResponse<FullOrderInfo>> getMallOrderDetail(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<FullOrderInfo>> tObservable = api.getMallOrderDetail(map);
        // A null return means the endpoint produced no Observable at all. Passing that null
        // through unwrapped lets the caller tell this case apart from a failure that arrives later
        // through onError.
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * The payload is a List of FullPositionOrderInfo. An empty list or a null payload is passed on
     * exactly as the endpoint produced it, because nothing here inspects the response.
     */
    public Observable<StoreDataResponse<List<FullPositionOrderInfo>>> getMallOrderList(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<FullPositionOrderInfo>>> tObservable = api.getMallOrderList(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits one HistoryOrderInfoStat in the response payload.
     */
    public Observable<StoreDataResponse<HistoryOrderInfoStat>> getCloseOrderDetail(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<HistoryOrderInfoStat>> tObservable = api.getCloseOrderDetail(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * The payload type is Object, so the response carries no typed data; callers that need the
     * payload must cast it themselves.
     */
    public Observable<StoreDataResponse<Object>> orderOpen(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.orderOpen(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a List of PositionOrderInfo, the same result type as holdOrderList, so code that
     * consumes one result can consume the other.
     */
    public Observable<StoreDataResponse<List<PositionOrderInfo>>> getYudingOrderDetail(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<PositionOrderInfo>>> tObservable = api.getYudingOrderDetail(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Shares its result type with getYudingOrderDetail but calls its own endpoint method with the
     * given map.
     */
    public Observable<StoreDataResponse<List<PositionOrderInfo>>> holdOrderList(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<PositionOrderInfo>>> tObservable = api.holdOrderList(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Untyped Object payload, as with orderOpen; a caller needing more than the wrapper must cast.
     */
    public Observable<StoreDataResponse<Object>> closereq(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.closereq(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits one AccountAmountInfo in the response payload.
     */
    public Observable<StoreDataResponse<AccountAmountInfo>> amountInfo(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<AccountAmountInfo>> tObservable = api.amountInfo(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload; the result is only the StoreDataResponse around untyped data.
     */
    public Observable<StoreDataResponse<Object>> confirmOrder(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.confirmOrder(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload like confirmOrder; the two differ only in which endpoint method receives the
     * map.
     */
    public Observable<StoreDataResponse<Object>> cancelOrder(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.cancelOrder(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * deliverOpen, deliverSellOpen and mallOrderdeliverOpen all have StoreDataResponse<Object>
     * results and differ only in which endpoint method they call.
     */
    public Observable<StoreDataResponse<Object>> deliverOpen(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.deliverOpen(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Same shape as deliverOpen; only the StoreApiConfig method differs.
     */
    public Observable<StoreDataResponse<Object>> deliverSellOpen(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.deliverSellOpen(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Same shape as deliverOpen and deliverSellOpen, with an untyped payload.
     */
    public Observable<StoreDataResponse<Object>> mallOrderdeliverOpen(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.mallOrderdeliverOpen(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * The payload is a StorePageContentResp of StoreCouponInfo nested inside StoreDataResponse, so
     * callers unwrap twice to reach the coupon items.
     */
    public Observable<StoreDataResponse<StorePageContentResp<StoreCouponInfo>>> coupoQueryList(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<StorePageContentResp<StoreCouponInfo>>> tObservable = api.coupoQueryList(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * The payload is a boxed Integer. Unboxing it to int throws NullPointerException if the
     * response carries no value, so callers should check for null first.
     */
    public Observable<StoreDataResponse<Integer>> buyCnt(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Integer>> tObservable = api.buyCnt(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a List of RechargeRecordInfo, while inout further down emits a TicketInfo.
     */
    public Observable<StoreDataResponse<List<RechargeRecordInfo>>> inoutList(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<RechargeRecordInfo>>> tObservable = api.inoutList(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits one StoreVoucherInfoResp in the payload.
     */
    public Observable<StoreDataResponse<StoreVoucherInfoResp>> getVoucherList(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<StoreVoucherInfoResp>> tObservable = api.getVoucherList(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a List of ProvinceInfo. citylist below takes its own map and issues its own call, so
     * any link between a province and its cities exists only in the map the caller passes.
     */
    public Observable<StoreDataResponse<List<ProvinceInfo>>> provincelist(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<ProvinceInfo>>> tObservable = api.provincelist(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a List of CityInfo.
     */
    public Observable<StoreDataResponse<List<CityInfo>>> citylist(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<CityInfo>>> tObservable = api.citylist(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload, as with updUserAddr, delUserAddr and saveDefaultUserAddr, so none of these
     * four hands back an address.
     */
    public Observable<StoreDataResponse<Object>> addUserAddr(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.addUserAddr(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Same untyped result as addUserAddr. The map's keys alone decide what the endpoint receives,
     * and nothing here checks them.
     */
    public Observable<StoreDataResponse<Object>> updUserAddr(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.updUserAddr(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a List of ShippingAddressInfo, the list form of the type getDefaultUserAddr returns
     * singly.
     */
    public Observable<StoreDataResponse<List<ShippingAddressInfo>>> getUserAddrList(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<ShippingAddressInfo>>> tObservable = api.getUserAddrList(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload. A caller that shows the address list again must call getUserAddrList itself,
     * because nothing here chains the two calls.
     */
    public Observable<StoreDataResponse<Object>> delUserAddr(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.delUserAddr(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a single ShippingAddressInfo.
     */
    public Observable<StoreDataResponse<ShippingAddressInfo>> getDefaultUserAddr(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<ShippingAddressInfo>> tObservable = api.getDefaultUserAddr(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload, so reading the new default back takes a separate getDefaultUserAddr call.
     */
    public Observable<StoreDataResponse<Object>> saveDefaultUserAddr(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.saveDefaultUserAddr(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a ShopAddressInfo, a different model from the ShippingAddressInfo used by the user
     * address methods.
     */
    public Observable<StoreDataResponse<ShopAddressInfo>> getShopAddr(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<ShopAddressInfo>> tObservable = api.getShopAddr(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a TransportInfo in the payload.
     */
    public Observable<StoreDataResponse<TransportInfo>> getFare(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<TransportInfo>> tObservable = api.getFare(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a TicketInfo, the same payload type as realname.
     */
    public Observable<StoreDataResponse<TicketInfo>> inout(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<TicketInfo>> tObservable = api.inout(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload; callers get only the wrapper unless they cast.
     */
    public Observable<StoreDataResponse<Object>> payforward(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.payforward(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a FundPasswordSatuesInfo object rather than a Boolean, so the caller reads the state
     * from that model.
     */
    public Observable<StoreDataResponse<FundPasswordSatuesInfo>> fundpwdIsSet(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<FundPasswordSatuesInfo>> tObservable = api.fundpwdIsSet(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * The payload is a boxed Integer rather than a Boolean, so callers must compare its value and
     * check for null before unboxing.
     */
    public Observable<StoreDataResponse<Integer>> isSetMibao(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Integer>> tObservable = api.isSetMibao(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload.
     */
    public Observable<StoreDataResponse<Object>> resetFundpwd(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.resetFundpwd(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits an ImgCodeInfo.
     */
    public Observable<StoreDataResponse<ImgCodeInfo>> independentGetImgCode(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<ImgCodeInfo>> tObservable = api.independentGetImgCode(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload; the map goes to the endpoint method of the same capitalised name.
     */
    public Observable<StoreDataResponse<Object>> Independentsend(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.Independentsend(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a SessionInfo, the same payload type as login and register.
     */
    public Observable<StoreDataResponse<SessionInfo>> independentRegister(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<SessionInfo>> tObservable = api.independentRegister(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a SessionInfo. Storing it is left to the subscriber, since this class keeps no state.
     */
    public Observable<StoreDataResponse<SessionInfo>> login(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<SessionInfo>> tObservable = api.login(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload. Nothing is cleared here, so callers must discard any session they hold.
     */
    public Observable<StoreDataResponse<Object>> logout(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.logout(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a TicketInfo, like inout.
     */
    public Observable<StoreDataResponse<TicketInfo>> realname(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<TicketInfo>> tObservable = api.realname(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload.
     */
    public Observable<StoreDataResponse<Object>> realnameAdvance(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.realnameAdvance(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a List of BankInfo.
     */
    public Observable<StoreDataResponse<List<BankInfo>>> banklist(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<BankInfo>>> tObservable = api.banklist(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits one UserInfo.
     */
    public Observable<StoreDataResponse<UserInfo>> getUserInfo(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<UserInfo>> tObservable = api.getUserInfo(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a List of MibaoInfo, the same type as randQuestions, though each calls its own
     * endpoint method.
     */
    public Observable<StoreDataResponse<List<MibaoInfo>>> getAllQuestions(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<MibaoInfo>>> tObservable = api.getAllQuestions(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * The payload is a String.
     */
    public Observable<StoreDataResponse<String>> fundpwdInit(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<String>> tObservable = api.fundpwdInit(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Same result type as getAllQuestions.
     */
    public Observable<StoreDataResponse<List<MibaoInfo>>> randQuestions(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<MibaoInfo>>> tObservable = api.randQuestions(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload.
     */
    public Observable<StoreDataResponse<Object>> saveAnswer(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.saveAnswer(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * The payload is a String, like fundpwdInit and protectReset.
     */
    public Observable<StoreDataResponse<String>> checkAnswer(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<String>> tObservable = api.checkAnswer(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload.
     */
    public Observable<StoreDataResponse<Object>> pwdupd(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.pwdupd(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload.
     */
    public Observable<StoreDataResponse<Object>> smsSend(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.smsSend(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload; the method name is kept exactly as the endpoint method is named.
     */
    public Observable<StoreDataResponse<Object>> retrieveLoginPassworld(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.retrieveLoginPassworld(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a SessionInfo, like login and independentRegister.
     */
    public Observable<StoreDataResponse<SessionInfo>> register(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<SessionInfo>> tObservable = api.register(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * The payload is a String.
     */
    public Observable<StoreDataResponse<String>> protectReset(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<String>> tObservable = api.protectReset(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * The payload is a boxed Integer, so check for null before unboxing, as with buyCnt.
     */
    public Observable<StoreDataResponse<Integer>> cartTotal(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Integer>> tObservable = api.cartTotal(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload. cartAdd below has the same shape and differs only in its endpoint method.
     */
    public Observable<StoreDataResponse<Object>> cartAddBat(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.cartAddBat(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload.
     */
    public Observable<StoreDataResponse<Object>> cartAdd(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.cartAdd(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a List of ShoppingCartInfo. After cartAdd, cartAddBat or cartDel the caller must
     * request this list again to see changes, because none of those calls returns the cart.
     */
    public Observable<StoreDataResponse<List<ShoppingCartInfo>>> cartList(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<ShoppingCartInfo>>> tObservable = api.cartList(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Object payload.
     */
    public Observable<StoreDataResponse<Object>> cartDel(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<Object>> tObservable = api.cartDel(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits one QuotationPriceInfo.
     */
    public Observable<StoreDataResponse<QuotationPriceInfo>> getSingleQuotation(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<QuotationPriceInfo>> tObservable = api.getSingleQuotation(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * This method differs from the rest: it uses StoreJavaApi with the quote host (the "wall.server"
     * setting replaces it when set), not StoreApiConfig.HOST_URL. Changing the main host does not
     * affect it. The result is Observable<Object> with no StoreDataResponse wrapper, so callers must
     * interpret the raw object themselves.
     */
    public Observable<Object> storeLineDatas(Map<String, Object> activityMap) {
        // System.getProperty is read on every call, so setting wall.server at runtime redirects
        // the next call. A slash is always appended to whichever value is used, so the property
        // should be set without a trailing slash.
        StoreJavaApi apiJava = RxService.createApi(StoreJavaApi.class, System.getProperty("wall.server", "http://quotes.example:8900") + "/");
        // The map goes straight to StoreJavaApi, so the keys it needs are set by that interface's
        // method rather than by StoreApiConfig.
        Observable<Object> tObservable = apiJava.storeLineDatas(activityMap);
        // Uses the same scheduler chain as the typed methods, so raw results also arrive on the
        // main thread.
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * This uses the same separate host and untyped result as storeLineDatas. The host appears
     * twice, so both copies must be changed together.
     */
    public Observable<Object> storeStickDatas(Map<String, Object> activityMap) {
        // Reads the same property on each call as storeLineDatas. When the property is unset, both
        // methods use the same default host.
        StoreJavaApi apiJava = RxService.createApi(StoreJavaApi.class, System.getProperty("wall.server", "http://quotes.example:8900") + "/");
        // The map is forwarded unchanged to the StoreJavaApi method of the same name.
        Observable<Object> tObservable = apiJava.storeStickDatas(activityMap);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a MarketStatus through the main host, unlike the two StoreJavaApi methods above it.
     */
    public Observable<StoreDataResponse<MarketStatus>> getMarketStatus(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<MarketStatus>> tObservable = api.getMarketStatus(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Same result type as getSkuList; only the endpoint method differs.
     */
    public Observable<StoreDataResponse<List<SkuDetailInfo>>> getWindowSkuList(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<SkuDetailInfo>>> tObservable = api.getWindowSkuList(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * Emits a single SkuDetailInfo, the element type of the two SKU list methods.
     */
    public Observable<StoreDataResponse<SkuDetailInfo>> getDetailSkuInfo(Map<String, Object> map) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<SkuDetailInfo>> tObservable = api.getDetailSkuInfo(map);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }

    /**
     * The parameter is named params rather than map but is passed through the same way; the result
     * type matches classification.
     */
    public Observable<StoreDataResponse<List<ClassifyInfo>>> indexVarieties(Map<String, Object> params) {
        StoreApiConfig api = RxService.createApi(StoreApiConfig.class, StoreApiConfig.HOST_URL);
        Observable<StoreDataResponse<List<ClassifyInfo>>> tObservable = api.indexVarieties(params);
        return tObservable != null ? tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : null;
    }
}
