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

import f.c.e_2;
import f.c.f_2;
import f.c.n;
import f.c.t;

import java.util.List;
import java.util.Map;

import rx.d_2;

public interface StoreApiConfig {
    /**
     * Release host used when AppHostManager.isFormal is true. It has no trailing slash because the
     * constants below append paths that begin with "/". Adding a slash here would give a double
     * slash in every derived URL.
     */
    String RELEASE_HOST_API = "https://api.mallhost.example";
    /**
     * Test host picked when AppHostManager.isFormal is false. It must keep the same shape as the
     * release host, with a scheme and no trailing slash, so the derived URLs stay valid in both
     * environments.
     */
    String TEST_HOST_API = "https://testapi.mallhost-test.example";
    /**
     * Chosen once, when this interface is initialized, so changing AppHostManager.isFormal
     * afterwards does not move HOST_URL or any constant built from it. Every endpoint below and
     * the page URLs that follow share this one switch between the release and test hosts.
     */
    String HOST_URL = AppHostManager.isFormal ? RELEASE_HOST_API : TEST_HOST_API;

    String MALL_AGREEMENT_API = HOST_URL + "/agreement/mall_agreement.html";
    String MALL_PROTOCOL_API = HOST_URL + "/agreement/mall_protocol.html";
    String MALL_RULER_API = HOST_URL + "/agreement/mall_ruler.html";

    String ITEM_DETAIL_API = HOST_URL + "/api/sku/itemDetail";

    //独立注册短信
    @n(a = "api/sms/Independentsend")
    @e_2
    d_2<StoreDataResponse<Object>>
    Independentsend(@f.c.d_2 Map<String, Object> params);

    //独立注册获取图形验证码
    @n(a = "api/user/IndependentGetImgCode")
    @e_2
    d_2<StoreDataResponse<ImgCodeInfo>>
    independentGetImgCode(@f.c.d_2 Map<String, Object> params);

    //独立注册
    @n(a = "/api/user/IndependentRegister")
    @e_2
    d_2<StoreDataResponse<SessionInfo>>
    independentRegister(@f.c.d_2 Map<String, Object> params);

    //登录
    @n(a = "/api/user/login")
    @e_2
    d_2<StoreDataResponse<SessionInfo>>
    login(@f.c.d_2 Map<String, Object> params);

    //登出
    @n(a = "/api/user/logout")
    @e_2
    d_2<StoreDataResponse<Object>>
    logout(@f.c.d_2 Map<String, Object> params);

    //注册
    @n(a = "/api/user/register")
    @e_2
    d_2<StoreDataResponse<SessionInfo>>
    register(@f.c.d_2 Map<String, Object> params);

    //商城客户开户信息录入
    @n(a = "/api/custOpen/open")
    @e_2
    d_2<StoreDataResponse<Object>>
    orderOpen(@f.c.d_2 Map<String, Object> params);

    //发送验证码
    @n(a = "/api/sms/send")
    @e_2
    d_2<StoreDataResponse<Object>>
    smsSend(@f.c.d_2 Map<String, Object> params);

    //实名认证
    @n(a = "/api/user/realname")
    @e_2
    d_2<StoreDataResponse<TicketInfo>>
    realname(@f.c.d_2 Map<String, Object> params);

    //实名认证-垫资
    @n(a = "/api/user/realname/advance")
    @e_2
    d_2<StoreDataResponse<Object>>
    realnameAdvance(@f.c.d_2 Map<String, Object> params);

    //实名认证-省列表
    @n(a = "/api/user/provincelist")
    @e_2
    d_2<StoreDataResponse<List<ProvinceInfo>>>
    provincelist(@f.c.d_2 Map<String, Object> params);

    //实名认证-市列表
    @n(a = "/api/user/citylist")
    @e_2
    d_2<StoreDataResponse<List<CityInfo>>>
    citylist(@f.c.d_2 Map<String, Object> params);

    //实名认证-银行列表
    @n(a = "/api/user/banklist")
    @e_2
    d_2<StoreDataResponse<List<BankInfo>>>
    banklist(@f.c.d_2 Map<String, Object> params);

    //账户资金信息
    @n(a = "/api/account/amount")
    @e_2
    d_2<StoreDataResponse<AccountAmountInfo>>
    amountInfo(@f.c.d_2 Map<String, Object> params);

    //计算提货费用
    @n(a = "/api/custOpen/getFare")
    @e_2
    d_2<StoreDataResponse<TransportInfo>>
    getFare(@f.c.d_2 Map<String, Object> params);

    //提交提货信息
    @n(a = "/api/custOpen/deliverOpen")
    @e_2
    d_2<StoreDataResponse<Object>>
    deliverOpen(@f.c.d_2 Map<String, Object> params);

    //出入金
    @n(a = "/api/account/inout")
    @e_2
    d_2<StoreDataResponse<TicketInfo>>
    inout(@f.c.d_2 Map<String, Object> params);

    //出入金订单列表
    @n(a = "/api/account/inoutList")
    @e_2
    d_2<StoreDataResponse<List<RechargeRecordInfo>>>
    inoutList(@f.c.d_2 Map<String, Object> params);

    //获取用户详细资料
    @n(a = "/api/user/realname/select")
    @e_2
    d_2<StoreDataResponse<UserInfo>>
    getUserInfo(@f.c.d_2 Map<String, Object> params);

    //交易套餐列表
    @n(a = "/api/sku/window")
    @e_2
    d_2<StoreDataResponse<List<SkuDetailInfo>>>
    getWindowSkuList(@f.c.d_2 Map<String, Object> params);

    //交易品种列表
    @f_2(a = "/api/sku/classification")
    d_2<StoreDataResponse<List<ClassifyInfo>>>
    classification(@t Map<String, Object> params);

    //首页交易品种列表
    @f_2(a = "/api/sku/indexVarieties")
    d_2<StoreDataResponse<List<ClassifyInfo>>>
    indexVarieties(@t Map<String, Object> params);

    //获取商城商品详细信息
    @n(a = "/api/sku/getSku")
    @e_2
    d_2<StoreDataResponse<SkuDetailInfo>>
    getDetailSkuInfo(@f.c.d_2 Map<String, Object> params);

    //获取商品列表
    @n(a = "/api/sku/getSkuList")
    @e_2
    d_2<StoreDataResponse<List<SkuDetailInfo>>>
    getSkuList(@f.c.d_2 Map<String, Object> params);

    //购物车列表
    @n(a = "/api/cart/list")
    @e_2
    d_2<StoreDataResponse<List<ShoppingCartInfo>>>
    cartList(@f.c.d_2 Map<String, Object> params);

    //购物车加商品
    @n(a = "/api/cart/add")
    @e_2
    d_2<StoreDataResponse<Object>>
    cartAdd(@f.c.d_2 Map<String, Object> params);

    //商品加入购物车
    @n(a = "/api/cart/addBat")
    @e_2
    d_2<StoreDataResponse<Object>>
    cartAddBat(@f.c.d_2 Map<String, Object> params);

    //删除购物车
    @n(a = "/api/cart/del")
    @e_2
    d_2<StoreDataResponse<Object>>
    cartDel(@f.c.d_2 Map<String, Object> params);

    //购物车信息提交,提交订单
    @n(a = "/api/custOpen/mallOrderdeliverOpen")
    @e_2
    d_2<StoreDataResponse<Object>>
    mallOrderdeliverOpen(@f.c.d_2 Map<String, Object> params);

    //系统报价
    @n(a = "/api/commodity/getSingleQuotation")
    @e_2
    d_2<StoreDataResponse<QuotationPriceInfo>>
    getSingleQuotation(@f.c.d_2 Map<String, Object> params);

    //获取默认收货地址
    @n(a = "/api/addr/getDefaultUserAddr")
    @e_2
    d_2<StoreDataResponse<ShippingAddressInfo>>
    getDefaultUserAddr(@f.c.d_2 Map<String, Object> params);

    //一键提货
    @n(a = "/api/custOpen/deliverSellOpen")
    @e_2
    d_2<StoreDataResponse<Object>>
    deliverSellOpen(@f.c.d_2 Map<String, Object> params);

    //系统买入量
    @n(a = "/api/custOpen/buyCnt")
    @e_2
    d_2<StoreDataResponse<Integer>>
    buyCnt(@f.c.d_2 Map<String, Object> params);

    //得到网点的配送信息信息(在提货前显示)
    @n(a = "/api/custOpen/getShopAddr")
    @e_2
    d_2<StoreDataResponse<ShopAddressInfo>>
    getShopAddr(@f.c.d_2 Map<String, Object> params);

    //商城修改密码
    @n(a = "/api/user/pwdupd")
    @e_2
    d_2<StoreDataResponse<Object>>
    pwdupd(@f.c.d_2 Map<String, Object> params);

    //持仓订单列表
    @n(a = "/api/holdOrder/list")
    @e_2
    d_2<StoreDataResponse<List<PositionOrderInfo>>>
    holdOrderList(@f.c.d_2 Map<String, Object> params);

    //取消订单
    @n(a = "/api/holdOrder/cancelOrder")
    @e_2
    d_2<StoreDataResponse<Object>>
    cancelOrder(@f.c.d_2 Map<String, Object> params);

    //平仓订单信息
    @n(a = "/api/closeorder/closereq")
    @e_2
    d_2<StoreDataResponse<Object>>
    closereq(@f.c.d_2 Map<String, Object> params);

    //预购订单详情
    @n(a = "/api/holdOrder/getMallOrderDetail")
    @e_2
    d_2<StoreDataResponse<FullOrderInfo>>
    getMallOrderDetail(@f.c.d_2 Map<String, Object> params);

    //持仓订单详情
    @n(a = "/api/holdOrder/getYudingOrderDetail")
    @e_2
    d_2<StoreDataResponse<List<PositionOrderInfo>>>
    getYudingOrderDetail(@f.c.d_2 Map<String, Object> params);

    //仓库订单列表
    @n(a = "/api/holdOrder/getMallOrderList")
    @e_2
    d_2<StoreDataResponse<List<FullPositionOrderInfo>>>
    getMallOrderList(@f.c.d_2 Map<String, Object> params);

    //确认收货
    @n(a = "/api/holdOrder/confirmOrder")
    @e_2
    d_2<StoreDataResponse<Object>>
    confirmOrder(@f.c.d_2 Map<String, Object> params);

    //优惠卷列表
    @n(a = "/api/holdOrder/getVoucherList")
    @e_2
    d_2<StoreDataResponse<StoreVoucherInfoResp>>
    getVoucherList(@f.c.d_2 Map<String, Object> params);

    //商城-是否设置密保问题
    @n(a = "/api/protect/isSet")
    @e_2
    d_2<StoreDataResponse<Integer>>
    isSetMibao(@f.c.d_2 Map<String, Object> params);

    //商城-答案比对
    @n(a = "/api/protect/checkAnswer")
    @e_2
    d_2<StoreDataResponse<String>>
    checkAnswer(@f.c.d_2 Map<String, Object> params);

    //商城-密保重置
    @n(a = "/api/protect/reset")
    @e_2
    d_2<StoreDataResponse<String>>
    protectReset(@f.c.d_2 Map<String, Object> params);

    //商城-密保设置
    @n(a = "/api/protect/saveAnswer")
    @e_2
    d_2<StoreDataResponse<Object>>
    saveAnswer(@f.c.d_2 Map<String, Object> params);

    //商城-获取密保问题
    @n(a = "/api/protect/getAllQuestions")
    @e_2
    d_2<StoreDataResponse<List<MibaoInfo>>>
    getAllQuestions(@f.c.d_2 Map<String, Object> params);

    //商城-获取随机密保问题
    @n(a = "/api/protect/randQuestions")
    @e_2
    d_2<StoreDataResponse<List<MibaoInfo>>>
    randQuestions(@f.c.d_2 Map<String, Object> params);

    //商城-找回登录密码
    @n(a = "/api/user/pwdset")
    @e_2
    d_2<StoreDataResponse<Object>>
    retrieveLoginPassworld(@f.c.d_2 Map<String, Object> params);

    //商城-获取用户所有资金密码相关状态
    @n(a = "/api/account/fundpwd/isset")
    @e_2
    d_2<StoreDataResponse<FundPasswordSatuesInfo>>
    fundpwdIsSet(@f.c.d_2 Map<String, Object> params);

    //商城-重置资金密码
    @n(a = "/api/protect/resetFundpwd")
    @e_2
    d_2<StoreDataResponse<Object>>
    resetFundpwd(@f.c.d_2 Map<String, Object> params);

    //商城-初始化用户注册的资金密码
    @n(a = "/api/account/fundpwd/init")
    @e_2
    d_2<StoreDataResponse<String>>
    fundpwdInit(@f.c.d_2 Map<String, Object> params);

    //商城-出金接口
    @n(a = "/api/account/payforward")
    @e_2
    d_2<StoreDataResponse<Object>>
    payforward(@f.c.d_2 Map<String, Object> params);

    //商城-添加收货地址
    @n(a = "/api/addr/addUserAddr")
    @e_2
    d_2<StoreDataResponse<Object>>
    addUserAddr(@f.c.d_2 Map<String, Object> params);

    //商城-修改收货地址
    @n(a = "/api/addr/updUserAddr")
    @e_2
    d_2<StoreDataResponse<Object>>
    updUserAddr(@f.c.d_2 Map<String, Object> params);

    //商城-删除收货地址
    @n(a = "/api/addr/delUserAddr")
    @e_2
    d_2<StoreDataResponse<Object>>
    delUserAddr(@f.c.d_2 Map<String, Object> params);

    //商城-保存默认收货地址
    @n(a = "/api/addr/saveDefaultUserAddr")
    @e_2
    d_2<StoreDataResponse<Object>>
    saveDefaultUserAddr(@f.c.d_2 Map<String, Object> params);

    //商城-获取所有地址
    @n(a = "/api/addr/getUserAddrList")
    @e_2
    d_2<StoreDataResponse<List<ShippingAddressInfo>>>
    getUserAddrList(@f.c.d_2 Map<String, Object> params);

    //商城-我的优惠券列表
    @n(a = "/api/coupoQuery/list")
    @e_2
    d_2<StoreDataResponse<StorePageContentResp<StoreCouponInfo>>>
    coupoQueryList(@f.c.d_2 Map<String, Object> params);

    //商城-平仓记录接口
    @n(a = "/api/closePosition/list")
    @e_2
    d_2<StoreDataResponse<HistoryPrepayInfo>>
    closePositionList(@f.c.d_2 Map<String, Object> params);

    //商城-根据id获取平仓订单详细资料
    @n(a = "/api/holdOrder/getCloseOrderDetail")
    @e_2
    d_2<StoreDataResponse<HistoryOrderInfoStat>>
    getCloseOrderDetail(@f.c.d_2 Map<String, Object> params);

    //商城-获取市场状态
    @n(a = "/api/commodity/getMarketStatus")
    @e_2
    d_2<StoreDataResponse<MarketStatus>>
    getMarketStatus(@f.c.d_2 Map<String, Object> params);
}
