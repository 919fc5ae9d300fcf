/*
 * Pairs a presenter and a view for the news-flash list. The presenter keeps one list:
 * reqNewFlashList sends direction lt with the last item's id and appends the page, or replaces
 * everything when isClear; getLatestNews sends direction gt with the first item's id and inserts
 * the batch at the front, reporting its size as unread. Both use the shared liveService and the
 * same data list, so getLatestNews sends no request until a page has loaded.
 */
package com.qualeno.live.mvp;

import android.text.TextUtils;

import cn.brirevio.base.ContextManager;
import cn.brirevio.base.mvp.BaseObserver;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseListView;
import cn.brirevio.reflect.AppInfoUtils;

import com.qualeno.live.mvp.model.NewsFlashInfo;
import com.qualeno.live.mvp.model.WSCNDataResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface LiveContractV2{

    class LivePresenter extends BasePresenter<LiveView>{

        /**
         * Newest items sit at the front because getLatestNews prepends, and paging appends older
         * ones at the end.
         */
        List<NewsFlashInfo> data = new ArrayList<>();

        /**
         * Returns the live list itself, so callers see later inserts and clears.
         */
        public List<NewsFlashInfo> getData(){
            return data;
        }

        /**
         * The first element's aid marks the newest known item; an empty list gives null.
         */
        public String getLatestNewsId(){
            if(data == null){
                return null;
            }else{
                if(data.isEmpty()) return null;
                return String.valueOf(data.get(0).getAid());
            }
        }
        public void getLatestNews() {
            String latestNewsId = getLatestNewsId();
            // With no known item there is no anchor id, so nothing is requested.
            if(TextUtils.isEmpty(latestNewsId)){
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // Both version keys carry the same app version name.
            map.put("appversion", AppInfoUtils.getVersionName(ContextManager.getInstance().getApplication()));
            map.put("version", AppInfoUtils.getVersionName(ContextManager.getInstance().getApplication()));
            map.put("source", 2);
            map.put("third_tag", "2");
            map.put("limit", "100");
            map.put("direction", "gt");
            map.put("id", latestNewsId);

            Observable<WSCNDataResponse<List<NewsFlashInfo>>> observable = liveService.reqNewFlashList(map);
            // A null observable ends the call silently, with no view callback.
            if (observable == null) {
                return;
            }
            observable.subscribe(new BaseObserver<WSCNDataResponse<List<NewsFlashInfo>>>(this) {
                @Override
                public void onSuccess(WSCNDataResponse<List<NewsFlashInfo>> result) {
                    if(!result.isSuccess()) return;
                    if(result.getData() == null) return;
                    if(result.getData() == null) return;
                    if(result.getData().isEmpty()) return;
                    // The whole batch goes to the front in the order received; for example, 3 new
                    // items take indexes 0 to 2 and setUnread gets 3. Only the unread count
                    // reaches the view here, not the updated list.
                    data.addAll(0, result.getData());
                    mRootView.setUnread(result.getData().size());
                }

                @Override public void onFail(int code, String msg) {
                    super.onFail(code, msg);

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
        /**
         * isClear true loads a first page with no anchor id; otherwise the last item's aid is sent
         * so the next page of 20 continues after it.
         */
        public void reqNewFlashList(final boolean isClear) {
            Map<String, Object> map = new HashMap<>();
            map.put("appversion", AppInfoUtils.getVersionName(ContextManager.getInstance().getApplication()));
            map.put("version", AppInfoUtils.getVersionName(ContextManager.getInstance().getApplication()));
            map.put("source", 2);
            map.put("third_tag", "2");
            map.put("limit", "20");
            map.put("direction", "lt");
            if(!isClear && !data.isEmpty())
                map.put("id", data.get(data.size() - 1).getAid());
            Observable<WSCNDataResponse<List<NewsFlashInfo>>> observable = liveService.reqNewFlashList(map);
            if (observable == null) {
                return;
            }
            observable.subscribe(new BaseObserver<WSCNDataResponse<List<NewsFlashInfo>>>(this) {
                @Override
                public void onSuccess(WSCNDataResponse<List<NewsFlashInfo>> result) {
                    if(result.isSuccess()){
                        if(result.getData() != null){
                            // The list is cleared only after a successful response, so a failed
                            // refresh keeps the old items.
                            if(isClear) data.clear();
                            data.addAll(result.getData());
                            // The view gets the whole accumulated list, not just the new page.
                            mRootView.onRespSucc(isClear, data);
                        }else{
                            // A success flag with null data is reported to the view as a failure,
                            // with the response message.
                            mRootView.onRespFail(isClear, result.getMsg());
                        }

                    }else{
                        if(result == null) return;
                        mRootView.onRespFail(isClear, result.getMsg());
                    }
                }

                // Request failures are shown as a toast, and onFinish hides the loading indicator
                // on the success and failure paths alike.
                @Override public void onFail(int code, String msg) {
                    super.onFail(code, msg);
                    mRootView.showToastMessage(msg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mRootView.hideLoading();
                }
            });
        }
    }

    interface LiveView extends IBaseListView<NewsFlashInfo> {

        /**
         * Receives how many newer items getLatestNews has just inserted at the front.
         */
        void setUnread(int count);
    }

    /**
     * As an interface field this is implicitly public static final, so one service instance is
     * shared by every presenter.
     */
    LiveServiceV2 liveService = new LiveServiceV2();
}
