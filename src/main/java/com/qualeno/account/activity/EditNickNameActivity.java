/*
 * Lets the user change their nickname. initDatas fills the field from the "nickName" extra. The
 * save click sends the trimmed text through the presenter only when it differs from that starting
 * value. The presenter's success callback, editNickNameSuccess, stores the new name under
 * "user_name" in the "user_info" preferences and returns it to the caller with result code 1000.
 * The cancel click closes the screen without setting a result.
 */
package com.qualeno.account.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.R;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.ToastUtils;

import com.qualeno.account.mvp.UserContract;
import com.qualeno.main.MainResources;

import java.util.Map;

public class EditNickNameActivity extends BaseParentActivity implements View.OnClickListener, UserContract.EditNickNameView {
    @BindView(R.id.nickName)
    EditText nameEditText;

    @BindView(R.color.item_top_bg)
    TextView cancel_textview;

    @BindView(R.id.save_textview)
    TextView save_textview;

    /**
     * Nickname passed in by the caller; the save click compares against it so an unchanged name is
     * never submitted.
     */
    private String originalNickName;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected UserContract.EditNickNamePresenter newPresenter() {
        return new UserContract.EditNickNamePresenter();
    }

    @Override
    public int getLayoutId() {
        return MainResources.layout.acc_activity_edit_nickname;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // getExtras returns null when the launching intent carries no extras, so callers must
        // always supply a bundle; a missing "nickName" key falls back to an empty string.
        Bundle bundle = getIntent().getExtras();
        originalNickName = bundle.getString("nickName", "");
        nameEditText.setText(originalNickName);
        // Puts the cursor after the last character, e.g. at index 5 for a five-letter name.
        nameEditText.setSelection(originalNickName.length());
    }

    @Override
    public void setListener() {
        save_textview.setOnClickListener(this);
        cancel_textview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Trimmed, so adding only surrounding spaces, e.g. "Tom " against "Tom", counts as no
        // change.
        String nickname = nameEditText.getText().toString().trim();
        if (MainResources.id.save_textview == id) {//确认修改
            if (TextUtils.equals(nickname, originalNickName)) {
                ToastUtils.showToast("没有修改昵称");
            } else {
                // Starts from the shared login parameter map and adds the new name under
                // "nickname".
                Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
                params.put("nickname", nickname);
                ((UserContract.EditNickNamePresenter) mPresenter).reqEditNickName(params);
            }
        } else if (MainResources.id.cancel_textview == id) {//取消
            this.finish();
        }
    }

    @Override
    public void editNickNameSuccess(String nickName) {
        Intent intent = new Intent();
        intent.putExtra("nickName", nickName);
        SharedPreferences.Editor editor = SharePrefUtils.getSp("user_info").edit();
        editor.putString("user_name", nickName);
        // commit writes synchronously, so the stored name is in place before the screen finishes.
        editor.commit();
        // The profile screen matches result code 1000 with its request code 1002 and reads the
        // "nickName" extra to update the name it shows.
        setResult(1000, intent);
        finish();
    }
}
