/*
 * Stand-in for the CloudWise APM agent's HttpURLConnection wrapper (com.cloudwise.agent.app.mobile.g2.HttpUrlConnectionDelegate),
 * whose core no registry serves: hands every call to the wrapped connection and records nothing.
 */
package com.cloudwise.agent.app.mobile.g2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public class HttpUrlConnectionDelegate extends HttpURLConnection {
    private final HttpURLConnection impl;

    public HttpUrlConnectionDelegate(HttpURLConnection impl) {
        super(impl.getURL());
        this.impl = impl;
    }

    @Override
    public void connect() throws IOException {
        impl.connect();
    }

    @Override
    public void disconnect() {
        impl.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return impl.usingProxy();
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        impl.setRequestMethod(method);
    }

    @Override
    public String getRequestMethod() {
        return impl.getRequestMethod();
    }

    @Override
    public void setRequestProperty(String key, String value) {
        impl.setRequestProperty(key, value);
    }

    @Override
    public void addRequestProperty(String key, String value) {
        impl.addRequestProperty(key, value);
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        impl.setDoOutput(doOutput);
    }

    @Override
    public void setDoInput(boolean doInput) {
        impl.setDoInput(doInput);
    }

    @Override
    public void setConnectTimeout(int timeout) {
        impl.setConnectTimeout(timeout);
    }

    @Override
    public void setReadTimeout(int timeout) {
        impl.setReadTimeout(timeout);
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        impl.setUseCaches(useCaches);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        impl.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public int getResponseCode() throws IOException {
        return impl.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return impl.getResponseMessage();
    }

    @Override
    public String getHeaderField(String name) {
        return impl.getHeaderField(name);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return impl.getHeaderFields();
    }

    @Override
    public String getContentType() {
        return impl.getContentType();
    }

    @Override
    public int getContentLength() {
        return impl.getContentLength();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return impl.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        return impl.getErrorStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return impl.getOutputStream();
    }
}
