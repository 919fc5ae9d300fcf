/*
 * Presenters that ask a store service for goods lists, classification lists and market status, and
 * pass the results to their views. Each request method gets an Observable from its StoreService,
 * subscribes a BaseObserver built from the presenter and its current view, and sorts the reply in
 * onSuccess: a successful StoreDataResponse hands getRetData() to the view, and other replies go
 * to a failure callback. GoodsListPresenter and ClassifyListPresenter report through the list
 * callbacks of BaseListView. StorePresenter reports through the narrower IStoreView declared at
 * the end.
 */
package cn.brirevio.artist.mvp.store;

import cn.brirevio.artist.model.base.StoreDataResponse;
import cn.brirevio.artist.model.store.ClassifyInfo;
import cn.brirevio.artist.model.store.MarketStatus;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.BaseObserver;
import cn.brirevio.artist.mvp.BaseView;
import cn.brirevio.artist.mvp.user.UserService;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface GoodsContract {
    /**
     * Loads goods for a list view. The caller's isClear flag is captured by the observer and
     * returned unchanged in both the success and the failure callbacks.
     */
    class GoodsListPresenter extends BasePresenter<BaseListView<SkuDetailInfo>> {
        /**
         * Each presenter instance builds its own StoreService, so the shown presenters share no
         * model state.
         */
        StoreService mModel = new StoreService();


        /**
         * 获取商品列表
         */
        public void reqSkuList(Map<String, Object> params, final boolean isClear) {
            Observable<StoreDataResponse<List<SkuDetailInfo>>> mObservable = mModel.getSkuList(params);
            // If the service returns no Observable, nothing is subscribed and the view never gets
            // a callback for this request.
            if (mObservable != null) {
                mObservable.subscribe(new BaseObserver<StoreDataResponse<List<SkuDetailInfo>>>
                        (this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<SkuDetailInfo>> response) {
                        // A null response reaches neither onRespSucc nor onRespFail, so the view
                        // hears nothing back.
                        if (response != null) {
                            if (response.isSuccess()) {
                                // The view is looked up again when the reply arrives, not reused
                                // from subscription time, so a view that is gone by then is
                                // skipped.
                                if (getViewRef() != null)
                                    getViewRef().onRespSucc(isClear, response.getRetData());
                            } else {
                                // The server's message is shown to the user before the view is
                                // told, and the response status becomes the failure code.
                                ToastUtils.show(response.getMsg());
                                if (getViewRef() != null)
                                    getViewRef().onRespFail(isClear, response.getStatus());
                            }
                        }
                    }

                    @Override()
                    public void onFail(String msg) {
                        // The base handling runs first. Then -1 is reported, which keeps transport
                        // failures apart from server statuses passed on the other path.
                        super.onFail(msg);
                        if (getViewRef() != null)
                            getViewRef().onRespFail(isClear, -1);
                    }
                });
            }
        }
    }

    /**
     * Same flow as GoodsListPresenter, but the clear flag is fixed at true in every callback
     * because reqClassify takes no such parameter.
     */
    class ClassifyListPresenter extends BasePresenter<BaseListView<ClassifyInfo>> {
        StoreService mModel = new StoreService();

        /**
         * 获取分类列表
         */
        public void reqClassify(Map<String, Object> params) {
            Observable<StoreDataResponse<List<ClassifyInfo>>> mObservable = mModel.classification(params);

            if (mObservable != null) {
                mObservable.subscribe(new BaseObserver<StoreDataResponse<List<ClassifyInfo>>>
                        (this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<ClassifyInfo>> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getViewRef() != null)
                                    getViewRef().onRespSucc(true, response.getRetData());
                            } else {
                                ToastUtils.show(response.getMsg());
                                if (getViewRef() != null)
                                    getViewRef().onRespFail(true, response.getStatus());
                            }
                        }
                    }

                    @Override()
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null)
                            getViewRef().onRespFail(true, -1);
                    }
                });
            }
        }
    }

    /**
     * Serves the store screen with three separate requests, each ending in its own IStoreView
     * callback.
     */
    class StorePresenter extends BasePresenter<IStoreView> {
        StoreService mModel = new StoreService();
        UserService mUserService = new UserService();

        /**
         * 获取市场状态
         */
        public void reqMarketStatus(Map<String, Object> params) {
            // Market status has no failure path to the view. A non-success reply or a transport
            // failure produces no view callback.
            Observable<StoreDataResponse<MarketStatus>> mObservable = mModel.getMarketStatus(params);
            if (mObservable != null) {
                mObservable.subscribe(new BaseObserver<StoreDataResponse<MarketStatus>>
                        (this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<MarketStatus> response) {
                        if (response != null) {
                            if (response.isSuccess()) {

                                if (getViewRef() != null)
                                    getViewRef().onMarketStatusSucc(response.getRetData());
                            }
                        }
                    }

                    @Override()
                    public void onFail(String msg) {
                        // Only the base handling runs here, so the view is not told of the error.
                        super.onFail(msg);
                    }
                });
            }
        }

        /**
         * 获取商品列表
         */
        public void reqSkuList(Map<String, Object> params, final String name) {
            // The name argument is not sent with the request. It is passed back unchanged with the
            // goods list in onGoodsSucc.
            Observable<StoreDataResponse<List<SkuDetailInfo>>> mObservable = mModel.getSkuList(params);
            if (mObservable != null) {
                mObservable.subscribe(new BaseObserver<StoreDataResponse<List<SkuDetailInfo>>>
                        (this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<SkuDetailInfo>> response) {
                        if (response != null) {
                            if (response.isSuccess()) {

                                if (getViewRef() != null)
                                    getViewRef().onGoodsSucc(response.getRetData(), name);
                            } else {
                                // Unlike GoodsListPresenter, no toast is shown and no status is
                                // passed on. Server refusals and transport failures both end in
                                // the same parameterless onFail().
                                if (getViewRef() != null)
                                    getViewRef().onFail();
                            }
                        }
                    }

                    @Override()
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null)
                            getViewRef().onFail();
                    }
                });
            }
        }

        /**
         * 获取首页分类（品种精选）
         */
        public void reqClassifyList(Map<String, Object> params) {
            // Fetches the home page classification list from indexVarieties rather than the
            // classification call used by ClassifyListPresenter.
            Observable<StoreDataResponse<List<ClassifyInfo>>> mObservable = mModel.indexVarieties(params);
            if (mObservable != null) {
                mObservable.subscribe(new BaseObserver<StoreDataResponse<List<ClassifyInfo>>>
                        (this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<ClassifyInfo>> response) {
                        if (response != null) {
                            if (response.isSuccess()) {

                                if (getViewRef() != null)
                                    getViewRef().onClassifySucc(response.getRetData());
                            } else {
                                if (getViewRef() != null)
                                    getViewRef().onFail();
                            }
                        }
                    }

                    @Override()
                    public void onFail(String msg) {
                        super.onFail(msg);
                        if (getViewRef() != null)
                            getViewRef().onFail();
                    }
                });
            }
        }


    }

    /**
     * View contract for StorePresenter. Each success callback belongs to exactly one request
     * method.
     */
    interface IStoreView extends BaseView {

        /**
         * Shared by reqSkuList and reqClassifyList, so the view cannot tell which of the two
         * requests failed.
         */
        void onFail();

        void onGoodsSucc(List<SkuDetailInfo> skuDetailInfos, String name);

        void onClassifySucc(List<ClassifyInfo> classifyInfos);

        void onMarketStatusSucc(MarketStatus status);
    }

}
