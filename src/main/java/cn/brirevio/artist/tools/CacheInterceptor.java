/*
 * Rewrites OkHttp requests and responses based on whether the device has a connected active
 * network. Offline, the request is forced onto the cache and the response is marked cache-only and
 * usable up to a day stale; online, the response gets max-age=0, so any cached copy counts as
 * already stale.
 */
package cn.brirevio.artist.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualeno.helper.utils.AppContextHolder;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class CacheInterceptor implements Interceptor {
    /**
     * False when the connectivity service is missing or there is no active network; both
     * isConnected and getState must report connected.
     */
    private boolean isConnected(){
        boolean connected = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) AppContextHolder.getInstance().getContext().
                        getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                connected = mNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return connected;
    }
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // 没有网络时修改请求的缓存控制
        if (!isConnected()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response originalResponse = chain.proceed(request);
        // Connectivity is checked again after the response arrives, so the header choice follows
        // the state at that moment rather than at request time.
        if (isConnected()) {
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 0)
                    .removeHeader("Pragma").build();
        } else {
            // tolerate 1-day stale
            int maxStale = 60 * 60 * 24 ;
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma").build();
        }
    }
}
