/*
 * Builds Retrofit API proxies that use RxJava call adapters and Gson conversion, all sharing one
 * static OkHttpClient. Each createApi call makes a new Retrofit instance, but every proxy sends
 * its requests through the same client, which logs response bodies, applies CacheInterceptor and
 * uses 20-second connect, read and write timeouts.
 */
package cn.brirevio.artist.tools;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class RxService {

    public static String getBaseUrl() {
        return "";
    }

    public static <T> T createApi(Class<T> clazz) {
        return createApi(clazz, getBaseUrl());
    }

    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        // A fresh Retrofit is built on every call, so callers that reuse an API should keep the
        // returned proxy rather than call this again.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
        return retrofit.create(clazz);
    }

    /**
     * The value is in seconds and is applied through TimeUnit.SECONDS; TIMEOUT_READ also sets the
     * write timeout.
     */
    private static final int TIMEOUT_CONNECTION = 20;
    private static final int TIMEOUT_READ = 20;

    // logging response
    private static final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> LogoUtils.debug("OkHttp Resp", message)).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * The instance is registered twice on the client below: as a network interceptor it sees real
     * network traffic, and as an application interceptor it also sees cached responses.
     */
    private static CacheInterceptor cacheInterceptor = new CacheInterceptor();

    // okHttp client
    public static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addNetworkInterceptor(cacheInterceptor)
            .addInterceptor(cacheInterceptor)
            .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true).build();

}
