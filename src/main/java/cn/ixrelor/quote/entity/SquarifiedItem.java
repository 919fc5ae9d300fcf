/*
 * Treemap cell data; getRadio gives relative change, e.g. price 110, close 100 → 0.1.
 */
package cn.ixrelor.quote.entity;

public class SquarifiedItem {
    public float width;
    public float height;
    public float area;
    public float price;
    public float close;
    public String symbol;
    
    public float getRadio() {
    	return Math.abs((price-close)/close);
	}
}
