/*
 * Stand-in for makeramen DragSortAdapter's NoForegroundShadowBuilder: the drag shadow of a row,
 * held at the point where it was touched.
 */
package com.makeramen.dragsortadapter;

import android.graphics.Point;
import android.view.View;

public class NoForegroundShadowBuilder extends View.DragShadowBuilder {
    private final Point touchPoint;

    public NoForegroundShadowBuilder(View view, Point touchPoint) {
        super(view);
        this.touchPoint = touchPoint;
    }

    @Override
    public void onProvideShadowMetrics(Point size, Point touch) {
        super.onProvideShadowMetrics(size, touch);
        touch.set(touchPoint.x, touchPoint.y);
    }
}
