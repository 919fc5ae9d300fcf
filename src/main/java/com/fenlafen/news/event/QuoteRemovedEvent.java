/*
 * Event carrying the quote the user removed; the reference is final and set once.
 */
package com.fenlafen.news.event;

import com.fenlafen.news.model.MarketQuote;

/**
 * A quote the user took off the chosen list.
 */
public class QuoteRemovedEvent {
    public final MarketQuote quote;

    public QuoteRemovedEvent(MarketQuote quote) {
        this.quote = quote;
    }
}
