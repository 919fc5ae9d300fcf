/*
 * Callback that receives the number of the page to load next.
 */
package com.qualeno.baseui.widget.endless;

/** Asked for the next page when a list is scrolled to its end. */
public interface ILoadMorePageListener {
    void onLoadMore(int page);
}
