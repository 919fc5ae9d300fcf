/*
 * Groups the views and presenters of the trading screens. TradeingPresenter drives the chart and
 * order screen: it reads the account and the symbol's trading conditions and sends orders through
 * TradeService's RxJava 1 Observables. It loads articles, DKB info and yearly statistics through
 * AppService. It also writes the watchlist to the server through HQService and, after a successful
 * answer, rewrites the local FxProductDao table. The position and pending-order screens use small
 * presenters built on TradeRequestPresenter, whose request method shows loading, subscribes, hides
 * loading, and then either passes a successful answer to a per-call lambda or toasts the server's
 * message.
 */
package cn.brirevio.artist.mvp.hq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import cn.brirevio.artist.data.dao.FxProductDao;
import cn.brirevio.artist.data.dao.OptionalInfo;
import cn.brirevio.artist.model.hq.ArticleAboutKLineLists;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.base.JavaCoreDataResponse;
import cn.brirevio.artist.model.hq.DKBInfo;
import cn.brirevio.artist.model.hq.HQYearStat;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.mvp.BaseObserver;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface TradeContract {

    /**
     * The chart and order screen of one symbol. Its account, symbol and order answers are required;
     * the article, long/short ratio, yearly statistics and watchlist callbacks are optional.
     */
    interface ITradeingView extends IBaseView, HQContract.IDianChaView {

        default void onArticleAbout(ArticleAboutKLineLists articleAboutKLineLists) {
        }

        default void onDKB(DKBInfo dkbInfo) {
        }

        default void onStatData(HQYearStat hqYearStat) {
        }

        default void syncSucc() {
        }

        default void syncFail() {
        }

        /**
         * Receives the account model when foreignExchangeAxxount succeeds; errors and unsuccessful
         * answers reach no callback at all.
         */
        void initForeignFrame(cn.brirevio.artist.model.account.ForeignExchangeModel model);

        /**
         * Filled by getDetailVarietieInfo on success, with the same silent handling of failures.
         */
        void initVarietiesInfo(cn.brirevio.artist.model.quote.VarietiesInfo varietiesInfo);

        /**
         * Called after a successful openTrader answer; on refusal or error the presenter hides
         * loading and calls tradeFail instead.
         */
        void openPositionSucc(cn.brirevio.artist.model.quote.ForeignOrderModel model);

        void pendingSucc(cn.brirevio.artist.model.quote.PendinigOrderModel model);

        /** An order was refused or could not be sent. */
        void tradeFail();
    }

    class TradeingPresenter extends BasePresenter<ITradeingView> {
        /**
         * Created in the constructor; serves the article, DKB and yearly statistics requests.
         */
        AppService mAppService;

        public TradeingPresenter() {
            mAppService = new AppService();
        }

        /**
         * Field initialisers run before the constructor body, so both services exist once
         * construction ends. TradeService's answers are subscribed with plain lambdas, not
         * BaseObserver.
         */
        private final TradeService mTradeService = new TradeService();

        /** The trade account (free margin) of the user. */
        public void foreignExchangeAxxount(Map<String, Object> params) {
            // The empty error lambda stops RxJava 1 from raising OnErrorNotImplementedException on
            // a network error, so an error just leaves the view unchanged.
            rx.Observable<CoreDataResponse<cn.brirevio.artist.model.account.ForeignExchangeModel>> o = mTradeService.foreignExchangeAxxount(params);
            if (o != null) {
                o.subscribe(r -> {
                    // The view is read when the answer arrives; if mRootView is null by then, the
                    // result is dropped.
                    if (mRootView != null && r != null && r.isSuccess()) mRootView.initForeignFrame(r.getData());
                }, e -> {
                });
            }
        }

        /** The trading conditions of one symbol ("code"). */
        public void getDetailVarietieInfo(Map<String, Object> params) {
            rx.Observable<CoreDataResponse<cn.brirevio.artist.model.quote.VarietiesInfo>> o = mTradeService.getDetailVarietieInfo(params);
            if (o != null) {
                o.subscribe(r -> {
                    if (mRootView != null && r != null && r.isSuccess()) mRootView.initVarietiesInfo(r.getData());
                }, e -> {
                });
            }
        }

        /** Opens a position; a refusal shows the server's message. */
        public void openTrader(Map<String, Object> params) {
            rx.Observable<CoreDataResponse<cn.brirevio.artist.model.quote.ForeignOrderModel>> o = mTradeService.openTrader(params);
            if (o != null) {
                o.subscribe(r -> {
                    // A null view at answer time drops the result before any callback, so neither
                    // the success nor the failure path runs.
                    if (mRootView == null) return;
                    if (r != null && r.isSuccess()) {
                        mRootView.openPositionSucc(r.getData());
                    } else {
                        // Reached for a null or unsuccessful response. Loading is hidden, the
                        // server's message is toasted when a response exists, and tradeFail
                        // follows in both cases.
                        mRootView.hideLoading();
                        if (r != null) mRootView.showToastMessage(r.getMsg());
                        mRootView.tradeFail();
                    }
                }, e -> {
                    if (mRootView != null) {
                        // A transport error takes the same route without the toast, since there is
                        // no server message to show.
                        mRootView.hideLoading();
                        mRootView.tradeFail();
                    }
                });
            }
        }

        /** Places a pending order; a refusal shows the server's message. */
        public void pendingOrder(Map<String, Object> params) {
            rx.Observable<CoreDataResponse<cn.brirevio.artist.model.quote.PendinigOrderModel>> o = mTradeService.pendingOrder(params);
            if (o != null) {
                // Mirrors openTrader step for step, with pendingSucc on success.
                o.subscribe(r -> {
                    if (mRootView == null) return;
                    if (r != null && r.isSuccess()) {
                        mRootView.pendingSucc(r.getData());
                    } else {
                        mRootView.hideLoading();
                        if (r != null) mRootView.showToastMessage(r.getMsg());
                        mRootView.tradeFail();
                    }
                }, e -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.tradeFail();
                    }
                });
            }
        }

        public void reqDuokongBi(String symbol) {
            Map<String, Object> params = new HashMap<>();
            // A one-key map holding just the symbol is sent; a successful non-null answer goes to
            // onDKB, which ITradeingView defaults to doing nothing.
            params.put("symbol", symbol);
            Observable<CoreDataResponse<DKBInfo>> observable = mAppService.getDuoKongBiInfo(params);
            if (null != observable)
                observable.subscribe(new BaseObserver<CoreDataResponse<DKBInfo>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<DKBInfo> infoCoreDataResponse) {
                        if (null != infoCoreDataResponse && infoCoreDataResponse.isSuccess())
                            mRootView.onDKB(infoCoreDataResponse.getData());
                    }
                });
        }

        public void reqAboutArticle(String symbol) {
            Map<String, Object> params = new HashMap<>();
            params.put("symbol", symbol);
            // Same pattern as reqDuokongBi, ending in onArticleAbout.
            Observable<CoreDataResponse<ArticleAboutKLineLists>> observable = mAppService.getAboutArticle(params);
            if (null != observable)
                observable.subscribe(new BaseObserver<CoreDataResponse<ArticleAboutKLineLists>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<ArticleAboutKLineLists> articleAboutKLineLists) {
                        if (null != articleAboutKLineLists && articleAboutKLineLists.isSuccess())
                            mRootView.onArticleAbout(articleAboutKLineLists.getData());
                    }
                });
        }

        public void reqStatData(String symbol) {
            Map<String, Object> params = new HashMap<>();
            params.put("symbol", symbol);
            // Same pattern again, but with the Java API response wrapper, whose isSuccess is
            // checked before onStatData.
            Observable<JavaCoreDataResponse<HQYearStat>> observable = mAppService.getDataStat(params);
            if (null != observable)
                observable.subscribe(new BaseObserver<JavaCoreDataResponse<HQYearStat>>(this) {
                    @Override
                    public void onSuccess(JavaCoreDataResponse<HQYearStat> hqYearStatJavaCoreDataResponse) {
                        if (null != hqYearStatJavaCoreDataResponse && hqYearStatJavaCoreDataResponse.isSuccess())
                            mRootView.onStatData(hqYearStatJavaCoreDataResponse.getData());
                    }
                });
        }

        /**
         * Replaces the whole local watchlist. The work runs inside map on the io scheduler, and
         * the empty Consumer ignores the result.
         */
        private void insertDb(List<OptionalInfo> optionas) {
            // The single item from just only triggers the map body once per call; its value is
            // never used.
            Observable.just("").map(new Function<String, String>() {
                @Override
                public String apply(String s) throws Exception {

                    // The delete comes before the null or empty test, so an empty or null list
                    // leaves the local table empty.
                    FxProductDao.deleteAll();
                    if (null != optionas && !optionas.isEmpty()) {
                        for (OptionalInfo info : optionas) {
                            // The uid of each entry is cleared before insertAll; these are the
                            // same objects that syncOptionals already cleared.
                            info.setUid(null);
                        }
                        FxProductDao.insertAll(optionas);
                    }
                    return "";
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                        }
                    });
        }

        /**
         * Sends the complete watchlist to the server, then mirrors it locally. Example: two
         * entries become a JSON array of two objects, with uid left out because Gson skips null
         * fields by default; a null or empty list sends the literal []. The caller's objects are
         * changed in place, since their uid is set to null.
         */
        public void syncOptionals(List<OptionalInfo> optionas) {

            String symbols_json = "";
            try {
                if (null == optionas || optionas.isEmpty())
                    symbols_json = "[]";
                else {
                    for (int i = 0; i < optionas.size(); i++) optionas.get(i).setUid(null);
                    symbols_json = new Gson().toJson(optionas);
                }
            } catch (Exception e) {
                // If serialisation throws, the trace is printed and the request is still sent with
                // whatever symbols_json held.
                e.printStackTrace();
            }

            // The login parameters come from GoldReqParamsUtils here, whereas AppService and
            // HQService use ApiParamsUtils.
            Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
            params.put("symbols_json", symbols_json);

            // A new HQService is created for each sync rather than kept in a field like
            // mAppService.
            Observable<CoreDataResponse<Object>> observable = new HQService().setSymbolList(params);
            if (null != observable) {
                // Loading is shown only when a request actually goes out; onFinish below hides it
                // again.
                mRootView.showLoading();
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onTokenDisable(int errorCode) {
                        super.onTokenDisable(errorCode);
                        // After the base handling, the view is told so it can react to the
                        // disabled token itself.
                        mRootView.handlerTokenDisable();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // A failure reported through onFail calls syncFail without a toast of its
                        // own and leaves the local table untouched.
                        mRootView.syncFail();
                    }

                    @Override
                    public void onSuccess(CoreDataResponse<Object> infoCoreDataResponse) {
                        if (null != infoCoreDataResponse) {
                            if (infoCoreDataResponse.isSuccess()) {
                                mRootView.syncSucc();
                                // The local table is rewritten only after the server accepts the
                                // list, so a rejected sync keeps the stored watchlist as it was.
                                insertDb(optionas);
                            } else {
                                // A null answer reaches neither branch, so no sync callback fires
                                // for it.
                                mRootView.syncFail();
                                mRootView.showToastMessage(infoCoreDataResponse.getMsg());
                            }
                        }
                    }
                });
            }
        }
    }

    // The screens of open positions and orders (cn.brirevio.artist.ui.optional/account), on the
    // trade service: each answer goes to its view, a rejected one also shows the server's message.

    interface IHistoryDetailView extends cn.brirevio.artist.mvp.BaseView {
        void reqDetailSucc(cn.brirevio.artist.model.quote.PositionDetailInfo info);
    }

    interface IDetailVarietiesView extends cn.brirevio.artist.mvp.BaseView {
        void initVarietiesInfo(cn.brirevio.artist.model.quote.DetailVariesInfo info);
    }

    interface IUpdateSpTpView extends cn.brirevio.artist.mvp.BaseView {
        void initVarietiesInfo(cn.brirevio.artist.model.quote.VarietiesInfo info);

        void updateSpTp(String msg);
    }

    /** Shared by the order screens' presenters: the request, its answer to the view, and the message of a refusal. */
    abstract class TradeRequestPresenter<V extends cn.brirevio.artist.mvp.BaseView> extends com.qualeno.baseui.base.BasePresenter<V> {
        /**
         * Each presenter owns its own TradeService instance.
         */
        protected final TradeService mTradeService = new TradeService();

        protected <D> void request(rx.Observable<CoreDataResponse<D>> observable, final rx.functions.Action1<CoreDataResponse<D>> onSucc) {
            // Returns before loading is shown, so a null Observable leaves no spinner open and
            // triggers no callback.
            if (observable == null) {
                return;
            }
            if (getViewRef() != null) {
                getViewRef().showLoading();
            }
            // The project's BaseObserver takes both the presenter and the view; only its success
            // and failure paths are overridden here.
            observable.subscribe(new cn.brirevio.artist.mvp.BaseObserver<CoreDataResponse<D>>(this, getViewRef()) {
                @Override
                public void onSuccess(CoreDataResponse<D> response) {
                    // onSucc runs only after this check, so the subclass lambdas call getViewRef()
                    // again relying on it having just passed.
                    if (getViewRef() == null) {
                        return;
                    }
                    getViewRef().hideLoading();
                    // Example: success calls the lambda; a refusal with message "x" toasts "x"; a
                    // refusal without a message only hides loading.
                    if (response.isSuccess()) {
                        onSucc.call(response);
                    } else if (response.getMsg() != null) {
                        getViewRef().showToastMessage(response.getMsg());
                    }
                }

                @Override
                public void onFail(String message) {
                    // A failure hides loading and shows nothing else; any message handling belongs
                    // to the base observer.
                    if (getViewRef() != null) {
                        getViewRef().hideLoading();
                    }
                }
            });
        }
    }

    class HistoryDetailPresenter extends TradeRequestPresenter<IHistoryDetailView> {
        public void reqDetailPosition(Map<String, Object> params) {
            // Loads one position's detail with getTradeDetail; PositionDetailPresenter and
            // PendingDetailContract make the same call into their own views.
            request(mTradeService.getTradeDetail(params), r -> getViewRef().reqDetailSucc(r.getData()));
        }
    }

    class DetailVarietiesPresenter extends TradeRequestPresenter<IDetailVarietiesView> {
        public void getDetailVarietieInfoNew(Map<String, Object> params) {
            // The New variant answers with a DetailVariesInfo instead of the VarietiesInfo that
            // getDetailVarietieInfo returns.
            request(mTradeService.getDetailVarietieInfoNew(params), r -> getViewRef().initVarietiesInfo(r.getData()));
        }
    }

    class UpdateSpTpPresenter extends TradeRequestPresenter<IUpdateSpTpView> {
        public void getDetailVarietieInfo(Map<String, Object> params) {
            request(mTradeService.getDetailVarietieInfo(params), r -> getViewRef().initVarietiesInfo(r.getData()));
        }

        public void updateTrader(Map<String, Object> params) {
            // On success the view receives the server's message text rather than data; a refusal
            // goes through request's toast.
            request(mTradeService.updateTrader(params), r -> getViewRef().updateSpTp(r.getMsg()));
        }
    }

    interface IPositionDetailView extends cn.brirevio.artist.mvp.BaseView {
        void reqDetailSucc(cn.brirevio.artist.model.quote.PositionDetailInfo detailInfo);

        void positionCloseSucc(String message);

        void initVarietiesInfo(cn.brirevio.artist.model.quote.VarietiesInfo varietiesInfo);
    }

    interface IPendingDetailView extends cn.brirevio.artist.mvp.BaseView {
        void reqDetailSucc(cn.brirevio.artist.model.quote.PositionDetailInfo order);

        void pendingDeleteSucc(String msg);
    }

    /**
     * Because it is the type argument of TradeRequestPresenter, HQContract.IDianChaView must
     * itself be a cn.brirevio.artist.mvp.BaseView, which is how loading and toasts reach this
     * view.
     */
    interface IUpdatePendingView extends HQContract.IDianChaView {
        void initVarietiesInfo(cn.brirevio.artist.model.quote.VarietiesInfo varietiesInfo);

        void modifyPendingSucc(String success);
    }

    class PositionDetailPresenter extends TradeRequestPresenter<IPositionDetailView> {
        public void reqDetailPosition(Map<String, Object> params) {
            request(mTradeService.getTradeDetail(params), r -> getViewRef().reqDetailSucc(r.getData()));
        }

        public void closeTrader(Map<String, Object> params) {
            // closeTrader passes the server's message to the view as the confirmation text, as
            // pendingDelete does below.
            request(mTradeService.closeTrader(params), r -> getViewRef().positionCloseSucc(r.getMsg()));
        }

        public void getDetailVarietieInfo(Map<String, Object> params) {
            request(mTradeService.getDetailVarietieInfo(params), r -> getViewRef().initVarietiesInfo(r.getData()));
        }
    }

    class PendingDetailContract extends TradeRequestPresenter<IPendingDetailView> {
        /**
         * Makes the same detail request as PositionDetailPresenter, and adds the deletion of a
         * pending order.
         */
        public void reqDetailPosition(Map<String, Object> params) {
            request(mTradeService.getTradeDetail(params), r -> getViewRef().reqDetailSucc(r.getData()));
        }

        public void pendingDelete(Map<String, Object> params) {
            request(mTradeService.pendingDelete(params), r -> getViewRef().pendingDeleteSucc(r.getMsg()));
        }
    }

    class UpdatePendingPresenter extends TradeRequestPresenter<IUpdatePendingView> {
        public void getDetailVarietieInfo(Map<String, Object> params) {
            request(mTradeService.getDetailVarietieInfo(params), r -> getViewRef().initVarietiesInfo(r.getData()));
        }

        public void pendingModify(Map<String, Object> params) {
            // pendingModify also answers with a message string, which is handed to
            // modifyPendingSucc.
            request(mTradeService.pendingModify(params), r -> getViewRef().modifyPendingSucc(r.getMsg()));
        }
    }
}
