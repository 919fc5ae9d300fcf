/*
 * Groups the MVP presenters and view callbacks for article detail, favorites, the favorites list
 * and article lists. Each presenter asks a service for an Observable and returns early if it is
 * null. Otherwise it subscribes a BaseObserver bound to itself and pushes the results to
 * mRootView. The list presenters keep a page counter and an accumulated list across calls. Passing
 * isClear resets the page to 1, and a successful page appends items and advances the counter.
 */
package com.qualeno.newsdetail.mvp;

import io.reactivex.Observable;

import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.base.JavaCoreDataResponse;
import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.artist.mvp.hq.HQService;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.mvp.BaseObserver;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseListView;
import cn.brirevio.base.mvp.IBaseView;

import com.qualeno.account.mvp.UserService;
import com.qualeno.newsdetail.model.ArtcleFavoriteInfo;
import com.qualeno.newsdetail.model.ArticlesModel;
import com.qualeno.newsdetail.model.ProductArtModel;
import com.qualeno.newsdetail.model.V3DetailArticleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface NewsArticleContracts {

    /**
     * An interface field is implicitly public static final, so every presenter here shares this
     * one instance.
     */
    UserService userService = new UserService();

    class ArticleDetailPresenter extends BasePresenter<ArticleDetailView> {

        /**
         * On a success response the view is told first. The server message is then toasted for
         * success and failure alike.
         */
        public void reqSetFavorite(Map<String, Object> map) {
            Observable<CoreDataResponse<Object>> observable = userService.reqSetFavorite(map);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<Object> objectCoreDataResponse) {
                    if (objectCoreDataResponse.isSuccess()) {
                        mRootView.onReqSetFavoriteSucc();
                    }
                    if (objectCoreDataResponse != null) {
                        mRootView.showToastMessage(objectCoreDataResponse.getMsg());
                    }
                }
            });
        }

        /**
         * Asks for page 1 of the favorites list filtered by this article; a non-null, non-empty
         * list is taken as collected.
         */
        public void reqIsCollected(String artId) {
            Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
            params.put("page", 1);
            params.put("article_id", artId);
            Observable<CoreDataResponse<List<ArtcleFavoriteInfo>>> observable = userService.reqArtcleFavoriteList(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<List<ArtcleFavoriteInfo>>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<List<ArtcleFavoriteInfo>> listCoreDataResponse) {
                    // A failed response or an empty list produces no callback at all, rather than
                    // a "not collected" one.
                    if (listCoreDataResponse.isSuccess()) {
                        if (listCoreDataResponse.getData() != null && !listCoreDataResponse.getData().isEmpty())
                            mRootView.onReqIsCollected();
                    }
                }
            });
        }
    }

    interface ArticleDetailView extends IBaseView {
        void onReqSetFavoriteSucc();

        void onReqIsCollected();
    }

    class CollectionPresenter extends BasePresenter<CollectionView> {
        List<ArtcleFavoriteInfo> mArtcleList = new ArrayList<>();
        /**
         * Next page to request, starting at 1.
         */
        long page = 1;

        public void reqArtcleFavoriteList(final boolean isClear) {
            Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
            // The page is reset before the request, but the list is cleared only on success. A
            // failed refresh therefore keeps the old items while the page is back at 1.
            if (isClear)
                page = 1;
            params.put("page", page);
            Observable<CoreDataResponse<List<ArtcleFavoriteInfo>>> observable = userService.reqArtcleFavoriteList(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<List<ArtcleFavoriteInfo>>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<List<ArtcleFavoriteInfo>> listCoreDataResponse) {
                    if (listCoreDataResponse.isSuccess()) {
                        if (isClear)
                            mArtcleList.clear();
                        if (listCoreDataResponse.getData() != null) {
                            // A page shorter than 10 marks the list finished. For example, 7 items
                            // gives isListFinsh(true), while exactly 10 gives false and allows
                            // another request. A later empty page then reports true.
                            if (listCoreDataResponse.getData().size() < 10)
                                mRootView.isListFinsh(true);
                            else
                                mRootView.isListFinsh(false);
                            mArtcleList.addAll(listCoreDataResponse.getData());
                            // The page advances only when data is non-null, so a null-data success
                            // re-requests the same page next time.
                            ++page;
                        }
                    }
                    // Runs even for a failed response, handing the view the unchanged accumulated
                    // list.
                    mRootView.onRespSucc(isClear, mArtcleList);
                }
            });
        }
    }

    interface CollectionView extends IBaseListView {
        void isListFinsh(boolean finsh);
    }

    /**
     * Picks one of three endpoints by the "tid" parameter and merges each page into one
     * ProductArtModel handed to the view.
     */
    class NewsTBJListPresenter extends BasePresenter<NewsTBJListView> {
        int page = 1;
        List<ArticlesModel> lists = new ArrayList<>();
        /**
         * Model handed to the view; its lists field is repointed at the accumulated lists after
         * every page.
         */
        ProductArtModel artModel = new ProductArtModel();

        public List<ArticlesModel> getLists() {
            return lists;
        }

        /**
         * params must contain "tid", or get(...).equals throws. It is compared with the strings
         * "5" and "1", so an Integer 5 falls through to the last branch. The caller's map is also
         * modified by the "page" entry.
         */
        public void reqNewsTBJList(final Map<String, Object> params, final boolean isClear) {

            if (isClear) page = 1;
            params.put("page", page);
            // Raw types let the single subscribe call at the end accept either response shape.
            Observable observable;
            BaseObserver observer;
            // For tid "5" the endpoint returns a bare list. It is wrapped into the existing
            // artModel, whose other fields stay as constructed.
            if (params.get("tid").equals("5")) {
                observable = userService.reqLastNewsTBJList(params);
                observer = new BaseObserver<CoreDataResponse<List<ArticlesModel>>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<ArticlesModel>> listCoreDataResponse) {

                        if (listCoreDataResponse.isSuccess() && listCoreDataResponse.getData() != null) {
                            if (isClear) lists.clear();
                            lists.addAll(listCoreDataResponse.getData());
                            artModel.lists = lists;
                            mRootView.onReqNewTbjListSucc(artModel);
                            ++page;
                            // Fewer than 6 items ends paging. onPageFinish comes after the success
                            // callback, so the view gets the last items first.
                            if (listCoreDataResponse.getData().size() < 6)
                                mRootView.onPageFinish();
                        } else {
                            mRootView.onReqNewTbjListFail();
                        }
                    }


                    // The base handling runs first, then the view is told the request failed.
                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        mRootView.onReqNewTbjListFail();
                    }
                };
            } else if (params.get("tid").equals("1")) {//分析师
                observable = userService.reqNewsAnalystTBJList(params);
                observer = new BaseObserver<CoreDataResponse<ProductArtModel>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<ProductArtModel> listCoreDataResponse) {

                        if (listCoreDataResponse.isSuccess() && listCoreDataResponse.getData() != null) {
                            // On refresh the whole response model replaces artModel, so its
                            // non-list fields come from page 1 only. Later pages only append
                            // items.
                            if (isClear) {
                                artModel = listCoreDataResponse.getData();
                                lists.clear();
                            }
                            lists.addAll(listCoreDataResponse.getData().lists);
                            artModel.lists = lists;
                            mRootView.onReqNewTbjListSucc(artModel);
                            ++page;
                            if (listCoreDataResponse.getData().lists.size() < 6)
                                mRootView.onPageFinish();
                        } else {
                            mRootView.onReqNewTbjListFail();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        mRootView.onReqNewTbjListFail();
                    }
                };
            } else {
                observable = userService.reqNewsTBJList(params);
                observer = new BaseObserver<CoreDataResponse<ProductArtModel>>(this) {
                    @Override
                    public void onSuccess(CoreDataResponse<ProductArtModel> listCoreDataResponse) {

                        if (listCoreDataResponse.isSuccess() && listCoreDataResponse.getData() != null) {
                            if (isClear) {
                                artModel = listCoreDataResponse.getData();
                                lists.clear();
                            }
                            lists.addAll(listCoreDataResponse.getData().lists);
                            artModel.lists = lists;
                            mRootView.onReqNewTbjListSucc(artModel);
                            ++page;
                            if (listCoreDataResponse.getData().lists.size() < 6)
                                mRootView.onPageFinish();
                        } else {
                            mRootView.onReqNewTbjListFail();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        mRootView.onReqNewTbjListFail();
                    }
                };
            }

            observable.subscribe(observer);
        }

    }

    interface NewsTBJListView extends IBaseView {
        void onReqNewTbjListSucc(ProductArtModel list);

        void onReqNewTbjListFail();

        void onPageFinish();
    }

     class NewsDetailPresenter extends BasePresenter<NewsDetailView> {

        public void reqNewDetail(Map<String, Object> params) {
            // The loading indicator is shown before the request is built; onFinish below hides it.
            mRootView.showLoading(true);
            Observable<V3DetailArticleInfo> observable = new NewsArticleService().reqNewDetail(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<V3DetailArticleInfo>(this) {
                @Override
                public void onSuccess(V3DetailArticleInfo v3DetailArticleInfo) {
                    // A non-success detail gives no view callback; only the loading indicator is
                    // hidden.
                    if (v3DetailArticleInfo.isSuccess()) {
                        mRootView.onReqDetailSucc(v3DetailArticleInfo);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mRootView.hideLoading();
                }
            });
        }

        /**
         * Quote service used only by reqPriceInfo.
         */
        HQService mModel = new HQService();

        /**
         * A null response, a failed status, null or empty data, or a detached view each end the
         * call silently. Only a non-empty list reaches onPriceInfo.
         */
        public void reqPriceInfo(String opId) {
            Observable<JavaCoreDataResponse<List<ClosePriceModel>>> observable = mModel.reqPriceInfo(opId);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<JavaCoreDataResponse<List<ClosePriceModel>>>(this) {
                @Override
                public void onSuccess(JavaCoreDataResponse<List<ClosePriceModel>> listJavaCoreDataResponse) {
                    if (listJavaCoreDataResponse == null) return;
                    if (!listJavaCoreDataResponse.isSuccess()) return;
                    if (listJavaCoreDataResponse.getData() == null) return;
                    if (listJavaCoreDataResponse.getData().isEmpty() == Boolean.TRUE) return;
                    if (mRootView == null) return;
                    mRootView.onPriceInfo(listJavaCoreDataResponse.getData());
                }
            });
        }

    }

    interface NewsDetailView extends IBaseView {
        void onReqDetailSucc(V3DetailArticleInfo list);
        void onPriceInfo(List<ClosePriceModel> list);
    }
}
