/*
 * Eager singleton that builds its Retrofit service lazily on the first getService call. The method
 * is synchronized, so concurrent first calls still create the service only once. Every later call
 * returns that cached instance.
 */
package com.zaltenia.marketlibrary.data.rest;

import com.qualeno.global.config.ApiUrls;
import com.zaltenia.marketlibrary.network.RetrofitFactory;

/**
 * The stock market data service on the market data api (ApiUrls.apiUrl).
 */
public final class StockRestClient {

    private static final StockRestClient INSTANCE = new StockRestClient();

    private StockService service;

    private StockRestClient() {
    }

    public static StockRestClient getInstance() {
        return INSTANCE;
    }

    public synchronized StockService getService() {
        if (service == null) {
            // ApiUrls.apiUrl is read only at this first creation, so a later change to it does not
            // reach the cached service.
            service = RetrofitFactory.create(StockService.class, ApiUrls.apiUrl);
        }
        return service;
    }
}
