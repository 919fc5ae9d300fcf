/*
 * The calls the reading history presenter makes into its list screen: new rows, whether more can
 * load, and a redraw after a row is deleted.
 */
package com.qualeno.find.Main.widget;

import com.qualeno.data.entity.NewsReadEntity;

import java.util.List;

/** The reading history screen as its presenter sees it. */
public interface NewsHistoryView {
    void setData(List<NewsReadEntity> data, boolean cleanOldData);

    void onResponseError(int code);

    void notifyDateRangeChange();

    void isListFinish(boolean isFinish);
}
