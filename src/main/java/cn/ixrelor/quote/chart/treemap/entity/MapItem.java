/*
 * Keeps the size a layout reads and the bounds it writes, plus the order and depth that tree code
 * sets.
 */
package cn.ixrelor.quote.chart.treemap.entity;

/**
 * An item of the treemap: its size (weight), order, depth in the tree and laid out bounds.
 */
public class MapItem implements Mappable {
    private double size;
    private Rect bounds;
    private int order = 0;
    private int depth;

    public MapItem() {
        this(1, 0);
    }

    public MapItem(double size, int order) {
        this.size = size;
        this.order = order;
        // Bounds start as the unit square at 0,0, so getBounds is not null before the first
        // layout.
        this.bounds = new Rect();
    }

    @Override
    public double getSize() {
        return size;
    }

    @Override
    public void setSize(double size) {
        this.size = size;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public void setBounds(Rect bounds) {
        // Keeps the given Rect itself, while the four-number overload writes into the current Rect
        // in place, which any caller holding it from getBounds then sees.
        this.bounds = bounds;
    }

    @Override
    public void setBounds(double x, double y, double w, double h) {
        bounds.setRect(x, y, w, h);
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int getDepth() {
        return depth;
    }

    @Override
    public void setDepth(int depth) {
        this.depth = depth;
    }
}
