/*
 * Fetches a URL with an HTTP GET through Apache HttpClient and returns the whole response body as
 * one string, or null if any step throws.
 */
package com.evtavik.jsqxz;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FromUrl {
	/**
	 * 从指定URL地址获得字符串
	 * 返回null错误
	 * 返回“”读取返回为空
	 * @param url
	 * @return
	 */
  public static String getStringFormUrl(String url){
	  HttpGet httpGet = new HttpGet(url);
      HttpClient httpClient = new DefaultHttpClient();  
      HttpResponse httpResponse;  
      String body = null;
      try {
			httpResponse = httpClient.execute(httpGet);
			final HttpEntity entity = httpResponse.getEntity();

	        final InputStream inputStream = entity.getContent();
	        // No charset is given, so bytes are decoded with the platform default encoding.
	        BufferedReader  in = new BufferedReader(new InputStreamReader(inputStream));  
	        String line=null;  
	        body="";
	        while((line=in.readLine())!=null){  
	            // readLine strips line terminators, so lines are joined with no separator; "a\nb"
	            // becomes "ab".
	            body+=line;  
	        }
		} catch (Exception e) {
			// Any exception, including a missing entity, yields null.
			return null;
		} finally {
			// Closes the connection and the body stream on every path.
			httpClient.getConnectionManager().shutdown();
		}
        
        return body;
  }
}
