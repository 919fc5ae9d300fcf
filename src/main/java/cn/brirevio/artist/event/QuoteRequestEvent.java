/*
 * Wraps the prices of one socket message; the constructor used decides which getter returns data.
 */
package cn.brirevio.artist.event;

import cn.brirevio.artist.model.quote.SymbolQuoteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Prices received on the quote socket, handed on to the screens: getQuoteList() holds the
 * prices of the five-byte-header connection (tcp), getQuotes() those of the command connection
 * (network).
 */
public class QuoteRequestEvent {

    private ArrayList<SymbolQuoteInfo> quoteList;
    /**
     * Raw list, so element types are not checked; readers must cast the items themselves.
     */
    private List quotes;

    /**
     * Only quoteList is set here, so getQuotes returns null for this event, and the other
     * constructor does the reverse.
     */
    public QuoteRequestEvent(ArrayList<SymbolQuoteInfo> quoteList) {
        this.quoteList = quoteList;
    }

    public QuoteRequestEvent(List quotes) {
        this.quotes = quotes;
    }

    public ArrayList<SymbolQuoteInfo> getQuoteList() {
        return quoteList;
    }

    public List getQuotes() {
        return quotes;
    }
}
