/*
 * Keeps one shared Retrofit instance and creates API service proxies from it. The instance is
 * built lazily and rebuilt when the base address changes.
 */
package com.fenlafen.news.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Makes the news app's API services; the host is the stand-in server's when "wall.server" is set.
 */
public class ApiFactory {

    private static Retrofit retrofit;

    private static synchronized Retrofit retrofit() {
        // The trailing slash is appended because Retrofit rejects a base URL whose path does not
        // end in "/".
        String host = System.getProperty("wall.server", "http://api.newsportal.example") + "/";
        // A change to wall.server takes effect on the next create. Scalars comes before Gson
        // because converters are consulted in the order they were added.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(host)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static <T> T create(Class<T> service) {
        return retrofit().create(service);
    }
}
