/*
 * Reuses OperationAdapter's inflation, binding and click wiring, then sets each cell's label text
 * to white.
 */
package com.qualeno.share.dialog;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.share.R;
import com.qualeno.share.ShareItem;

import java.util.List;

public class WhiteTextAdapter extends OperationAdapter {
    public WhiteTextAdapter(List<ShareItem> items) {
        super(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The color is set after the parent binds, on every call, so recycled cells get it too.
        convertView=super.getView(position, convertView, parent);
        ((TextView)convertView.findViewById(R.id.tv_operation)).setTextColor(Color.WHITE);
        return convertView;
    }
}
