/*
 * Single callback through which a presenter pushes its updated model, passed as Object.
 */
package com.qualeno.quotes.Sub.contract;

/**
 * A quotes list screen as its presenter sees it: told when the presenter's model has new data.
 */
public interface QuotesView {
    void onDataUpdated(Object data);
}
