/*
 * Request body carrying the symbol list to save; the list is sent in its own order.
 */
package com.zaltenia.marketlibrary.entity.compose;

/**
 * The user's chosen symbols to save, in their order.
 */
public class PostCustomBodyEntity {
    private java.util.List<String> symbols;

    public java.util.List<String> getSymbols() {
        return symbols;
    }

    public void setSymbols(java.util.List<String> symbols) {
        this.symbols = symbols;
    }
}
