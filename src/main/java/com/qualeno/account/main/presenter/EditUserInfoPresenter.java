/*
 * Fetches the account info endpoint as an AccountUpdateEntity to fill the form, and saves the form
 * with a PUT of its ten fields to the same endpoint. Load and save are independent and nothing is
 * cached here, so the entity passed to submit is the only source of the sent values.
 */
package com.qualeno.account.main.presenter;

import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.entity.AccountUpdateEntity;
import com.qualeno.account.main.view.EditUserInfoView;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.RpcCallback;

/** Loads and saves the more user info (real name, birthday, gender, education...). */
public class EditUserInfoPresenter extends BasePresenter<EditUserInfoView> {

    public void loadUserInfo() {
        new ApiRequest<AccountUpdateEntity>(new RpcCallback<AccountUpdateEntity>() {
            @Override
            public void onSuccess(AccountUpdateEntity data, boolean fromCache) {
                // A null body is ignored without a message, so the form keeps whatever it showed.
                if (getViewRef() != null && data != null) {
                    getViewRef().showUserInfo(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getViewRef() != null) {
                    getViewRef().showToast(msg);
                }
            }
        }, ApiRequest.GET, AccountApi.INFO, AccountUpdateEntity.class).start();
    }

    /**
     * Every field is sent on each save, whatever the user changed. An entity not filled from
     * loadUserInfo would therefore send whatever its getters return for the fields the user never
     * touched.
     */
    public void submit(AccountUpdateEntity entity) {
        new ApiRequest<Object>(new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                // A fixed success toast comes before onSaveSuccess; both are skipped when no view
                // is attached.
                if (getViewRef() != null) {
                    getViewRef().showToast("保存成功");
                    getViewRef().onSaveSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getViewRef() != null) {
                    getViewRef().showToast(msg);
                }
            }
        }, ApiRequest.PUT, AccountApi.INFO, Object.class)
                .param("gender", entity.getGender())
                .param("real_name", entity.getReal_name())
                .param("birthday", entity.getBirthday())
                .param("introduction", entity.getIntroduction())
                .param("personal_link", entity.getPersonal_link())
                .param("education", entity.getEducation())
                .param("position", entity.getPosition())
                .param("income", entity.getIncome())
                .param("hobby", entity.getHobby())
                .param("industry", entity.getIndustry())
                .start();
    }
}
