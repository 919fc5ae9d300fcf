/*
 * Callback contract for asking the implementer to request quotes.
 */
package cn.brirevio.artist.ui.fragment;

//请求报价的响应接口
public interface RequestQuoteListener {
    void requestQuote();
}
