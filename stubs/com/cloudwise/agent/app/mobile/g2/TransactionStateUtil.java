/*
 * Stand-in for the CloudWise APM agent's error classification (com.cloudwise.agent.app.mobile.g2.TransactionStateUtil),
 * whose core no registry serves.
 */
package com.cloudwise.agent.app.mobile.g2;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public final class TransactionStateUtil {
    private TransactionStateUtil() {
    }

    /** Negative codes tell network failures apart, as the page monitor counts them (a code below 0 is an error). */
    public static void setErrorCodeFromException(TransactionState state, Exception e) {
        int code;
        if (e instanceof UnknownHostException) {
            code = -2;
        } else if (e instanceof SocketTimeoutException) {
            code = -8;
        } else if (e instanceof ConnectException) {
            code = -6;
        } else if (e instanceof MalformedURLException) {
            code = -12;
        } else if (e instanceof SSLException) {
            code = -11;
        } else {
            code = -1;
        }
        state.setErrorCode(code);
    }
}
