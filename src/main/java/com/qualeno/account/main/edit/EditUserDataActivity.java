/*
 * Shows the user's account page and routes its actions. doInitSubViews binds the views, shows the
 * loading dialog and asks EditUserDataPresenter to load the account, passing this activity as the
 * RpcCallback. onSuccess fills the nickname, username, introduction and avatar, the three bind
 * checkboxes and the masked phone and email rows; onFailure picks an error view. Row clicks either
 * open a sub-screen for a result or call the presenter, and onActivityResult turns those results
 * into a direct row update, a presenter call or a reload. finish always reports RESULT_OK to the
 * caller.
 */
package com.qualeno.account.main.edit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import com.umeng.socialize.UMShareAPI;
import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.RequestCodes;
import com.qualeno.account.main.Manager.AccountEventType;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.presenter.EditUserDataPresenter;
import com.qualeno.account.main.view.EditUserDataView;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.widget.BindCheckBox;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.global.image.ImagePlaceholder;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.navigation.ActivityLauncher;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.exception.RpcErrorCodes;

/**
 * Acts as both the presenter's view and the callback for account loads, so load results arrive in
 * onSuccess and onFailure below.
 */
public class EditUserDataActivity extends BaseActivity implements EditUserDataView, RpcCallback<AccountInfoEntity> {
    @BindView(R2.id.edit_more)
    SettingItemView editMore;
    @BindView(R2.id.headImg)
    WscnImageView headImg;
    @BindView(R2.id.headImg_layout)
    RelativeLayout headImaLayout;
    @BindView(R2.id.headPic)
    SettingItemView headPic;
    @BindView(R2.id.userName)
    SettingItemView userName;
    @BindView(R2.id.nickName)
    SettingItemView nickName;
    @BindView(R2.id.bindTel)
    SettingItemView bindTel;
    @BindView(R2.id.bindMail)
    SettingItemView bindMail;
    @BindView(R2.id.weixin)
    BindCheckBox weixin;
    @BindView(R2.id.qq)
    BindCheckBox qq;
    @BindView(R2.id.sina)
    BindCheckBox sina;
    @BindView(R2.id.revisePassword)
    SettingItemView revisePassword;
    @BindView(R2.id.logout)
    SettingItemView logout;
    @BindView(R2.id.user_introduce_desc)
    SettingItemView introduce;
    @BindView(R2.id.logout_button)
    Button btLogout;


    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return true;
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_personal_data;
    }

    /**
     * Factory used by doGetPresenter; every cast of mPresenter in this class assumes it returns an
     * EditUserDataPresenter.
     */
    protected EditUserDataPresenter createPresenter() {
        return new EditUserDataPresenter();
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Binding must come before bindClickListeners, because the annotated fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        bindClickListeners();
        // The loading dialog is shown before the first load. onSuccess or onFailure
        // dismisses it.
        showDialog();
        ((EditUserDataPresenter) mPresenter).loadUserInfo(this);
    }

    /**
     * Routes every row, checkbox, the avatar area and the logout button to onClick, which tells
     * them apart by view id.
     */
    private void bindClickListeners() {
        editMore.setOnClickListener(this);
        headPic.setOnClickListener(this);
        nickName.setOnClickListener(this);
        bindMail.setOnClickListener(this);
        bindTel.setOnClickListener(this);
        revisePassword.setOnClickListener(this);
        weixin.setOnClickListener(this);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        logout.setOnClickListener(this);
        headImaLayout.setOnClickListener(this);
        introduce.setOnClickListener(this);
        btLogout.setOnClickListener(this);
        // Retry from the network error view reloads directly, without showing the loading dialog
        // first.
        viewManager.setNetErrorListener(view -> ((EditUserDataPresenter) mPresenter).loadUserInfo(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.edit_more == id) {
            ActivityLauncher.launch(this, EditUserInfoActivity.class);
        } else if (R.id.headPic == id) {
            openPhotoSelect();
        } else if (id == R.id.headImg_layout) {
            openPhotoSelect();
        } else if (R.id.nickName == id) {
            Bundle args = new Bundle();
            // Passes the displayed nickname, trimmed, as the starting value; the edited one
            // returns under request code 1002 with result code 1000.
            args.putString("nickName", nickName.getRightText().trim());
            ActivityLauncher.launchForResult(this, EditNickNameActivity.class, 1002, args);
        } else if (R.id.bindTel == id) {
            // A non-empty mobile number means the phone row offers unbinding, matching the 解绑手机号
            // label set in updatePhoneView; only an empty number opens EditTelActivity.
            if (!TextUtils.isEmpty(((EditUserDataPresenter) mPresenter).getAccountInfo().mobile)) {
                showUnbindPhoneDialog();
            } else {
                Bundle args = new Bundle();
                // This branch is reached only when mobile is null or empty, so that is the value
                // passed on.
                args.putString("mobile", ((EditUserDataPresenter) mPresenter).getAccountInfo().mobile);
                ActivityLauncher.launchForResult(this, EditTelActivity.class, RequestCodes.REQUEST_BIND, args);
            }
        } else if (R.id.bindMail == id) {
            Bundle args = new Bundle();
            args.putString("email", ((EditUserDataPresenter) mPresenter).getAccountInfo().email);
            // The phone and mail screens both use REQUEST_BIND; onActivityResult reloads the
            // account when either returns RESULT_OK.
            ActivityLauncher.launchForResult(this, EditMailActivity.class, RequestCodes.REQUEST_BIND, args);
        } else if (R.id.revisePassword == id) {
            ActivityLauncher.launch(this, com.qualeno.account.activity.EditPassWordActivity.class);
        } else if (R.id.logout == id || R.id.logout_button == id) {
            // onLogoutSuccess closes this screen once the presenter reports the logout as done.
            showDialog();
            ((EditUserDataPresenter) mPresenter).logout();
        } else if (R.id.qq == id) {
            ((EditUserDataPresenter) mPresenter).bindQQ(this, qq.isChecked());
        } else if (R.id.weixin == id) {
            ((EditUserDataPresenter) mPresenter).bindWeixin(this, weixin.isChecked());
        } else if (R.id.sina == id) {
            ((EditUserDataPresenter) mPresenter).bindSina(this, sina.isChecked());
        } else if (R.id.user_introduce_desc == id) {
            Bundle args = new Bundle();
            args.putString("introduce", introduce.getRightText().trim());
            // The edited introduction returns under request code 2002 with result code 2000 and
            // the extra key desc, not introduce.
            ActivityLauncher.launchForResult(this, EditDescActivity.class, 2002, args);
        }
    }

    /**
     * Confirming asks the presenter to unbind the mobile number; cancelling only closes the
     * dialog.
     */
    private void showUnbindPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否要解绑手机号");
        builder.setPositiveButton("解绑", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((EditUserDataPresenter) EditUserDataActivity.this.mPresenter).unbindMobile();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void openPhotoSelect() {
        // The chosen photo comes back under REQUEST_PHOTO_SELECT, which onActivityResult hands to
        // the presenter, as it does REQUEST_PHOTO_CROP.
        ActivityLauncher.launchForResult(this, PhotoSelectActivity.class, EditUserDataPresenter.REQUEST_PHOTO_SELECT);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showAvatar(String avatarUrl) {
        // Posts the new avatar URL as AVATAR_CHANGED for other subscribers before showing it here
        // with the placeholder resource.
        EventCenter.getInstance().post(AccountEventType.AVATAR_CHANGED, avatarUrl);
        ImageLoader.display(avatarUrl, headImg, ImagePlaceholder.getResId(), 2);
    }

    @Override
    public void onLogoutSuccess() {
        // finish is overridden below, so leaving after logout reports RESULT_OK.
        finish();
    }

    @Override
    public void refreshUserInfo() {
        ((EditUserDataPresenter) mPresenter).loadUserInfo(this);
    }

    @Override
    public void updateBindStatus(AccountInfoEntity accountInfoEntity) {
        // Mirrors the three bind flags onto the checkboxes; a null entity or any other exception
        // is printed and stops the remaining updates.
        try {
            if (accountInfoEntity.qq_bind) {
                qq.setChecked(true);
            } else {
                qq.setChecked(false);
            }

            if (accountInfoEntity.weixin_bind) {
                weixin.setChecked(true);
            } else {
                weixin.setChecked(false);
            }

            if (accountInfoEntity.weibo_bind) {
                sina.setChecked(true);
            } else {
                sina.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first given to UMShareAPI, whichever branch below then handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A matching request code with a different result code or null data falls through to the
        // later checks and so may reach onActivityShareResult.
        if (requestCode == 1002 && resultCode == 1000 && data != null) {
            String nickNameStr = data.getStringExtra("nickName");
            nickName.setRightText(nickNameStr);
        } else if (requestCode == 2002 && resultCode == 2000 && data != null) {
            String introduceStr = data.getStringExtra("desc");
            introduce.setRightText(introduceStr);
        } else if (requestCode == EditUserDataPresenter.REQUEST_PHOTO_SELECT || requestCode == EditUserDataPresenter.REQUEST_PHOTO_CROP) {
            // Shows the loading dialog before the presenter processes the photo result; resultCode
            // is not checked here, so a cancelled pick also reaches the presenter.
            showDialog();
            ((EditUserDataPresenter) mPresenter).handleActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == RequestCodes.REQUEST_BIND && resultCode == RESULT_OK) {
            ((EditUserDataPresenter) mPresenter).loadUserInfo(this);
        } else {
            // Results not matched above go to the base class's onActivityShareResult.
            super.onActivityShareResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(AccountInfoEntity data, boolean isFormCache) {
        // isFormCache is not read, so cached and fresh data update the screen the same way.
        dismissDialog();
        viewManager.showContentView();
        ((EditUserDataPresenter) mPresenter).cacheAccountInfo(data);
        updateBindStatus(data);
        nickName.setRightText(data.display_name);
        userName.setRightText(data.username);
        introduce.setRightText(data.introduction);
        // Unlike showAvatar, this display passes 0 for both the placeholder and the last argument.
        ImageLoader.display(data.avatar, headImg, 0, 0);
        refreshBindViews(data);
    }


    /**
     * The phone and mail rows are refreshed only while LoginManager reports a login; otherwise
     * they keep their previous texts.
     */
    private void refreshBindViews(AccountInfoEntity accountInfoEntity) {
        if (LoginManager.getInstance().isLogin()) {
            updatePhoneView(accountInfoEntity);
            updateEmailView(accountInfoEntity);
        }
    }

    private void updateEmailView(AccountInfoEntity account) {
        String email = account.email;
        if (!TextUtils.isEmpty(email)) {
            bindMail.setLeftText("修改邮箱");
            String temp = email;
            // An address made only of spaces, or one without @, changes the label but leaves the
            // right text as it was.
            if (temp.trim().length() > 0) {
                int index = temp.indexOf("@");
                if (index != -1) {
                    // short local parts are masked entirely, longer ones keep their first three characters
                    String endStr = temp.substring(index);
                    if (index < 4) {
                        bindMail.setRightText("****" + endStr);
                    } else {
                        String startStr = temp.substring(0, 3);
                        bindMail.setRightText(startStr + "****" + endStr);
                    }
                }
            }
        } else {
            bindMail.setLeftText("绑定邮箱");
            bindMail.setRightText("");
        }
    }

    /**
     * An empty number shows the bind label and clears the text; otherwise the row offers unbinding
     * and shows the number masked, so 13812345678 becomes 138****5678.
     */
    private void updatePhoneView(AccountInfoEntity account) {
        String phoneNumber = account.mobile;
        if (TextUtils.isEmpty(phoneNumber)) {
            bindTel.setLeftText("绑定手机号");
            bindTel.setRightText("");
        } else {
            bindTel.setLeftText("解绑手机号");
            // masks the digits between the first three and the eighth
            String temp = phoneNumber;
            // The length minus the length of substring(3) is 3, so startStr is the first three
            // characters; with endStr taken from index 7, the number needs at least seven
            // characters or substring throws.
            String startStr = phoneNumber.substring(0, phoneNumber.length() - temp.substring(3).length());
            String endStr = temp.substring(7);
            bindTel.setRightText(startStr + "****" + endStr);
        }
    }

    @Override
    public void onFailure(int code, String error) {
        dismissDialog();
        // Network errors show the network error view, whose retry listener reloads; any other code
        // shows the load error view.
        if (code == RpcErrorCodes.NETWORK_ERROR) {
            viewManager.showNetworkErrorView();
        } else {
            viewManager.showLoadErrorView();
        }
    }

    @Override
    public void finish() {
        // Every close through finish reports RESULT_OK, including the one after logout.
        setResult(RESULT_OK);
        super.finish();
    }
}
