/*
 * Builds and starts the intent for a quote detail screen, either from a routed uri or from a
 * symbol and type. Every path funnels into detailIntent, which picks the activity class by type
 * alone, attaches the extras, and adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
package com.qualeno.quotes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelviza.router.RouteHandler;

import java.util.List;

/**
 * Opens the quote detail of a market url (wscn://qualeno.com/markets/{type}/{symbol}): an A-share
 * stock in the A-share detail, every other type (forex, commodity, indice, bond, cfdindice) in
 * the forex detail.
 */
public class QuoteMarketRouteHandler implements RouteHandler {

    /**
     * The activities are named as strings and set with setClassName, so a rename of either class
     * breaks routing only at run time.
     */
    static final String A_MARKET = "com.qualeno.quotes.Main.AMarketActivity";
    static final String FOREX_MARKET = "com.qualeno.quotes.Main.ForexMarketActivity";

    @Override
    public void handle(Context context, Uri uri, Bundle params) {
        List<String> segments = uri.getPathSegments();
        // The type is the second-to-last path segment: for .../markets/stock/{symbol} it is
        // "stock". With fewer than two segments it is null, which detailIntent sends to the forex
        // detail.
        String type = segments.size() >= 2 ? segments.get(segments.size() - 2) : null;
        // A "string" param, when present, wins over the symbol taken from the last path segment.
        String symbol = params != null && params.containsKey("string") ? params.getString("string")
                : uri.getLastPathSegment();
        // Copying params leaves the caller's bundle unchanged while the symbol is added.
        Bundle extras = params == null ? new Bundle() : new Bundle(params);
        extras.putString("symbol", symbol);
        context.startActivity(detailIntent(context, type, extras));
    }

    /** Opens the detail of the symbol of the given market type ("stock", "forex", ...). */
    public static void startQuoteDetail(Context context, String symbol, String type) {
        Bundle extras = new Bundle();
        extras.putString("symbol", symbol);
        extras.putString("quotation_type", type);
        context.startActivity(detailIntent(context, type, extras));
    }

    /** Same as startQuoteDetail, for a list item's securities type. */
    public static void openDetail(Context context, String symbol, String securitiesType) {
        startQuoteDetail(context, symbol, securitiesType);
    }

    static Intent detailIntent(Context context, String type, Bundle extras) {
        Intent intent = new Intent();
        // Only a case-insensitive "stock" selects the A-share detail; null or any other type goes
        // to forex.
        intent.setClassName(context, "stock".equalsIgnoreCase(type) ? A_MARKET : FOREX_MARKET);
        intent.putExtras(extras);
        // Android refuses to start an activity from a non-Activity context unless the intent asks
        // for a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
