/*
 * Passes Router.map six market-category patterns, each with its own new QuoteMarketRouteHandler
 * instance, and three crop-related URLs paired with activity classes.
 */
package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.quotes.Main.CropAGuActivity;
import com.qualeno.quotes.Main.CropMarketActivity;
import com.qualeno.quotes.Main.QuotesSearchForCropActivity;
import com.qualeno.quotes.QuoteMarketRouteHandler;

public final class RouterInit_quotes {

  public static final void init() {
    // Each category pattern differs only in its middle path segment and ends in a :string segment,
    // and a separate handler object is built for each pattern rather than one being shared.
    Router.map("wscn://qualeno.com/markets/stock/:string", new QuoteMarketRouteHandler());
    Router.map("wscn://qualeno.com/markets/forex/:string", new QuoteMarketRouteHandler());
    Router.map("wscn://qualeno.com/markets/commodity/:string", new QuoteMarketRouteHandler());
    Router.map("wscn://qualeno.com/markets/indice/:string", new QuoteMarketRouteHandler());
    Router.map("wscn://qualeno.com/markets/bond/:string", new QuoteMarketRouteHandler());
    Router.map("wscn://qualeno.com/markets/cfdindice/:string", new QuoteMarketRouteHandler());
    Router.map("wscn://qualeno.com/quotesearchforcrop", QuotesSearchForCropActivity.class);
    Router.map("wscn://qualeno.com/cropagu", CropAGuActivity.class);
    Router.map("app://quotes.example/cropmarket", CropMarketActivity.class);
  }

}
