/*
 * Declares an empty public class with no fields or methods.
 */
package cn.ixrelor.quote.chart;

public class KLineStyle {
}
