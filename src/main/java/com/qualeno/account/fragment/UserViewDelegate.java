/*
 * Draws the user's profile in both the expanded and compact header views, bound with Butter Knife
 * from the view passed in. Every tap on those views goes to the profile editor. showLoginInfo
 * fills names, phone and avatars from a LoginInfo, or for null resets them to the not-logged-in
 * text and the default avatar.
 */
package com.qualeno.account.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.system.SharePrefConfig;

import com.qualeno.account.main.edit.EditUserDataActivity;
import com.qualeno.account.model.LoginInfo;
import com.qualeno.helper.utils.image.ImageUrlUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.navigation.Navigator;

public class UserViewDelegate implements View.OnClickListener {

    @BindView(MainResources.IdRes.layout_user)
    View layout;

    @BindView(MainResources.IdRes.tv_username)
    TextView tvUsernameClose;

    @BindView(MainResources.IdRes.tv_user_name)
    TextView tvUserNameOpen;

    @BindView(MainResources.IdRes.tv_user_desc)
    TextView tvUserDescOpen;

    @BindView(MainResources.IdRes.iv_user_avatar)
    ImageView ivAvatarClose;

    @BindView(MainResources.IdRes.img_avatar_icon)
    ImageView ivAvatarOpen;


    private Context context;
    /**
     * The same request code SettingFragment uses when it opens the editor.
     */
    private int editRequestCode =2909;
    /**
     * The view's context is kept and later cast to Activity on click, so the view must belong to
     * an Activity.
     */
    public UserViewDelegate(View view) {
        this.context = view.getContext();
        ButterKnife.bind(this, view);
        bindClickListeners();
    }

    private void bindClickListeners() {
        layout.setOnClickListener(this);
        ivAvatarClose.setOnClickListener(this);
        ivAvatarOpen.setOnClickListener(this);
        tvUsernameClose.setOnClickListener(this);
        tvUserNameOpen.setOnClickListener(this);
        tvUserDescOpen.setOnClickListener(this);
    }

    public void showLoginInfo(LoginInfo model) {
        if (null == model) {
            tvUsernameClose.setText(MainResources.StringRes.not_login);
            tvUserNameOpen.setText(MainResources.StringRes.not_login);
            tvUserDescOpen.setText("");
            // When logged out, the description no longer opens the editor; the other views keep
            // their listener.
            tvUserDescOpen.setOnClickListener(null);
            ivAvatarClose.setImageResource(MainResources.DrawableRes.user_default);
            ivAvatarOpen.setImageResource(MainResources.DrawableRes.user_default);
        } else {
            tvUsernameClose.setText(model.getName());
            tvUserNameOpen.setText(model.getName());
            // The description shows the phone from stored preferences, not the one in the model.
            tvUserDescOpen.setText(SharePrefConfig.getPhone());
            // The URL is sized for the compact avatar and reused for the large one; an empty
            // result falls back to the default image on both.
            String imageUrl = ImageUrlUtils.buildImageViewUrlForView(model.getHead_img(), ivAvatarClose);
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideImageLoader.showImage(imageUrl, ivAvatarOpen);
                GlideImageLoader.showImage(imageUrl, ivAvatarClose);
            } else {
                ivAvatarClose.setImageResource(MainResources.DrawableRes.user_default);
                ivAvatarOpen.setImageResource(MainResources.DrawableRes.user_default);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Every bound view opens the editor for a result; which view was tapped is not checked.
        Navigator.startPageForResult((Activity) context, EditUserDataActivity.class, editRequestCode);
    }
}
