/*
 * Adds Android RectF bounds and a text label to Mappable.
 */
package cn.ixrelor.quote.chart.treemap.entity;

import android.graphics.RectF;

/**
 * 〈公共类接口〉
 */
public interface AndroidMappable extends Mappable {
	public RectF getBoundsRectF();

	public String getLabel();
}
