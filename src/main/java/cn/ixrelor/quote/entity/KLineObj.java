/*
 * Describes one indicator line for drawing: the title and colour label it, display marks it shown
 * or hidden, and lineData holds its points of type T.
 */
package cn.ixrelor.quote.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One indicator line of a chart (MA5, DIF, K ...): its title, period value, colour and points.
 */
public class KLineObj<T> implements Serializable {
    private String title;
    /**
     * The line's period as an int, e.g. 5 for MA5.
     */
    private int value;
    private int lineColor;
    /**
     * true by default, so a new line counts as shown until setDisplay(false) is called.
     */
    private boolean display = true;
    /**
     * Null until setLineData is called; the list is stored as given, not copied.
     */
    private List<T> lineData;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public List<T> getLineData() {
        return lineData;
    }

    public void setLineData(List<T> lineData) {
        this.lineData = lineData;
    }
}
