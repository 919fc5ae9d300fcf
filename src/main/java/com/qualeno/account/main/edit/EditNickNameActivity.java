/*
 * Lets the user edit a nickname handed in by the launching screen and saves it through a
 * NickNamePresenter. doInitData fills the edit box from the "nickName" extra and remembers that
 * starting value. onClick compares the trimmed text against it before asking the presenter to
 * save. The presenter reports back through onNickNameSaved, which returns the new name to the
 * caller and closes the screen.
 */
package com.qualeno.account.main.edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qualeno.account.AccountResIds.IdRes;
import com.qualeno.account.AccountResIds.LayoutRes;
import com.qualeno.account.main.presenter.NickNamePresenter;
import com.qualeno.account.main.view.EditNickNameView;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;

public class EditNickNameActivity extends BaseActivity implements EditNickNameView {
    private EditText nickNameEditText;
    private String originalNickName;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return LayoutRes.acc_activity_edit_nickname;
    }

    @Override
    public void doInitData() {
        nickNameEditText = (EditText) mViewQuery.findViewById(IdRes.nickName);
        // getExtras() must not be null here. A missing or null "nickName" value falls back to "",
        // so the length call below gets 0 instead of dereferencing null.
        originalNickName = getIntent().getExtras().getString("nickName", "");
        nickNameEditText.setText(originalNickName);
        // Puts the cursor after the last character, e.g. position 3 for "Ann".
        nickNameEditText.setSelection(originalNickName.length());
        mViewQuery.addClickListener(IdRes.submit);
        mViewQuery.addClickListener(IdRes.save_textview);
        mViewQuery.addClickListener(IdRes.cancel_textview);
    }

    protected NickNamePresenter createPresenter() {
        return new NickNamePresenter();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        String text = nickNameEditText.getText().toString().trim();

        if (IdRes.save_textview == id) {
            // The comparison uses trimmed text, so "Ann " against an original "Ann" counts as
            // unchanged and only shows a message.
            if (TextUtils.equals(text, originalNickName)) {
                ToastUtils.showMessage("没有修改昵称");
            } else {
                // The progress dialog stays up until the presenter answers; onNickNameSaved closes
                // the whole screen rather than dismissing it.
                showDialog();
                ((NickNamePresenter) mPresenter).saveNickName(nickNameEditText.getText().toString());
            }
        } else if (IdRes.cancel_textview == id) {
            finish();
        }
    }


    @Override
    public void onNickNameSaved(String nickName) {
        Intent intent = new Intent();
        // The name goes back under the same "nickName" key that was read on entry, with result
        // code 1000.
        intent.putExtra("nickName", nickName);
        setResult(1000, intent);
        finish();
    }

}
