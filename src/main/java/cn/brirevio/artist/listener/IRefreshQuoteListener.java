/*
 * Declares one callback, requestQuote, which takes no arguments and returns nothing.
 */
package cn.brirevio.artist.listener;

public interface IRefreshQuoteListener {

    void requestQuote();
}
