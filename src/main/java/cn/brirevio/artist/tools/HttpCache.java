/*
 * Creates an OkHttp disk cache in data/NetCache under the app's cache directory, capped at 50 *
 * 1024 * 1024 = 52,428,800 bytes; each call returns a new Cache object.
 */
package cn.brirevio.artist.tools;

import com.qualeno.helper.utils.AppContextHolder;

import okhttp3.Cache;

import java.io.File;

public class HttpCache {

    private static final int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 50 * 1024 * 1024;

    public static Cache getCache(){
        // 设置缓存
        File httpCacheDirectory = new File(AppContextHolder.getInstance().getContext().getCacheDir().getAbsolutePath()
                + File.separator + "data/NetCache");
        return new Cache(httpCacheDirectory, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
    }
}
