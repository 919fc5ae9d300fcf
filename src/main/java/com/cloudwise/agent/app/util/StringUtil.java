/*
 * String helpers for error reports, substring replacement, splitting, id generation and URL
 * checks. printError turns a throwable into one line: its message with tabs and line breaks made
 * spaces, then every stack frame, each part ended by "#". The replace overloads and split walk the
 * string char by char. getUniqueID mixes EventsHolder.deviceId2() with clock readings through
 * string hash codes. isAddHeader and hasDomain test a URL against a map of address fragments or a
 * host part.
 */
package com.cloudwise.agent.app.util;

import com.cloudwise.agent.app.mobile.EventsHolder;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class StringUtil 
{
	public static String printStrackTrace(StackTraceElement[] trace)
	{
		StringBuilder sb = new StringBuilder();
		for(StackTraceElement ele:trace)
		{
			sb.append(ele.toString()).append("#");
		}
		return sb.toString();
	}
	
	public static String printError(Throwable er)
	{
		StringBuilder sb = new StringBuilder();
		String msg = er.getMessage();
		if(msg!=null)
		{
			msg = StringUtil.replace(msg,"\t"," ");
			msg = StringUtil.replace(msg,"\r"," ");
			msg = StringUtil.replace(msg,"\n"," ");
			sb.append(msg).append("#");
		}
		else
			sb.append("No messages.#");
		sb.append(StringUtil.printStrackTrace(er.getStackTrace()));
		return sb.toString();
	}
	
	/**
	 * Keeps a window of up to oldString.length() chars. On a match it emits newString and empties
	 * the window; otherwise it emits the first char and slides on. For "aab", "ab" and "X": "aa"
	 * fails and emits "a", then "ab" matches, giving "aX". An empty oldString never matches, so
	 * source comes back unchanged.
	 */
	public static String replace(String source, String oldString, String newString) 
	{
		if (source == null || newString == null || oldString == null) {
			return source;
		}
		
		if (source.indexOf(oldString) < 0) {
			return source;
		}
		
		StringBuilder output = new StringBuilder();
		StringBuilder word   = new StringBuilder();
		int length           = oldString.length();
		for (int idx = 0; idx < source.length(); idx++) 
		{
			word.append(source.charAt(idx));
			if (word.length() == length) {
				if (word.toString().equals(oldString)) {
					output.append(newString);
					word.delete(0, word.length());
				}
				else {
					output.append(word.charAt(0));
					word.delete(0, 1);
				}
			}
		}
		// Flushes the chars still in the window, shorter than oldString, at the end of source.
		output.append(word);
		return output.toString();
	}

	public static String replace(String source, char oldChar, String newString) 
	{
		if (source == null || newString == null) {
			return source;
		}
	
		if (source.indexOf(String.valueOf(oldChar)) < 0) {
			return source;
		}
		
		StringBuilder output = new StringBuilder();
		for (int idx = 0; idx < source.length(); idx++) 
		{
			char ch = source.charAt(idx);
			if (ch == oldChar) {
				output.append(newString);
			}
			else {
				output.append(ch);
			}
		}
		return output.toString();
	}

	/**
	 * Empty pieces are dropped, so split(',', "a,,b,") gives ["a", "b"]; a null value gives an
	 * empty list.
	 */
	public static List<String> split(char sep, String value)
	{
		List<String> list = new ArrayList<String>();
		if (value == null) {
			return list;
		}
	
		StringBuilder word = new StringBuilder();
		for (int idx = 0; idx < value.length(); idx++) 
		{
			char ch = value.charAt(idx);
			if (ch == sep) {
				if (word.length() > 0 && word.length() > 0) {
					list.add(word.toString());
					word.delete(0, word.length());
				}
			}
			else {
				word.append(ch);
			}
		}
		if (word.length() > 0) {
			list.add(word.toString());
		}
		return list;
	}

	public static String getUniqueID()
	{
		String did = EventsHolder.deviceId2();
		UUID nuuid = null;
		if(did==null)
			nuuid = new UUID(System.currentTimeMillis(), System.nanoTime());//软件生成唯一ID
		else
			nuuid = new UUID((System.nanoTime()+""+System.currentTimeMillis()).hashCode(), (did+System.currentTimeMillis()).hashCode());
		String uuidString = nuuid.toString();
		// Both halves start from the first UUID's string hash, widened to long; the low half is
		// OR-ed with one more clock-based hash.
		return new UUID(uuidString.hashCode(), uuidString.hashCode()|(System.currentTimeMillis()+""+(System.nanoTime())).hashCode()).toString();
	}
	
	/**
	 * Map keys are ignored. The result is true when any trimmed, non-blank value occurs inside
	 * org; an exception during the scan ends it with the result found so far.
	 */
	public static boolean isExist(HashMap<String,String> list,String org)
	{
		boolean isexist=false;
		if(list==null||org==null||list.isEmpty()||org.equals(""))
			return false;
		try
		{
			for(String key:list.keySet())
			{
				String addr=list.get(key).toString().trim();
				if(!addr.equals("")&&org.indexOf(addr)>=0)
				{
					isexist=true;
					break;
				}
			}
		}catch(Exception e)
		{
			
		}
		return isexist;
	}
	
	
	public static boolean isAddHeader(boolean isGet, String urlString, HashMap<String, String> parrenturlMap) 
	{
		// Only GET requests can get the header.
		if(isGet==false )
			return false;
		boolean isInparrenturlMap = isExist(parrenturlMap, urlString);
		return isInparrenturlMap;
	}
	
	public static boolean hasDomain(String urlString,String domain)
	{
		boolean has=false;
		try
		{
			// A URL that cannot be parsed prints its stack trace and yields false.
			URL url = new URL(urlString);
			if(url.getHost().contains(domain))
				has =  true;
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return has;
	}
	
	
	public static String getDomain(String urlString) 
	{
		try
		{
			URL url = new URL(urlString);
			return url.getHost();
		}catch(Exception e)
		{
			// An unparsable URL comes back unchanged, not as an empty host.
			return urlString;
		}
	}
}
