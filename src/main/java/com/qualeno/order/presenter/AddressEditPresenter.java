/*
 * Runs two independent requests and reports to AddressEditView through getViewRef. That reference
 * may be null once the view is gone, so every callback checks it. Provinces are cached in a field
 * after the first load that returns data, and a failure leaves the cache null so the next call
 * tries again. Both kinds of failure show the server's message and end the view's loading state.
 */
package com.qualeno.order.presenter;

import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.order.api.OrderApi;
import com.qualeno.order.model.address.AddressEntity;
import com.qualeno.order.model.address.ProvinceEntity;
import com.qualeno.order.model.address.ProvinceListEntity;
import com.qualeno.order.view.AddressEditView;
import com.qualeno.rpc.RpcCallback;

import java.util.List;

/**
 * Saves a shipping address (a new one, or the one with the entity's id) and loads the provinces
 * with their cities and counties for the area picker; the province list is loaded once.
 */
public class AddressEditPresenter extends BasePresenter<AddressEditView> {

    /**
     * The cached province tree; it stays null until a load returns data.
     */
    private List<ProvinceEntity> provinces;

    public void loadProvinces() {
        // A cached list is shown at once and no request is made.
        if (provinces != null) {
            if (getViewRef() != null) {
                getViewRef().showProvinceList(provinces);
            }
            return;
        }
        new ApiRequest<ProvinceListEntity>(new RpcCallback<ProvinceListEntity>() {
            @Override
            public void onSuccess(ProvinceListEntity data, boolean fromCache) {
                // A null response stores null, so the view receives null and the next call
                // requests the list again.
                provinces = data == null ? null : data.getResults();
                if (getViewRef() != null) {
                    getViewRef().showProvinceList(provinces);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
                if (getViewRef() != null) {
                    getViewRef().hideLoading();
                }
            }
        }, ApiRequest.GET, OrderApi.PROVINCES, ProvinceListEntity.class).start();
    }

    /**
     * Sends the entity's fields as one POST; the view gets the address the server returns, not the
     * one passed in.
     */
    public void saveAddress(AddressEntity entity) {
        ApiRequest<AddressEntity> request = new ApiRequest<AddressEntity>(new RpcCallback<AddressEntity>() {
            @Override
            public void onSuccess(AddressEntity saved, boolean fromCache) {
                if (getViewRef() != null) {
                    getViewRef().onSaveSuccess(saved);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
                if (getViewRef() != null) {
                    getViewRef().hideLoading();
                }
            }
        }, ApiRequest.POST, OrderApi.ADDRESS, AddressEntity.class);
        // A negative id means a new address, so no id is sent; any id of zero or more updates that
        // address.
        if (entity.id >= 0) {
            request.param("id", entity.id);
        }
        // Only these fields are posted; the chained params go into the same request before start
        // sends it.
        request.param("receiver", entity.receiver)
                .param("phone_number", entity.phone_number)
                .param("city", entity.city)
                .param("address", entity.address)
                .param("is_default", entity.is_default)
                .start();
    }
}
