package cn.brirevio.base.http;

import b.ab;
import b.d_2;
import b.t;
import b.z;

import cn.brirevio.reflect.NetworkUtils;
import cn.brirevio.base.ContextManager;

import java.io.IOException;

/**
 * 描述:缓存
 */

public class CacheInterceptor implements t {
    @Override
    public ab intercept(a_2 chain) throws IOException {
        z request = chain.a();
        // With no network, the request is rebuilt with d_2.b_4 before it is sent.
        if (!NetworkUtils.isNetworkConnected(ContextManager.getInstance().getApplication())) {
            request = request.e()
                    .a(d_2.b_4)
                    .a();
        }
        ab response = chain.a(request);
        if (NetworkUtils.isNetworkConnected(ContextManager.getInstance().getApplication())) {
            // Zero seconds, so a response fetched while online is marked stale immediately.
            int maxAge = 0 * 60;
            response = response.i()
                    .a("Cache-Control", "public, max-age=" + maxAge)
                    .b("Pragma")
                    .a();
        } else {
            // 60 * 60 * 24 = 86400 seconds, so offline a cached copy up to one day stale is
            // accepted.
            int maxStale = 60 * 60 * 24;
            response = response.i()
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .b("Pragma")
                    .a();
        }
        return response;
    }
}
