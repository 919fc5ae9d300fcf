/*
 * Declares no members of its own; it only extends PagedListView for element type T.
 */
package com.qualeno.live.callBack;

import com.qualeno.main.listener.PagedListView;

public  interface BreakNewsRecyclerCallBack<T> extends PagedListView<T> {

}
