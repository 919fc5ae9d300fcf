/*
 * Fetches JSON feeds over HTTP and turns them into the app's bean lists, field maps or plain
 * JSONObjects, with one static method per feed. Most methods share HTTP_TRANSPORT, whose
 * connection factory passes every URL through ServerAPI.url before opening it. getNewsListBeanJSON
 * instead uses a DefaultHttpClient on a URL converted by the same call. Every request uses the
 * same connect and read timeouts. The market methods make two requests: one for quotes, then
 * getMapSymbolPrice for current prices, from which change and change rate are derived. Apart from
 * getMapSymbolPrice, which rethrows, failures come back as null, or as 0 for the unread count.
 */
package com.fenlafen.utils;

import android.util.Log;

import com.fenlafen.model.ActivityBean;
import com.fenlafen.model.AdsImageBean;
import com.fenlafen.model.CalendarItemBean;
import com.fenlafen.model.LiveNewsBean;
import com.fenlafen.model.MarketBean;
import com.fenlafen.model.NewsBean;
import com.fenlafen.model.RecommendBean;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonObjectParser;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.common.reflect.TypeToken;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members; the transport and JSON factory are built once when the class loads and
 * are shared by all calls.
 */
public class JsonUtil {
	// timeouts in milliseconds
	static final int mConnectTimeout = 15000;
	static final int mReadTimeout = 10000;
	/**
	 * The lambda receives the java.net.URL built from each GenericUrl and opens whatever
	 * ServerAPI.url returns for its string form. The host actually contacted therefore depends on
	 * that call, not only on the URL a caller passes in.
	 */
	static final HttpTransport HTTP_TRANSPORT = new NetHttpTransport.Builder().setConnectionFactory(
			url -> (java.net.HttpURLConnection) new java.net.URL(com.fenlafen.api.ServerAPI.url(url.toString())).openConnection()).build();
	/**
	 * Needed where parseAs decodes typed lists (recommendations, ads, activities). The calendar
	 * and live-news methods also install it, but they read the body with parseAsString and parse
	 * it with org.json, so there it is not used.
	 */
	static final JsonFactory JSON_FACTORY = new JacksonFactory();
	// news list; returns null on any network or parse error
	public static ArrayList<NewsBean> getNewsListBeanJSON (String URL) {
		// Starts empty rather than null, so a valid response with an empty "results" array yields
		// an empty list.
		ArrayList<NewsBean> list = new ArrayList<NewsBean>();
		HttpGet getMethod = new HttpGet(com.fenlafen.api.ServerAPI.url(URL));
		HttpClient httpClient = new DefaultHttpClient();
		// CONNECTION_TIMEOUT bounds the connect and SO_TIMEOUT bounds each socket read, matching
		// the values the HTTP_TRANSPORT methods set per request.
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, mConnectTimeout);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, mReadTimeout);
		try {
			HttpResponse response = httpClient.execute(getMethod);
			// UTF-8 applies only when the response declares no charset. The status code is not
			// checked here, so a non-JSON error body ends in JSONException and a null result.
			String jsonStr = EntityUtils.toString(response.getEntity(), "utf-8");
			JSONObject jsonObject = new JSONObject(jsonStr);
			// "results" is read as text and parsed again as an array; getString on an array value
			// returns its JSON text.
			String results = jsonObject.getString("results");
			JSONArray jsonArray = new JSONArray(results);
			for (int i=0;i<jsonArray.length();i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				NewsBean tempBean = new NewsBean();
				// getString throws when a key is missing, so one incomplete item turns the whole
				// result into null.
				tempBean.setNid(obj.getString("id"));
				tempBean.setNodeTitle(obj.getString("title"));
				tempBean.setNodeCreated(obj.getString("createdAt"));
				// On Android's org.json a JSON null comes back from getString as the text "null".
				// That text fails the check below and is stored unchanged. A URL on any other host
				// is replaced by null.
				String imageUrl = obj.getString("imageUrl");
				// drop images that are not hosted on one of the known domains
				if (imageUrl!=null && !imageUrl.equals("null") &&
						imageUrl.indexOf("qualeno.com")<0 &&
						imageUrl.indexOf("wallstcn.com")<0 &&
						imageUrl.indexOf("goldtoutiao.com")<0) {
					imageUrl = null;
				}
				// The same filtered URL is stored in both image fields.
				tempBean.setFileManagedFileUsageUri(imageUrl);
				tempBean.setFileManagedFieldDataUploadUri(imageUrl);
				list.add(tempBean);
			}
		} catch (ClientProtocolException e) {
			// Any items parsed before the failure are discarded.
			list = null;
		} catch (IOException | JSONException e) {
			list = null;
		}		
		return list;
	}
	// news detail as a field map; returns null on error
	public static HashMap<String, String> getNewsDetailBeanJSON(String URL) {
		HashMap<String, String> map;
		Log.d("\u9ec4\u91d1\u5934\u6761", "news detail url: " + URL);
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory();
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			// By default execute throws HttpResponseException, an IOException, for statuses
			// outside 2xx. This check therefore only catches other 2xx codes such as 204. Either
			// path gives null.
			if (response.getStatusCode() != 200) return null;
			String jsonStr = response.parseAsString();
			JSONObject jsonObject = new JSONObject(jsonStr);
			map = new HashMap<String, String>();
			map.put("title", jsonObject.getString("title"));
			// A JSON null "user" reads as the text "null" and maps to "Guest". A missing "user"
			// key throws JSONException and the whole map becomes null.
			if (jsonObject.getString("user") == null || jsonObject.getString("user").equals("null")) {
				map.put("name", "Guest");
			} else {
				// Any other value must be an object holding "screenName"; otherwise getJSONObject
				// throws and the map becomes null.
				map.put("name", jsonObject.getJSONObject("user").getString("screenName"));
			}
			map.put("created", Util.getDateFromTimestamp(jsonObject.getString("createdAt"), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm"));
			map.put("body", jsonObject.getString("content"));
			map.put("summary", jsonObject.getString("summary"));
			// Stored raw; unlike the news list, no host filter is applied to this image URL.
			map.put("image_url", jsonObject.getString("imageUrl"));
			map.put("sourceName", jsonObject.getString("sourceName"));
			map.put("sourceUrl", jsonObject.getString("sourceUrl"));
		} catch (JSONException e) {
			e.printStackTrace();
			map = null;
		} catch (IOException e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}
	// economic calendar items; returns null on error
	public static ArrayList<CalendarItemBean> getCalendarItemBeanJSON(String URL) {
		// Stays null until a 200 response has been fully parsed, so a partial list is never
		// returned.
		ArrayList<CalendarItemBean> list = null;
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory(new HttpRequestInitializer() {
			@Override
			public void initialize(HttpRequest request) throws IOException {
				request.setParser(new JsonObjectParser(JSON_FACTORY));
			}
		});
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			if (response.getStatusCode() != 200) return null;
			String jsonStr = response.parseAsString();
			JSONObject jsonObject = new JSONObject(jsonStr);
			// Same read-as-text-then-reparse step as the news list. Any item missing one of the
			// eight keys fails the whole call.
			String arrString = jsonObject.getString("results");
			JSONArray jsonArray = new JSONArray(arrString);
			list = new ArrayList<CalendarItemBean>();
			for (int i=0;i<jsonArray.length();i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				CalendarItemBean tempBean = new CalendarItemBean();
				tempBean.setTitle(obj.getString("title"));
				tempBean.setForecast(obj.getString("forecast"));
				tempBean.setCountry(obj.getString("country"));
				tempBean.setActual(obj.getString("actual"));
				tempBean.setPrevious(obj.getString("previous"));
				tempBean.setLocalTime(obj.getString("localDateTime"));
				tempBean.setImportance(obj.getString("importance"));
				tempBean.setCalendarType(obj.getString("calendarType"));
				list.add(tempBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}
	// live news list; returns null on error
	public static ArrayList<LiveNewsBean> getLiveNewsListBeanJSON(String URL) {
		ArrayList<LiveNewsBean> list = null;
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory(new HttpRequestInitializer() {
			@Override
			public void initialize(HttpRequest request) {
				request.setParser(new JsonObjectParser(JSON_FACTORY));
			}
		});
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			if (response.getStatusCode() != 200) return null;
			String jsonStr = response.parseAsString();
			// This feed's body is a bare top-level array, unlike the news and calendar feeds,
			// which wrap their items in "results".
			JSONArray jsonArray = new JSONArray(jsonStr);
			list = new ArrayList<LiveNewsBean>();
			for (int i=0;i<jsonArray.length();i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				LiveNewsBean tempBean = new LiveNewsBean();
				tempBean.setNid(obj.getString("nid"));
				tempBean.setNodeTitle(Util.htmlToText(obj.getString("node_title")));
				tempBean.setNodeContent(Util.htmlToText(obj.getString("node_content")));
				String datetime = Util.getDateFromTimestamp(obj.getString("node_created"), "yyyy-MM-dd HH:mm");
				tempBean.setNodeCreated(datetime);
				tempBean.setNodeIcon(Util.getLiveImageIcon(obj.getString("node_icon")));
				tempBean.setNodeColor(obj.getString("node_color"));
				tempBean.setNodeFormat(obj.getString("node_format"));
				list.add(tempBean);
			}
		} catch (Exception e) {
			// Unlike the calendar method, no stack trace is printed; every failure is silent.
			list = null;
		}
		return list;
	}
	// number of unread live news; 0 on error
	public static int getLiveNoReadCount(String URL) {
		// Stays 0 on any failure or non-200 status, so a caller cannot tell "no unread items" from
		// an error.
		int result = 0;
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory();
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			if (response.getStatusCode() == 200) {
				String jsonStr = response.parseAsString();
				JSONArray jsonArray = new JSONArray(jsonStr);
				// Only the first element is read. An empty array throws and yields 0. Example: a
				// body of [{"count":"3"}] gives 3, while a non-numeric count throws
				// NumberFormatException and gives 0.
				JSONObject obj = jsonArray.getJSONObject(0);
				result = Integer.parseInt(obj.getString("count"));
			}
		} catch (Exception e) {
		}
		return result;
	}
	// raw JSON object from the given URL; null on error
	public static JSONObject getJSONFromServer(String URL) {
		JSONObject result = null;
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory();
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			if (response.getStatusCode() == 200) {
				// The body must be a JSON object; an array body throws JSONException and the
				// result stays null.
				result = new JSONObject(response.parseAsString());
			}
		} catch (Exception e) {
		}
		return result;
	}
	
	// market quotes for a channel, optionally filtered by symbols; null on error
	public static ArrayList<MarketBean> getMarketListBeanJSON(String marketType, ArrayList<String> symbols) {
		String URL;
		// marketType must be non-null, because equals runs before the try. "custom" fetches the
		// unfiltered quotes list. "shge" and "tjme" are sent as commodity tags, and any other
		// value becomes the channel, e.g. "forex" gives "?channel=forex".
		if (marketType.equals("custom")) {
			URL = "http://api.markets.qualeno.com/v1/quotes.json";
		} else {
			if (marketType.equals("shge") || marketType.equals("tjme")) {
				URL = "http://api.markets.qualeno.com/v1/quotes.json?channel=commodity&tags=" + marketType;
			} else {
				URL = "http://api.markets.qualeno.com/v1/quotes.json?channel=" + marketType;
			}
		}

		ArrayList<MarketBean> list = new ArrayList<MarketBean>();
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory();
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			if (response.getStatusCode() != 200) return null;
			String jsonStr = response.parseAsString();
			JSONObject jsonObject = new JSONObject(jsonStr);
			JSONArray jsonArray = jsonObject.getJSONArray("results");
			// symbols must be non-null. The outer loop follows the caller's order. Example:
			// symbols ["B","A"] yields B's bean before A's. Symbols the server lacks are skipped.
			// A symbol repeated in the list, or in the response, adds one bean per match.
			if (symbols.size() > 0) { // only the requested symbols, in their given order
				for (int j=0;j<symbols.size();j++) {
					for (int i=0;i<jsonArray.length();i++) {
						JSONObject obj = jsonArray.getJSONObject(i);
						if (obj.getString("symbol").equals(symbols.get(j))) {
							MarketBean tempBean = new MarketBean();
							String numberFormat = obj.getString("numberFormat");
							tempBean.setNumberFormat(numberFormat);
							tempBean.setId(obj.getString("id"));
							tempBean.setTitle(obj.getString("title"));
							tempBean.setSymbol(obj.getString("symbol"));
							// numberFormat is a DecimalFormat pattern from the server; an invalid
							// pattern throws and the method returns null. Values pass through
							// float, so only about seven significant digits survive.
							DecimalFormat df = new DecimalFormat(numberFormat);
							// prevClose is stored already rounded to numberFormat; the price step
							// below parses it back from this text.
							tempBean.setPrevClose(df.format(Float.parseFloat(obj.getString("prevClose"))));
							tempBean.setOpen(df.format(Float.parseFloat(obj.getString("open"))));
							tempBean.setDayRangeHigh(df.format(Float.parseFloat(obj.getString("dayRangeHigh"))));
							tempBean.setDayRangeLow(df.format(Float.parseFloat(obj.getString("dayRangeLow"))));
							list.add(tempBean);
						}
					}
				}
			} else { // all quotes of the channel
				for (int i=0;i<jsonArray.length();i++) {
					JSONObject obj = jsonArray.getJSONObject(i);
					MarketBean tempBean = new MarketBean();
					String numberFormat = obj.getString("numberFormat");
					tempBean.setNumberFormat(numberFormat);
					tempBean.setId(obj.getString("id"));
					tempBean.setTitle(obj.getString("title"));
					tempBean.setSymbol(obj.getString("symbol"));
					DecimalFormat df = new DecimalFormat(numberFormat);
					tempBean.setPrevClose(df.format(Float.parseFloat(obj.getString("prevClose"))));
					tempBean.setOpen(df.format(Float.parseFloat(obj.getString("open"))));
					tempBean.setDayRangeHigh(df.format(Float.parseFloat(obj.getString("dayRangeHigh"))));
					tempBean.setDayRangeLow(df.format(Float.parseFloat(obj.getString("dayRangeLow"))));
					list.add(tempBean);
				}
			}
		} catch (Exception e) {
			return null;
		}
		
		// An empty list skips the price request and is returned as is.
		if (list.size() > 0) {
			StringBuffer symbolQuery = new StringBuffer();
			// Joins all symbols with "_", the last one without a trailing separator. Example: A,
			// B, C become "A_B_C".
			for (int i=0;i<list.size()-1;i++) {
				symbolQuery.append(list.get(i).getSymbol() + "_");
			}
			symbolQuery.append(list.get(list.size()-1).getSymbol());

			// fetch current prices for all symbols in one request, then derive change and change rate
			HashMap<String, String> mapSymbolPrice = new HashMap<String, String>();
			try {
				// One request fetches prices for every symbol. A null map, returned on a non-200
				// 2xx status, makes the first get throw, and the method returns null.
				mapSymbolPrice = getMapSymbolPrice(symbolQuery.toString());
				
				for (int i=0;i<list.size();i++) {
					// A symbol missing from the price map gives a null price; parseFloat then
					// throws and the whole list is dropped.
					String price = mapSymbolPrice.get(list.get(i).getSymbol());
					DecimalFormat df2 = new DecimalFormat(list.get(i).getNumberFormat());
					list.get(i).setPrice(df2.format(Float.parseFloat(price)));
					// The change uses the rounded prevClose. Example: with format "0.00",
					// prevClose 1.2345 was stored as "1.23". A price of 1.30 gives a change of
					// "0.07" and a rate of 0.07/1.23, shown as "5.69%".
					Float prevClose = df2.parse(list.get(i).getPrevClose()).floatValue();
					Float change = Float.parseFloat(price) - prevClose;
					list.get(i).setChange(df2.format(change));
					// The % pattern multiplies by 100 and keeps two decimals. A prevClose of 0
					// makes the float division give Infinity or NaN instead of throwing.
					DecimalFormat percent = new DecimalFormat("#0.00%");
					String changeRate = percent.format(change/prevClose);
					list.get(i).setChangeRate(changeRate);
				}
			} catch (Exception e) {
				return null;
			}
		}

		return list;
	}
	// single market item with current price, change and change rate added; null on error
	public static JSONObject getMarketItemJSON(String URL) {
		JSONObject result = null;
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory();
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			if (response.getStatusCode() != 200) {
				result = null;
			} else {
				String jsonStr = response.parseAsString();
				JSONObject jsonObject = new JSONObject(jsonStr);
				// Here "results" is a single object, not an array; a second request then fetches
				// its current price.
				result = jsonObject.getJSONObject("results");

				HashMap<String, String> priceHashMap = getMapSymbolPrice(result.getString("symbol"));
				String price = priceHashMap.get(result.getString("symbol"));
				String numberFormat = result.getString("numberFormat");
				DecimalFormat df = new DecimalFormat(numberFormat);
				// accumulate adds the key. If the server had already sent "price", the value would
				// become an array holding both.
				result.accumulate("price", df.format(Float.parseFloat(price)));
				// Parsed from the raw server text, so unlike the list method the change and rate
				// use the unrounded prevClose.
				Float prevClose = Float.parseFloat(result.getString("prevClose"));
				// put overwrites the raw quote fields with their formatted text, after the raw
				// prevClose has been read above.
				result.put("prevClose", df.format(prevClose));
				result.put("open", df.format(Float.parseFloat(result.getString("open"))));
				result.put("dayRangeHigh", df.format(Float.parseFloat(result.getString("dayRangeHigh"))));
				result.put("dayRangeLow", df.format(Float.parseFloat(result.getString("dayRangeLow"))));
				Float change = Float.parseFloat(price) - prevClose;
				result.accumulate("change", df.format(change));
				DecimalFormat percent = new DecimalFormat("#0.00%");
				String changeRate = percent.format(change/prevClose);
				result.accumulate("changeRate", changeRate);
			}
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
	// symbol -> price for the "_"-joined symbols; null if the server does not answer 200
	public static HashMap<String, String> getMapSymbolPrice(String symbolQuery) throws Exception {
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory();
		HashMap<String, String> mapSymbolPrice = new HashMap<String, String>();
		try {
			HttpRequest request = requestFactory.buildGetRequest(new GenericUrl("http://api.markets.qualeno.com/v1/price.json?symbol=" + symbolQuery.toString()));
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			if (response.getStatusCode() != 200) {
				// Null only for a 2xx status other than 200; other statuses throw from execute.
				mapSymbolPrice = null;
			} else {
				String jsonStr = response.parseAsString();
				JSONObject jsonObject = new JSONObject(jsonStr);
				JSONArray jsonArray = jsonObject.getJSONArray("results");
				for (int i=0;i<jsonArray.length();i++) {
					JSONObject temp = jsonArray.getJSONObject(i);
					// Prices are kept as strings. If the response repeats a symbol, its last entry
					// wins, and requested symbols missing from the response have no key.
					mapSymbolPrice.put(temp.getString("symbol"), temp.getString("price"));
				}
			}
		} catch (Exception e) {
			throw e;
		}
		return mapSymbolPrice;
	}
	// titles and symbols of a channel for the custom market selection; null on error
	public static ArrayList<MarketBean> getCustomMarketListBeanJSON(String marketType) {
		String URL;
		// Same channel and tag rule as getMarketListBeanJSON, without the "custom" case.
		if (marketType.equals("shge") || marketType.equals("tjme")) {
			URL = "http://api.markets.qualeno.com/v1/quotes.json?channel=commodity&tags=" + marketType;
		} else {
			URL = "http://api.markets.qualeno.com/v1/quotes.json?channel=" + marketType;
		}
		ArrayList<MarketBean> list = new ArrayList<MarketBean>();
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory();
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			if (response.getStatusCode() != 200) return null;
			String jsonStr = response.parseAsString();
			JSONObject jsonObject = new JSONObject(jsonStr);
			JSONArray jsonArray = jsonObject.getJSONArray("results");
			for (int i=0;i<jsonArray.length();i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				// Only title and symbol are filled; no prices or formatting, since this list only
				// feeds the symbol picker.
				MarketBean tempBean = new MarketBean();
				tempBean.setTitle(obj.getString("title"));
				tempBean.setSymbol(obj.getString("symbol"));
				list.add(tempBean);
			}
		} catch (Exception e) {
			return null;
		}
		return list;
	}
	// recommendations; null on error
	public static ArrayList<RecommendBean> getRecommendListBeanJSON(String URL) {
		ArrayList<RecommendBean> list = null;
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory(new HttpRequestInitializer() {
			@Override
			public void initialize(HttpRequest request) {
				request.setParser(new JsonObjectParser(JSON_FACTORY));
			}
		});
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			if (response.getStatusCode() != 200) return null;
			// The TypeToken supplies the generic List type to the JSON parser installed above. If
			// the parser returns a List that is not an ArrayList, the cast throws
			// ClassCastException and the catch gives null.
			list = (ArrayList<RecommendBean>) response.parseAs(new TypeToken<List<RecommendBean>>(){
				// TypeToken is Serializable, so the anonymous subclass declares its own
				// serialVersionUID.
				private static final long serialVersionUID = 1L;
                }.getType());
		} catch (Exception e) {
			list = null;
		}
		return list;
	}
	// ad images; null on error
	public static ArrayList<AdsImageBean> getAdsImgListJSON(String URL) {
		ArrayList<AdsImageBean> list = null;
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory(new HttpRequestInitializer() {
			@Override
			public void initialize(HttpRequest request) {
				request.setParser(new JsonObjectParser(JSON_FACTORY));
			}
		});
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			// There is no explicit status check; by default execute throws for statuses outside
			// 2xx, so those still end in null.
			list = (ArrayList<AdsImageBean>) response.parseAs(new TypeToken<List<AdsImageBean>>(){
				private static final long serialVersionUID = 1L;
				}.getType());
		} catch (Exception e) {
			list = null;
		}
		return list;
	}
	// all activities; null on error
	public static ArrayList<ActivityBean> getActivities(String URL) {
		ArrayList<ActivityBean> list = null;
		HttpRequestFactory requestFactory = HTTP_TRANSPORT.createRequestFactory(new HttpRequestInitializer() {
			@Override
			public void initialize(HttpRequest request) throws IOException {
				request.setParser(new JsonObjectParser(JSON_FACTORY));
			}
		});
		final GenericUrl httpURL = new GenericUrl(URL);
		try {
			HttpRequest request = requestFactory.buildGetRequest(httpURL);
			request.setReadTimeout(mReadTimeout);
			request.setConnectTimeout(mConnectTimeout);
			com.google.api.client.http.HttpResponse response = request.execute();
			// Same typed parse as the recommendation list, but failures print a stack trace before
			// returning null.
			list = (ArrayList<ActivityBean>) response.parseAs(new TypeToken<List<ActivityBean>>(){
				private static final long serialVersionUID = 1L;
			}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
}
