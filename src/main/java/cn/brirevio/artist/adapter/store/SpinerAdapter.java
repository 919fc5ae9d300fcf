/*
 * Renders each SkuDetailInfo by reading its sku_name field in a one-line platform row, and reuses
 * the recycled row when the widget passes one.
 */
package cn.brirevio.artist.adapter.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.store.SkuDetailInfo;

/**
 * Goods to pick on the store chart, one name a row.
 */
public class SpinerAdapter extends ArrayListAdapter<SkuDetailInfo> {

    public SpinerAdapter(Context context) {
        super(context);
    }

    /**
     * BaseAdapter sends drop-down rendering here as well, so both views share the layout; a null
     * item from an out-of-range position displays as empty text.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        SkuDetailInfo item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item == null ? "" : item.sku_name);
        return convertView;
    }
}
