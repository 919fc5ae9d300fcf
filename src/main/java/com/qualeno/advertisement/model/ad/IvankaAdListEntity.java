/*
 * Page of IvankaAdEntity results, with item_count as the reported total.
 */
package com.qualeno.advertisement.model.ad;

import com.qualeno.global.model.BaseListModel;

import java.util.List;

public class IvankaAdListEntity extends BaseListModel<IvankaAdEntity> {
    public int item_count;

    public List<IvankaAdEntity> items;

    @Override
    public List<IvankaAdEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<IvankaAdEntity> result) {
        items = result;
    }


    /**
     * Reports item_count as received, which can differ from the number of items held.
     */
    @Override
    public long getTotalCount() {
        return item_count;
    }

    /**
     * 获取第一条广告
     */
    public IvankaAdEntity getIvankaAdEntity() {
        // Null for a null or empty list, otherwise the first ad.
        if (getResults() != null && getResults().size() > 0) {
            return getResults().get(0);
        }
        return null;
    }
}
