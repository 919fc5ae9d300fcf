/*
 * Does the same recording for OkHttp 3. newCall wraps calls in CloudwiseCall3, open wraps a
 * connection from an OkUrlFactory, and the two closing methods end a TransactionState from a
 * response or an exception and then dispatch it. The response handler reads the trace and app-data
 * headers and counts the body bytes. A text body of unknown length is read into memory and
 * replaced with a buffered copy. It then records the status code and ends the transaction.
 */
package com.cloudwise.agent.app.mobile.okhttp3;


import com.cloudwise.agent.app.log.CLog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.HttpUrlConnectionDelegate;
import com.cloudwise.agent.app.mobile.g2.TransactionState;
import com.cloudwise.agent.app.mobile.g2.TransactionStateUtil;

import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Okhttp3Injector {

    public static Call newCall(OkHttpClient client, Request request) {
        return new CloudwiseCall3(client, request);
    }

    public static HttpURLConnection open(OkUrlFactory okUrlFactory, URL url) {
        return new HttpUrlConnectionDelegate(okUrlFactory.open(url));
    }

    public static Response inspectAndInstrumentResponse(TransactionState txState, Response rsp) {
        Response retRsp = rsp;
        try {
            //获取Header识别用户是否是自采样
            if (txState.isAddHeader) {
                //未取到时再尝试另一个header字段
                String curTrace = rsp.header("IXNODOR_TRACE");
                // The first non-empty trace header wins, with "true" mapping to 1 and anything
                // else to 0. If both headers are absent or empty, the trace flag is left unset.
                if (curTrace!=null&&!curTrace.equals("")) {
                    txState.setRequestTrace(curTrace.equals("true") ? 1 : 0);
                }else{
                    curTrace = rsp.header("CLOUDWISETRACE");
                    if (curTrace!=null&&!curTrace.equals("")) {
                        txState.setRequestTrace(curTrace.equals("true") ? 1 : 0);
                    }
                }
            }

            String reqKey = rsp.header("X-ixnodor-App-Data");
            if (reqKey != null&&!"".equals(reqKey))
                txState.setAppData(reqKey);

            long bytesCount = 0;
            try {
                // An unknown length comes back as -1, and a non-text body keeps that value because
                // it is never read.
                bytesCount = rsp.body() == null ? 0 : rsp.body().contentLength();
                /**okhttp3.Response获取返回http的body信息*/
                if(bytesCount <= 0 && rsp.body() != null && isText(rsp.body().contentType())){
                    rsp.body();
                    MediaType contentType = rsp.body().contentType();
                    // Reading the bytes drains the body, which is why a new ResponseBody with the
                    // same content type replaces it in retRsp.
                    byte[] bodyBytes = rsp.body().bytes();
                    // Byte count is the length of the raw body bytes as read.
                    bytesCount = bodyBytes.length;
                    ResponseBody responseBody = ResponseBody.create(contentType, bodyBytes);
                    retRsp = rsp.newBuilder().body(responseBody).build();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The negative unknown length is skipped, so bytes received is written only for a real
            // count or zero.
            if (bytesCount >= 0)
                txState.setBytesReceived(bytesCount);
            txState.setStatusCode(retRsp.code());
            txState.end();
            MobileDispatcher.insertHttpEvent(txState);
        } catch (Exception e) {
            CLog.e("[IXNODOR]", "-------" + e.toString());
        }
        // A response built from retRsp is returned even when recording threw partway through.
        return retRsp.newBuilder().build();
    }

    /**
     * Only a text body (text/*, JSON, XML, script) is read whole to count it; any other, such as an
     * image or a download, streams on untouched.
     */
    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().matches(".*(json|xml|javascript).*"));
    }

    public static void okhttpError(TransactionState txState, Exception e) {
        try {
            // Exceptions thrown while setting the error code, ending the transaction or
            // dispatching it are discarded.
            TransactionStateUtil.setErrorCodeFromException(txState, e);
            txState.end();
            MobileDispatcher.insertHttpEvent(txState, e);
        } catch (Exception e1) {
        }
    }
}
