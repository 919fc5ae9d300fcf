package cn.brirevio.base.http;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import cn.brirevio.reflect.NetworkUtils;
import cn.brirevio.base.ContextManager;

import java.io.IOException;

/**
 * 描述:缓存
 */

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With no network, the request is rebuilt with CacheControl.FORCE_CACHE before it is sent.
        if (!NetworkUtils.isNetworkConnected(ContextManager.getInstance().getApplication())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        // Under FORCE_CACHE with no usable cached entry, OkHttp returns a 504 response rather than
        // going to the network.
        Response response = chain.proceed(request);
        if (NetworkUtils.isNetworkConnected(ContextManager.getInstance().getApplication())) {
            // 0 * 60 is 0 seconds, so an online response may be stored but is stale at once and
            // must be revalidated before it is reused.
            int maxAge = 0 * 60;
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 60 * 60 * 24 = 86400 seconds, so offline the header permits a cached response up to
            // one day past its expiry.
            int maxStale = 60 * 60 * 24;
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
