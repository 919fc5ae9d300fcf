/*
 * Construction rewrites the request with trace headers and a request id, records url, method and
 * bytes sent in one TransactionState, and builds the delegate call from the rewritten request.
 * execute and enqueue stamp the start time and run the delegate. The response or the async
 * callback passes through instrumentation that reads the same state. That state lives as long as
 * the call, so running execute or enqueue again on one instance overwrites its start time.
 */
package com.cloudwise.agent.app.mobile.okhttp;

import com.cloudwise.agent.app.log.CLog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.HttpInjector;
import com.cloudwise.agent.app.mobile.g2.TransactionState;
import com.cloudwise.agent.app.util.CloudwiseTimer;
import com.cloudwise.agent.app.util.StringUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Wraps an OkHttp 2 call so one TransactionState records timing, sizes and status for the request,
 * then delegates the real work to a call built from the rewritten request.
 */
public class CloudwiseCall extends Call {

    /**
     * Created by the field initializer, which runs before the constructor body, so reinit can
     * already write into it.
     */
    private TransactionState transactionState = new TransactionState();

    /**
     * Holds the rewritten request; the superclass was given the original one.
     */
    private Request request;

    private Call impl;

    private OkHttpClient client;

    /**
     * reinit replaces this for any non-null request.
     */
    private String reqId = "";

    protected CloudwiseCall(OkHttpClient client, Request request) {
        super(client, request);
        this.client = client;
        // reinit must run before newCall so the delegate sees the added headers; reinit also fills
        // reqId, which the request builder would otherwise not carry.
        this.request = reinit(request);
        this.impl = client.newCall(this.request);
    }


    /**
     * 记录请求信息，并按配置添加追踪header
     */
    private Request reinit(Request r) {
        // A null request is passed through untouched and no transaction data is recorded for it.
        if (r == null) return r;
        Request.Builder builder = r.newBuilder();
        // The id is taken before the header check, so it is recorded in the state below even when
        // no header is sent.
        reqId = HttpInjector.getCloudwiseHeader(this.transactionState);
        // Headers are added only when a server config is loaded and it allows this URL;
        // isAddHeader later tells the response side to look for trace headers.
        if (MobileDispatcher.mServerConfig != null&&StringUtil.isAddHeader(MobileDispatcher.mServerConfig.isAddHttpHeader,r.urlString(),MobileDispatcher.mServerConfig.httpDomainMap)) {
            //增加多个header字段
            builder.addHeader("IXNODOR_REQUEST_INFO", reqId);
            // The same id goes under two header names, with and without the underscore.
            builder.addHeader("CLOUDWISEREQUESTINFO", reqId);
            transactionState.isAddHeader = true;
        }
        try {
            transactionState.CLOUDWISE_REQUEST_INFO = reqId;
            String url = r == null ? "" : r.urlString();
            transactionState.setUrl(url == null ? "" : url);
            String method = r == null ? "" : r.method();
            transactionState.setHttpMethod(method == null ? "" : method);
            // Sent bytes start at zero, so a missing body or an IOException from contentLength
            // leaves zero rather than a stale value.
            long bytesCount = 0;
            transactionState.setBytesSent(0);
            transactionState.setBytesReceived(0);
            try {
                // OkHttp reports an unknown body length as -1, and that value is recorded as it
                // is.
                bytesCount = r == null || r.body() == null ? 0 : r.body().contentLength();
            } catch (IOException e) {
                e.printStackTrace();
            }
            transactionState.setBytesSent(bytesCount);
        } catch (Exception e) {
            CLog.e("[IXNODOR]", "reinit--------" + "Error : " + e.toString());
        }
        // The builder is built even when recording throws, so instrumentation errors never block
        // the request.
        Request req = builder.build();
        return req;
    }

    @Override
    public Response execute() throws IOException {
        // Start time is set at execute, not at construction, so queueing before execution is not
        // counted.
        transactionState.startTimeMicro = CloudwiseTimer.getCloudwiseTimeMilli();
        transactionState.startTime = transactionState.startTimeMicro;
        // rsp is declared outside the try so that, when the delegate returned but instrumenting
        // its response throws an IOException, its status code can still be recorded.
        Response rsp = null;
        try {
            rsp = impl.execute();
            // The returned response may be a rebuilt copy whose body was read into memory; callers
            // must use it, not the original.
            return OkhttpInjector.inspectAndInstrumentResponse(this.transactionState, rsp);
        } catch (IOException e) {
            // Recording failures are swallowed so the original IOException is always rethrown to
            // the caller.
            try {
                if (rsp != null)
                    transactionState.setErrorCode(rsp.code());
                OkhttpInjector.okhttpError(transactionState, e);
            } catch (Exception e1) {
            }
            throw e;
        }
    }

    @Override
    public void enqueue(Callback callback) {
        // Timing for async calls starts at enqueue and ends when CloudwiseCallback reports back.
        transactionState.startTimeMicro = CloudwiseTimer.getCloudwiseTimeMilli();
        transactionState.startTime = transactionState.startTimeMicro;
        // The wrapped callback gets this call's state, so it can complete the same record when the
        // delegate reports back.
        impl.enqueue(new CloudwiseCallback(callback, transactionState));
    }

    @Override
    public void cancel() {
        // The delegate is the call that actually runs, so impl.cancel is what stops the request;
        // super.cancel sets this wrapper's own state so that isCanceled on it reports true.
        super.cancel();
        impl.cancel();
    }
}
