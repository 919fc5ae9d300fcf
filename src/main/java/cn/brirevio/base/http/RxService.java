/*
 * Builds one static OkHttpClient with logging, fixed request headers, the connectivity-aware
 * CacheInterceptor, a disk cache and 20-second timeouts, and creates Retrofit service proxies on
 * top of it. Each createApi call builds a fresh Retrofit with RxJava 2 call adapters and Gson
 * conversion. All of them route through the same client, so its cache and connection pool are
 * shared.
 */
package cn.brirevio.base.http;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import cn.brirevio.reflect.LogUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 描述:Rx服务
 */

public class RxService {

    public static String getBaseUrl() {
        return "";
    }

    private static final int TIMEOUT_READ = 20;
    private static final int TIMEOUT_CONNECTION = 20;
    /**
     * Logs headers and full bodies through LogUtils under the tag OkHttp Resp. Because it is the
     * first application interceptor, it runs before the header interceptor below and so logs
     * requests without the headers that interceptor adds.
     */
    private static final HttpLoggingInterceptor interceptor =
            new HttpLoggingInterceptor((message) -> LogUtils.log("OkHttp Resp",
                    message)).setLevel(HttpLoggingInterceptor.Level.BODY);
    private static CacheInterceptor cacheInterceptor = new CacheInterceptor();
    /**
     * Shared by every API created here; the same cacheInterceptor instance is registered through
     * both addNetworkInterceptor and addInterceptor.
     */
    public static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Each request is copied with the two fixed headers added before it moves on
                    // to the cache interceptor.
                    Request request = chain.request().newBuilder().addHeader("apiversion", "1.5")
                            .addHeader("myaudit", "myaudit:auditappversion=180").build();
                    return chain.proceed(request);
                }
            }).addNetworkInterceptor(cacheInterceptor).addInterceptor(cacheInterceptor)
            .cache(HttpCache.getCache())
            .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    /**
     * Overload that passes getBaseUrl as the base URL.
     */
    public static <T> T createApi(final Class<T> service) {
        return createApi(service, getBaseUrl());
    }

    public static <T> T createApi(final Class<T> service, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
        return retrofit.create(service);
    }
}
