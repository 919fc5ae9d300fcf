/*
 * Declares the view interfaces and presenters for the account screens: recharge/withdraw, order
 * history, open orders, statistics, account refresh and the Gensui fragment. Each presenter method
 * builds a request map and asks a service object for an Observable. It then subscribes with a
 * BaseObserver bound to the presenter and its current view. In onSuccess the response is checked
 * for null and isSuccess, and getViewRef is called again before each view call, because the view
 * may have detached while the request ran. Rejected responses usually push null to the view so it
 * can reset its display, then surface the server message as a toast.
 */
package cn.brirevio.artist.mvp.account;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.PageContent;
import cn.brirevio.artist.model.account.ForeignExchangeModel;
import cn.brirevio.artist.model.account.H5AssetInfo;
import cn.brirevio.artist.model.account.TradeOverview;
import cn.brirevio.artist.model.account.TradeSymbols;
import cn.brirevio.artist.model.account.TradeTrend;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.docu.CopyingInfo;
import cn.brirevio.artist.model.docu.GensuiPandect;
import cn.brirevio.artist.model.docu.PastInfo;
import cn.brirevio.artist.model.quote.ForeignOrderModel;
import cn.brirevio.artist.model.quote.HistoryOrderModel;
import cn.brirevio.artist.model.quote.PendinigOrderModel;
import cn.brirevio.artist.model.quote.TradeDatas;
import cn.brirevio.artist.model.wallet.MyRedPacketInfo;
import cn.brirevio.artist.mvp.BaseObserver;
import cn.brirevio.artist.mvp.BaseView;
import cn.brirevio.artist.mvp.documentary.DocumentaryService;
import cn.brirevio.artist.mvp.hq.TradeService;
import cn.brirevio.artist.mvp.user.UserService;
import cn.brirevio.artist.mvp.wallet.WalletService;
import cn.brirevio.artist.tools.SharePrefConfig;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Nests each view interface next to the presenter that drives it, so a screen implements one
 * interface and owns the paired presenter.
 */
public interface AccountContract {

    /**
     * View for the recharge/withdraw screen; it receives the account data, or null when the
     * request reports failure.
     */
    interface IRechargeAndWithdrawView extends BaseView {
        void initForeignFrame(ForeignExchangeModel exchangeModel);
    }

    /**
     * Presenter that loads the foreign-exchange account for the recharge/withdraw view, using its
     * own TradeService instance.
     */
    class RechargeAndWithdrawPresenter extends BasePresenter<IRechargeAndWithdrawView> {

        /**
         * Service that produces the request Observables; each presenter creates its own, so no
         * screen shares state with another through this field.
         */
        TradeService mModel = new TradeService();

        /**
         * The request is sent only when SharePrefConfig reports a logged-in user; otherwise
         * nothing is sent and the view gets no callback. showError is final so the anonymous
         * observer can read it when the response arrives.
         */
        public void foreignExchangeAxxount(Map<String, Object> datas, final boolean showError) {
            if (SharePrefConfig.isLogined()) {
                Observable<CoreDataResponse<ForeignExchangeModel>> observle = mModel.foreignExchangeAxxount(datas);
                // The service may return null instead of an Observable; then no subscription
                // happens and the view is never updated.
                if (observle != null) {
                    // BaseObserver receives the presenter and the view captured at subscribe time,
                    // while the callbacks below fetch the view again so they act on the one
                    // attached at response time.
                    observle.subscribe(new BaseObserver<CoreDataResponse<ForeignExchangeModel>>(this, this.getViewRef()) {
                        // Only onSuccess is overridden, so a transport failure gets BaseObserver's
                        // default handling and the view keeps whatever it showed before.
                        @Override
                        public void onSuccess(CoreDataResponse<ForeignExchangeModel> model) {
                            if (model != null) {
                                if (model.isSuccess()) {
                                    // Re-checking the view drops a response that arrives after the
                                    // screen detached instead of calling into a missing view.
                                    if (RechargeAndWithdrawPresenter.this.getViewRef() != null) {
                                        RechargeAndWithdrawPresenter.this.getViewRef().initForeignFrame(model.getData());
                                    }
                                } else {
                                    // A rejected response still calls the view with null so it can
                                    // reset its account display before any message is considered.
                                    if (RechargeAndWithdrawPresenter.this.getViewRef() != null) {
                                        RechargeAndWithdrawPresenter.this.getViewRef().initForeignFrame(null);
                                    }

                                    // An unopened account is treated as an expected state: the
                                    // view was already reset above, and returning here suppresses
                                    // the toast regardless of showError.
                                    if (model.isUnOpenAccount()) {
                                        return;
                                    }
                                    // Shown through the static ToastUtils rather than the view's
                                    // showToastMessage, and only when the caller asked for errors.
                                    if (showError) {
                                        ToastUtils.show(model.getMsg());
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * View for the history-orders list; besides the account frame it receives lists of closed
     * orders and a failure callback.
     */
    interface HistoryOrderFragView extends BaseView {
        void initForeignFrame(ForeignExchangeModel exchangeModel);

        /**
         * isRefresh is handed back unchanged from getTradeRecord so the view can tell which kind
         * of request produced this list.
         */
        void setAdapterDatas(List<HistoryOrderModel> pendinigOrderModels, boolean isRefresh);

        /**
         * msg is the server message on a rejected response and null when the request itself
         * failed.
         */
        void reqHistoryFail(boolean isRefresh, String msg);
    }

    /**
     * Presenter for the history-orders fragment; it loads the account summary and trade records
     * through one TradeService.
     */
    class HistoryOrderFragPresenter extends BasePresenter<HistoryOrderFragView> {

        TradeService mModel = new TradeService();

        /**
         * Same login-gated account request as the recharge presenter, but the error toast has no
         * flag and a transport failure also resets the view.
         */
        public void foreignExchangeAxxount(Map<String, Object> datas) {
            if (SharePrefConfig.isLogined()) {
                Observable<CoreDataResponse<ForeignExchangeModel>> observle = mModel.foreignExchangeAxxount(datas);
                if (observle != null) {
                    observle.subscribe(new BaseObserver<CoreDataResponse<ForeignExchangeModel>>(this, this.getViewRef()) {
                        @Override
                        public void onSuccess(CoreDataResponse<ForeignExchangeModel> model) {
                            if (model != null) {
                                if (model.isSuccess()) {
                                    if (HistoryOrderFragPresenter.this.getViewRef() != null) {
                                        HistoryOrderFragPresenter.this.getViewRef().initForeignFrame(model.getData());
                                    }
                                } else {
                                    if (HistoryOrderFragPresenter.this.getViewRef() != null) {
                                        HistoryOrderFragPresenter.this.getViewRef().initForeignFrame(null);
                                    }
                                    if (model.isUnOpenAccount()) {
                                        return;
                                    }
                                    // Every rejection other than an unopened account shows its
                                    // message here.
                                    ToastUtils.show(model.getMsg());
                                }
                            }
                        }

                        // On a transport failure, default BaseObserver handling runs first, then
                        // the account display is reset with null.
                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            if (HistoryOrderFragPresenter.this.getViewRef() != null) {
                                HistoryOrderFragPresenter.this.getViewRef().initForeignFrame(null);
                            }
                        }
                    });
                }
            }
        }

        /**
         * Loads trade records with the caller's parameters; unlike the account request, it is sent
         * without checking login state. isRefresh is final so the observer can return it with the
         * result.
         */
        public void getTradeRecord(Map<String, Object> datas, final boolean isRefresh, boolean showError) {
            Observable<CoreDataResponse<List<HistoryOrderModel>>> observle = mModel.getTradeRecord(datas);
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<List<HistoryOrderModel>>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<HistoryOrderModel>> model) {
                        if (model != null) {
                            if (model.isSuccess()) {
                                if (HistoryOrderFragPresenter.this.getViewRef() != null) {
                                    // model.getData() is passed without a null check, so the view
                                    // must accept a null list.
                                    HistoryOrderFragPresenter.this.getViewRef().setAdapterDatas(model.getData(), isRefresh);
                                }
                            } else {
                                if (HistoryOrderFragPresenter.this.getViewRef() != null) {
                                    // A rejected response goes to reqHistoryFail with the server
                                    // message instead of touching the list.
                                    HistoryOrderFragPresenter.this.getViewRef().reqHistoryFail(isRefresh, model.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // After default handling the view gets a null message, which separates a
                        // transport failure from a server rejection.
                        super.onFail(msg);
                        if (HistoryOrderFragPresenter.this.getViewRef() != null) {
                            HistoryOrderFragPresenter.this.getViewRef().reqHistoryFail(isRefresh, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * View for the open-trades fragment; it receives all trade data, plus success callbacks for
     * cancelling a pending order and closing a position, each paired with the order concerned.
     */
    interface ITradeOrderFragView extends BaseView {
        void setTradeDatas(TradeDatas tradeDatas);

        void pendingDeleteSucc(String msg, PendinigOrderModel model);

        void positionCloseSucc(String msg, ForeignOrderModel orderListModel);
    }

    /**
     * Presenter for open positions and pending orders; its isShow flag lives as long as the
     * presenter instance.
     */
    class TradeOrderFragPresenter extends BasePresenter<ITradeOrderFragView> {

        private TradeService mModel = new TradeService();
        /**
         * One-shot latch: only the first unopened-account response from getTradeDatas shows its
         * message, then the flag stays false for this presenter, so repeated refreshes stay
         * silent. Other errors are unaffected.
         */
        private boolean isShow = true;

        /**
         * Fetches all trades in one request; a rejected response resets the view with null before
         * any message, and a transport failure gets only BaseObserver's default handling.
         */
        public void getTradeDatas(Map<String, Object> datas) {
            Observable<CoreDataResponse<TradeDatas>> observle = mModel.getAllTrades(datas);
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<TradeDatas>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<TradeDatas> model) {
                        if (model != null) {
                            if (model.isSuccess()) {
                                if (TradeOrderFragPresenter.this.getViewRef() != null) {
                                    TradeOrderFragPresenter.this.getViewRef().setTradeDatas(model.getData());
                                }
                            } else {
                                if (TradeOrderFragPresenter.this.getViewRef() != null) {
                                    TradeOrderFragPresenter.this.getViewRef().setTradeDatas(null);
                                }

                                // Example: three refreshes on an unopened account give one toast,
                                // as isShow goes from true to false, then two silent resets.
                                if (model.isUnOpenAccount()) {
                                    if (isShow) {
                                        isShow = false;
                                        if (TradeOrderFragPresenter.this.getViewRef() != null) {
                                            // Messages in this presenter go through the view's
                                            // showToastMessage, so they appear only while a view
                                            // is attached.
                                            TradeOrderFragPresenter.this.getViewRef().showToastMessage(model.getMsg());
                                        }
                                    }
                                } else {
                                    // Any other rejection shows its message every time, with no
                                    // latch.
                                    if (TradeOrderFragPresenter.this.getViewRef() != null) {
                                        TradeOrderFragPresenter.this.getViewRef().showToastMessage(model.getMsg());
                                    }
                                }

                            }
                        }
                    }
                });
            }
        }

        /**
         * Closes a position; orderListModel is captured so the success callback can hand the same
         * order back to the view without a lookup.
         */
        public void closeTrader(Map<String, Object> datas, final ForeignOrderModel orderListModel) {
            Observable<CoreDataResponse<Object>> observle = mModel.closeTrader(datas);
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> model) {
                        if (model != null) {
                            if (model.isSuccess()) {
                                if (TradeOrderFragPresenter.this.getViewRef() != null) {
                                    // The view gets both the server message and the exact order
                                    // object passed to closeTrader.
                                    TradeOrderFragPresenter.this.getViewRef().positionCloseSucc(model.getMsg(), orderListModel);
                                }
                            } else {
                                // On rejection only a message is shown; the view is not told about
                                // any change to its orders.
                                if (TradeOrderFragPresenter.this.getViewRef() != null) {
                                    TradeOrderFragPresenter.this.getViewRef().showToastMessage(model.getMsg());
                                }
                            }
                        }
                    }
                });
            }
        }

        /**
         * Cancels a pending order in the same way as closeTrader: the captured order returns to
         * the view on success, and a rejection shows only the server message.
         */
        public void pendingDelete(Map<String, Object> datas, final PendinigOrderModel orderListModel) {
            Observable<CoreDataResponse<Object>> observle = mModel.pendingDelete(datas);
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> model) {
                        if (model != null) {
                            if (model.isSuccess()) {
                                if (TradeOrderFragPresenter.this.getViewRef() != null) {
                                    TradeOrderFragPresenter.this.getViewRef().pendingDeleteSucc(model.getMsg(), orderListModel);
                                }
                            } else {
                                if (TradeOrderFragPresenter.this.getViewRef() != null) {
                                    TradeOrderFragPresenter.this.getViewRef().showToastMessage(model.getMsg());
                                }
                            }
                        }

                    }

                });

            }
        }
    }


    /**
     * View for the statistics fragment, fed by three separate requests: the trend series, the
     * overview and the per-symbol breakdown.
     */
    interface IDataStataFragView extends BaseView {
        void setTradeTrend(List<TradeTrend> trendList);

        void setTradeOverViewData(TradeOverview mTradeOverview);

        void setTradeSymbols(List<TradeSymbols> mSymbolDataList);
    }

    /**
     * Presenter for trading statistics. Each request sends only the login parameters from
     * ApiParamsUtils, and none reads another's result, so they may be issued in any order.
     */
    class DataStatPresenter extends BasePresenter<IDataStataFragView> {

        UserService mModel = new UserService();

        /**
         * Trend request: a rejected response shows the message without resetting the trend, and a
         * transport failure gets only default handling.
         */
        public void reqTradeTrend() {
            Observable<CoreDataResponse<List<TradeTrend>>> observle = mModel.tradeTrend(ApiParamsUtils.getLoginParams());
            if (observle != null) {
                // The unqualified getViewRef here is the same method called as this.getViewRef in
                // the other presenters.
                observle.subscribe(new BaseObserver<CoreDataResponse<List<TradeTrend>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<TradeTrend>> datas) {
                        // A null response and a detached view are checked together, and either one
                        // silently drops the result.
                        if (datas != null && DataStatPresenter.this.getViewRef() != null) {
                            if (datas.isSuccess()) {
                                DataStatPresenter.this.getViewRef().setTradeTrend(datas.getData());
                            } else {
                                DataStatPresenter.this.getViewRef().showToastMessage(datas.getMsg());
                            }
                        }
                    }
                });
            }
        }

        /**
         * Per-symbol request: a transport failure resets the view with null, while a rejected
         * response shows the message and leaves the current symbols in place.
         */
        public void reqTradeSymbols() {
            Observable<CoreDataResponse<List<TradeSymbols>>> observle = mModel.tradeSymbols(ApiParamsUtils.getLoginParams());
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<List<TradeSymbols>>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<TradeSymbols>> listCoreDataResponse) {
                        if (listCoreDataResponse != null) {
                            if (listCoreDataResponse.isSuccess()) {
                                if (DataStatPresenter.this.getViewRef() != null) {
                                    DataStatPresenter.this.getViewRef().setTradeSymbols(listCoreDataResponse.getData());
                                }
                            } else {
                                if (DataStatPresenter.this.getViewRef() != null) {
                                    DataStatPresenter.this.getViewRef().showToastMessage(listCoreDataResponse.getMsg());
                                }
                            }
                        }

                    }

                    // After default handling, the symbols are set to null so the view is told
                    // there is no data.
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (DataStatPresenter.this.getViewRef() != null) {
                            DataStatPresenter.this.getViewRef().setTradeSymbols(null);
                        }
                    }
                });
            }
        }

        /**
         * Overview request: a rejected response resets the view with null and then shows the
         * message, while a transport failure gets only default handling and leaves the old
         * overview.
         */
        public void reqTradeOverView() {
            Observable<CoreDataResponse<TradeOverview>> observle = mModel.getUserTradeOverview(ApiParamsUtils.getLoginParams());
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<TradeOverview>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<TradeOverview> centerInfoModelCoreDataResponse) {
                        if (centerInfoModelCoreDataResponse != null) {
                            if (centerInfoModelCoreDataResponse.isSuccess()) {
                                if (DataStatPresenter.this.getViewRef() != null) {
                                    DataStatPresenter.this.getViewRef().setTradeOverViewData(centerInfoModelCoreDataResponse.getData());
                                }
                            } else {
                                if (DataStatPresenter.this.getViewRef() != null) {
                                    // The overview is reset before the message so both happen
                                    // within the same attached-view check.
                                    DataStatPresenter.this.getViewRef().setTradeOverViewData(null);
                                    DataStatPresenter.this.getViewRef().showToastMessage(centerInfoModelCoreDataResponse.getMsg());
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * View for screens that refresh account information; it receives asset data, the account
     * frame, and a showCircle signal raised by checkRedPacket.
     */
    interface IRefreshAccountInfoView extends BaseView {
        void onH5AssetSucc(H5AssetInfo h5AssetInfo);

        void initForeignFrame(ForeignExchangeModel exchangeModel);

        void showCircle();
    }

    /**
     * Presenter pairing a TradeService for the asset and account requests with a WalletService
     * used only by checkRedPacket.
     */
    class RefreshAccountInfoPresenter extends BasePresenter<IRefreshAccountInfoView> {
        TradeService mModel = new TradeService();

        WalletService mWalletService = new WalletService();

        /**
         * Fetches H5 asset info with the login parameters. isSuccess is not checked here: any
         * non-null response is passed on, so a rejected response can reach the view as null data.
         */
        public void getH5Asset() {
            Map<String, Object> data = ApiParamsUtils.getLoginParams();

            Observable<CoreDataResponse<H5AssetInfo>> observle = mModel.getH5Asset(data);
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<H5AssetInfo>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<H5AssetInfo> model) {
                        if (model != null) {
                            if (RefreshAccountInfoPresenter.this.getViewRef() != null) {
                                // model.getData() is forwarded as is, including when the server
                                // reports failure.
                                RefreshAccountInfoPresenter.this.getViewRef().onH5AssetSucc(model.getData());
                            }
                        } else {
                            if (RefreshAccountInfoPresenter.this.getViewRef() != null) {
                                // Only a null response shows this fixed message; a non-null
                                // rejected response never reaches this branch.
                                RefreshAccountInfoPresenter.this.getViewRef().showToastMessage("返回的数据异常");
                            }
                        }

                    }

                    // Overridden only to call the default, so a transport failure leaves the view
                    // untouched.
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * Convenience overload that behaves like the two-argument form called with true, so error
         * toasts are shown.
         */
        public void foreignExchangeAxxount(Map<String, Object> datas) {
            foreignExchangeAxxount(datas, true);
        }

        /**
         * Same flow as the recharge presenter: it is login-gated, resets the view with null on any
         * rejection, stays quiet for unopened accounts and shows other errors only when
         * showErrorToast is true.
         */
        public void foreignExchangeAxxount(Map<String, Object> datas, final boolean showErrorToast) {
            if (SharePrefConfig.isLogined()) {
                Observable<CoreDataResponse<ForeignExchangeModel>> observle = mModel.foreignExchangeAxxount(datas);
                if (observle != null) {
                    observle.subscribe(new BaseObserver<CoreDataResponse<ForeignExchangeModel>>(this, this.getViewRef()) {
                        @Override
                        public void onSuccess(CoreDataResponse<ForeignExchangeModel> model) {
                            if (model != null) {
                                if (model.isSuccess()) {
                                    if (RefreshAccountInfoPresenter.this.getViewRef() != null) {
                                        RefreshAccountInfoPresenter.this.getViewRef().initForeignFrame(model.getData());
                                    }
                                } else {
                                    if (RefreshAccountInfoPresenter.this.getViewRef() != null) {
                                        RefreshAccountInfoPresenter.this.getViewRef().initForeignFrame(null);
                                    }
                                    if (model.isUnOpenAccount()) {
                                        return;
                                    }
                                    if (showErrorToast) {
                                        ToastUtils.show(model.getMsg());
                                    }
                                }
                            }
                        }

                    });
                }
            }
        }

        // 是否有红包红点
        public void checkRedPacket() {
            // The map from getLoginParams is extended in place with page 1, type 1 and a page size
            // of 20.
            Map<String, Object> data = ApiParamsUtils.getLoginParams();
            data.put("page",1);
            data.put("type",1);
            // Only the first page is requested, so records beyond it are never inspected.
            data.put("pagesize",20);
            Observable<CoreDataResponse<PageContent<MyRedPacketInfo>>> observable = mWalletService.myBonusLists(data);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<PageContent<MyRedPacketInfo>>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<PageContent<MyRedPacketInfo>> model) {
                        // A rejected response, missing data or an empty list all end without
                        // calling the view, so nothing here ever clears the indicator.
                        if (model.isSuccess()) {
                            if (model.getData() != null) {
                                List<MyRedPacketInfo> list = model.getData().records;
                                if (list != null && !list.isEmpty()) {
                                    // Scans for the first record whose status is 2, calls
                                    // showCircle once and returns. Example: statuses 1, 2, 2
                                    // trigger a single call at the second record.
                                    for (MyRedPacketInfo item : list) {
                                        if (item.status == 2) {
                                            if (RefreshAccountInfoPresenter.this.getViewRef() != null) {
                                                RefreshAccountInfoPresenter.this.getViewRef().showCircle();
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * View for the Gensui fragment; it receives the GensuiPandect summary, the CopyingInfo and
     * PastInfo lists, and an uncopySucc signal.
     */
    interface IGensuiFragView extends BaseView {

        void setPandect(GensuiPandect pandect);

        void setCopyingDatas(List<CopyingInfo> datas);

        void setPastDatas(List<PastInfo> datas);

        void uncopySucc();
    }

    /**
     * Presenter for that fragment using DocumentaryService. Each request starts from the login
     * parameters. The three loaders reset their view data with null on rejection or transport
     * failure, while master_uncopy only reports its result.
     */
    class GensuiFragPresenter extends BasePresenter<IGensuiFragView> {

        DocumentaryService mModel = new DocumentaryService();

        /**
         * Pandect request: both a rejected response and a transport failure reset the view with
         * null, and a rejection also shows the message.
         */
        public void getPandect() {
            Map<String, Object> datas = ApiParamsUtils.getLoginParams();
            Observable<CoreDataResponse<GensuiPandect>> observle = mModel.getPandect(datas);
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<GensuiPandect>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<GensuiPandect> model) {
                        if (model != null) {
                            if (model.isSuccess()) {
                                if (GensuiFragPresenter.this.getViewRef() != null) {
                                    GensuiFragPresenter.this.getViewRef().setPandect(model.getData());
                                }
                            } else {
                                if (GensuiFragPresenter.this.getViewRef() != null) {
                                    GensuiFragPresenter.this.getViewRef().setPandect(null);
                                    GensuiFragPresenter.this.getViewRef().showToastMessage(model.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (GensuiFragPresenter.this.getViewRef() != null) {
                            GensuiFragPresenter.this.getViewRef().setPandect(null);
                        }
                    }
                });
            }
        }

        /**
         * Active copies: the only request here that also resets the list when the response object
         * itself is null, so every outcome with an attached view updates it.
         */
        public void getActiveCopys() {
            Map<String, Object> datas = ApiParamsUtils.getLoginParams();
            Observable<CoreDataResponse<List<CopyingInfo>>> observle = mModel.getActiveCopys(datas);
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<List<CopyingInfo>>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<CopyingInfo>> model) {
                        if (model != null) {
                            if (model.isSuccess()) {
                                if (GensuiFragPresenter.this.getViewRef() != null) {
                                    GensuiFragPresenter.this.getViewRef().setCopyingDatas(model.getData());
                                }
                            } else {
                                if (GensuiFragPresenter.this.getViewRef() != null) {
                                    GensuiFragPresenter.this.getViewRef().setCopyingDatas(null);
                                    GensuiFragPresenter.this.getViewRef().showToastMessage(model.getMsg());
                                }
                            }
                        } else {
                            if (GensuiFragPresenter.this.getViewRef() != null) {
                                GensuiFragPresenter.this.getViewRef().setCopyingDatas(null);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (GensuiFragPresenter.this.getViewRef() != null) {
                            GensuiFragPresenter.this.getViewRef().setCopyingDatas(null);
                        }
                    }
                });
            }
        }

        /**
         * Past copies: handled like the active list, except that a null response is ignored
         * instead of resetting the list.
         */
        public void getPastCopys() {
            Map<String, Object> datas = ApiParamsUtils.getLoginParams();
            Observable<CoreDataResponse<List<PastInfo>>> observle = mModel.getPastCopys(datas);
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<List<PastInfo>>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<PastInfo>> model) {
                        if (model != null) {
                            if (model.isSuccess()) {
                                if (GensuiFragPresenter.this.getViewRef() != null) {
                                    GensuiFragPresenter.this.getViewRef().setPastDatas(model.getData());
                                }
                            } else {
                                if (GensuiFragPresenter.this.getViewRef() != null) {
                                    GensuiFragPresenter.this.getViewRef().setPastDatas(null);
                                    GensuiFragPresenter.this.getViewRef().showToastMessage(model.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (GensuiFragPresenter.this.getViewRef() != null) {
                            GensuiFragPresenter.this.getViewRef().setPastDatas(null);
                        }
                    }
                });
            }
        }

        /**
         * Adds user_code and auto_delete, both as given strings, on top of the login parameters.
         */
        public void master_uncopy(String user_code,String auto_delete) {
            Map<String, Object> data = ApiParamsUtils.getLoginParams();
            data.put("user_code",user_code);
            data.put("auto_delete",auto_delete);
            Observable<CoreDataResponse<Object>> observle = mModel.master_uncopy(data);
            if (observle != null) {
                observle.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, this.getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> model) {
                        // The server message is shown whether or not the request succeeded; on
                        // success uncopySucc runs first, then the message. A transport failure
                        // gets only default handling.
                        if (model != null) {
                            if (model.isSuccess()) {
                                if (GensuiFragPresenter.this.getViewRef() != null) {
                                    GensuiFragPresenter.this.getViewRef().uncopySucc();
                                }
                            }
                            if (GensuiFragPresenter.this.getViewRef() != null) {
                                GensuiFragPresenter.this.getViewRef().showToastMessage(model.getMsg());
                            }
                        }
                    }
                });
            }
        }
    }

}
