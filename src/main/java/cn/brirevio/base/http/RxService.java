package cn.brirevio.base.http;

import b.ab;
import b.t;
import b.w;
import b.z;

import cn.brirevio.reflect.LogUtils;

import d.n;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 描述:Rx服务
 */

public class RxService {

    public static String getBaseUrl() {
        // Returns an empty string, so createApi(service) gets no usable base URL; pass one
        // explicitly.
        return "";
    }

    private static final int TIMEOUT_READ = 20;
    private static final int TIMEOUT_CONNECTION = 20;
    private static final b.b.a_2 interceptor =
            new b.b.a_2((message) -> LogUtils.log("OkHttp Resp",
                    message)).a(b.b.a_2.a_3.BODY);
    private static CacheInterceptor cacheInterceptor = new CacheInterceptor();
    /**
     * Shared by every API created here; the same cacheInterceptor instance is registered through
     * both b(...) and a(...).
     */
    public static w okHttpClient = new w.a_2()
            .a(interceptor)
            .a(new t() {
                @Override
                public ab intercept(a_2 chain) throws IOException {
                    // Adds the apiversion and myaudit headers to every request sent by this
                    // client.
                    z request = chain.a().e().b("apiversion", "1.5")
                            .b("myaudit", "myaudit:auditappversion=180").a();
                    return chain.a(request);
                }
            }).b(cacheInterceptor).a(cacheInterceptor)
            .a(HttpCache.getCache())
            .a(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
            .b(TIMEOUT_READ, TimeUnit.SECONDS)
            .c(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
            .a(true)
            .a();

    public static <T> T createApi(final Class<T> service) {
        return createApi(service, getBaseUrl());
    }

    /**
     * A new Retrofit instance is built on each call, all of them reusing okHttpClient.
     */
    public static <T> T createApi(final Class<T> service, String baseUrl) {
        n retrofit = new n.a_2()
                .a(d.a.a.h.a())
                .a(d.b.a.a_2.a())
                .a(baseUrl)
                .a(okHttpClient)
                .a();
        return retrofit.a(service);
    }
}
