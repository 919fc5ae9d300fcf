/*
 * Feeds country entries to a RecyclerView and to the sticky-header decoration. Rows show the
 * country name and dialing code. Each run of entries sharing a sort letter gets one header. The
 * decoration calls getHeaderId for each position to find where a new header starts, then creates
 * and binds a header holder for that position. Row data is read from the base adapter's mData.
 */
package com.qualeno.account.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.base.adapter.BaseRecycleAdapter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.qualeno.account.entity.CountryPhoneCodeEntity;
import com.qualeno.main.MainResources.LayoutRes;

public class CountryRegionAdapter extends BaseRecycleAdapter implements StickyRecyclerHeadersAdapter {

    @Override
    public void binderItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindCountryHolder((CountryRegionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return createCountryHolder(parent, viewType);
    }

    public void bindCountryHolder(CountryRegionViewHolder holder, int position) {
        // The position indexes mData directly, so it must lie within the current list.
        CountryPhoneCodeEntity data = (CountryPhoneCodeEntity) mData.get(position);
        holder.bindCountry(data);
    }

    public CountryRegionViewHolder createCountryHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.acc_recycle_item_header_country_region, parent, false);
        return new CountryRegionViewHolder(inflate);
    }

    @Override
    public long getHeaderId(int position) {
        // Entries whose sort starts with the same letter get the same id, so the decoration draws
        // one header per letter. For example, sort "C" gives id 67. A missing item yields -1.
        CountryPhoneCodeEntity countryPhoneCodeEntity = (CountryPhoneCodeEntity) getItemAtPosition(position);
        if (countryPhoneCodeEntity == null) {
            return -1l;
        }

        return countryPhoneCodeEntity.sort.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeaderHolder((CountryHeaderViewHolder)holder,position);
    }

    public void bindHeaderHolder(CountryHeaderViewHolder holder, int position) {
        // The header text comes from the entry at the given position, whose sort letter also
        // produced its header id.
        CountryPhoneCodeEntity data = (CountryPhoneCodeEntity) getItemAtPosition(position);
        holder.bindSort(data);

    }

    public CountryHeaderViewHolder createHeaderHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.acc_recycle_item_country_region, parent, false);
        return new CountryHeaderViewHolder(inflate);
    }
}
