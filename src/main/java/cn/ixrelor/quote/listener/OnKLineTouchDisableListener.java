/*
 * Single-method callback for reporting that the chart cannot currently be operated.
 */
package cn.ixrelor.quote.listener;

public interface OnKLineTouchDisableListener {
    /**
     * 图表不可操作的时候,可以回调此事件。通知业务层
     */
    public void event();
}
