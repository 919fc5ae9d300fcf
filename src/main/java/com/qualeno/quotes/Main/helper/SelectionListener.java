/*
 * Passes true when the stock was just added and false when it was removed.
 */
package com.qualeno.quotes.Main.helper;

/**
 * Told when a stock is added to or removed from the user's choice.
 */
public interface SelectionListener {
    void onSelectionChanged(boolean isSelected);
}
