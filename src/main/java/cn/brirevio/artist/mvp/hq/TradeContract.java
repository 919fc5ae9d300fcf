package cn.brirevio.artist.mvp.hq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import cn.brirevio.artist.data.dao.FxProductDao;
import cn.brirevio.artist.data.dao.OptionalInfo;
import cn.brirevio.artist.data.fx.ArticleAboutKLineLists;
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

/**
 * Contract between the trading screen view and its presenter.
 */
public interface TradeContract {

    interface ITradeingView extends IBaseView {

        void onArticleAbout(ArticleAboutKLineLists articleAboutKLineLists);

        void onDKB(DKBInfo dkbInfo);

        void onStatData(HQYearStat hqYearStat);

        /**
         * Called after the watchlist upload succeeds; syncFail is called on a failed request or a
         * rejected response.
         */
        void syncSucc();

        void syncFail();

    }

    class TradeingPresenter extends BasePresenter<ITradeingView> {
        AppService mAppService;

        public TradeingPresenter() {
            mAppService = new AppService();
        }

        /**
         * Each request sends only the symbol; the view is called only when the response is
         * non-null and isSuccess is true, so failures reach the view through BaseObserver alone.
         */
        public void reqDuokongBi(String symbol) {
            Map<String, Object> params = new HashMap<>();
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
         * Replaces the whole local table: deleteAll always runs, so an empty or null list leaves
         * the table empty.
         */
        private void insertDb(List<OptionalInfo> optionas) {
            // The just("") and map pair only moves the database work onto the io scheduler; the
            // string value is ignored.
            Observable.just("").map(new Function<String, String>() {
                @Override
                public String apply(String s) throws Exception {

                    FxProductDao.deleteAll();
                    if (null != optionas && !optionas.isEmpty()) {
                        for (OptionalInfo info : optionas) {
                            // Clears uid on each row before insertAll, which frees the DAO to
                            // assign keys.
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
         * Uploads the full list, then mirrors it into the local database only after the server
         * accepts it.
         */
        public void syncOptionals(List<OptionalInfo> optionas) {

            // If serialization throws, the empty string is still sent as symbols_json.
            String symbols_json = "";
            try {
                // An empty or null list is sent as "[]" so the server clears the stored list.
                if (null == optionas || optionas.isEmpty())
                    symbols_json = "[]";
                else {
                    // This changes the caller's objects: uid is nulled before serialization, so it
                    // is not sent.
                    for (int i = 0; i < optionas.size(); i++) optionas.get(i).setUid(null);
                    symbols_json = new Gson().toJson(optionas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
            params.put("symbols_json", symbols_json);

            // A new HQService is created for each call instead of keeping a field.
            Observable<CoreDataResponse<Object>> observable = new HQService().setSymbolList(params);
            if (null != observable) {
                // hideLoading is called in onFinish so the spinner closes on success and on
                // failure.
                mRootView.showLoading();
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                    @Override
                    public void onFinish() {
                        // The super calls come first so BaseObserver handles its own work before
                        // the view is updated.
                        super.onFinish();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onTokenDisable(int errorCode) {
                        super.onTokenDisable(errorCode);
                        mRootView.handlerTokenDisable();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        mRootView.syncFail();
                    }

                    @Override
                    public void onSuccess(CoreDataResponse<Object> infoCoreDataResponse) {
                        // A null response calls neither syncSucc nor syncFail.
                        if (null != infoCoreDataResponse) {
                            if (infoCoreDataResponse.isSuccess()) {
                                mRootView.syncSucc();
                                // Called with the same list, whose uids were already cleared
                                // above.
                                insertDb(optionas);
                            } else {
                                mRootView.syncFail();
                                mRootView.showToastMessage(infoCoreDataResponse.getMsg());
                            }
                        }
                    }
                });
            }
        }
    }
}
