package com.qualeno.quotes.Main.helper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The user's choice of stocks made on the search screen: adds or removes one stock and tells its
 * listener. The choice is shared by every selector of the app's process.
 */
public class StockSelector {

    private static final Set<String> SELECTED = new LinkedHashSet<>();

    private final String symbol;
    private final SelectionListener listener;

    public StockSelector(String symbol, SelectionListener listener) {
        this.symbol = symbol;
        this.listener = listener;
    }

    public boolean isSelected(String symbol) {
        synchronized (SELECTED) {
            return SELECTED.contains(symbol);
        }
    }

    /** Adds the stock when it is not chosen, else removes it. */
    public void toggle() {
        boolean selected;
        synchronized (SELECTED) {
            selected = SELECTED.add(symbol) || !SELECTED.remove(symbol);
        }
        if (listener != null) {
            listener.onSelectionChanged(selected);
        }
    }
}
