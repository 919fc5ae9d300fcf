/*
 * Adds page-load timing and script injection to an X5 WebView. onPageStarted records the start
 * time and clears the error code and both injection flags. Resource requests then go through
 * checkResource, which fetches the first eligible .js file itself and returns it with the
 * monitoring script prepended. onPageFinished stores a request record built from the timing and
 * any error. It then either only calls the script's start functions, when a resource already
 * carried the script, or loads the script by link or inline. The nested socket factory and trust
 * manager set up TLS that checks certificates through the platform's default trust store.
 */
package com.cloudwise.agent.app.mobile.delegate.x5;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.cloudwise.agent.app.conf.ConfManager;
import com.cloudwise.agent.app.log.CLog;
import com.cloudwise.agent.app.mobile.events.MRequest;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.util.CloudwiseTimer;
import com.cloudwise.agent.app.util.GzipUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EntityUtils;

public class CWX5WebViewClient extends WebViewClient{

    // 错误码
    private int curErrorCode = 0;
    // 开始加载时间
    private long started = 0;
    
    /**
     * Reference to ConfManager.jsbuffer taken in the constructor; checkResource copies its bytes
     * in front of the fetched script.
     */
    private ByteArrayBuffer jsbuf = null;
    
    /**
     * 判断是否插入了js文件
     */
    private boolean isinject  = false;
    
    /**
     * 构造方法
     */
    public CWX5WebViewClient(){
    	jsbuf = ConfManager.jsbuffer;
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon); 
        
        // 获取开始时间
        started = CloudwiseTimer.getCloudwiseTimeMilli();
        //清空上一次错误
        curErrorCode = 0;
    	// Both flags are per page: resetting them here lets the first script of the new page
    	// receive the prefix again, whichever path injected on the previous page.
    	isinject = false;
    	CWX5Utils.isHandInject = false;
    }
 
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

    	// Nothing is recorded or injected unless the server config exists and enables webview
    	// monitoring; the flag reset at the end still runs either way.
    	if(MobileDispatcher.mServerConfig != null && MobileDispatcher.mServerConfig.isOpenWebview){
    		MRequest request = new MRequest();
        	
            request.url = url;
            request.httpMethod = "";
            
            request.execute_time = started;
            // Elapsed milliseconds since onPageStarted; for example, a start at 1000 and a finish
            // at 1350 give 350.
            request.response_time = (int)(CloudwiseTimer.getCloudwiseTimeMilli() - started);
            
            // Only a negative code stored by onReceivedError marks the record as a network error;
            // zero means no error was seen since the page started.
            if (curErrorCode < 0) {
                request.error_code = curErrorCode+"";
                request.error_type = "network";
                request.is_error = 1;
            }else{
                request.error_code = "0";
                request.error_type = "0";
                request.is_error = 0;
            }
            request.done = true;
            
            // The record is stored in its string form under the requests table; curErrorCode is
            // then cleared so a later finish without a new start does not repeat the error.
            MobileDispatcher.dbinsert(request.toString(),"requests");
            curErrorCode = 0;
            // If an intercepted resource already carried the script, the script is already in the
            // page and only its two entry functions need calling.
            if(isinject || CWX5Utils.isHandInject){
            	 CLog.i("[IXNODOR]","X5------------------------Resource js");
                 view.loadUrl("javascript:ixnodorStartPageMonitor();");
                 view.loadUrl("javascript:IxnodorAddEvent();");
            }else{
            	 CLog.i("[IXNODOR]","X5----------------------Linked js");
             	 // A configured script URL is preferred: a script tag is appended to the head, and
             	 // the entry functions run from its onload handler once the file has loaded.
             	 if(ConfManager.injectJs != null){
	            	 view.loadUrl("javascript:(function() { var script=document.createElement('script');  script.setAttribute('type','text/javascript');  " +
	             				"script.setAttribute('src', '" + ConfManager.injectJs + "'); document.head.appendChild(script); script.onload=function(){ixnodorStartPageMonitor();IxnodorAddEvent();}; })();");
             	 }else if(ConfManager.jsbuffer != null){
             		 // The fallback runs the whole buffered source as a javascript: URL, decoded
             		 // with the platform default charset, and then calls the entry functions.
             		 view.loadUrl("javascript:" + new String(ConfManager.jsbuffer.toByteArray()));
                     view.loadUrl("javascript:ixnodorStartPageMonitor();");
                     view.loadUrl("javascript:IxnodorAddEvent();");
             	 }
             }
            
            CLog.i("[IXNODOR]", "X5JS was injected...");
    	}
        
        // Cleared whether or not monitoring is on, so injection state never carries into the next
        // page.
        isinject = false;
        CWX5Utils.isHandInject = false;
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Kept until onPageFinished reads it; onPageStarted clears it for each new page.
        curErrorCode = errorCode;
    }

   
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // All three overloads funnel into checkResource; a null result hands the request back to
        // the default handling.
        WebResourceResponse resourceResponse = checkResource(url);
        return resourceResponse==null?super.shouldInterceptRequest(view, url):resourceResponse;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    	WebResourceResponse resourceResponse = checkResource(request.getUrl().toString());
        // This overload falls back to the URL-string form of the default handler.
        return resourceResponse==null?super.shouldInterceptRequest(view, request.getUrl().toString()):resourceResponse;
    }
    
    @Override
	public WebResourceResponse shouldInterceptRequest(WebView view,WebResourceRequest request, Bundle bundle) {
    	WebResourceResponse resourceResponse = checkResource(request.getUrl().toString());
        return resourceResponse==null?super.shouldInterceptRequest(view, request, bundle):resourceResponse;
	}
    
    /**
     * 查询匹配是否符合注入的内容
     */
    private WebResourceResponse checkResource(String url){
    	WebResourceResponse resourceResponse = null;
    	// The prefix is applied at most once per page: after one success, isinject blocks further
    	// interception until the flags are reset.
    	if(MobileDispatcher.mServerConfig != null && MobileDispatcher.mServerConfig.isOpenWebview 
    			&& ConfManager.jsbuffer != null && !isinject && !CWX5Utils.isHandInject){
			// Matching is by URL suffix only, so a script URL that ends in a query string does not
			// match; Event4Android.js is always left alone.
			if(url.endsWith(".js") && !url.endsWith("Event4Android.js")){
				// A new client with 30-second connect and read timeouts is built for each matching
				// request, and the script is fetched with a plain GET on the calling thread.
				BasicHttpParams params = new BasicHttpParams();  
			    HttpConnectionParams.setConnectionTimeout(params, 30000);  
			    HttpConnectionParams.setSoTimeout(params, 30000);  
			    HttpConnectionParams.setTcpNoDelay(params, true);  
			    SchemeRegistry registry = new SchemeRegistry();  
			    registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));  
			    registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(),443));  
			  
			    ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params,registry);  
			    DefaultHttpClient httpClient = new DefaultHttpClient(manager,params);  
			    HttpGet httpGet = new HttpGet(url);  
			    HttpResponse res = null;
				try {
					res = httpClient.execute(httpGet);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			    
			    // A failed request leaves res null, so null is returned and the WebView loads the
			    // resource normally.
			    if(res != null){
			    	Header conTypeHeader = res.getLastHeader("content-type");
			    	String conTypeStr = conTypeHeader != null ? conTypeHeader.getValue() : null;
			    	String mimeType = "";
			        String encoding = "";
			        String charset;
			        
			        if(res.containsHeader("Content-Encoding")){
			        	encoding = res.getFirstHeader("Content-Encoding").getValue();
			        }
			        
			        // "text/javascript; charset=gbk" yields mime type "text/javascript" and
			        // charset "gbk". Without a semicolon, with a third part, or with a parameter
			        // other than charset, the charset becomes UTF-8. A missing header leaves both
			        // mime type and charset empty.
			        if(conTypeStr != null && !"".equals(conTypeStr)){
			    		if(conTypeStr.indexOf(";") != -1){
			    			String[] conTypes = conTypeStr.split(";");
			    			mimeType = conTypes[0];
			    			
			    			String[] charsets = (conTypes.length > 1 ? conTypes[1] : "").trim().split("=");
			    			if(conTypes.length == 2 && charsets[0].trim().toLowerCase().equals("charset")){
			    				charset = charsets[1].trim();
			    			}else{
			    				charset = "UTF-8";
			    			}
			    		}else{
			    			mimeType = conTypeStr;
			    			charset = "UTF-8";
			    		}
			    	}else{
			    		charset = "";
			    	}
			        
		            try {
		            	HttpEntity entity = res.getEntity();
		            	InputStream inputStream = null;
		            	// Gzip bodies are decompressed here because the rebuilt response has no
		            	// Content-Encoding. The bytes are kept as they are, in the charset that
		            	// the response declares.
		            	if(encoding.endsWith("gzip")){
		            		byte[] unZipData = GzipUtils.unGZip(EntityUtils.toByteArray(entity));
		            		inputStream = new ByteArrayInputStream(unZipData);
		            	}else{
		            		inputStream = entity.getContent();
		            	}
		            	
						// available() only sizes the first allocation; the buffer grows as the
						// loop appends, so the full body is read even when the estimate is low.
						int length = inputStream.available();
						ByteArrayBuffer buffer = new ByteArrayBuffer(length + jsbuf.length());
						byte[] buffer_data = new byte[1024];
						int readCount = 0;
						
						//cloudwise脚本放在最前面
						buffer.append(jsbuf.toByteArray(), 0, jsbuf.length());
						
						while((readCount = inputStream.read(buffer_data)) > 0){
							buffer.append(buffer_data, 0, readCount);
						}
						// 关闭文件输入流
						inputStream.close();
						
						InputStream newInput = new ByteArrayInputStream(buffer.toByteArray());
						resourceResponse = new WebResourceResponse(mimeType,charset,newInput);
						
						// Marks this page as injected so later scripts pass through, and
						// onPageFinished then only calls the entry functions. An IOException in
						// this block leaves the flag unset and returns null.
						isinject = true;
						CLog.i("[IXNODOR]", "X5----------------shouldInterceptRequest Resource js inject success");
					} catch (IOException e) {
						e.printStackTrace();
					}
			    }
			}
		}
    	return resourceResponse;
    }
    
    /**
     * 使用系统默认证书及主机名校验的SSLSocketFactory
     *
     */
    public static class TrustAllSSLSocketFactory extends SSLSocketFactory{

		/**
		 * Built once when the class is initialised; getDefault returns null if the TLS context
		 * cannot be created.
		 */
		final static SocketFactory instance = TrustAllSSLSocketFactory.getDefault();  
		private javax.net.ssl.SSLSocketFactory factory;
    	  
    	private TrustAllSSLSocketFactory() throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException {  
    		// The parent is constructed with no trust store argument; the sockets themselves come
    		// from the factory field built below.
    		super((KeyStore) null);
    		SSLContext sslcontext = SSLContext.getInstance("TLS");  
    		// The TLS context checks certificates through TrustAllManager, which passes every
    		// check to the platform default trust manager; hostnames are checked by the
    		// browser-compatible verifier.
    		sslcontext.init(null, new TrustManager[] { new TrustAllManager() }, null);  
    		factory = sslcontext.getSocketFactory();  
    		setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);  
    	}  
    	  
    	public static SocketFactory getDefault() {  
    		try {  
    			return new TrustAllSSLSocketFactory();  
    		}catch (KeyManagementException e) {
    			e.printStackTrace();
    		}catch (UnrecoverableKeyException e) {
    			e.printStackTrace();
    		}catch (NoSuchAlgorithmException e) {
    			e.printStackTrace();
    		}catch (KeyStoreException e) {
    			e.printStackTrace();
    		}  
    		return null;  
    	}  

    	@Override  
    	public Socket createSocket() throws IOException {  
    		return factory.createSocket();  
    	}  

    	@Override  
    	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,UnknownHostException {  
    		// Below API level 11 the host name is written into the socket's address before TLS is
    		// layered on; on newer levels the socket is wrapped unchanged.
    		if(Build.VERSION.SDK_INT < 11){
    			injectHostname(socket, host);
    		}
    		return factory.createSocket(socket, host, port, autoClose);  
    	}
    	  
    	// 通过反射写入主机名
    	private void injectHostname(Socket socket, String host){
    		try{
    			// Reflection sets the private hostName of the socket's InetAddress; any failure is
    			// ignored and the socket is used as it is.
    			Field field = InetAddress.class.getDeclaredField("hostName");
    			field.setAccessible(true);
    			field.set(socket.getInetAddress(), host);
    		} catch (Exception ignored){
    			
    		}
    	}
    }
    
    /**
     * 使用系统默认证书校验的TrustManager
     *
     */
    public static class TrustAllManager implements X509TrustManager {  
    	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    		try {
    			// The javax.security.cert chain is converted to java.security.cert certificates
    			// and checked by the platform manager; a rejection is rethrown as the javax
    			// exception type with the same message.
    			platformTrustManager().checkClientTrusted(toJavaCertificates(chain), authType);
    		} catch (java.security.cert.CertificateException e) {
    			throw new CertificateException(e.getMessage());
    		}
    	}
    	// 交由系统默认方式校验证书
    	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    		try {
    			platformTrustManager().checkServerTrusted(toJavaCertificates(chain), authType);
    		} catch (java.security.cert.CertificateException e) {
    			throw new CertificateException(e.getMessage());
    		}
    	}

		@Override
		public void checkClientTrusted(java.security.cert.X509Certificate[] arg0, String arg1)
				throws java.security.cert.CertificateException {
			// These overrides pass the standard certificate types straight to the platform
			// manager, so its decision is final.
			platformTrustManager().checkClientTrusted(arg0, arg1);
		}

		@Override
		public void checkServerTrusted(java.security.cert.X509Certificate[] arg0, String arg1)
				throws java.security.cert.CertificateException {
			platformTrustManager().checkServerTrusted(arg0, arg1);
		}

		@Override
		public java.security.cert.X509Certificate[] getAcceptedIssuers() {
			try {
				// If no platform manager can be obtained, an empty issuer list is returned instead
				// of an exception.
				return platformTrustManager().getAcceptedIssuers();
			} catch (java.security.cert.CertificateException e) {
				return new java.security.cert.X509Certificate[]{};
			}
		}

		private static X509TrustManager platformTrustManager() throws java.security.cert.CertificateException {
			try {
				// A new factory is initialised on each call; a null KeyStore selects the system
				// default trust store, and the first X509TrustManager it offers is used.
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init((KeyStore) null);
				for (TrustManager tm : tmf.getTrustManagers()) {
					if (tm instanceof X509TrustManager) {
						return (X509TrustManager) tm;
					}
				}
			} catch (GeneralSecurityException e) {
				throw new java.security.cert.CertificateException(e);
			}
			// Reached only when the factory offers no X509TrustManager.
			throw new java.security.cert.CertificateException("No X509TrustManager available");
		}

		private static java.security.cert.X509Certificate[] toJavaCertificates(X509Certificate[] chain)
				throws CertificateException, java.security.cert.CertificateException {
			// A null chain is passed on as null, leaving that case to the platform manager.
			if (chain == null) {
				return null;
			}
			java.security.cert.CertificateFactory cf = java.security.cert.CertificateFactory.getInstance("X.509");
			java.security.cert.X509Certificate[] result = new java.security.cert.X509Certificate[chain.length];
			for (int i = 0; i < chain.length; i++) {
				// Each certificate is re-parsed from its encoded bytes, which keeps the order of
				// the chain.
				result[i] = (java.security.cert.X509Certificate) cf.generateCertificate(
						new ByteArrayInputStream(chain[i].getEncoded()));
			}
			return result;
		}
    	
    }

}
