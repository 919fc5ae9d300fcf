/*
 * Adapts an OkHttp 2 Callback so that each asynchronous outcome first goes to OkhttpInjector,
 * together with the TransactionState captured when the call was set up, and only then to the
 * wrapped callback.
 */
package com.cloudwise.agent.app.mobile.okhttp;

import com.cloudwise.agent.app.mobile.g2.TransactionState;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * OkHttp 2 counterpart of CloudwiseCallback3: closes out the shared TransactionState before the user's
 * callback sees the outcome.
 */
public class CloudwiseCallback implements Callback {
    private Callback impl;
    private TransactionState transactionState;

    public CloudwiseCallback(Callback callback, TransactionState transactionState) {
        this.impl = callback;
        this.transactionState = transactionState;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // The failure is recorded first, and the wrapped callback then gets the same request and
        // exception unchanged.
        OkhttpInjector.okhttpError(transactionState, e);
        impl.onFailure(request, e);
    }

    @Override
    public void onResponse(Response rsp) throws IOException {
        Response newRsp = OkhttpInjector.inspectAndInstrumentResponse(transactionState, rsp);
        impl.onResponse(newRsp);
    }
}
