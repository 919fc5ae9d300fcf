/*
 * Callback for passing a chosen date string and a filter string.
 */
package cn.brirevio.artist.listener;

/**
 * Described: 设置时间
 */

public interface OnFinancialSetDateListener {
    void setDate(String date);
    void filterData(StringBuilder sBuilder);
}
