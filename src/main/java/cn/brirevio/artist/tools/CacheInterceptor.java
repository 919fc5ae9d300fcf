package cn.brirevio.artist.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualeno.helper.utils.AppContextHolder;

import d.ab;
import d.d_2;
import d.t;
import d.z;

import java.io.IOException;

public class CacheInterceptor implements t {
    /**
     * True only with an active network that reports the CONNECTED state.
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
    public ab intercept(t.a_2 chain) throws IOException {
        z request = chain.a();

        // 没有网络时修改请求的缓存控制
        if (!isConnected()) {
            // Offline, the request is rebuilt with a cache-control setting taken from d_2.b before
            // it goes on.
            request = request.e()
                    .a(d_2.b)
                    .d();
        }
        ab originalResponse = chain.a(request);
        // Connectivity is checked a second time after the call, so the branch reflects the state
        // at response time.
        if (isConnected()) {
            return originalResponse.i()
                    .a("Cache-Control", "public, max-age=" + 0)
                    .b("Pragma").a();
        } else {
            // tolerate 1-day stale
            int maxStale = 60 * 60 * 24 ;
            return originalResponse.i()
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .b("Pragma").a();
        }
    }
}
