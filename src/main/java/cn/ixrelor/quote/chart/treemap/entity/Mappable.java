/*
 * Treemap item contract: size, order and depth that callers read and set, plus bounds set as four
 * coordinates or one Rect.
 */
package cn.ixrelor.quote.chart.treemap.entity;

/**
 * 〈公共类接口〉
 */
public interface Mappable {
	public double getSize();

	public int getOrder();

	public void setOrder(int order);

	public void setDepth(int depth);

	public int getDepth();

	public void setSize(double size);

	public Rect getBounds();

	public void setBounds(double x1, double y1, double x2, double y2);

	public void setBounds(Rect bounds);
}
