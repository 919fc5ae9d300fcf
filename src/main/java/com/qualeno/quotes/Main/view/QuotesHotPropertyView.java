/*
 * onDataLoaded gets a non-null list with its check flags set; onLoadError gets a parse error for
 * any failure that is not an IOException.
 */
package com.qualeno.quotes.Main.view;

import com.qualeno.quotes.Main.model.QuotesHotPropertyListEntity;

import java.util.List;

/**
 * The hot quotes screen as its presenter sees it.
 */
public interface QuotesHotPropertyView {

    void onDataLoaded(List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> data);

    /** The list could not be loaded; errCode is RpcErrorCodes.NETWORK_ERROR when offline. */
    void onLoadError(int errCode);

    void onPageVisible(boolean isRealVisible);

    void onPageHidden(boolean isRealHidden);
}
