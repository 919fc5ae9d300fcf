/*
 * Declares the mall server's HTTP API for Retrofit, one method per endpoint, plus the host and
 * page URLs that the calls and pages depend on. Each call takes a map of parameters. Most methods
 * are POST with @FormUrlEncoded, so every map entry becomes a form field in the body. The two
 * catalogue-list methods are GET, so their map goes into the query string instead. Every method
 * returns an rx Observable of StoreDataResponse wrapping its payload type, such as a List for
 * lists, an Integer for counts and Object where no specific type is bound; the request is sent
 * only when that Observable is subscribed. The Retrofit instance built from this interface needs
 * an RxJava 1 call adapter and a converter able to produce these types.
 */
package cn.brirevio.artist.api;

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

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface StoreApiConfig {
    /**
     * Reads the wall.server system property and falls back to the release default when it is
     * unset. The value is fixed once, when the interface is initialized, so setting the property
     * after that has no effect here.
     */
    String RELEASE_HOST_API = System.getProperty("wall.server", "https://api.mallhost.example");
    /**
     * Reads the same wall.server property as RELEASE_HOST_API. When that property is set, both
     * constants hold its value and the choice made in HOST_URL makes no difference. The two differ
     * only by their defaults, when the property is unset.
     */
    String TEST_HOST_API = System.getProperty("wall.server", "https://testapi.mallhost-test.example");
    /**
     * Picks the release host when AppHostManager.isFormal is true and the test host otherwise. For
     * example, with the property unset and isFormal false, it becomes the test default. It must
     * come after the two constants it reads, because interface constants initialize in textual
     * order and a forward reference would not compile. No trailing slash is appended, so each URL
     * built from it below starts its own part with a slash.
     */
    String HOST_URL = AppHostManager.isFormal ? RELEASE_HOST_API : TEST_HOST_API;

    /**
     * These three agreement pages are complete URLs built by string concatenation rather than
     * Retrofit paths, so each already carries whichever host HOST_URL picked, e.g. the test
     * default host followed by /agreement/mall_agreement.html.
     */
    String MALL_AGREEMENT_API = HOST_URL + "/agreement/mall_agreement.html";
    String MALL_PROTOCOL_API = HOST_URL + "/agreement/mall_protocol.html";
    String MALL_RULER_API = HOST_URL + "/agreement/mall_ruler.html";

    /**
     * Full URL, host included, for the sku item-detail path, which none of the annotated methods
     * below declares.
     */
    String ITEM_DETAIL_API = HOST_URL + "/api/sku/itemDetail";

    //独立注册短信
    @POST("api/sms/Independentsend")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    Independentsend(@FieldMap Map<String, Object> params);

    //独立注册获取图形验证码
    @POST("api/user/IndependentGetImgCode")
    @FormUrlEncoded
    Observable<StoreDataResponse<ImgCodeInfo>>
    independentGetImgCode(@FieldMap Map<String, Object> params);

    //独立注册
    @POST("/api/user/IndependentRegister")
    @FormUrlEncoded
    Observable<StoreDataResponse<SessionInfo>>
    independentRegister(@FieldMap Map<String, Object> params);

    //登录
    @POST("/api/user/login")
    @FormUrlEncoded
    Observable<StoreDataResponse<SessionInfo>>
    login(@FieldMap Map<String, Object> params);

    //登出
    @POST("/api/user/logout")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    logout(@FieldMap Map<String, Object> params);

    //注册
    @POST("/api/user/register")
    @FormUrlEncoded
    Observable<StoreDataResponse<SessionInfo>>
    register(@FieldMap Map<String, Object> params);

    //商城客户开户信息录入
    @POST("/api/custOpen/open")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    orderOpen(@FieldMap Map<String, Object> params);

    //发送验证码
    @POST("/api/sms/send")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    smsSend(@FieldMap Map<String, Object> params);

    //实名认证
    @POST("/api/user/realname")
    @FormUrlEncoded
    Observable<StoreDataResponse<TicketInfo>>
    realname(@FieldMap Map<String, Object> params);

    //实名认证-垫资
    @POST("/api/user/realname/advance")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    realnameAdvance(@FieldMap Map<String, Object> params);

    //实名认证-省列表
    @POST("/api/user/provincelist")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<ProvinceInfo>>>
    provincelist(@FieldMap Map<String, Object> params);

    //实名认证-市列表
    @POST("/api/user/citylist")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<CityInfo>>>
    citylist(@FieldMap Map<String, Object> params);

    //实名认证-银行列表
    @POST("/api/user/banklist")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<BankInfo>>>
    banklist(@FieldMap Map<String, Object> params);

    //账户资金信息
    @POST("/api/account/amount")
    @FormUrlEncoded
    Observable<StoreDataResponse<AccountAmountInfo>>
    amountInfo(@FieldMap Map<String, Object> params);

    //计算提货费用
    @POST("/api/custOpen/getFare")
    @FormUrlEncoded
    Observable<StoreDataResponse<TransportInfo>>
    getFare(@FieldMap Map<String, Object> params);

    //提交提货信息
    @POST("/api/custOpen/deliverOpen")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    deliverOpen(@FieldMap Map<String, Object> params);

    //出入金
    @POST("/api/account/inout")
    @FormUrlEncoded
    Observable<StoreDataResponse<TicketInfo>>
    inout(@FieldMap Map<String, Object> params);

    //出入金订单列表
    @POST("/api/account/inoutList")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<RechargeRecordInfo>>>
    inoutList(@FieldMap Map<String, Object> params);

    //获取用户详细资料
    @POST("/api/user/realname/select")
    @FormUrlEncoded
    Observable<StoreDataResponse<UserInfo>>
    getUserInfo(@FieldMap Map<String, Object> params);

    //交易套餐列表
    @POST("/api/sku/window")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<SkuDetailInfo>>>
    getWindowSkuList(@FieldMap Map<String, Object> params);

    //交易品种列表
    @GET("/api/sku/classification")
    Observable<StoreDataResponse<List<ClassifyInfo>>>
    classification(@QueryMap Map<String, Object> params);

    //首页交易品种列表
    @GET("/api/sku/indexVarieties")
    Observable<StoreDataResponse<List<ClassifyInfo>>>
    indexVarieties(@QueryMap Map<String, Object> params);

    //获取商城商品详细信息
    @POST("/api/sku/getSku")
    @FormUrlEncoded
    Observable<StoreDataResponse<SkuDetailInfo>>
    getDetailSkuInfo(@FieldMap Map<String, Object> params);

    //获取商品列表
    @POST("/api/sku/getSkuList")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<SkuDetailInfo>>>
    getSkuList(@FieldMap Map<String, Object> params);

    //购物车列表
    @POST("/api/cart/list")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<ShoppingCartInfo>>>
    cartList(@FieldMap Map<String, Object> params);

    //购物车加商品
    @POST("/api/cart/add")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    cartAdd(@FieldMap Map<String, Object> params);

    //购物车商品数
    @POST("/api/cart/total")
    @FormUrlEncoded
    Observable<StoreDataResponse<Integer>>
    cartTotal(@FieldMap Map<String, Object> params);

    //商品加入购物车
    @POST("/api/cart/addBat")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    cartAddBat(@FieldMap Map<String, Object> params);

    //删除购物车
    @POST("/api/cart/del")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    cartDel(@FieldMap Map<String, Object> params);

    //购物车信息提交,提交订单
    @POST("/api/custOpen/mallOrderdeliverOpen")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    mallOrderdeliverOpen(@FieldMap Map<String, Object> params);

    //系统报价
    @POST("/api/commodity/getSingleQuotation")
    @FormUrlEncoded
    Observable<StoreDataResponse<QuotationPriceInfo>>
    getSingleQuotation(@FieldMap Map<String, Object> params);

    //获取默认收货地址
    @POST("/api/addr/getDefaultUserAddr")
    @FormUrlEncoded
    Observable<StoreDataResponse<ShippingAddressInfo>>
    getDefaultUserAddr(@FieldMap Map<String, Object> params);

    //一键提货
    @POST("/api/custOpen/deliverSellOpen")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    deliverSellOpen(@FieldMap Map<String, Object> params);

    //系统买入量
    @POST("/api/custOpen/buyCnt")
    @FormUrlEncoded
    Observable<StoreDataResponse<Integer>>
    buyCnt(@FieldMap Map<String, Object> params);

    //得到网点的配送信息信息(在提货前显示)
    @POST("/api/custOpen/getShopAddr")
    @FormUrlEncoded
    Observable<StoreDataResponse<ShopAddressInfo>>
    getShopAddr(@FieldMap Map<String, Object> params);

    //商城修改密码
    @POST("/api/user/pwdupd")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    pwdupd(@FieldMap Map<String, Object> params);

    //持仓订单列表
    @POST("/api/holdOrder/list")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<PositionOrderInfo>>>
    holdOrderList(@FieldMap Map<String, Object> params);

    //取消订单
    @POST("/api/holdOrder/cancelOrder")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    cancelOrder(@FieldMap Map<String, Object> params);

    //平仓订单信息
    @POST("/api/closeorder/closereq")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    closereq(@FieldMap Map<String, Object> params);

    //预购订单详情
    @POST("/api/holdOrder/getMallOrderDetail")
    @FormUrlEncoded
    Observable<StoreDataResponse<FullOrderInfo>>
    getMallOrderDetail(@FieldMap Map<String, Object> params);

    //持仓订单详情
    @POST("/api/holdOrder/getYudingOrderDetail")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<PositionOrderInfo>>>
    getYudingOrderDetail(@FieldMap Map<String, Object> params);

    //仓库订单列表
    @POST("/api/holdOrder/getMallOrderList")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<FullPositionOrderInfo>>>
    getMallOrderList(@FieldMap Map<String, Object> params);

    //确认收货
    @POST("/api/holdOrder/confirmOrder")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    confirmOrder(@FieldMap Map<String, Object> params);

    //优惠卷列表
    @POST("/api/holdOrder/getVoucherList")
    @FormUrlEncoded
    Observable<StoreDataResponse<StoreVoucherInfoResp>>
    getVoucherList(@FieldMap Map<String, Object> params);

    //商城-是否设置密保问题
    @POST("/api/protect/isSet")
    @FormUrlEncoded
    Observable<StoreDataResponse<Integer>>
    isSetMibao(@FieldMap Map<String, Object> params);

    //商城-答案比对
    @POST("/api/protect/checkAnswer")
    @FormUrlEncoded
    Observable<StoreDataResponse<String>>
    checkAnswer(@FieldMap Map<String, Object> params);

    //商城-密保重置
    @POST("/api/protect/reset")
    @FormUrlEncoded
    Observable<StoreDataResponse<String>>
    protectReset(@FieldMap Map<String, Object> params);

    //商城-密保设置
    @POST("/api/protect/saveAnswer")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    saveAnswer(@FieldMap Map<String, Object> params);

    //商城-获取密保问题
    @POST("/api/protect/getAllQuestions")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<MibaoInfo>>>
    getAllQuestions(@FieldMap Map<String, Object> params);

    //商城-获取随机密保问题
    @POST("/api/protect/randQuestions")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<MibaoInfo>>>
    randQuestions(@FieldMap Map<String, Object> params);

    //商城-找回登录密码
    @POST("/api/user/pwdset")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    retrieveLoginPassworld(@FieldMap Map<String, Object> params);

    //商城-获取用户所有资金密码相关状态
    @POST("/api/account/fundpwd/isset")
    @FormUrlEncoded
    Observable<StoreDataResponse<FundPasswordSatuesInfo>>
    fundpwdIsSet(@FieldMap Map<String, Object> params);

    //商城-重置资金密码
    @POST("/api/protect/resetFundpwd")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    resetFundpwd(@FieldMap Map<String, Object> params);

    //商城-初始化用户注册的资金密码
    @POST("/api/account/fundpwd/init")
    @FormUrlEncoded
    Observable<StoreDataResponse<String>>
    fundpwdInit(@FieldMap Map<String, Object> params);

    //商城-出金接口
    @POST("/api/account/payforward")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    payforward(@FieldMap Map<String, Object> params);

    //商城-添加收货地址
    @POST("/api/addr/addUserAddr")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    addUserAddr(@FieldMap Map<String, Object> params);

    //商城-修改收货地址
    @POST("/api/addr/updUserAddr")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    updUserAddr(@FieldMap Map<String, Object> params);

    //商城-删除收货地址
    @POST("/api/addr/delUserAddr")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    delUserAddr(@FieldMap Map<String, Object> params);

    //商城-保存默认收货地址
    @POST("/api/addr/saveDefaultUserAddr")
    @FormUrlEncoded
    Observable<StoreDataResponse<Object>>
    saveDefaultUserAddr(@FieldMap Map<String, Object> params);

    //商城-获取所有地址
    @POST("/api/addr/getUserAddrList")
    @FormUrlEncoded
    Observable<StoreDataResponse<List<ShippingAddressInfo>>>
    getUserAddrList(@FieldMap Map<String, Object> params);

    //商城-我的优惠券列表
    @POST("/api/coupoQuery/list")
    @FormUrlEncoded
    Observable<StoreDataResponse<StorePageContentResp<StoreCouponInfo>>>
    coupoQueryList(@FieldMap Map<String, Object> params);

    //商城-平仓记录接口
    @POST("/api/closePosition/list")
    @FormUrlEncoded
    Observable<StoreDataResponse<HistoryPrepayInfo>>
    closePositionList(@FieldMap Map<String, Object> params);

    //商城-根据id获取平仓订单详细资料
    @POST("/api/holdOrder/getCloseOrderDetail")
    @FormUrlEncoded
    Observable<StoreDataResponse<HistoryOrderInfoStat>>
    getCloseOrderDetail(@FieldMap Map<String, Object> params);

    //商城-获取市场状态
    @POST("/api/commodity/getMarketStatus")
    @FormUrlEncoded
    Observable<StoreDataResponse<MarketStatus>>
    getMarketStatus(@FieldMap Map<String, Object> params);
}
