/*
 * Passes Router.map news URL patterns: one comment URL paired with a handler instance, and the
 * rest ending in a :nid segment and paired with activity classes.
 */
package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.newsdetail.Main.NewsLiveDetailActivity;
import com.qualeno.newsdetail.NewsCommentRouteHandler;

public final class RouterInit_newsdetail {

  public static final void init() {
    Router.map("wscn://qualeno.com/comment", new NewsCommentRouteHandler());
    Router.map("newsapp://finance-news.example/articles/:nid/comments", NewsCommentActivity.class);
    // Three https patterns, live and livenews variants on two hosts, all lead to the live-detail
    // activity.
    Router.map("https://market-news.example/live/:nid", NewsLiveDetailActivity.class);
    Router.map("https://finance-news.example/livenews/:nid", NewsLiveDetailActivity.class);
    Router.map("https://market-news.example/livenews/:nid", NewsLiveDetailActivity.class);
    // Five article and articles variants, over https and the newsapp scheme, all lead to
    // NewsDetailActivity.
    Router.map("https://market-news.example/article/:nid", NewsDetailActivity.class);
    Router.map("newsapp://market-news.example/article/:nid", NewsDetailActivity.class);
    Router.map("newsapp://finance-news.example/article/:nid", NewsDetailActivity.class);
    Router.map("newsapp://finance-news.example/articles/:nid", NewsDetailActivity.class);
    Router.map("newsapp://market-news.example/articles/:nid", NewsDetailActivity.class);
  }

}
