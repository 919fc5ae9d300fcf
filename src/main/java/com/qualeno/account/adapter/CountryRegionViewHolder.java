/*
 * Row holder for one country. ButterKnife binds the name and code text views when the holder is
 * built, and bindCountry fills them from a CountryPhoneCodeEntity.
 */
package com.qualeno.account.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import com.qualeno.account.entity.CountryPhoneCodeEntity;
import com.qualeno.main.MainResources.IdRes2;

public class CountryRegionViewHolder extends BaseRecycleViewHolder {


    @BindView(IdRes2.show_country)
    TextView showCountry;
    @BindView(IdRes2.show_code)
    TextView showCode;


    @Override
    public void doBindData(Object o) {
        CountryPhoneCodeEntity data = (CountryPhoneCodeEntity) o;
        bindCountry(data);
    }

    public CountryRegionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCountry(CountryPhoneCodeEntity data){
        // An empty or null display name leaves the country view's current text in place, while the
        // dialing code is always written.
        if (!TextUtils.isEmpty(data.getCountryDisplayName())){
            showCountry.setText(data.getCountryDisplayName());
        }
        showCode.setText(data.getPhoneFormat());
    }
}
