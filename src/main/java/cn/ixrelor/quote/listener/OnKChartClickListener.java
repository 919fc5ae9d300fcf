package cn.ixrelor.quote.listener;

/**
 * Each callback returns a boolean, letting the implementer report whether it handled the gesture.
 */
public interface OnKChartClickListener {
    /**
     * 双击事件
     *
     * @return
     */
    boolean onDoubleClick();

    /**
     * 单击事件
     *
     * @return
     */
    boolean onSingleClick();

    /**
     * 长按事件
     *
     * @return
     */
    boolean onLongPress();
}
