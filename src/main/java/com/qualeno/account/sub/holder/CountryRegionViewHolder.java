/*
 * Recycler row that shows a country's display name and its formatted phone code. The adapter's
 * generic doBindData casts the item to the entity and hands it to bindEntity.
 */
package com.qualeno.account.sub.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.R2;
import com.qualeno.account.entity.CountryPhoneCodeEntity;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

public class CountryRegionViewHolder extends BaseRecycleViewHolder {

	@BindView(R2.id.show_country)
	TextView showCountry;
	@BindView(R2.id.show_code)
	TextView showCode;

	@Override
	public void doBindData(Object t) {
		// An item of any other type makes this cast throw a ClassCastException.
		CountryPhoneCodeEntity phoneCodeEntity = (CountryPhoneCodeEntity) t;
		bindEntity(phoneCodeEntity);
	}

	public CountryRegionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

	public void bindEntity(CountryPhoneCodeEntity codeEntity) {
		// When the name is empty, the country view keeps whatever text it already had; the code
		// view is set every time.
		if (!TextUtils.isEmpty(codeEntity.getCountryDisplayName())){
			showCountry.setText(codeEntity.getCountryDisplayName());
		}
		showCode.setText(codeEntity.getPhoneFormat());
	}
}
