/*
 * The callbacks AddressEditPresenter makes: the province tree, which may be null, hiding the
 * loading state after a failure, and the address a save returned.
 */
package com.qualeno.order.view;

import com.qualeno.order.model.address.AddressEntity;
import com.qualeno.order.model.address.ProvinceEntity;

import java.util.List;

/** The address edit screen, as AddressEditPresenter sees it. */
public interface AddressEditView {
    void showProvinceList(List<ProvinceEntity> list);

    void hideLoading();

    void onSaveSuccess(AddressEntity entity);
}
