/*
 * Builds a service proxy for a Retrofit interface. Each call makes its own OkHttp client with
 * 15-second connect and read timeouts, adds an interceptor that sets the given headers when there
 * are any, and registers the scalars converter before Gson along with the RxJava 1 call adapter.
 */
package com.zaltenia.marketlibrary.network;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Makes the market data services: Retrofit on OkHttp, answering rx Observables of plain strings
 * (which the json parsers read) or of Gson-parsed entities, with the given headers on each request.
 */
public final class RetrofitFactory {

    private RetrofitFactory() {
    }

    public static <T> T create(Class<T> service, String baseUrl, final Map<String, String> headers) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        if (headers != null && !headers.isEmpty()) {
            // The map is read at every request, so later changes to the same map object show up in
            // later requests.
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        // Entries with a null value are skipped; header() replaces any header of
                        // that name already on the request.
                        if (header.getValue() != null) {
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                }
            });
        }
        // Scalars comes first so methods returning String get the raw body; Retrofit asks
        // converters in order, and Gson would accept any type.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static <T> T create(Class<T> service, String baseUrl) {
        return create(service, baseUrl, null);
    }
}
