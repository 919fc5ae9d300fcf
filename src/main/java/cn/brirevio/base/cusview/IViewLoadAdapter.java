/*
 * Callback that DefaultFooterViewHolder implements to switch its footer's loading and finished
 * views.
 */
package cn.brirevio.base.cusview;

public interface IViewLoadAdapter {

    void isRecyclerEnd(boolean isEnd);

}
