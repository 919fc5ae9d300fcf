/*
 * Answer holding the user's saved symbols as an ordered list of strings, with a numeric result
 * code.
 */
package com.zaltenia.marketlibrary.entity.compose;

/**
 * The user's chosen symbols, in their order.
 */
public class GetCustomSymbolEntity {
    private int code;
    /**
     * Null until set.
     */
    private java.util.List<String> symbols;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public java.util.List<String> getSymbols() {
        return symbols;
    }

    public void setSymbols(java.util.List<String> symbols) {
        this.symbols = symbols;
    }
}
