/*
 * Stand-in for the CloudWise APM agent's record of one HTTP exchange (com.cloudwise.agent.app.mobile.g2.TransactionState),
 * whose core no registry serves.
 */
package com.cloudwise.agent.app.mobile.g2;

public class TransactionState {
    public boolean isAddHeader;
    public String CLOUDWISE_REQUEST_INFO;
    public long startTimeMicro;
    public long startTime;
    private long endTime;
    private String url;
    private String httpMethod;
    private long bytesSent;
    private long bytesReceived;
    private int statusCode;
    private int errorCode;
    private int requestTrace;
    private String appData;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setRequestTrace(int requestTrace) {
        this.requestTrace = requestTrace;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void end() {
        endTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return httpMethod + " " + url + " " + statusCode + " err=" + errorCode + " sent=" + bytesSent + " received="
                + bytesReceived + " trace=" + requestTrace + " appData=" + appData + " " + (endTime - startTime) + "ms";
    }
}
