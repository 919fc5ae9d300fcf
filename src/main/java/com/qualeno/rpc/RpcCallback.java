/*
 * When RpcTask delivers it, exactly one of the two methods is called per request, on the main
 * thread.
 */
package com.qualeno.rpc;

/**
 * The answer of a request: the parsed data (fromCache when it came from the cache), or the error
 * code and message.
 */
public interface RpcCallback<T> {
    void onSuccess(T data, boolean fromCache);

    void onFailure(int code, String msg);
}
