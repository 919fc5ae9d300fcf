/*
 * Binds the letter header of the country list: the whole item view is treated as a text view
 * showing the entry's sort letter.
 */
package com.qualeno.account.adapter;

import android.view.View;
import android.widget.TextView;

import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import com.qualeno.account.entity.CountryPhoneCodeEntity;

public class CountryHeaderViewHolder extends BaseRecycleViewHolder {
    @Override
    public void doBindData(Object o) {
        CountryPhoneCodeEntity data = (CountryPhoneCodeEntity) o;
        bindSort(data);
    }

    public CountryHeaderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The header layout's root view must be a TextView, or this cast fails.
     */
    public void bindSort(CountryPhoneCodeEntity data) {
        ((TextView) itemView).setText(String.valueOf(data.sort));
    }
}
