package com.qualeno.main.listener;

/*
 * Selectable: selected or not
 */
public interface Selectable {
    /**
     * True when the item is selected.
     */
    boolean isSelected();

    /**
     * Marks the item as selected.
     */
    void select();
}
