package cn.brirevio.artist.tools;

import d.b.a_2;
import d.w;

import f.a.a.d_2;
import f.l;

import java.util.concurrent.TimeUnit;

public class RxService {

    public static String getBaseUrl() {
        return "";
    }

    public static <T> T createApi(Class<T> clazz) {
        return createApi(clazz, getBaseUrl());
    }

    /**
     * Every API shares the one static okHttpClient, so its interceptors and timeouts apply to all
     * services.
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        l retrofit = new l.a_2()
                .a(d_2.a())
                .a(f.b.a.a_2.a())
                .a(baseUrl)
                .a(okHttpClient)
                .a();
        return retrofit.a(clazz);
    }

    /**
     * Both values are in seconds; the client below applies 20 s to connect, and TIMEOUT_READ to
     * both of the other two timeouts.
     */
    private static final int TIMEOUT_CONNECTION = 20;
    private static final int TIMEOUT_READ = 20;

    // logging response
    private static final a_2 interceptor = new a_2(message -> LogoUtils.debug("OkHttp Resp", message)).a(a_2.a_3.BODY);

    private static CacheInterceptor cacheInterceptor = new CacheInterceptor();

    // okHttp client
    public static w okHttpClient = new w.a_2()
            .a(interceptor)
            .b(cacheInterceptor)
            .a(cacheInterceptor)
            .a(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
            .b(TIMEOUT_READ, TimeUnit.SECONDS)
            .c(TIMEOUT_READ, TimeUnit.SECONDS)
            .a(true).a();

}
