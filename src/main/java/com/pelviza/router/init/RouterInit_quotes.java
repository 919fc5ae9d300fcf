package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.quotes.Main.CropAGuActivity;
import com.qualeno.quotes.Main.CropMarketActivity;
import com.qualeno.quotes.Main.QuotesSearchForCropActivity;
import com.qualeno.quotes.QuoteMarketRouteHandler;

public final class RouterInit_quotes {

  public static final void init() {
    // Each market type gets its own pattern with a ":string" placeholder, and each pattern gets a
    // separate QuoteMarketRouteHandler instance.
    Router.map("newsapp://newsapp.example/markets/stock/:string", new QuoteMarketRouteHandler());
    Router.map("newsapp://newsapp.example/markets/forex/:string", new QuoteMarketRouteHandler());
    Router.map("newsapp://newsapp.example/markets/commodity/:string", new QuoteMarketRouteHandler());
    Router.map("newsapp://newsapp.example/markets/indice/:string", new QuoteMarketRouteHandler());
    Router.map("newsapp://newsapp.example/markets/bond/:string", new QuoteMarketRouteHandler());
    Router.map("newsapp://newsapp.example/markets/cfdindice/:string", new QuoteMarketRouteHandler());
    // The crop screens below are plain activities with no path placeholders.
    Router.map("newsapp://newsapp.example/quotesearchforcrop", QuotesSearchForCropActivity.class);
    Router.map("newsapp://newsapp.example/cropagu", CropAGuActivity.class);
    Router.map("newsapp://newsapp.example/cropmarket", CropMarketActivity.class);
  }

}
