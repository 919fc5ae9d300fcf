package com.qualeno.live.mvp;

import com.qualeno.live.mvp.model.NewsFlashInfo;
import com.qualeno.live.mvp.model.WSCNDataResponse;

import a.a.g_2;

import d.c.f;
import d.c.u;

import java.util.List;
import java.util.Map;

public interface LiveApi {

    String LiveTestHost = "http://live-api-test.example";
    String LiveHost = "http://live-api.example";

    /**
     * Paging and filter values travel as query parameters built from the map.
     */
    @f(a = "/api/v1/getBriefLists")
    g_2<WSCNDataResponse<List<NewsFlashInfo>>> reqNewFlashList(@u Map<String, Object> paramStr);
}
