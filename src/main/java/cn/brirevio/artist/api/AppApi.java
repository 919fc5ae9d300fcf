/*
 * Declares the Retrofit endpoints of the main trade api for accounts, the user profile, orders,
 * the wallet, copy trading, symbols and app settings. Every path is relative, so Retrofit resolves
 * it under the base URL given to the builder, and that URL must end in a slash. Reads use
 * @QueryMap and writes use a form-encoded @FieldMap; Retrofit throws on a null key or value in
 * either map. Most methods return RxJava 1 rx.Observable but some return RxJava 2
 * io.reactivex.Observable, so the Retrofit instance needs call adapters for both.
 */
package cn.brirevio.artist.api;

import cn.brirevio.artist.data.app.AppConfInfo;
import cn.brirevio.artist.model.AdsModel;
import cn.brirevio.artist.model.PageContent;
import cn.brirevio.artist.model.account.AppSettingInfo;
import cn.brirevio.artist.model.account.ForeignExchangeModel;
import cn.brirevio.artist.model.account.H5AssetInfo;
import cn.brirevio.artist.model.account.RechargeModel;
import cn.brirevio.artist.model.account.RecordModel;
import cn.brirevio.artist.model.account.TradeOverview;
import cn.brirevio.artist.model.account.TradeSymbols;
import cn.brirevio.artist.model.account.TradeTrend;
import cn.brirevio.artist.model.account.WithdrawInfoModel;
import cn.brirevio.artist.model.account.WithdrawModel;
import cn.brirevio.artist.model.base.BasePageContent;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.docu.ActiveCopyInfo;
import cn.brirevio.artist.model.docu.CopyingInfo;
import cn.brirevio.artist.model.docu.GensuiInfo;
import cn.brirevio.artist.model.docu.GensuiPandect;
import cn.brirevio.artist.model.docu.HistoryTradeInfo;
import cn.brirevio.artist.model.docu.MasterListInfo;
import cn.brirevio.artist.model.docu.MasterTradingInfo;
import cn.brirevio.artist.model.docu.MasterTradingProfileInfo;
import cn.brirevio.artist.model.docu.MonthProfitInfo;
import cn.brirevio.artist.model.docu.MonthTradeSymbolInfo;
import cn.brirevio.artist.model.docu.PastCopyInfo;
import cn.brirevio.artist.model.docu.PastInfo;
import cn.brirevio.artist.model.hq.SymbolItem;
import cn.brirevio.artist.model.hq.SymbolTypeInfo;
import cn.brirevio.artist.model.quote.DetailVariesInfo;
import cn.brirevio.artist.model.quote.ForeignOrderModel;
import cn.brirevio.artist.model.quote.HistoryOrderModel;
import cn.brirevio.artist.model.quote.OnlineOptionalInfo;
import cn.brirevio.artist.model.quote.PendinigOrderModel;
import cn.brirevio.artist.model.quote.PositionDetailInfo;
import cn.brirevio.artist.model.quote.TradeDatas;
import cn.brirevio.artist.model.quote.VarietiesInfo;
import cn.brirevio.artist.model.quote.VarietyContent;
import cn.brirevio.artist.model.wallet.DepositOrderInfo;
import cn.brirevio.artist.model.wallet.MyRedPacketInfo;
import cn.brirevio.artist.model.user.H5RegisterModel;
import cn.brirevio.artist.model.user.MessageModel;
import cn.brirevio.artist.model.user.UpdateInfoModel;
import cn.brirevio.artist.model.user.UserInfoModel;
import cn.brirevio.artist.model.wallet.WalletInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The trade module's PHP api: account, user, trades, wallet, copy trading and app settings.
 */
public interface AppApi {

    /** Host of the api; the "wall.server" setting replaces it when set. */
    String HOST_URL = System.getProperty("wall.server", "https://api.trade-portal.example") + "/";

    /**
     * GET: the map is appended as query parameters, and the payload is the AdsModel inside the
     * CoreDataResponse envelope.
     */
    @GET("api/app/advert")
    rx.Observable<CoreDataResponse<AdsModel>> advert(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/wallet/bonusExchange")
    rx.Observable<CoreDataResponse<Object>> bonusExchange(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/wallet/bonusReceive")
    rx.Observable<CoreDataResponse<Object>> bonusReceive(@FieldMap Map<String, Object> params);

    /**
     * The data is declared as Object, so no model class is mapped for the close reply.
     */
    @FormUrlEncoded
    @POST("api/trade/close")
    rx.Observable<CoreDataResponse<Object>> closeTrader(@FieldMap Map<String, Object> params);

    @GET("api/trade/account")
    rx.Observable<CoreDataResponse<ForeignExchangeModel>> foreignExchangeAxxount(@QueryMap Map<String, Object> params);

    /**
     * activeCopys yields CopyingInfo items, while copyingList below yields ActiveCopyInfo items;
     * the two paths return different models.
     */
    @GET("api/copy/activeCopys")
    rx.Observable<CoreDataResponse<List<CopyingInfo>>> getActiveCopys(@QueryMap Map<String, Object> params);

    /**
     * All trades arrive in one TradeDatas object, not as a list.
     */
    @GET("api/trade/all")
    rx.Observable<CoreDataResponse<TradeDatas>> getAllTrades(@QueryMap Map<String, Object> params);

    /**
     * allVarieties returns a list of VarietiesInfo; varieties returns a single VarietiesInfo, and
     * varietiesDetail returns a DetailVariesInfo.
     */
    @GET("api/symbol/allVarieties")
    rx.Observable<CoreDataResponse<List<VarietiesInfo>>> getAllVarietiesInfo(@QueryMap Map<String, Object> params);

    /**
     * Reads the settings; updaeAppSetting posts changes and returns an AppSettingInfo of the same
     * shape.
     */
    @GET("api/app/setting")
    rx.Observable<CoreDataResponse<AppSettingInfo>> getAppSetting(@QueryMap Map<String, Object> params);

    @GET("api/copy/copyingList")
    rx.Observable<CoreDataResponse<List<ActiveCopyInfo>>> getCopyingList(@QueryMap Map<String, Object> params);

    @GET("api/user/asset")
    rx.Observable<CoreDataResponse<H5AssetInfo>> getH5Asset(@QueryMap Map<String, Object> params);

    /**
     * Paged replies come wrapped in PageContent inside the envelope, and any paging keys must
     * travel in the query map, which is the only parameter.
     */
    @GET("api/copy/masterHistory")
    rx.Observable<CoreDataResponse<PageContent<HistoryTradeInfo>>> getMasterHistoryList(@QueryMap Map<String, Object> params);

    @GET("api/copy/masterProfile")
    rx.Observable<CoreDataResponse<MasterTradingProfileInfo>> getMasterProfileInfo(@QueryMap Map<String, Object> params);

    @GET("api/copy/masterTrading")
    rx.Observable<CoreDataResponse<PageContent<MasterTradingInfo>>> getMasterTradingList(@QueryMap Map<String, Object> params);

    /**
     * The copy statistics calls return monthly profit rates as a list, and monthly traded symbols,
     * the pandect and past copies each in their own model.
     */
    @GET("api/copy/monthProfitRates")
    rx.Observable<CoreDataResponse<List<MonthProfitInfo>>> getMonthProfitRates(@QueryMap Map<String, Object> params);

    @GET("api/copy/monthTradeSymbols")
    rx.Observable<CoreDataResponse<MonthTradeSymbolInfo>> getMonthTradeSymbols(@QueryMap Map<String, Object> params);

    @GET("api/copy/pandect")
    rx.Observable<CoreDataResponse<GensuiPandect>> getPandect(@QueryMap Map<String, Object> params);

    @GET("api/copy/pastCopys")
    rx.Observable<CoreDataResponse<List<PastInfo>>> getPastCopys(@QueryMap Map<String, Object> params);

    @GET("api/copy/pastList")
    rx.Observable<CoreDataResponse<PageContent<PastCopyInfo>>> getPastList(@QueryMap Map<String, Object> params);

    @GET("api/symbol/group")
    rx.Observable<CoreDataResponse<VarietyContent>> getSymbolsGroup(@QueryMap Map<String, Object> params);

    @GET("api/trade/detail")
    rx.Observable<CoreDataResponse<PositionDetailInfo>> getTradeDetail(@QueryMap Map<String, Object> params);

    @GET("api/trade/record")
    rx.Observable<CoreDataResponse<List<HistoryOrderModel>>> getTradeRecord(@QueryMap Map<String, Object> params);

    @GET("api/symbol/varieties")
    rx.Observable<CoreDataResponse<VarietiesInfo>> getVarietiesInfo(@QueryMap Map<String, Object> params);

    @GET("api/symbol/varietiesDetail")
    rx.Observable<CoreDataResponse<DetailVariesInfo>> getVarietiesInfoNew(@QueryMap Map<String, Object> params);

    /**
     * The wallet history is paged through PageContent, like the master and past-copy lists.
     */
    @GET("api/wallet/histories")
    rx.Observable<CoreDataResponse<PageContent<WalletInfo>>> getWalletHistories(@QueryMap Map<String, Object> params);

    /**
     * The available balance is a bare Double in the envelope's data field.
     */
    @GET("api/wallet/validBalance")
    rx.Observable<CoreDataResponse<Double>> getWalletValidBalance(@QueryMap Map<String, Object> params);

    /**
     * copy and uncopy are form POSTs with untyped replies; valid_copy further down returns a
     * GensuiInfo instead.
     */
    @FormUrlEncoded
    @POST("api/copy/copy")
    rx.Observable<CoreDataResponse<Object>> master_copy(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/copy/uncopy")
    rx.Observable<CoreDataResponse<Object>> master_uncopy(@FieldMap Map<String, Object> params);

    /**
     * The read state comes back as an Integer in the data field.
     */
    @GET("api/app/msgIsRead")
    rx.Observable<CoreDataResponse<Integer>> msgIsRead(@QueryMap Map<String, Object> params);

    @GET("api/wallet/bonusList")
    rx.Observable<CoreDataResponse<PageContent<MyRedPacketInfo>>> myBonusLists(@QueryMap Map<String, Object> params);

    /**
     * Typed as Object, so the notice data is not mapped to any model class.
     */
    @GET("api/app/noticeList")
    rx.Observable<CoreDataResponse<Object>> noticeList(@QueryMap Map<String, Object> params);

    /**
     * openTrader returns the ForeignOrderModel of the new order and pendingOrder returns a
     * PendinigOrderModel; pendingModify and pendingDelete act on an existing pending order with
     * untyped replies.
     */
    @FormUrlEncoded
    @POST("api/trade/open")
    rx.Observable<CoreDataResponse<ForeignOrderModel>> openTrader(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/trade/pendingDelete")
    rx.Observable<CoreDataResponse<Object>> pendingDelete(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/trade/pendingModify")
    rx.Observable<CoreDataResponse<Object>> pendingModify(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/trade/pending")
    rx.Observable<CoreDataResponse<PendinigOrderModel>> pendingOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/app/updateSetting")
    rx.Observable<CoreDataResponse<AppSettingInfo>> updaeAppSetting(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/trade/update")
    rx.Observable<CoreDataResponse<Object>> updateTrader(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/copy/validCopy")
    rx.Observable<CoreDataResponse<GensuiInfo>> valid_copy(@FieldMap Map<String, Object> params);

    /**
     * walletDeposit returns a DepositOrderInfo, while walletWithdraw's reply is untyped.
     */
    @FormUrlEncoded
    @POST("api/wallet/deposit")
    rx.Observable<CoreDataResponse<DepositOrderInfo>> walletDeposit(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/wallet/withdraw")
    rx.Observable<CoreDataResponse<Object>> walletWithdraw(@FieldMap Map<String, Object> params);

    /**
     * The only call that takes no parameters, so no common or login keys are sent with it.
     */
    @GET("api/copy/masterList")
    rx.Observable<CoreDataResponse<MasterListInfo>> getMasterList();

    @POST("api/wallet/depositTransfer")
    rx.Observable<CoreDataResponse<Object>> paymentDepositTransfer(@Body MultipartBody body);

    /**
     * Returns an RxJava 2 Observable, so callers subscribe with io.reactivex types, not rx ones.
     */
    @GET("api/app/conf")
    io.reactivex.Observable<CoreDataResponse<AppConfInfo>> getAppConf(@QueryMap Map<String, Object> params);

    /**
     * Also RxJava 2; DPriceModel is named by its full package because it is not imported.
     */
    @GET("api/quote/dPrice")
    io.reactivex.Observable<CoreDataResponse<cn.brirevio.artist.model.quote.DPriceModel>> dPrice(@QueryMap Map<String, Object> params);

    /**
     * The point-spread data is a raw String-keyed Map with no model class.
     */
    @GET("api/symbol/diancha")
    rx.Observable<CoreDataResponse<Map<String, Object>>> getDianChaInfo(@QueryMap Map<String, Object> params);

    /**
     * RxJava 2, and paged through BasePageContent, a different wrapper from the PageContent used
     * by the copy and wallet lists.
     */
    @GET("api/symbol/list")
    io.reactivex.Observable<CoreDataResponse<BasePageContent<SymbolItem>>> getQuoteSymbols(@QueryMap Map<String, Object> params);

    @GET("api/symbol/types")
    io.reactivex.Observable<CoreDataResponse<List<SymbolTypeInfo>>> getSymbolTypeInfo(@QueryMap Map<String, Object> params);

    @GET("api/user/messages")
    rx.Observable<CoreDataResponse<List<MessageModel>>> messageList(@QueryMap Map<String, Object> params);

    /**
     * Each city entry is an untyped Object, not a model class.
     */
    @GET("api/user/cityList")
    rx.Observable<CoreDataResponse<List<Object>>> getCityList(@QueryMap Map<String, Object> params);

    @GET("api/user/paymentRecord")
    rx.Observable<CoreDataResponse<List<RecordModel>>> getPaymentRecord(@QueryMap Map<String, Object> params);

    /**
     * Bank names arrive as plain strings, the same item type that the account BankSpinerAdapter
     * displays.
     */
    @GET("api/user/bankList")
    rx.Observable<CoreDataResponse<List<String>>> bankList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/cancelWithdraw")
    rx.Observable<CoreDataResponse<Object>> cancelWithdraw(@FieldMap Map<String, Object> params);

    /**
     * mt4Status, rechargeRate and withdrawRate all reply with untyped data.
     */
    @GET("api/user/mt4Status")
    rx.Observable<CoreDataResponse<Object>> checkMt4Status(@QueryMap Map<String, Object> params);

    @GET("api/user/rechargeRate")
    rx.Observable<CoreDataResponse<Object>> getRechargeRate(@QueryMap Map<String, Object> params);

    /**
     * Form POST to the bankCard path with an untyped reply.
     */
    @FormUrlEncoded
    @POST("api/user/bankCard")
    rx.Observable<CoreDataResponse<Object>> walletValidBalance(@FieldMap Map<String, Object> params);

    @GET("api/user/withdrawRate")
    rx.Observable<CoreDataResponse<Object>> withdrawRate(@QueryMap Map<String, Object> params);

    /**
     * tradeSymbols and tradeTrend return lists, while tradeOverview returns a single
     * TradeOverview.
     */
    @GET("api/user/tradeSymbols")
    rx.Observable<CoreDataResponse<List<TradeSymbols>>> tradeSymbols(@QueryMap Map<String, Object> params);

    @GET("api/user/tradeTrend")
    rx.Observable<CoreDataResponse<List<TradeTrend>>> tradeTrend(@QueryMap Map<String, Object> params);

    @GET("api/user/tradeOverview")
    rx.Observable<CoreDataResponse<TradeOverview>> getUserTradeOverview(@QueryMap Map<String, Object> params);

    /**
     * Returns a RechargeModel, a different model from the DepositOrderInfo of walletDeposit.
     */
    @FormUrlEncoded
    @POST("api/user/deposit")
    rx.Observable<CoreDataResponse<RechargeModel>> deposit(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/updateInfo")
    rx.Observable<CoreDataResponse<UpdateInfoModel>> updateInfo(@FieldMap Map<String, Object> params);

    @GET("api/user/info")
    rx.Observable<CoreDataResponse<UserInfoModel>> getUserInfo(@QueryMap Map<String, Object> params);

    @GET("api/user/withdrawInfo")
    rx.Observable<CoreDataResponse<WithdrawInfoModel>> getWithdrawInfo(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/withdraw")
    rx.Observable<CoreDataResponse<WithdrawModel>> withdraw(@FieldMap Map<String, Object> params);

    /**
     * Unlike the other calls, the reply is not wrapped in CoreDataResponse; it is delivered as a
     * bare Object.
     */
    @GET("api/user/checkCard")
    rx.Observable<Object> checkUserCard(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/h5Register")
    rx.Observable<CoreDataResponse<H5RegisterModel>> h5Register(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("api/user/uploadCard")
    rx.Observable<CoreDataResponse<Object>> uploadBase64Card(@Part List<MultipartBody.Part> parts);

    /**
     * Prices arrive as ClosePriceModel from the quote model package, a different class from the hq
     * ClosePriceModel that JavaApi uses.
     */
    @GET("api/rest/market/price")
    rx.Observable<CoreDataResponse<List<cn.brirevio.artist.model.quote.ClosePriceModel>>> reqPriceInfo(@QueryMap Map<String, Object> params);

    /**
     * getOnlineOptionals reads the saved optional symbols and syncOptionals posts them back with
     * an untyped reply.
     */
    @GET("api/optional/get")
    rx.Observable<CoreDataResponse<OnlineOptionalInfo>> getOnlineOptionals(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/optional/sync")
    rx.Observable<CoreDataResponse<Object>> syncOptionals(@FieldMap Map<String, Object> params);
}
