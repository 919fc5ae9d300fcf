package cn.brirevio.artist.api;

import f.c.f_2;
import f.c.t;

import java.util.Map;

import rx.d_2;

/**
 * Quote-chart endpoints whose result type is Object, so callers must convert the response body
 * themselves.
 */
public interface StoreJavaApi {
    String HOST_URL = "http://java.mallhost.example:8900/";

    //k线图
    @f_2(a = "api/quote/kline")
    d_2<Object> storeStickDatas(@t Map<String, Object> params);

    //分时图
    @f_2(a = "api/quote/history")
    d_2<Object> storeLineDatas(@t Map<String, Object> params);
}
