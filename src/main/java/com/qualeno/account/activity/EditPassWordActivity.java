/*
 * Password-change screen. The submit click reads the old password and the new password typed
 * twice. It stops with a toast if the old one is empty, if the new one is empty, or if the two
 * entries differ; otherwise it sends all three through the presenter and shows the loading
 * indicator. The presenter answers through onResetSucc, which hides loading and closes the screen
 * 1.2 seconds later, or through onResetFail, which only hides loading. initDatas and setListener
 * are empty because the binding class wires the click.
 */
package com.qualeno.account.activity;

import io.reactivex.Observable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.R;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.account.mvp.UserContract;
import com.qualeno.main.MainResources;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EditPassWordActivity extends BaseParentActivity implements UserContract.EditPassWordView {

    @BindView(R.color.bright_foreground_disabled_material_dark)
    EditText et_old_password;

    @BindView(R.id.second)
    EditText second;

    @BindView(R.id.third)
    EditText third;

    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return MainResources.layout.acc_activity_edit_password;
    }

    protected UserContract.EditPassWordPresenter newPresenter() {
        return new UserContract.EditPassWordPresenter();
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @OnClick(R.id.submit)
    public void onClick(View v) {
        if (v.getId() == MainResources.id.submit) {
            // Within this method, the local first holds the text of the field second (the new
            // password) and the local second holds the text of the field third (the confirmation),
            // shadowing the field named second.
            String first = second.getText().toString();
            String second = third.getText().toString();
            String oldPassord = et_old_password.getText().toString();
            if (TextUtils.isEmpty(oldPassord)) {
                showToastMessage("旧密码不能为空");
                return;
            }
            if (TextUtils.isEmpty(first)) {
                showToastMessage("新密码不能为空");
                return;
            }
            // Only the first entry is checked for emptiness; an empty confirmation is caught here
            // because it cannot equal a non-empty password.
            if (!TextUtils.equals(first, second)) {
                showToastMessage("两次输入不一致");
                return;
            }

            Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
            params.put("passwd", first);
            params.put("passwd_confirmation", second);
            params.put("oldpasswd", oldPassord);
            ((UserContract.EditPassWordPresenter) mPresenter).reqEditPassWord(params);
            // Loading is shown after the request call; onResetSucc or onResetFail hides it again.
            showLoading();
        }
    }

    @Override
    public void onResetSucc() {
        hideLoading();
        // Closes the screen 1200 ms later through an RxJava delay; the emitted empty string is
        // ignored.
        Observable.just("").delay(1200, TimeUnit.MILLISECONDS).subscribe(s -> finish());
        }
        @Override
        public void onResetFail () {
            hideLoading();
        }

        @Override
        public void initDatas (Bundle savedInstanceState){

        }

        @Override
        public void setListener () {

        }
    }
