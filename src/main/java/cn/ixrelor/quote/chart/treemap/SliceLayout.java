/*
 * Lays out a run of items as parallel slices of one rectangle. The slicing direction is fixed,
 * alternated by tree depth, or picked from the shape of the bounds. The slicing itself is done by
 * the superclass's sliceLayout. The static layoutBest is also what SquarifiedLayout uses for its
 * short runs.
 */
package cn.ixrelor.quote.chart.treemap;

import cn.ixrelor.quote.chart.treemap.entity.Mappable;
import cn.ixrelor.quote.chart.treemap.entity.Rect;

/**
 * 水平或垂直切片布局
 */
public class SliceLayout extends AbstractMapLayout {

    public static final int BEST = 2;
    public static final int ALTERNATE = 3;
    private int orientation;

    public SliceLayout() {
        this(BEST);
    }

    /**
     * @param orientationllo 布局方向：BEST 按边界宽高选择方向，ALTERNATE 按层级深度交替方向，
     *                       其他值直接作为切片方向
     */
    public SliceLayout(int orientationllo) {
        this.orientation = orientationllo;
    }

    @Override
    public void layout(Mappable[] items, Rect bounds) {
        // An empty array returns early, which also stops items[0] below from failing.
        if (items.length == 0) return;
        if (orientation == BEST)
            //调用布局引擎，递归构造图形
            layoutBest(items, 0, items.length - 1, bounds);
        else if (orientation == ALTERNATE)
            layout(items, bounds, items[0].getDepth() % 2);
        else
            layout(items, bounds, orientation);
    }

    /**
     * @param items
     * @param start  初始索引项
     * @param end    结束索引项
     * @param bounds 布局边界
     */
    public static void layoutBest(Mappable[] items, int start, int end, Rect bounds) {
        // Wider than tall gives orientation 1, otherwise 0; for example, 300×200 bounds pass 1.
        boolean vertical = bounds.w > bounds.h;
        sliceLayout(items, start, end, bounds, (vertical) ? 1 : 0, 0);
    }

    public static void layout(Mappable[] items, Rect bounds, int orientation) {
        sliceLayout(items, 0, items.length - 1, bounds, orientation);
    }
}
