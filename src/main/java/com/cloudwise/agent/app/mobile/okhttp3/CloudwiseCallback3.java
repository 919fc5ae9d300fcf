/*
 * Decorates an OkHttp 3 Callback so that Okhttp3Injector sees each asynchronous result before the
 * caller's callback runs. It uses the TransactionState that CloudwiseCall3 created for the
 * request.
 */
package com.cloudwise.agent.app.mobile.okhttp3;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.cloudwise.agent.app.mobile.g2.TransactionState;

import java.io.IOException;

/**
 * Wraps the user's callback so the shared TransactionState is closed out before the user sees the
 * outcome.
 */
public class CloudwiseCallback3 implements Callback {
    private Callback impl;
    /**
     * Shared with the CloudwiseCall3 that created this callback, which had already filled in the
     * URL, the method and the header value.
     */
    private TransactionState transactionState;

    public CloudwiseCallback3(Callback callback, TransactionState transactionState) {
        this.impl = callback;
        this.transactionState = transactionState;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The error is recorded before the user callback runs, so a throwing callback cannot skip
        // it.
        Okhttp3Injector.okhttpError(transactionState, e);
        impl.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response rsp) throws IOException {
        // The user receives the instrumented response, which may carry a rebuilt body.
        Response newRsp = Okhttp3Injector.inspectAndInstrumentResponse(transactionState, rsp);
        impl.onResponse(call, newRsp);
    }
}
