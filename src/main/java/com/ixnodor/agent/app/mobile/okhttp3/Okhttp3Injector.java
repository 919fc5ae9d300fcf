package com.ixnodor.agent.app.mobile.okhttp3;

import c.ab;
import c.ad;
import c.ae;
import c.e_2;
import c.w;
import c.y;

import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.ixnodor.agent.app.mobile.g2.HttpUrlConnectionDelegate;
import com.ixnodor.agent.app.mobile.g2.TransactionState;
import com.ixnodor.agent.app.mobile.g2.TransactionStateUtil;

import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkUrlFactory;

public class Okhttp3Injector {

    public static e_2 newCall(y client, ab request) {
        return new IxnodorCall3(client, request);
    }

    public static HttpURLConnection open(OkUrlFactory okUrlFactory, URL url) {
        return new HttpUrlConnectionDelegate(okUrlFactory.open(url));
    }

    /**
     * Same flow as the OkHttp 2 version: trace flag, app data, received bytes, status, then end
     * and emit one event; errors are logged and the response still returned.
     */
    public static ad inspectAndInstrumentResponse(TransactionState txState, ad rsp) {
        ad retRsp = rsp;
        try {
            //获取Header识别用户是否是自采样
            if (txState.isAddHeader) {
                //未取到时再尝试另一个header字段
                String curTrace = rsp.b("IXNODOR_TRACE");
                if (curTrace!=null&&!curTrace.equals("")) {
                    // Only "true" marks the request traced; other non-empty values record 0.
                    txState.setRequestTrace(curTrace.equals("true") ? 1 : 0);
                }else{
                    curTrace = rsp.b("CLOUDWISETRACE");
                    if (curTrace!=null&&!curTrace.equals("")) {
                        txState.setRequestTrace(curTrace.equals("true") ? 1 : 0);
                    }
                }
            }

            String reqKey = rsp.b("X-ixnodor-App-Data");
            if (reqKey != null&&!"".equals(reqKey))
                txState.setAppData(reqKey);

            long bytesCount = 0;
            try {
                bytesCount = rsp.h() == null ? 0 : rsp.h().b();
                /**okhttp3.Response获取返回http的body信息*/
                if(bytesCount <= 0 && rsp.h() != null){
                    rsp.h();
                    String bodyString = rsp.h().g();
                    // Byte count uses the default charset, so it may not match the wire size for
                    // non-ASCII content.
                    bytesCount = bodyString==null?0:bodyString.getBytes().length;
                    ae responseBody = ae.a(w.a(bodyString), bodyString);
                    retRsp = rsp.i().a(responseBody).a();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A negative length is not stored, leaving the earlier zero.
            if (bytesCount >= 0)
                txState.setBytesReceived(bytesCount);
            txState.setStatusCode(retRsp.c());
            txState.end();
            MobileDispatcher.insertHttpEvent(txState);
        } catch (Exception e) {
            CLog.e("[IXNODOR]", "-------" + e.toString());
        }
        // Always returns a newly built response, even when the body was not replaced.
        return retRsp.i().a();
    }

    public static void okhttpError(TransactionState txState, Exception e) {
        try {
            TransactionStateUtil.setErrorCodeFromException(txState, e);
            txState.end();
            MobileDispatcher.insertHttpEvent(txState, e);
        } catch (Exception e1) {
        }
    }
}
