/*
 * Subclasses place an array of items in a rectangle, and the MapModel overload feeds them the
 * model's items. The static helpers sum sizes, sort largest first and cut a rectangle into strips
 * by size. The helpers clamp the end index to the array. sliceLayout gives each item a new Rect
 * through setBounds, so it replaces the Rect the item held rather than changing it.
 */
package cn.ixrelor.quote.chart.treemap;

import java.util.Arrays;
import java.util.Comparator;

import cn.ixrelor.quote.chart.treemap.entity.MapModel;
import cn.ixrelor.quote.chart.treemap.entity.Mappable;
import cn.ixrelor.quote.chart.treemap.entity.Rect;

/**
 * Base of the treemap layouts: lays out a model's items in a rectangle, and the slicing that the
 * layouts share (each item gets a strip of the rectangle in proportion to its size).
 */
public abstract class AbstractMapLayout implements MapLayout {

    /** Items stacked from top to bottom. */
    public static final int VERTICAL = 0;
    /** Items side by side from left to right. */
    public static final int HORIZONTAL = 1;
    /** Items in their order from the top or left. */
    public static final int ASCENDING = 0;
    /** Items in their order from the bottom or right. */
    public static final int DESCENDING = 1;

    /** Sets the bounds of each item inside the given rectangle. */
    public abstract void layout(Mappable[] items, Rect bounds);

    @Override
    public void layout(MapModel model, Rect bounds) {
        // For a TreeModel these are only the direct children, so each nested level needs its own
        // call.
        layout(model.getItems(), bounds);
    }

    public static double totalSize(Mappable[] items) {
        return totalSize(items, 0, items.length - 1);
    }

    public static double totalSize(Mappable[] items, int start, int end) {
        double sum = 0;
        // An end past the array is cut off by the second test; an empty array gives end -1, so the
        // loop never runs and the sum is 0.
        for (int i = start; i <= end && i < items.length; i++) {
            sum += items[i].getSize();
        }
        return sum;
    }

    /** A copy of the items, largest first. */
    public static Mappable[] sortDescending(Mappable[] items) {
        // Only the array is new; it holds the same item objects, so bounds set through the sorted
        // copy show on the caller's items.
        Mappable[] sorted = Arrays.copyOf(items, items.length);
        Arrays.sort(sorted, new Comparator<Mappable>() {
            @Override
            public int compare(Mappable a, Mappable b) {
                // The arguments are swapped to put the largest first; Arrays.sort on objects is
                // stable, so equal sizes keep their input order.
                return Double.compare(b.getSize(), a.getSize());
            }
        });
        return sorted;
    }

    public static void sliceLayout(Mappable[] items, int start, int end, Rect bounds, int orientation) {
        sliceLayout(items, start, end, bounds, orientation, ASCENDING);
    }

    /** Cuts the rectangle into strips, one per item from start to end, sized by the items' sizes. */
    public static void sliceLayout(Mappable[] items, int start, int end, Rect bounds, int orientation, int order) {
        // With sizes 1 and 3 in a vertical rectangle at y 0, h 100, ascending gives y 0 h 25 then
        // y 25 h 75, and descending gives y 75 h 25 then y 0 h 75.
        double total = totalSize(items, start, end);
        double a = 0;
        boolean vertical = orientation == VERTICAL;
        for (int i = start; i <= end && i < items.length; i++) {
            // A zero total gives every strip zero extent instead of dividing by zero, each placed
            // at the starting edge of its order.
            double b = total == 0 ? 0 : items[i].getSize() / total;
            Rect r = new Rect();
            if (vertical) {
                r.x = bounds.x;
                r.w = bounds.w;
                r.y = order == ASCENDING ? bounds.y + bounds.h * a : bounds.y + bounds.h * (1 - a - b);
                r.h = bounds.h * b;
            } else {
                r.x = order == ASCENDING ? bounds.x + bounds.w * a : bounds.x + bounds.w * (1 - a - b);
                r.w = bounds.w * b;
                r.y = bounds.y;
                r.h = bounds.h;
            }
            items[i].setBounds(r);
            a += b;
        }
    }
}
