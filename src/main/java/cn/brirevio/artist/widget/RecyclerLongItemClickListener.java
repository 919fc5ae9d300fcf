/*
 * Callback for a long press on a RecyclerView row, given the row view and its adapter position.
 */
package cn.brirevio.artist.widget;

import android.view.View;

/**
 * Long click on a row of a RecyclerView; true when the click was consumed.
 */
public interface RecyclerLongItemClickListener {

    boolean onItemLongClickListener(View view, int position);
}
