/*
 * Builds and drives the account header: it inflates the header layout unattached, binds its views
 * and wires the click handlers. updateAccount switches between logged-out and logged-in layouts
 * from one account object, filling the avatar, a darkened background image from the same avatar,
 * the name, the intro and three counters. Taps on the counters and the avatar must pass a login
 * check before a route opens or the profile editor starts. The register and login links start the
 * account screens directly.
 */
package com.qualeno.find.Main.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.RegisterActivity;
import com.qualeno.account.main.edit.EditUserDataActivity;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.baseui.widget.OverlayImageView;
import com.qualeno.find.R;
import com.qualeno.find.R2;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.route.ActivityLauncher;
import com.qualeno.helper.utils.route.UrlRouter;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;

public class HeaderViewDelegate implements View.OnClickListener {

    Context context;
    private View rootView;

    @BindView(R2.id.overlayIv)
    OverlayImageView overlayIv;
    @BindView(R2.id.avatarIv)
    WscnImageView avatarIv;
    @BindView(R2.id.unLoginLayout)
    LinearLayout unLoginLayout;
    @BindView(R2.id.screenNameTv)
    TextView screenNameTv;
    @BindView(R2.id.introTv)
    TextView introTv;
    @BindView(R2.id.registerTv)
    TextView registerTv;
    @BindView(R2.id.loginMoreTv)
    TextView loginMoreTv;
    @BindView(R2.id.loginLayout)
    LinearLayout loginLayout;
    @BindView(R2.id.collectionCountView)
    CountView collectionCountView;
    @BindView(R2.id.balanceCountView)
    CountView balanceCountView;
    @BindView(R2.id.followCountView)
    CountView followCountView;

    /**
     * Request code for the profile editor started from the avatar; the host Activity receives the
     * result under this code.
     */
    private int requestCode = 2909;

    public HeaderViewDelegate(ViewGroup root) {
        this.context = root.getContext();
        // Not attached to root; callers take getView() and add it themselves.
        rootView = LayoutInflater.from(root.getContext()).inflate(R.layout.find_view_header, root, false);
        ButterKnife.bind(this, rootView);
        // A transparent placeholder keeps the overlay empty until an image loads.
        overlayIv.getHierarchy().setPlaceholderImage(new ColorDrawable(Color.TRANSPARENT));
        bindListeners();
    }

    private void bindListeners() {
        // The three counters and the avatar share onClick, which chooses the action by view id.
        collectionCountView.setOnClickListener(this);
        balanceCountView.setOnClickListener(this);
        followCountView.setOnClickListener(this);
        avatarIv.setOnClickListener(this);
        // The cast requires the root's context to be an Activity; otherwise this click throws
        // ClassCastException.
        registerTv.setOnClickListener(v -> ActivityLauncher.start((Activity) context, RegisterActivity.class));
        loginMoreTv.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // LoginActivity receives isRegister set to true in its extras.
            bundle.putBoolean("isRegister", true);
            ActivityLauncher.startWithBundle(context, LoginActivity.class, bundle);
        });

    }

    public View getView() {
        return rootView;
    }

    public void updateAccount(AccountInfoEntity accountInfoEntity) {
        // Null means logged out: show the sign-in layout, clear the overlay, reset the counters to
        // 0 and load no avatar.
        if (accountInfoEntity == null) {
            unLoginLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            overlayIv.setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            overlayIv.setPaintColor(0);
            overlayIv.setPaintAlpha(0);
            // CountView skips setCount(0) when the counter already holds 0, for example on first
            // display.
            collectionCountView.setCount(0);
            followCountView.setCount(0);
            balanceCountView.setCount(0);
            ImageLoader.loadImage(null, avatarIv, 0);
        } else {
            unLoginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            // The overlay is made visible here. The logged-out branch does not hide it; it clears
            // it with a transparent drawable and zero paint alpha instead.
            overlayIv.setVisibility(View.VISIBLE);
            overlayIv.setPaintColor(Color.BLACK);
            overlayIv.setPaintAlpha(80);
            ImageLoader.loadImageWithType(ImageUrlHelper.getUrlForView(accountInfoEntity.avatar, avatarIv), avatarIv, 0, 2);

            // The overlay shows the same avatar, requested at 400 by 400.
            ImageLoader.loadImage(ImageUrlHelper.getResizedUrl(accountInfoEntity.avatar, 400, 400), overlayIv, 0);
            screenNameTv.setText(accountInfoEntity.display_name);
            introTv.setText(accountInfoEntity.introduction);
            collectionCountView.setCount(accountInfoEntity.save_count);
            followCountView.setCount(accountInfoEntity.follow_count);
            // Balance is shown as formatted text without animation, unlike the other two counters.
            balanceCountView.setCount(PriceFormatter.format(accountInfoEntity.balance));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every handled tap needs checkLogin to return true; otherwise nothing opens here.
        if (LoginManager.getInstance().checkLogin(context, true, null)) {
            if (id == R.id.collectionCountView) {
                if (LoginManager.getInstance().checkLogin(context, true, null)) {
                    UrlRouter.open("wscn://qualeno.com/mine/stars", context);
                }
            } else if (id == R.id.balanceCountView) {
                UrlRouter.open("wscn://qualeno.com/balance/detail", context);
            } else if (id == R.id.followCountView) {
                UrlRouter.open("wscn://qualeno.com/myfollower", context);
            } else if (id == R.id.avatarIv) {
                // Casts context to Activity so the editor's result comes back to the host with
                // requestCode.
                ActivityLauncher.startForResult((Activity) context, EditUserDataActivity.class, requestCode);
            }

        }
    }
}
