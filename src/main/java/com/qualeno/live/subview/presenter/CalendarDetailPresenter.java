/*
 * Requests the detail record for one calendar event through CalendarDetailApi and routes the
 * outcome. A non-null response goes to the attached view's setData. A null response and any RPC
 * error both show the same fixed toast.
 */
package com.qualeno.live.subview.presenter;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.live.subview.contract.CalendarDetailView;
import com.qualeno.live.subview.model.CalendarDetailRespBean;
import com.qualeno.live.subview.request.CalendarDetailApi;
import com.qualeno.rpc.RpcCallback;

@Keep
public class CalendarDetailPresenter extends BasePresenter<CalendarDetailView>{

    
    public void loadData(String finftyId){
        // A null or empty id starts no request and shows nothing, so the caller gets no feedback
        // in that case.
        if (!TextUtils.isEmpty(finftyId)){
            new CalendarDetailApi(new RpcCallback<CalendarDetailRespBean>() {
                @Override
                public void onSuccess(CalendarDetailRespBean calendarDetailRespBean, boolean fromCache) {
                    if (calendarDetailRespBean!=null){
                        getViewRef().setData(calendarDetailRespBean);
                    }else{
                        ToastUtils.show("该事件无历史数据");
                    }
                }

                @Override
                public void onError(int code, String error) {
                    ToastUtils.show("该事件无历史数据");
                }
            },finftyId).start();
        }
        
    }
}
