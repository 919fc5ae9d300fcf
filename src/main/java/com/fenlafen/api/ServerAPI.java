/*
 * Holds the addresses of the remote feeds the app reads, and url can send any of them to another
 * server named by the "wall.server" system property. Many constants end in an open query
 * parameter, "/" or "?", ready for a page number, id or symbol to be appended.
 */
package com.fenlafen.api;

public class ServerAPI {
	/**
	 * The url that a request for a named address goes to: with the setting "wall.server" set, its
	 * scheme and host (and port) stand in for the named ones and the path and query are kept.
	 */
	public static String url(String named) {
		String server = System.getProperty("wall.server");
		if (server == null || named == null || !named.matches("(?i)^https?://.*")) return named;
		// The search starts just past the "//", so the first slash found opens the path; the text
		// from there on, such as "/apiv1/app_recommend.json", is appended to the server value, and
		// any port given in the address is replaced along with the host.
		int slash = named.indexOf('/', named.indexOf("//") + 2);
		// When no slash follows the host, slash is -1 and the server value is returned alone.
		return server + (slash < 0 ? "" : named.substring(slash));
	}

	public static final String GOLD_VERSION="http://api.feed-host.example/apiv1/android_gold_version.json";
	public static final String app_version="http://api.feed-host.example/apiv1/android_version.json";
	//快讯
	public static final String live_news="http://api.feed-host.example/apiv1/livenews-list-v2.json?page=";
	//滚动快讯
	public static final String gold_news_url="http://api.feed-host.example/apiv1/livenews-list-v2.json?tid[]=9497&tid[]=9495&page=";
	//最新资讯
	public static final String news_global="http://api.feed-host.example/apiv1/news-list.json?page=";
	public static final String news_market="http://api.feed-host.example/apiv1/news-list.json?tid=48&page=";
	public static final String news_economy="http://api.feed-host.example/apiv1/news-list.json?tid=4&page=";
	
	//图像
	public static final String news_gallery="http://api.feed-host.example/apiv1/topnews-list.json";
	//推荐 
	public static final String news_recommend="http://api.feed-host.example/apiv1/news-list.json?spid=3119&page="; 
	public static final String news_centralbank="http://api.feed-host.example/apiv1/news-list.json?tid=7353&page="; //各地央行
	public static final String news_china="http://api.feed-host.example/apiv1/news-list.json?tid=7351&page="; //热门中国
	public static final String news_america="http://api.feed-host.example/apiv1/news-list.json?tid=7350&page="; //热门欧美
	public static final String news_europe="http://api.feed-host.example/apiv1/news-list.json?tid=7349&page="; //欧盟
	public static final String news_company="http://api.feed-host.example/apiv1/news-list.json?tid=7354&page="; //公司动态
	
	
	
	//启动广告
	public static final String app_splash_ad="http://api.feed-host.example/apiv1/app_splash_ad.json";
	//图片更多
	public static final String more_gallery_imgs="http://api.feed-host.example/apiv1/app_more_gallery.json";	
	//头条资讯
	public static final String GOLD_NEWS_NEW="http://api.newsportal.example/v2/posts?cid=1&order=-sort_order&page=";
	/**
	 * Unlike the other addresses this one names port 80 and ends in "/", so more path is added
	 * after it.
	 */
	public static final String GOLD_NEWS_DETAIL="http://api.newsportal.example:80/v2/posts/";
	//全部行情
	public final static String market_all="http://api.markets.feed-host.example/v1/quotes.json";	
	//按频道获取行情
	public final static String market_channel="http://api.markets.feed-host.example/v1/quotes.json?channel=";

	public final static String market_item="http://api.markets.feed-host.example/v1/quote.json/";
	public final static String market_item_price="http://api.markets.feed-host.example/v1/price.json?symbol=";
	//应用推荐
	public final static String app_recommend="http://api.feed-host.example/apiv1/app_recommend.json";
	//详情
	public final static String news_detail_patten="http://feed-host.example/node/";
	/**
	 * This prefix is on the same thumbnail host that NewsListViewAdapter rewrites image addresses
	 * to.
	 */
	public final static String thumb_url = "http://thumbnail.feed-host.example/thumb/sites/default/files/";
	//日历数据
	public final static String calendar_item="http://api.markets.feed-host.example/v1/calendar.json?";
	//活动地址
	public final static String activity_act="http://api.feed-host.example/apiv1/app_activity_android_new.json";
	
	//两天内最热资讯
	public final static String news_ranktwodays = "http://api.feed-host.example/apiv1/rank-twodays-list.json?page="; 

	
	//获取快讯的未读数量
	public static final String live_no_read_count = "http://api.feed-host.example/apiv1/livenews-count.json?nid="; 

}
