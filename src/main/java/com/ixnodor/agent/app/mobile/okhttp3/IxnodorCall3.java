package com.ixnodor.agent.app.mobile.okhttp3;

import c.a.b.g;
import c.ab;
import c.ad;
import c.e_2;
import c.f_2;
import c.y;

import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.ixnodor.agent.app.mobile.g2.HttpInjector;
import com.ixnodor.agent.app.mobile.g2.TransactionState;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.StringUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * OkHttp 3 counterpart of IxnodorCall: rewrites the request with tracking headers, records a
 * TransactionState, and forwards every Call method to the wrapped call.
 */
public class IxnodorCall3 implements e_2 {

    private TransactionState transactionState = new TransactionState();

    private ab request;

    private e_2 impl;

    public g engine;

    private y client;

    private String reqId = "";

    public IxnodorCall3(y client, ab request) {
        this.client = client;
        this.request = reinit(request);
        // The wrapped call is created from the rewritten request, so request() returns the version
        // with the added headers.
        this.impl = client.a(this.request);
    }


    /**
     * 记录请求信息，并按配置添加追踪header
     */
    private ab reinit(ab r) {
        // A null request is returned unchanged and nothing is recorded.
        if (r == null) return r;
        ab.a_2 builder = r.f();
        reqId = HttpInjector.getIxnodorHeader(this.transactionState);
        // Headers are added only when a server config exists and permits this URL; isAddHeader
        // makes the response side check trace headers.
        if (MobileDispatcher.mServerConfig != null&&StringUtil.isAddHeader(MobileDispatcher.mServerConfig.isAddHttpHeader,r.a().toString(),MobileDispatcher.mServerConfig.httpDomainMap)) {
            //增加多个header字段
            builder.b("IXNODOR_REQUEST_INFO", reqId);
            builder.b("CLOUDWISEREQUESTINFO", reqId);
            transactionState.isAddHeader = true;
        }
        try {
            transactionState.IXNODOR_REQUEST_INFO = reqId;
            String url = r == null ? "" : r.a().toString();
            transactionState.setUrl(url == null ? "" : url);
            String method = r == null ? "" : r.b();
            transactionState.setHttpMethod(method == null ? "" : method);
            // Sent bytes stay zero here; the body length is queried but its value is not stored.
            transactionState.setBytesSent(0);
            transactionState.setBytesReceived(0);
            try {
                if (r == null || r.d() == null) {
                } else {
                    //okhttp3.RequestBody 获取发送http的body信息
                    r.d().c();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            CLog.e("[IXNODOR]", "reinit--------" + "Error : " + e.toString());
        }
        // Built even if recording threw, so recording errors never stop the request.
        ab req = builder.d();
        return req;
    }

    @Override
    public void cancel() {
        impl.cancel();
    }

    @Override
    public void enqueue(f_2 callback) {
        // Unlike execute, no start time is set here before the call is queued.
        impl.enqueue(new IxnodorCallback3(callback, transactionState));
    }

    @Override
    public ad execute() throws IOException {
        transactionState.startTimeMicro = IxnodorTimer.getIxnodorTimeMilli();
        transactionState.startTime = transactionState.startTimeMicro;
        ad rsp = null;
        try {
            // Callers get the possibly rebuilt response, whose body may already be buffered in
            // memory.
            rsp = impl.execute();
            return Okhttp3Injector.inspectAndInstrumentResponse(this.transactionState, rsp);
        } catch (IOException e) {
            // Recording errors are swallowed so the original IOException is always rethrown.
            try {
                if (rsp != null)
                    transactionState.setErrorCode(rsp.c());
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
    public ab request() {
        return impl.request();
    }

    // 通过反射调用被包装call的enqueue(callback, boolean)
    public void enqueue(f_2 callback, boolean forWebSocket) {
        // Calls the two-argument enqueue on the wrapped call by reflection; the callback is passed
        // as given, so no transaction data is recorded, and any failure is only printed.
        try {
            Class<?> ayClass = Class.forName("c.aa");
            Method asynCallMethod = ayClass.getDeclaredMethod("enqueue", f_2.class, boolean.class);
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
            Class<?> clazz = Class.forName("c.aa");
            Field field = clazz.getDeclaredField("engine");
            field.setAccessible(true);
            engine = (g)field.get(impl);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
