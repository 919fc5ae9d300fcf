/*
 * Exposes a model's items as an array of Mappable entries.
 */
package cn.ixrelor.quote.chart.treemap.entity;

public interface MapModel {
	Mappable[] getItems();
}
