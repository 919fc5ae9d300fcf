/*
 * Prepends the monitoring script held in ConfManager.jsbuffer to the first matching JavaScript
 * stream it is given, then raises the static isHandInject flag. CWX5WebViewClient reads that flag
 * to skip its own injection, and clears it at each page start and finish.
 */
package com.cloudwise.agent.app.mobile.delegate.x5;

import com.cloudwise.agent.app.conf.ConfManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.util.ByteArrayBuffer;

public class CWX5Utils {
	
	/**
	 * 用于判断自定义js是否被注入
	 */
	public static boolean isHandInject = false;

	/**
	 * 在js资源前面拼接cloudwise脚本，失败时返回原输入流
	 */
	public static InputStream checkInputStreamResource(String url, InputStream inputStream){
		if(!isHandInject){
			//判断是否是js结尾
			if(url.endsWith(".js") && !url.endsWith("Event4Android.js")){
				try {
					ByteArrayBuffer jsbuffer = ConfManager.jsbuffer;
					int length = inputStream.available();
					ByteArrayBuffer buffer = new ByteArrayBuffer(length + jsbuffer.length());
					byte[] buffer_data = new byte[1024];
					int readCount = 0;

					//cloudwise脚本放在最前面
					buffer.append(jsbuffer.toByteArray(), 0, jsbuffer.length());

					while((readCount = inputStream.read(buffer_data)) > 0){
						buffer.append(buffer_data, 0, readCount);
					}
					// 关闭文件输入流

					inputStream.close();
					inputStream = new ByteArrayInputStream(buffer.toByteArray());
					isHandInject = true;
				} catch (Exception e) {
					return inputStream;
				}
			}
		}
		return inputStream;
	}
}
