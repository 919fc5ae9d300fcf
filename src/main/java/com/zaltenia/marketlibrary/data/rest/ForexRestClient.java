/*
 * Eager singleton that builds its Retrofit service lazily on the first getService call. The method
 * is synchronized, so concurrent first calls still create the service only once. Every later call
 * returns that cached instance.
 */
package com.zaltenia.marketlibrary.data.rest;

import com.qualeno.global.config.ApiUrls;
import com.zaltenia.marketlibrary.network.RetrofitFactory;

/**
 * The forex market data service on the market data api (ApiUrls.apiUrl).
 */
public final class ForexRestClient {

    private static final ForexRestClient INSTANCE = new ForexRestClient();

    private ForexService service;

    private ForexRestClient() {
    }

    public static ForexRestClient getInstance() {
        return INSTANCE;
    }

    public synchronized ForexService getService() {
        if (service == null) {
            // ApiUrls.apiUrl is read only at this first creation, so a later change to it does not
            // reach the cached service.
            service = RetrofitFactory.create(ForexService.class, ApiUrls.apiUrl);
        }
        return service;
    }
}
