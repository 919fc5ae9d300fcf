/*
 * Squarified treemap layout: items are ordered by sortDescending, then split recursively into a
 * strip along one side plus a remainder rectangle. Each strip grows one item at a time as long as
 * the normalized aspect ratio does not get worse, and it is sliced by SliceLayout.layoutBest. The
 * remainder recurses with the next items. Runs of at most two items are sliced directly.
 */
package cn.ixrelor.quote.chart.treemap;

import cn.ixrelor.quote.chart.treemap.entity.Mappable;
import cn.ixrelor.quote.chart.treemap.entity.Rect;

public class SquarifiedLayout extends AbstractMapLayout {

    private Rect mMapBounds;

    @Override
    public void layout(Mappable[] items, Rect bounds) {
        this.mMapBounds = bounds;
        //调用布局引擎，递归构造图形
        layout(sortDescending(items), 0, items.length - 1, bounds);
    }

    /**
     * @param items [m0, m1, ..., mn] 按降序排序
     * @param start 起始项
     * @param end   结束项
     */
    public void layout(Mappable[] items, int start, int end, Rect bounds) {
        if (start > end) return;
        // end - start < 2 means one or two items, which are sliced without searching for a strip.
        if ((end - start) < 2) {
            SliceLayout.layoutBest(items, start, end, bounds);
            return;
        }

        double x = bounds.x;
        double y = bounds.y;
        double w = bounds.w;
        double h = bounds.h;

        double items_sum = sum(items, start, end);
        //计算第一项占总和的比率
        double r1 = items[start].getSize() / items_sum;
        double aspect1;

        int i;
        // Taller bounds get a full-width strip at the top whose height fraction rh1 grows. For
        // example, w 100, h 200 and sizes 4,3,2,1 give r1 = 0.4 and aspect 1.25. Adding the next
        // item gives rh2 = 0.7 and aspect 2.45, so the strip stops at the first item with a height
        // of 80.
        if (w < h) {// vertical layout of items
            double rh1 = r1;
            for (i = start; i <= end; i++) {
                aspect1 = normAspect(h, w, r1, rh1);
                if ((i + 1) < items.length) {
                    double rh2 = rh1 + items[i + 1].getSize() / items_sum;
                    if (normAspect(h, w, r1, rh2) > aspect1)
                        break;
                    rh1 = rh2;
                } else {
                    // stop one past the last item
                    i++;
                    break;
                }
            }

            SliceLayout.layoutBest(items, start, i,
                    new Rect(x, y, w, h * rh1));
            // The remainder starts below the strip and takes the rest of the height. Since rh1 is
            // a share of this range's sum, the strip and the remainder fill the bounds exactly.
            layout(items, i + 1, end,
                    new Rect(x, y + h * rh1, w, h * (1 - rh1)));
        } else {// horizontal layout of items
            double rw1 = r1;
            for (i = start; i <= end; i++) {
                aspect1 = normAspect(w, h, r1, rw1);
                if ((i + 1) < items.length) {
                    double rw2 = rw1 + items[i + 1].getSize() / items_sum;
                    if (normAspect(w, h, r1, rw2) > aspect1)
                        break;
                    rw1 = rw2;
                } else {
                    // stop one past the last item
                    i++;
                    break;
                }
            }

            SliceLayout.layoutBest(items, start, i,
                    new Rect(x, y, w * rw1, h));
            layout(items, i + 1, end,
                    new Rect(x + w * rw1, y, w * (1 - rw1), h));
        }
    }


    /**
     * Folds the ratio to be at least 1, so 0.5 and 2 count as equally far from square.
     */
    private double normAspect(double primaryDim, double secondaryDim, double r1, double rs) {
        double a = aspect(primaryDim, secondaryDim, r1, rs);
        return (a < 1) ? 1 / a : a;
    }

    /**
     * Stops at the array end, so an end past the last index sums only existing items.
     */
    private double sum(Mappable[] models, int start, int end) {
        double s = 0;
        for (int i = start; i <= end; i++) {
            if (i >= models.length)
                return s;
            s += models[i].getSize();
        }
        return s;
    }

    /**
     * @param first      第一个区域的划分比率
     * @param additional 附加区域的划分比率
     */
    private double aspect(double primaryDim, double secondaryDim, double first,
                          double additional) {
        // Works out to primaryDim·additional² / (secondaryDim·first).
        double cw = primaryDim * additional;
        double ch = (secondaryDim * first) / additional;
        return cw / ch;
    }


}
