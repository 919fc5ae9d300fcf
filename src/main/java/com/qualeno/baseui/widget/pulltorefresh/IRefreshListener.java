/*
 * Callback fired by PullToRefreshAdapterView when a refresh begins.
 */
package com.qualeno.baseui.widget.pulltorefresh;

public interface IRefreshListener {
    void onRefresh();
}
