/*
 * Decorates an OkHttp 3 Call so that its request is measured. The constructor rebuilds the request
 * through reinit, which stores a header value, the URL and the method in a per-instance
 * TransactionState, and then creates the real call from the rebuilt request. execute stamps the
 * start time, runs the real call and passes the response through Okhttp3Injector. enqueue hands
 * the same TransactionState to a CloudwiseCallback3, which finishes it on completion. Cancellation
 * and status queries go straight to the wrapped call.
 */
package com.cloudwise.agent.app.mobile.okhttp3;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

import com.cloudwise.agent.app.log.CLog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.HttpInjector;
import com.cloudwise.agent.app.mobile.g2.TransactionState;
import com.cloudwise.agent.app.util.CloudwiseTimer;
import com.cloudwise.agent.app.util.StringUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * OkHttp 3 counterpart of CloudwiseCall: rewrites the request with tracking headers, records a
 * TransactionState, and forwards every Call method to the wrapped call.
 */
public class CloudwiseCall3 implements Call {

    /**
     * One state per wrapper, shared with the callback made in enqueue; reinit fills it during
     * construction, and execute or that callback completes it.
     */
    private TransactionState transactionState = new TransactionState();

    private Request request;

    private Call impl;

    /**
     * Public, and set only by getField.
     */
    public Object engine;

    private OkHttpClient client;

    /**
     * Overwritten by reinit with the value HttpInjector produces for this transaction.
     */
    private String reqId = "";

    public CloudwiseCall3(OkHttpClient client, Request request) {
        this.client = client;
        this.request = reinit(request);
        // The wrapped call is created from the rewritten request, so request() returns the version
        // with the added headers.
        this.impl = client.newCall(this.request);
    }


    /**
     * 记录请求信息，并按配置添加追踪header
     */
    private Request reinit(Request r) {
        // A null request is returned unchanged and nothing is recorded.
        if (r == null) return r;
        Request.Builder builder = r.newBuilder();
        // The same value goes into both added headers and into CLOUDWISE_REQUEST_INFO below, so
        // the sent request and the recorded state carry one identifier.
        reqId = HttpInjector.getCloudwiseHeader(this.transactionState);
        // Headers are added only when a server config exists and permits this URL; isAddHeader
        // makes the response side check trace headers.
        if (MobileDispatcher.mServerConfig != null&&StringUtil.isAddHeader(MobileDispatcher.mServerConfig.isAddHttpHeader,r.url().toString(),MobileDispatcher.mServerConfig.httpDomainMap)) {
            //增加多个header字段
            builder.addHeader("IXNODOR_REQUEST_INFO", reqId);
            builder.addHeader("CLOUDWISEREQUESTINFO", reqId);
            transactionState.isAddHeader = true;
        }
        try {
            transactionState.CLOUDWISE_REQUEST_INFO = reqId;
            String url = r == null ? "" : r.url().toString();
            transactionState.setUrl(url == null ? "" : url);
            String method = r == null ? "" : r.method();
            transactionState.setHttpMethod(method == null ? "" : method);
            // Sent bytes stay zero here; the body length is queried but its value is not stored.
            transactionState.setBytesSent(0);
            transactionState.setBytesReceived(0);
            try {
                if (r == null || r.body() == null) {
                } else {
                    //okhttp3.RequestBody 获取发送http的body信息
                    r.body().contentLength();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // A runtime failure while filling the state is logged under the [IXNODOR] tag instead
            // of escaping from the constructor.
            CLog.e("[IXNODOR]", "reinit--------" + "Error : " + e.toString());
        }
        // Built even if recording threw, so recording errors never stop the request.
        Request req = builder.build();
        return req;
    }

    @Override
    public void cancel() {
        impl.cancel();
    }

    @Override
    public void enqueue(Callback callback) {
        // Unlike execute, no start time is set here before the call is queued.
        impl.enqueue(new CloudwiseCallback3(callback, transactionState));
    }

    @Override
    public Response execute() throws IOException {
        // Both start fields get the same value from getCloudwiseTimeMilli, taken before the real
        // call runs.
        transactionState.startTimeMicro = CloudwiseTimer.getCloudwiseTimeMilli();
        transactionState.startTime = transactionState.startTimeMicro;
        Response rsp = null;
        try {
            // Callers get the possibly rebuilt response, whose body may already be buffered in
            // memory.
            rsp = impl.execute();
            return Okhttp3Injector.inspectAndInstrumentResponse(this.transactionState, rsp);
        } catch (IOException e) {
            // Recording errors are swallowed so the original IOException is always rethrown.
            try {
                // rsp is non-null here only when impl.execute returned and the later
                // instrumentation step threw; then its status code is recorded as well.
                if (rsp != null)
                    transactionState.setErrorCode(rsp.code());
                Okhttp3Injector.okhttpError(transactionState, e);
            } catch (Exception e1) {
            }
            throw e;
        }
    }

    @Override
    public boolean isCanceled() {
        return impl.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return impl.isExecuted();
    }

    @Override
    public Timeout timeout() {
        return impl.timeout();
    }

    @Override
    public Call clone() {
        // The clone gets its own new TransactionState, so its timing and errors are recorded apart
        // from this call's.
        return new CloudwiseCall3(client, request);
    }

    @Override
    public Request request() {
        return impl.request();
    }

    // 通过反射调用被包装call的enqueue(callback, boolean)
    public void enqueue(Callback callback, boolean forWebSocket) {
        // Calls the two-argument enqueue on the wrapped call by reflection; the callback is passed
        // as given, so no transaction data is recorded, and any failure is only printed.
        try {
            // The lookup goes through okhttp3.RealCall and setAccessible, so impl must be a
            // RealCall whose class declares enqueue(Callback, boolean); anything else ends in the
            // catch.
            Class<?> ayClass = Class.forName("okhttp3.RealCall");
            Method asynCallMethod = ayClass.getDeclaredMethod("enqueue", Callback.class, boolean.class);
            asynCallMethod.setAccessible(true);
            asynCallMethod.invoke(impl,callback, forWebSocket);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    // 通过反射读取被包装call的engine字段
    public void getField(){
        // engine stays null if the reflective lookup fails; failures are only printed.
        try {
            Class<?> clazz = Class.forName("okhttp3.RealCall");
            // This depends on okhttp3.RealCall declaring a field named engine and on impl being a
            // RealCall.
            Field field = clazz.getDeclaredField("engine");
            field.setAccessible(true);
            engine = field.get(impl);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
