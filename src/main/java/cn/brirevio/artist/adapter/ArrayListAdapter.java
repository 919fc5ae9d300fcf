/*
 * Backs list and spinner widgets with a List held in mList: subclasses only write getView, while
 * the count, item lookup and item id come from here. Callers replace or grow the items through
 * setList and addList, and both ask attached views to redraw.
 */
package cn.brirevio.artist.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over an ArrayList: subclasses write getView; setList replaces the items and
 * redraws, addList appends.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * The caller's list is stored as given, not copied, so later changes to that list appear on
     * the next redraw; it may also be null after setList(null), which getCount and getItem treat
     * as empty.
     */
    protected List<T> mList;

    public ArrayListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public ArrayListAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /** Replaces the items; the list is redrawn only when notify is true. */
    public void setList(List<T> list, boolean notify) {
        this.mList = list;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Appends into the held list itself, so a list passed to the constructor or to setList must
     * support addAll; a null argument adds nothing but still triggers a redraw.
     */
    public void addList(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        // Negative or out-of-range positions give null instead of throwing: with 3 items, position
        // 3 returns null.
        return mList == null || position < 0 || position >= mList.size() ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot, not the item, when the list
        // changes.
        return position;
    }
}
