/*
 * Shows plain bank-name strings in the platform's one-line row layout, simple_list_item_1, and
 * reuses a recycled row when one is passed in.
 */
package cn.brirevio.artist.adapter.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;

/**
 * Banks to pick for a withdrawal, one name a row.
 */
public class BankSpinerAdapter extends ArrayListAdapter<String> {

    public BankSpinerAdapter(Context context) {
        super(context);
    }

    /**
     * BaseAdapter's getDropDownView calls this method by default, so the drop-down rows share this
     * layout; a null entry shows as empty text.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        String item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item == null ? "" : item);
        return convertView;
    }
}
