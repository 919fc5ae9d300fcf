package com.ixnodor.agent.app.mobile.okhttp3;

import c.ad;
import c.e_2;
import c.f_2;

import com.ixnodor.agent.app.mobile.g2.TransactionState;

import java.io.IOException;

/**
 * Wraps the user's callback so the shared TransactionState is closed out before the user sees the
 * outcome.
 */
public class IxnodorCallback3 implements f_2 {
    private f_2 impl;
    private TransactionState transactionState;

    public IxnodorCallback3(f_2 callback, TransactionState transactionState) {
        this.impl = callback;
        this.transactionState = transactionState;
    }

    @Override
    public void onFailure(e_2 call, IOException e) {
        // The error is recorded before the user callback runs, so a throwing callback cannot skip
        // it.
        Okhttp3Injector.okhttpError(transactionState, e);
        impl.onFailure(call, e);
    }

    @Override
    public void onResponse(e_2 call, ad rsp) throws IOException {
        // The user receives the instrumented response, which may carry a rebuilt body.
        ad newRsp = Okhttp3Injector.inspectAndInstrumentResponse(transactionState, rsp);
        impl.onResponse(call, newRsp);
    }
}
