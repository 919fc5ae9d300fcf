/*
 * Gives a chart's drawing regions from the content edges a subclass supplies. The data area
 * matches the content horizontally and is narrowed vertically by the inner padding at the top and
 * at the bottom.
 */
package com.zaltenia.marketlibrary.chart.core;

/**
 * The area of a chart inside its axes (the content) and, inside that, the area the data is drawn
 * in, which keeps an inner padding from the top and bottom axis lines.
 */
public abstract class AxisBounds {

    /**
     * Held as a plain Object; subclasses read it to compute the content edges.
     */
    protected final Object chart;
    /**
     * Defaults to 0, so the data area equals the content until a padding is set.
     */
    private float innerPadding;

    public AxisBounds(Object chart) {
        this.chart = chart;
    }

    public abstract float getContentWidth();

    public abstract float getContentBottom();

    public abstract float getContentLeft();

    public abstract float getContentTop();

    public abstract float getContentRight();

    public float getContentHeight() {
        return getContentBottom() - getContentTop();
    }

    public void setInnerPadding(float padding) {
        this.innerPadding = padding;
    }

    public float getInnerPadding() {
        return innerPadding;
    }

    public float getDataLeft() {
        return getContentLeft();
    }

    public float getDataRight() {
        return getContentRight();
    }

    public float getDataWidth() {
        return getContentWidth();
    }

    public float getDataTop() {
        return getContentTop() + innerPadding;
    }

    public float getDataBottom() {
        return getContentBottom() - innerPadding;
    }

    public float getDataHeight() {
        // Always the content height minus twice the padding, e.g. content from 10 to 210 with
        // padding 5 gives data from 15 to 205, 190 high.
        return getDataBottom() - getDataTop();
    }
}
