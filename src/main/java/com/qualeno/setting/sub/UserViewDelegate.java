/*
 * Drives the user header of the settings screen. The constructor binds the header views from a
 * root view and routes taps on all of them to one handler. updateUser fills in the names,
 * description and avatars from an account entity, or shows logged-out text when the entity is
 * null. Taps open the user-data editor only when the login check passes; once a user is shown, the
 * description text opens the description editor instead.
 */
package com.qualeno.setting.sub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.edit.EditDescActivity;
import com.qualeno.account.main.edit.EditUserDataActivity;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.global.app.AppContextHolder;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.launcher.ActivityLauncher;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.setting.R;
import com.qualeno.setting.R2;

public class UserViewDelegate implements View.OnClickListener {
    @BindView(R2.id.layout_user) View layout;
    @BindView(R2.id.img_avatar) WscnImageView ivAvatarClose;
    @BindView(R2.id.username_textview) TextView tvUsernameClose;
    @BindView(R2.id.img_avatar_icon) WscnImageView ivAvatarOpen;
    @BindView(R2.id.user_view_collapsing_username_textview) TextView tvUserNameOpen;
    @BindView(R2.id.user_view_collapsing_userdesc_textview) TextView tvUserDescOpen;
    /**
     * Taken from the root view and used both to launch screens and, cast to Activity, for
     * startActivityForResult.
     */
    private Context context;
    /**
     * Passed to startActivityForResult, so the result of the user-data editor comes back to the
     * hosting Activity under this code.
     */
    private int requestCode = 2909;

    public UserViewDelegate(View rootView) {
        context = rootView.getContext();
        // Binding must come before setListeners, which dereferences the bound fields.
        ButterKnife.bind(this, rootView);
        setListeners();
    }

    private void setListeners() {
        layout.setOnClickListener(this);
        ivAvatarClose.setOnClickListener(this);
        ivAvatarOpen.setOnClickListener(this);
        tvUsernameClose.setOnClickListener(this);
        tvUserNameOpen.setOnClickListener(this);
        tvUserDescOpen.setOnClickListener(this);
    }

    public void updateUser(final AccountInfoEntity accountInfo) {
        if (accountInfo == null) {
            tvUsernameClose.setText(R.string.not_login);
            tvUserNameOpen.setText(R.string.not_login);
            tvUserDescOpen.setText(R.string.not_have_account);
            // Null means logged out. The description's listener is removed entirely, so it no
            // longer reacts even to the user-data handler set in setListeners until a non-null
            // account is shown again.
            tvUserDescOpen.setOnClickListener(null);
            ImageLoader.loadImage(AppContextHolder.getContext(), ivAvatarClose, 0);
            ImageLoader.loadImage(AppContextHolder.getContext(), ivAvatarOpen,0);
        } else {
            tvUsernameClose.setText(accountInfo.display_name);
            tvUserNameOpen.setText(accountInfo.display_name);
            String desc;
            // An empty or null introduction shows the fixed prompt text instead of a blank line.
            if (TextUtils.isEmpty(accountInfo.introduction)) {
                desc = "编辑简介";
            } else {
                desc = accountInfo.introduction;
            }
            tvUserDescOpen.setText(desc);
            // Replaces the shared handler for the description only. accountInfo is final because
            // this listener captures it and sends its introduction, possibly null, under the key
            // introduce.
            tvUserDescOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("introduce", accountInfo.introduction);
                    ActivityLauncher.startActivity(context, EditDescActivity.class, bundle);
                }
            });
            ImageLoader.loadImageWithType(ImageUrlHelper.buildUrl(accountInfo.avatar, ivAvatarClose), ivAvatarClose,0, 2);
            ImageLoader.loadImageWithType(ImageUrlHelper.buildUrl(accountInfo.avatar, ivAvatarOpen), ivAvatarOpen,0, 2);
        }
    }

    @Override
    public void onClick(View v) {
        if (LoginManager.getInstance().checkLogin(context, true, null)) {
            // The cast requires the root view's context to be an Activity; otherwise this throws
            // ClassCastException.
            ActivityLauncher.startActivityForResult((Activity) context, EditUserDataActivity.class, requestCode);
        }
    }


}
