/*
 * Hooks OkHttp 2 calls and URL connections into transaction recording. newCall and open hand back
 * wrappers around the client's call or connection, while inspectAndInstrumentResponse and
 * okhttpError close out a TransactionState once a response or a failure arrives. The response path
 * reads the trace and app-data headers, counts the received bytes, stamps the status code, ends
 * the transaction and dispatches it as an HTTP event. A text body of unknown length is read into
 * memory to count it, so the response handed back carries a fresh body built from those bytes.
 */
package com.cloudwise.agent.app.mobile.okhttp;

import com.cloudwise.agent.app.log.CLog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.HttpUrlConnectionDelegate;
import com.cloudwise.agent.app.mobile.g2.TransactionState;
import com.cloudwise.agent.app.mobile.g2.TransactionStateUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class OkhttpInjector {

    public static Call newCall(OkHttpClient client, Request request) {
        return new CloudwiseCall(client, request);
    }

    public static HttpURLConnection open(OkUrlFactory okUrlFactory, URL url) {
        return new HttpUrlConnectionDelegate(okUrlFactory.open(url));
    }

    public static Response inspectAndInstrumentResponse(TransactionState txState, Response rsp) {
        Response retRsp = rsp;
        try {
            //获取Header识别用户是否是自采样
            if (txState.isAddHeader) {
                // Only the first of the two trace headers with a non-empty value sets the flag:
                // "true" gives 1 and any other text gives 0. If neither header has a value, the
                // flag is left unset.
                String curTrace = rsp.header("IXNODOR_TRACE");
                //未取到时再尝试另一个header字段
                if (curTrace != null&&!curTrace.equals("")) {
                    txState.setRequestTrace(curTrace.equals("true") ? 1 : 0);
                } else {
                    curTrace = rsp.header("CLOUDWISETRACE");
                    if (curTrace!=null&&!curTrace.equals("")) {
                        txState.setRequestTrace(curTrace.equals("true") ? 1 : 0);
                    }
                }
            }

            String reqKey = rsp.header("X-ixnodor-App-Data");
            if (null != reqKey && !"".equals(reqKey)) {
                txState.setAppData(reqKey);
            }

            long bytesCount = 0;
            try {
                // contentLength is -1 when the length is unknown, as in a chunked reply. Only at
                // -1 or 0 is a text body read in full, so a JSON reply of unknown length that
                // reads 512 bytes records 512.
                bytesCount = rsp.body() == null ? 0 : rsp.body().contentLength();
                /**okhttp.Response获取返回http的body信息*/
                if(bytesCount <= 0 && rsp.body() != null && isText(rsp.body().contentType())){
                    MediaType mediaType = rsp.body().contentType();
                    // bytes() consumes and closes the original body, so the response is rebuilt
                    // around these bytes; without that the caller would receive a spent body.
                    byte[] bodyBytes = rsp.body().bytes();
                    // The count is the number of body bytes read, after any transparent
                    // decompression.
                    bytesCount = bodyBytes.length;
                    ResponseBody responseBody = ResponseBody.create(mediaType, bodyBytes);
                    retRsp = rsp.newBuilder().body(responseBody).build();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A negative length, of a body that isn't text or left after a failed read, is not
            // recorded, keeping the earlier zero.
            if (bytesCount >= 0)
                txState.setBytesReceived(bytesCount);
            // The status code comes from retRsp, which keeps the original code when the body was
            // swapped.
            txState.setStatusCode(retRsp.code());
            txState.end();
            MobileDispatcher.insertHttpEvent(txState);
        } catch (Exception e) {
            // An exception here is only logged, so the transaction may stay unended and no event
            // is sent, yet a response is still returned.
            CLog.e("[IXNODOR]", "-------" + e.toString());
        }
        return retRsp.newBuilder().build();
    }

    /**
     * Only a text body (text/*, JSON, XML, script) is read whole to count it; any other, such as an
     * image or a download, streams on untouched.
     */
    private static boolean isText(MediaType type) {
        // For example, "application/vnd.api+json" matches through its subtype, while
        // "application/octet-stream" does not.
        return type != null && ("text".equals(type.type()) || type.subtype().matches(".*(json|xml|javascript).*"));
    }

    /**
     * Sets an error code from the exception, ends the transaction and dispatches it together with
     * the exception. Any failure while recording is swallowed, so it never reaches the caller's
     * error path.
     */
    public static void okhttpError(TransactionState txState, Exception e) {
        try {
            TransactionStateUtil.setErrorCodeFromException(txState, e);
            txState.end();
            MobileDispatcher.insertHttpEvent(txState, e);
        } catch (Exception e1) {
        }
    }
}
