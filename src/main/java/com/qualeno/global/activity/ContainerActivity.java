/*
 * Hosts a Fragment chosen at run time. start() puts the fragment's class name into the launch
 * extras, and initDatas() reads it back, creates the class by reflection and adds it to the
 * container view, passing the same extras on as its arguments. An optional "title" extra is shown
 * in the title bar. The fragment is kept in a field so that taps on the share icon reach it when
 * it implements ShareListener, and so that activity results are forwarded to it.
 */
package com.qualeno.global.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.brirevio.base.R;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.cusview.IconView;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.ToastUtils;

import com.qualeno.baseui.widget.TitleBar;

public class ContainerActivity extends BaseParentActivity {

    @BindView(R.color.red_end_color)
    FrameLayout layout;

    @BindView(2131493611)
    TitleBar titleBar;

    @BindView(R.color.foreground_material_light)
    IconView iconShare;

    Fragment fragment;

    /**
     * A null bundle is replaced, so callers may leave out arguments. FLAG_ACTIVITY_NEW_TASK is
     * added only for non-Activity contexts, which Android requires when starting an activity from
     * outside an activity.
     */
    public static void start(Context context, Class<? extends Fragment> clazz, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("CLASS_NAME", clazz.getName());
        Intent start = new Intent(context, ContainerActivity.class);
        start.putExtras(bundle);
        if (!(context instanceof Activity)) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(start);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_container;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            ToastUtils.showToast("empty data!");
            return;
        }
        String title = bundle.getString("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        String className = bundle.getString("CLASS_NAME");
        // If the fragment manager already holds a fragment in the container, for example one
        // restored after recreation, that fragment is reused and no second instance is added.
        fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            return;
        }
        // The class needs a public no-argument constructor. Any failure, such as a null or unknown
        // name or a class that is not a Fragment, is only printed, and the container stays empty.
        try {
            Class<?> fragmentClass = Class.forName(className);
            fragment = (Fragment) fragmentClass.newInstance();
            fragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even if the activity's state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void setListener() {
        iconShare.setOnClickListener(v -> share());
    }

    /**
     * Fragments that do not implement ShareListener ignore the tap.
     */
    protected void share() {
        if (fragment instanceof ShareListener) {
            ((ShareListener) fragment).onShare();
        }
    }

    public interface ShareListener {

        void onShare();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment stays null when creation failed or the extras were missing, so there is
        // nothing to forward to.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
