/*
 * Holds the sticky section header row: it binds one text view and shows a group title in it,
 * either through setParentInfo directly or through the base holder's doBindData path.
 */
package com.qualeno.find.Main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.find.R2;

public class StickUserViewHolder extends BaseRecycleViewHolder {

    @BindView(R2.id.parentInfoTv)
    TextView parentInfoTv;

    public StickUserViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setParentInfo(String s) {
        parentInfoTv.setText(s);
    }

    @Override
    public void doBindData(Object model) {
        // The model must be a String; any other type fails this cast with ClassCastException.
        setParentInfo((String) model);
    }
}
