package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.newsdetail.Main.NewsLiveDetailActivity;
import com.qualeno.newsdetail.NewsCommentRouteHandler;

public final class RouterInit_newsdetail {

  public static final void init() {
    // The ":nid" segments are placeholders, so one entry covers every article or live item id.
    Router.map("newsapp://newsapp.example/comment", new NewsCommentRouteHandler());
    Router.map("newsapp://newsapp.example/articles/:nid/comments", NewsCommentActivity.class);
    // The same screens are reachable from https web links and from the app scheme, on both hosts.
    Router.map("https://goldnews.example/live/:nid", NewsLiveDetailActivity.class);
    Router.map("https://newsapp.example/livenews/:nid", NewsLiveDetailActivity.class);
    Router.map("https://goldnews.example/livenews/:nid", NewsLiveDetailActivity.class);
    Router.map("https://goldnews.example/article/:nid", NewsDetailActivity.class);
    Router.map("newsapp://goldnews.example/article/:nid", NewsDetailActivity.class);
    Router.map("newsapp://newsapp.example/article/:nid", NewsDetailActivity.class);
    // Singular "article" and plural "articles" paths both open the detail screen.
    Router.map("newsapp://newsapp.example/articles/:nid", NewsDetailActivity.class);
    Router.map("newsapp://goldnews.example/articles/:nid", NewsDetailActivity.class);
  }

}
