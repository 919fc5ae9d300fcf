/*
 * A LinearLayoutManager that lets its RecyclerView wrap all its rows and refuses vertical
 * scrolling, so the enclosing scroll view takes it.
 */
package cn.brirevio.artist.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for a list inside a scroll view: the list does not scroll
 * itself, the page does.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        // Auto-measure lets a wrap_content RecyclerView take the full height of its rows.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
