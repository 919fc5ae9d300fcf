/*
 * Ad slot list whose results map onto the items field.
 */
package com.qualeno.advertisement.model.ad;

import com.qualeno.global.model.BaseListModel;

import java.util.List;

public class AdListEntity extends BaseListModel<AdEntity> {
    public List<AdEntity> items;


    @Override
    public List<AdEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<AdEntity> result) {
        items = result;
    }


    /**
     * Returns null for a null or empty list, otherwise the first entry.
     */
    public AdEntity getFirstAdEntity(){
        if(items != null && items.size()>0){
            return items.get(0);
        }
        return null;
    }
}
