/*
 * Renders each CityInfo by its getCityName() value in the platform's simple_list_item_1 row, and
 * inflates only when no recycled view is passed in.
 */
package cn.brirevio.artist.adapter.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.store.user.CityInfo;

/**
 * Cities to pick for a store address or bank card, one name a row.
 */
public class CitySpinerAdapter extends ArrayListAdapter<CityInfo> {

    public CitySpinerAdapter(Context context) {
        super(context);
    }

    /**
     * Because BaseAdapter forwards getDropDownView here, this single method draws both the
     * selection and the drop-down rows; a null item becomes an empty row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        CityInfo item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item == null ? "" : item.getCityName());
        return convertView;
    }
}
