/*
 * Generic IBaseView contract for lists of T delivered in pages, with list-end and date-range
 * callbacks.
 */
package com.qualeno.main.listener;

import cn.brirevio.base.mvp.IBaseView;

import java.util.List;

/*
 * 分页加载View回调
 */
public interface PagedListView<T> extends IBaseView {

    void setData(List<T> data, boolean isAppended);

    void isListFinish(boolean b);

    /**
     * 帅选内容监听
     */
    void notifyDateRangeChange();
}
