/*
 * Dialog fragment with an ok and a no button: ok opens the reset-password screen and then closes
 * the dialog, and no only closes it. ButterKnife wires both click handlers after the base class
 * has set up the content view. The width is 350 dp, converted to pixels.
 */
package com.qualeno.account.sub.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.R2;
import com.qualeno.account.main.edit.ResetPasswordActivity;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.helper.utils.navigation.ActivityLauncher;
import com.qualeno.helper.utils.display.DensityUtil;

public class RevisePwdNotifyDialog extends BaseDialogFragment {

    @Override
    public int doGetContentViewId() {
        return AccountResIds.LayoutRes.acc_dialog_revise_notify_pwd;
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Binding needs the root view the base class has just prepared, so it has to come after
        // the super call.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getDialogWidth() {
        return DensityUtil.dip2px(350);
    }


    @OnClick(R2.id.tv_ok)
    public void ok(View view) {
        ActivityLauncher.start(getActivity(), ResetPasswordActivity.class);
        dismiss();
    }

    @OnClick(R2.id.tv_no)
    public void no(View view) {
        dismiss();
    }
}
