/*
 * Groups the view interfaces and presenters for app-wide configuration. AppConfPresenter downloads
 * the configured quote symbols, hands them to ProfitSymbolUtils and then announces the refresh on
 * the EventBus. AppSettingPresenter posts the user's trade preferences together with the login
 * parameters, and reports the outcome to its view as success or failure. Both presenters skip the
 * request entirely when their service returns no observable.
 */
package cn.brirevio.artist.mvp;

import io.reactivex.Observable;

import cn.brirevio.artist.event.hq.RefreshSymbolItemEvent;
import cn.brirevio.artist.model.base.BasePageContent;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.hq.SymbolItem;
import cn.brirevio.artist.mvp.hq.HQService;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.base.mvp.BaseObserver;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseView;

import org.greenrobot.eventbus.EventBus;

public interface MainContract {
    interface IAppConfView extends IBaseView {

    }

    class AppConfPresenter extends BasePresenter<MainContract.IAppConfView> {
        /**
         * Each presenter instance creates its own service.
         */
        HQService hqService = new HQService();
        /**
         * 获取配置行情产品
         */
        public void reqVarietiesInfo()
        {
            // A null observable means no request is made and no callback runs.
            Observable<CoreDataResponse<BasePageContent<SymbolItem>>> conf = hqService.getQuoteSymbols();
            if (conf!=null) {
                conf.subscribe(new BaseObserver<CoreDataResponse<BasePageContent<SymbolItem>>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<BasePageContent<SymbolItem>> response) {
                        // Symbol data is stored before the event is posted, so listeners that
                        // react to RefreshSymbolItemEvent already see the new list. A failed or
                        // empty response changes nothing and posts nothing.
                        if (response!=null&&response.isSuccess()&&response.getData()!=null)
                        {
                            ProfitSymbolUtils.initSymbolDatas(response.getData().getData());
                            EventBus.getDefault().post(new RefreshSymbolItemEvent());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Only the base observer's handling runs; no view method is called on
                        // failure.
                        super.onFail(errorCode, errorMsg);
                    }
                });
            }
        }
    }

    /** The trade preferences screen: the server's answer to a change of the settings. */
    interface IAppSetingView extends cn.brirevio.artist.mvp.BaseView {
        void updateSucc();

        void updateFail();
    }

    /** Sends the user's trade preferences (volume, K-line cycle, buy/sell marks) to the server. */
    class AppSettingPresenter extends com.qualeno.baseui.base.BasePresenter<IAppSetingView> {
        AppService mAppService = new AppService();

        public void updateAppSetting(cn.brirevio.artist.model.account.AppSettingInfo model) {
            // Starts from the login parameters; putting the same key again replaces its value.
            java.util.Map<String, Object> params = cn.brirevio.artist.api.ApiParamsUtils.getLoginParams();
            params.put("volume", model.volume);
            params.put("dk_index", model.dk_index);
            params.put("k_cycle", model.k_cycle);
            rx.Observable<CoreDataResponse<cn.brirevio.artist.model.account.AppSettingInfo>> observable = mAppService.updaeAppSetting(params);
            if (observable == null) {
                return;
            }
            observable.subscribe(new cn.brirevio.artist.mvp.BaseObserver<CoreDataResponse<cn.brirevio.artist.model.account.AppSettingInfo>>(this, getViewRef()) {
                @Override
                public void onSuccess(CoreDataResponse<cn.brirevio.artist.model.account.AppSettingInfo> response) {
                    // The view may have been detached before the response arrives, so every
                    // callback checks it first.
                    if (getViewRef() == null) {
                        return;
                    }
                    // A server-side rejection shows the server's message and then reports failure.
                    if (response.isSuccess()) {
                        getViewRef().updateSucc();
                    } else {
                        getViewRef().showToastMessage(response.getMsg());
                        getViewRef().updateFail();
                    }
                }

                @Override
                public void onFail(String message) {
                    if (getViewRef() != null) {
                        getViewRef().updateFail();
                    }
                }
            });
        }
    }
}
