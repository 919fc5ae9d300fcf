/*
 * Screen for editing the account's introduction. doInitData fills the field from the "introduce"
 * extra. Save accepts the text only if its trimmed form differs from that extra and the text is at
 * most 20 characters; it then shows a progress dialog and sends the text to EditDescPresenter.
 * onUpdateSuccess returns the new text under "desc" with result code 2000 and closes the screen.
 */
package com.qualeno.account.main.edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.R2;
import com.qualeno.account.main.presenter.EditDescPresenter;
import com.qualeno.account.main.view.EditDescView;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;

public class EditDescActivity extends BaseActivity implements EditDescView {

    @BindView(R2.id.desc_edit)
    EditText etDesc;
    @BindView(R2.id.save_textview)
    TextView tvSave;
    String description = "";

    @Override
    protected BasePresenter doGetPresenter() {
        // The base class stores this as mPresenter, which onClick casts to EditDescPresenter, so
        // an override of createPresenter must return that type.
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return AccountResIds.LayoutRes.activity_edit_desc;
    }

    protected EditDescPresenter createPresenter() {
        return new EditDescPresenter();
    }

    @Override
    public void doInitSubViews(View v) {
        super.doInitSubViews(v);
        ButterKnife.bind(this);
        // Save and the field use this activity as their listener, while cancel reaches onClick
        // through the @OnClick binding.
        tvSave.setOnClickListener(this);
        etDesc.setOnClickListener(this);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Without extras, description stays empty and the field starts blank.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        description = getIntent().getExtras().getString("introduce", "");
        if (!TextUtils.isEmpty(description)) {
            etDesc.setText(description);
        }
        // This puts the cursor after the existing text.
        etDesc.setSelection(description.length());
    }

    @Override
    @OnClick({R2.id.cancel_textview})
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        String text = etDesc.getText().toString().trim();
        if (AccountResIds.IdRes.save_textview == id) {
            // The trimmed text is compared with the original, so adding only spaces counts as no
            // change.
            if (TextUtils.equals(text, description)) {
                ToastUtils.show("没有修改简介");
            } else if (etDesc.getText().toString().length() > 20) {
                ToastUtils.show("简介过长");
            } else {
                showDialog();
                ((EditDescPresenter) mPresenter).updateDescription(etDesc.getText().toString());
            }
        } else if (id == AccountResIds.IdRes.cancel_textview) {
            finish();
        }
    }

    @Override
    public void showMessage(String str) {
        ToastUtils.show(str);
    }

    /**
     * 修改简介成功
     *
     * @param str
     */
    @Override
    public void onUpdateSuccess(String str) {
        Intent intent = new Intent();
        intent.putExtra("desc", str);
        // The caller must test for result code 2000, not RESULT_OK, to read "desc".
        setResult(2000, intent);
        finish();
    }
}
