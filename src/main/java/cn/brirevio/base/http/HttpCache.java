/*
 * Creates the OkHttp disk cache under data/NetCache inside the app's cache directory, capped at 50
 * * 1024 * 1024 = 52,428,800 bytes; each call constructs a new Cache object for that directory.
 */
package cn.brirevio.base.http;

import okhttp3.Cache;

import cn.brirevio.base.ContextManager;

import java.io.File;

/**
 * 描述:Http缓存
 */

public class HttpCache {
    private static final int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 50 * 1024 * 1024;

    public static Cache getCache() {
        Cache cache =
                new Cache(
                        new File(ContextManager.getInstance().getApplication().getCacheDir().getAbsolutePath() + File.separator +
                                "data/NetCache"),
                        HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
        return cache;
    }
}
