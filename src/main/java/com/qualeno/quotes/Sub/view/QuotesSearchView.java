/*
 * The presenter calls setHotCount and then showHotProperties with the same list, which is never
 * null but may be empty.
 */
package com.qualeno.quotes.Sub.view;

import com.qualeno.quotes.Main.model.QuotesHotPropertyListEntity;

import java.util.List;

/**
 * The search preview (hot quotes and history) as its presenter sees it.
 */
public interface QuotesSearchView {

    void setHotCount(int hotSearchCount);

    void showHotProperties(List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> result);
}
