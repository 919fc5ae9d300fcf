/*
 * Lets the layout size a quote by its weight and hands the laid out bounds to Android drawing as a
 * RectF.
 */
package cn.ixrelor.quote.chart.treemap.entity;

import android.graphics.RectF;

/**
 * A quote in the rise/fall treemap: its weight (the rate, as the item size), symbol label, current
 * bid and yesterday's close; its laid out bounds as an Android RectF.
 */
public class AndroidMapItem extends MapItem implements AndroidMappable {
    public double weight;
    public String label;
    public double currentBid;
    public double yesterdayClose;

    public AndroidMapItem(double weight, String label, double currentBid, double yesterdayClose) {
        // weight and the item's size start equal but are separate fields, so changing one later
        // leaves the other as it was.
        super(weight, 0);
        this.weight = weight;
        this.label = label;
        this.currentBid = currentBid;
        this.yesterdayClose = yesterdayClose;
    }

    @Override
    public RectF getBoundsRectF() {
        Rect b = getBounds();
        // Width and height become right and bottom, e.g. x 10, w 20 gives left 10, right 30; a new
        // RectF is built on each call.
        return new RectF((float) b.x, (float) b.y, (float) (b.x + b.w), (float) (b.y + b.h));
    }

    @Override
    public String getLabel() {
        return label;
    }
}
