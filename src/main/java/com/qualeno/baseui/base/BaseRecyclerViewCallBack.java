/*
 * Contract through which a list screen receives pages, the end-of-list state and load errors.
 */
package com.qualeno.baseui.base;

import java.util.List;

public interface BaseRecyclerViewCallBack<T> {
    void setData(List<T> data, boolean isAppend);
    void notifyDateRangeChange();
    void isListFinish(boolean isFinish);
    void onResponseError(int errorCode);
}
