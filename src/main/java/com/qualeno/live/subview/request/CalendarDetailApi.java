/*
 * Describes the detail request for one event. The key given to the constructor is formatted into a
 * path under ApiHost.BASE_URL, the request body is empty and the HTTP method is the base default.
 * Responses are parsed into CalendarDetailRespBean.
 */
package com.qualeno.live.subview.request;

import android.support.annotation.Keep;

import com.qualeno.global.config.ApiHost;
import com.qualeno.live.subview.model.CalendarDetailRespBean;
import com.qualeno.rpc.BaseApi;
import com.qualeno.rpc.EntityParser;
import com.qualeno.rpc.RpcCallback;

import java.util.HashMap;
import java.util.Map;

@Keep
public class CalendarDetailApi extends BaseApi<CalendarDetailRespBean> {


    String key;
    public CalendarDetailApi(RpcCallback<CalendarDetailRespBean> callback, String key) {
        super(callback);
        this.key = key;
    }

    @Override
    public String getUrl() {
       // For example, key "123" yields BASE_URL + "finfo/123/detail"; a null key becomes the
       // literal text null in the path.
       return ApiHost.BASE_URL + String.format("finfo/%s/detail",key);
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> map = new HashMap<>();
        return map;
    }

    @Override
    public int Method() {
        return super.Method();
    }

    @Override
    public com.pelviza.b.a.a_2 getParser() {
        return new EntityParser(CalendarDetailRespBean.class);
    }

}
