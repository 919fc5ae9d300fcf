/*
 * MVP contract pairing each presenter with the view interface it drives, for screens that list
 * masters, show their open and closed trades and statistics, and start, change or cancel following
 * them. Every presenter method builds a parameter map, asks its own DocumentaryService for an
 * Observable and, if one comes back, subscribes with a BaseObserver whose callbacks route the
 * outcome to the view. Server replies whose isSuccess is false usually lead to a toast with the
 * server message plus a failure callback. Paged presenters keep a page counter that a clear
 * request resets to 1 and a successful reply advances.
 */
package cn.brirevio.artist.mvp.documentary;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.PageContent;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.docu.ActiveCopyInfo;
import cn.brirevio.artist.model.docu.GensuiInfo;
import cn.brirevio.artist.model.docu.HistoryTradeInfo;
import cn.brirevio.artist.model.docu.MasterListInfo;
import cn.brirevio.artist.model.docu.MasterTradingInfo;
import cn.brirevio.artist.model.docu.MasterTradingProfileInfo;
import cn.brirevio.artist.model.docu.MonthProfitInfo;
import cn.brirevio.artist.model.docu.MonthTradeSymbolInfo;
import cn.brirevio.artist.model.docu.PastCopyInfo;
import cn.brirevio.artist.mvp.BaseObserver;
import cn.brirevio.artist.mvp.BaseView;

import com.qualeno.baseui.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface DocumentaryContract {
    /**
     * 跟随主界面
     */
    class DocumentaryFragmentPresenter extends BasePresenter<IDocumentaryFragment> {
        /**
         * Each presenter owns a fresh service; its methods may return null, so every call below
         * subscribes only when an Observable came back.
         */
        DocumentaryService mModel;
        /**
         * Starts true and is set to false on the first reply whose isSuccess is true, even when
         * that reply carries no data.
         */
        boolean isFirst;

        public DocumentaryFragmentPresenter() {
            mModel=new DocumentaryService();
            isFirst=true;
        }

        /**
         * Sends no parameters. Success with data goes to setDatas; success with null data, a
         * server refusal and a transport failure all end in loadFail, and only the refusal also
         * toasts the server message. A null reply object reaches neither callback.
         */
        public void getMasterList(){
            Observable<CoreDataResponse<MasterListInfo>> observable=mModel.getMasterList();
            if(observable!=null)
            observable.subscribe(new BaseObserver<CoreDataResponse<MasterListInfo>>(this,getViewRef()) {
                @Override
                public void onSuccess(CoreDataResponse<MasterListInfo> masterListInfoCoreDataResponse) {
                    if(masterListInfoCoreDataResponse!=null){
                        if(masterListInfoCoreDataResponse.isSuccess()){
                            isFirst=false;
                            if(masterListInfoCoreDataResponse.getData()!=null){
                                // The view reference is read again before every call, because the
                                // reply arrives asynchronously and the view may be null by then.
                                if(getViewRef()!=null)
                                getViewRef().setDatas(masterListInfoCoreDataResponse.getData());
                            }else{
                                if(getViewRef()!=null)
                                getViewRef().loadFail();
                            }

                        }else{
                            // A refused reply toasts the server message before loadFail; the list
                            // presenters below call loadFail first.
                            if(getViewRef()!=null)
                            getViewRef().showToastMessage(masterListInfoCoreDataResponse.getMsg());
                            if(getViewRef()!=null)
                            getViewRef().loadFail();

                        }
                    }

                }

                @Override
                public void onFail(String message) {
                    // Runs the base observer's own failure handling first, then tells the view the
                    // load failed.
                    super.onFail(message);
                    if(getViewRef()!=null)
                    getViewRef().loadFail();

                }
            });
        }
    }
    /**
     * setDatas is only called with non-null data; loadFail covers refused replies, null data and
     * transport failures alike.
     */
    interface IDocumentaryFragment extends BaseView {
        void setDatas(MasterListInfo masterListInfo);
        void loadFail();
    }


    /**
     * 跟随历史成交
     */
    class HistoryPresenter extends BasePresenter<IDocuListView<HistoryTradeInfo>> {
        DocumentaryService mModel;
        /**
         * Next page to request, starting at 1. It only advances after a successful reply, so a
         * failed load-more retries the same page: a clear load sends 1 and moves it to 2, a later
         * load sends 2, and if that fails the next attempt sends 2 again.
         */
        private int page=1;
        private boolean isFirst;

        public HistoryPresenter() {
            mModel=new DocumentaryService();
            isFirst=true;
        }

        /**
         * isClear restarts paging at page 1 and is handed back to the view with the result, so the
         * view can tell a fresh first page from a page to append.
         */
        public void getMasterHistoryList(String userCode,boolean isClear){
            Map<String,Object> params= new HashMap<>();
            params.put("user_code",userCode);
            if(isClear){
                page=1;
            }
            params.put("page",page);
            Observable<CoreDataResponse<PageContent<HistoryTradeInfo>>> observable=mModel.getMasterHistoryList(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<PageContent<HistoryTradeInfo>>>(this,getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<PageContent<HistoryTradeInfo>> stringCoreDataResponse) {
                        if(stringCoreDataResponse !=null){
                            if(stringCoreDataResponse.isSuccess()){
                                // Advanced before the view is updated, so a load-more triggered
                                // from inside setDatas already asks for the following page.
                                page++;
                                isFirst=false;
                                if(getViewRef()!=null)
                                getViewRef().setDatas(stringCoreDataResponse.getData(),isClear);
                            }else{
                                // A refused reply leaves page unchanged.
                                if(getViewRef()!=null)
                                getViewRef().loadFail();
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(stringCoreDataResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // Transport failures also leave page unchanged, so retrying repeats the
                        // same request.
                        if(getViewRef()!=null)
                        getViewRef().loadFail();
                    }
                });
        }
    }

    /**
     * 跟随历史持仓中
     */
    class TradingPresenter extends BasePresenter<IDocuListView<MasterTradingInfo>> {
        DocumentaryService mModel;
        private boolean isFirst;
        /**
         * Same paging rule as HistoryPresenter: reset to 1 on clear, advanced only by a successful
         * reply.
         */
        private int page=1;

        public TradingPresenter() {
            mModel=new DocumentaryService();
            isFirst=true;
        }

        /**
         * Mirrors getMasterHistoryList step for step, against the trading-list endpoint and with
         * MasterTradingInfo items.
         */
        public void getMasterTradingList(String userCode,boolean isClear){
            Map<String,Object> params= new HashMap<>();
            params.put("user_code",userCode);
            if(isClear){
                page=1;
            }
            params.put("page",page);
            Observable<CoreDataResponse<PageContent<MasterTradingInfo>>> observable=mModel.getMasterTradingList(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<PageContent<MasterTradingInfo>>>(this,getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<PageContent<MasterTradingInfo>> stringCoreDataResponse) {
                        if(stringCoreDataResponse !=null){
                            if(stringCoreDataResponse.isSuccess()){
                                // Only a reply whose isSuccess is true moves to the next page;
                                // getData is passed on even when null.
                                page++;
                                isFirst=false;
                                if(getViewRef()!=null)
                                getViewRef().setDatas(stringCoreDataResponse.getData(),isClear);
                            }else{
                                if(getViewRef()!=null)
                                getViewRef().loadFail();
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(stringCoreDataResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if(getViewRef()!=null)
                        getViewRef().loadFail();
                    }
                });
        }
    }

    /**
     * The second parameter is filled from the caller's isClear flag; true means the data is the
     * first page after a reset and should replace what is shown.
     */
    interface IDocuListView<T> extends BaseView {
        void setDatas(PageContent<T> datas,boolean isFirst);
        void loadFail();
    }


    /**
     * 跟随统计
     */
    class StatPresenter extends BasePresenter<IStatView> {
        /**
         * Holds no paging state; each of its calls is independent, and the view may receive their
         * results in any order.
         */
        DocumentaryService mModel;

        public StatPresenter() {
            mModel=new DocumentaryService();
        }

        /**
         * Has no onFail override, so a transport failure gets only the base observer's handling
         * and the view gets no callback; a refused reply only toasts.
         */
        public void getMonthProfitRates(String userCode){
            Map<String,Object> params= new HashMap<>();
            params.put("user_code",userCode);
            Observable<CoreDataResponse<List<MonthProfitInfo>>> observable=mModel.getMonthProfitRates(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<List<MonthProfitInfo>>>(this,getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<List<MonthProfitInfo>> listCoreDataResponse) {
                        if(listCoreDataResponse!=null){
                            if(listCoreDataResponse.isSuccess()){
                                if(getViewRef()!=null) {
                                    // getData is passed through as-is, so the view may receive
                                    // null on a successful reply.
                                    getViewRef().setMonthChartProfitInfo(listCoreDataResponse.getData());
                                }
                            }else{
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(listCoreDataResponse.getMsg());
                            }
                        }
                    }
                });
        }

        /**
         * The date string is sent unchanged; its format is not checked here.
         */
        public void getMonthTradeSymbols(String userCode,String date){
            Map<String,Object> params= new HashMap<>();
            params.put("user_code",userCode);
            params.put("date",date);
            Observable<CoreDataResponse<MonthTradeSymbolInfo>> observable=mModel.getMonthTradeSymbols(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<MonthTradeSymbolInfo>>(this,getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<MonthTradeSymbolInfo> monthTradeSymbolInfoCoreDataResponse) {
                        if(monthTradeSymbolInfoCoreDataResponse!=null){
                            if(monthTradeSymbolInfoCoreDataResponse.isSuccess()){
                                if(getViewRef()!=null) {
                                    getViewRef().setMonthStatInfo(monthTradeSymbolInfoCoreDataResponse.getData());
                                }
                            }else{
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(monthTradeSymbolInfoCoreDataResponse.getMsg());
                            }
                        }
                    }
                });
        }

        /**
         * Any failure, refused or transport, still calls initTradingProfitInfo with null, so the
         * view must treat null as "no profile".
         */
        public void getMasterProfileInfo(String userCode){
            Map<String,Object> params= new HashMap<>();
            params.put("user_code",userCode);
            Observable<CoreDataResponse<MasterTradingProfileInfo>> observable=mModel.getMasterProfileInfo(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<MasterTradingProfileInfo>>(this,getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<MasterTradingProfileInfo> masterTradingProfileInfoCoreDataResponse) {
                        if(masterTradingProfileInfoCoreDataResponse!=null){
                            if(masterTradingProfileInfoCoreDataResponse.isSuccess()){
                                if(getViewRef()!=null)
                                getViewRef().initTradingProfitInfo(masterTradingProfileInfoCoreDataResponse.getData());
                            }else{
                                if(getViewRef()!=null)
                                getViewRef().initTradingProfitInfo(null);
                                // The null reset comes before the toast, so the view is cleared
                                // even if showing the message fails.
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(masterTradingProfileInfoCoreDataResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if(getViewRef()!=null)
                        getViewRef().initTradingProfitInfo(null);
                    }
                });
        }
    }
    /**
     * initTradingProfitInfo may be passed null by StatPresenter on any failure; the other two
     * receive whatever getData returned.
     */
    interface IStatView extends BaseView {
        void setMonthChartProfitInfo(List<MonthProfitInfo> monthChartProfitInfo);

        void setMonthStatInfo(MonthTradeSymbolInfo monthStatInfo);

        void initTradingProfitInfo(MasterTradingProfileInfo masterTradingProfileInfo);
    }

    /**
     * 跟随
     */
    class GensuiPresenter extends BasePresenter<IGensuiView> {
        /**
         * Each method builds its own request; no state is kept between them.
         */
        DocumentaryService mModel;

        public GensuiPresenter() {
            mModel=new DocumentaryService();
        }

        /**
         * Same flow and null-on-failure rule as StatPresenter.getMasterProfileInfo, delivered to
         * the follow view.
         */
        public void getMasterProfileInfo(String userCode){
            Map<String,Object> params= new HashMap<>();
            params.put("user_code",userCode);
            Observable<CoreDataResponse<MasterTradingProfileInfo>> observable=mModel.getMasterProfileInfo(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<MasterTradingProfileInfo>>(this,getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<MasterTradingProfileInfo> masterTradingProfileInfoCoreDataResponse) {
                        if(masterTradingProfileInfoCoreDataResponse!=null){
                            if(masterTradingProfileInfoCoreDataResponse.isSuccess()){
                                if(getViewRef()!=null)
                                getViewRef().initTradingProfitInfo(masterTradingProfileInfoCoreDataResponse.getData());
                            }else{
                                if(getViewRef()!=null)
                                getViewRef().initTradingProfitInfo(null);
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(masterTradingProfileInfoCoreDataResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if(getViewRef()!=null)
                        getViewRef().initTradingProfitInfo(null);
                    }
                });
        }

        /**
         * Starts from ApiParamsUtils.getLoginParams and adds user_code, so this request carries
         * the login parameters too. Success hands the returned GensuiInfo to initGenSuiDialog; a
         * refusal calls initFail and toasts, a transport failure only calls initFail.
         */
        public void valid_copy(String userCode){
            Map<String,Object> params= ApiParamsUtils.getLoginParams();
            params.put("user_code",userCode);
            Observable<CoreDataResponse<GensuiInfo>> observable=mModel.valid_copy(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<GensuiInfo>>(this,getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<GensuiInfo> gensuiInfoCoreDataResponse) {
                        if(gensuiInfoCoreDataResponse!=null){
                            if(gensuiInfoCoreDataResponse.isSuccess()){
                                if(getViewRef()!=null)
                                getViewRef().initGenSuiDialog(gensuiInfoCoreDataResponse.getData());
                            }else{
                                if(getViewRef()!=null)
                                getViewRef().initFail();
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(gensuiInfoCoreDataResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if(getViewRef()!=null)
                        getViewRef().initFail();
                    }
                });
        }

        /**
         * amount is boxed to a Float in the parameter map. isCopy does not change the request; it
         * only picks which success toast is shown, the "modified" text when true and the
         * "followed" text when false.
         */
        public void master_copy(String userCode, float amount, boolean isCopy){
            Map<String,Object> params= ApiParamsUtils.getLoginParams();
            params.put("user_code",userCode);
            params.put("amount",amount);
            Observable<CoreDataResponse<Object>> observable=mModel.master_copy(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this,getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<Object> objectCoreDataResponse) {
                        if(objectCoreDataResponse!=null){
                            if(objectCoreDataResponse.isSuccess()){
                                if(isCopy){
                                    if(getViewRef()!=null)
                                    getViewRef().showToastMessage("修改成功");
                                }else{
                                    if(getViewRef()!=null)
                                    getViewRef().showToastMessage("跟随成功");

                                }
                                // copySucc receives the amount this call sent, not a value read
                                // from the reply.
                                if(getViewRef()!=null)
                                getViewRef().copySucc(amount);
                            }else{
                                // A refused reply calls copyFail before toasting the server's own
                                // message.
                                if(getViewRef()!=null)
                                getViewRef().copyFail();
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(objectCoreDataResponse.getMsg());

                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if(getViewRef()!=null)
                        getViewRef().copyFail();
                        // A transport failure always shows the fixed follow-failed text, whatever
                        // isCopy was.
                        if(getViewRef()!=null)
                        getViewRef().showToastMessage("跟随失败");
                    }
                });
        }

        /**
         * auto_delete is sent as the given string. There is no onFail override, so after a
         * transport failure the view receives neither uncopySucc nor any failure callback.
         */
        public void master_uncopy(String userCode,String auto_delete){
            Map<String,Object> params= ApiParamsUtils.getLoginParams();
            params.put("user_code",userCode);
            params.put("auto_delete",auto_delete);
            Observable<CoreDataResponse<Object>> observable=mModel.master_uncopy(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this,getViewRef()) {


                    @Override
                    public void onSuccess(CoreDataResponse<Object> objectCoreDataResponse) {
                        if(objectCoreDataResponse!=null){
                            if(objectCoreDataResponse.isSuccess()){
                                // uncopySucc runs before the success toast, and both share one
                                // null check of the view.
                                if(getViewRef()!=null) {
                                    getViewRef().uncopySucc();
                                    getViewRef().showToastMessage("取消跟随成功");
                                }
                            }else{
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(objectCoreDataResponse.getMsg());

                            }
                        }
                    }
                });
        }
    }
    /**
     * copySucc and copyFail answer master_copy, initFail and initGenSuiDialog answer valid_copy,
     * and uncopySucc answers master_uncopy; initTradingProfitInfo may be called with null.
     */
    interface IGensuiView extends BaseView {
        void initTradingProfitInfo(MasterTradingProfileInfo masterTradingProfileInfo);
        void copySucc(float amount);
        void copyFail();
        void initFail();
        void uncopySucc();
        void initGenSuiDialog(GensuiInfo gensuiInfo);
    }

    /**
     * 当前跟随
     */
    class CopyingListPresenter extends BasePresenter<ICopyingListView> {
        DocumentaryService mModel;

        public CopyingListPresenter() {
            mModel=new DocumentaryService();
        }

        /**
         * Sends the login parameters plus user_code and loads the whole list in one request, with
         * no paging.
         */
        public void getCopyingList(String userCode){
            Map<String,Object> params= ApiParamsUtils.getLoginParams();
            params.put("user_code",userCode);
            Observable<CoreDataResponse<List<ActiveCopyInfo>>> observable=mModel.getCopyingList(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<List<ActiveCopyInfo>>>(this,getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<List<ActiveCopyInfo>> listCoreDataResponse) {
                        if(listCoreDataResponse!=null){
                            if(listCoreDataResponse.isSuccess()){
                                if(getViewRef()!=null)
                                getViewRef().setDatas(listCoreDataResponse.getData());
                            }else{
                                if(getViewRef()!=null)
                                getViewRef().loadFail();
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(listCoreDataResponse.getMsg());

                            }
                        }else{
                            // Unlike the presenters above, a null reply object also calls loadFail
                            // here.
                            if(getViewRef()!=null)
                            getViewRef().loadFail();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if(getViewRef()!=null)
                        getViewRef().loadFail();

                    }
                });
        }
    }

    /**
     * setDatas gets getData unchanged, which may be null on a successful reply.
     */
    interface ICopyingListView extends BaseView {
        void loadFail();

        void setDatas(List<ActiveCopyInfo> data);
    }

    /**
     * 过去跟随
     */
    class PastListPresenter extends BasePresenter<IPastListView> {
        DocumentaryService mModel;
        /**
         * Next page to request; package-visible, reset to 1 by a clear load and advanced only
         * after a successful reply.
         */
        int page=1;

        public PastListPresenter() {
            mModel=new DocumentaryService();
        }

        /**
         * page is reset before the map is built, so a clear load always sends page 1 with a fixed
         * pagesize of 10. For example, a clear load sends page 1 and moves it to 2, and the next
         * load-more sends page 2.
         */
        public void getPastList(String userCode,boolean isClear){
            if(isClear){
                page=1;
            }
            Map<String,Object> params= ApiParamsUtils.getLoginParams();
            params.put("user_code",userCode);
            params.put("page",page);
            // The page size is fixed at 10 here and cannot be set by the caller.
            params.put("pagesize",10);
            Observable<CoreDataResponse<PageContent<PastCopyInfo>>> observable=mModel.getPastList(params);
            if(observable!=null)
                observable.subscribe(new BaseObserver<CoreDataResponse<PageContent<PastCopyInfo>>>(this,getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<PageContent<PastCopyInfo>> listCoreDataResponse) {
                        if(listCoreDataResponse!=null){
                            if(listCoreDataResponse.isSuccess()){
                                // Advanced before the view is updated, matching the other paged
                                // presenters.
                                page++;
                                if(getViewRef()!=null)
                                getViewRef().setDatas(listCoreDataResponse.getData()!=null?listCoreDataResponse.getData().records:null,isClear);
                            }else{
                                if(getViewRef()!=null)
                                getViewRef().loadFail();
                                if(getViewRef()!=null)
                                getViewRef().showToastMessage(listCoreDataResponse.getMsg());

                            }
                        }else{
                            // A null reply object counts as a failed load and leaves page
                            // unchanged.
                            if(getViewRef()!=null)
                            getViewRef().loadFail();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if(getViewRef()!=null)
                        getViewRef().loadFail();
                    }
                });
        }
    }

    /**
     * setDatas may receive a null list on a successful reply; the isFirst argument carries the
     * caller's isClear flag.
     */
    interface IPastListView extends BaseView{
        void setDatas(List<PastCopyInfo> data,boolean isFirst);

        void loadFail();
    }
}
