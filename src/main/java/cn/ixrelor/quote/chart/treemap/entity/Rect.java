/*
 * A mutable rectangle whose public fields the layouts read and write directly.
 */
package cn.ixrelor.quote.chart.treemap.entity;

/**
 * A rectangle of the treemap: its left, top, width and height.
 */
public class Rect {
    public double x, y, w, h;

    public Rect() {
        this(0, 0, 1, 1);
    }

    public Rect(double x, double y, double w, double h) {
        setRect(x, y, w, h);
    }

    public void setRect(double x, double y, double w, double h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public double aspectRatio() {
        // At least 1 for positive sides, e.g. w 4, h 2 gives 2; a zero side gives Infinity.
        return Math.max(w / h, h / w);
    }

    public Rect copy() {
        // The copy is independent, so changing it leaves this Rect as it was.
        return new Rect(x, y, w, h);
    }

    @Override
    public String toString() {
        return "Rect: " + x + ", " + y + ", " + w + ", " + h;
    }
}
