/*
 * Contract for placing a map model's items inside a bounding rectangle.
 */
package cn.ixrelor.quote.chart.treemap;

import cn.ixrelor.quote.chart.treemap.entity.MapModel;
import cn.ixrelor.quote.chart.treemap.entity.Rect;

public interface MapLayout {
    void layout(MapModel mapModel, Rect boundsRect);
}
