/*
 * Paged response holding groups of items. getResults and setResults expose the group list through
 * the base response contract, and getItemList flattens it for the list adapter.
 */
package com.qualeno.find.Main.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.ArrayList;
import java.util.List;

public class TradeEntity extends ListResponse<TradeInfoEntity> {

    public List<TradeInfoEntity> items;

    @Override
    public List<TradeInfoEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<TradeInfoEntity> items) {
        this.items = items;
    }

    public List<ItemInfoEntity> getItemList() {
        List<ItemInfoEntity> itemInfoEntityList = new ArrayList<>();
        // Order is kept: groups A with x, y and B with z give x, y, z with parents A, A, B. The
        // same entity objects are stamped and added, not copies.
        for (TradeInfoEntity infoEntity : items) {
            for (ItemInfoEntity entity : infoEntity.items) {
                entity.setParentTitle(infoEntity.title);
                itemInfoEntityList.add(entity);
            }
        }
        return itemInfoEntityList;
    }
}
