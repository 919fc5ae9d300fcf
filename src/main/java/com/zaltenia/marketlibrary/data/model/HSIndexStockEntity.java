/*
 * Mutable counts of an index's stocks. All three start at zero, and the setters overwrite them
 * without any check. Nothing here ties the three to a total.
 */
package com.zaltenia.marketlibrary.data.model;

/**
 * The breadth of an index: how many of its stocks rose, fell and stayed flat.
 */
public class HSIndexStockEntity {

    private int increase_count;
    private int decrease_count;
    /**
     * Counts the stocks whose price neither rose nor fell.
     */
    private int equal_count;

    public int getIncrease_count() {
        return increase_count;
    }

    public void setIncrease_count(int increase_count) {
        this.increase_count = increase_count;
    }

    public int getDecrease_count() {
        return decrease_count;
    }

    public void setDecrease_count(int decrease_count) {
        this.decrease_count = decrease_count;
    }

    public int getEqual_count() {
        return equal_count;
    }

    public void setEqual_count(int equal_count) {
        this.equal_count = equal_count;
    }
}
