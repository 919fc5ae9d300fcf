/*
 * Hosts any Fragment class in one shared screen that has a title bar and a share icon. start
 * stores the fragment's class name in the intent extras. doInitData reads the name back, creates
 * the fragment by reflection with those same extras as its arguments, and adds it to the container
 * unless a fragment is already there. The share icon forwards to the fragment when it implements
 * Shareable, and activity results are passed on to the fragment too.
 */
package com.qualeno.ground.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.ground.R;
import com.qualeno.helper.utils.toast.ToastUtils;

public class ContainerActivity extends BaseActivity {

    TitleBar titleBar;
    FrameLayout container;
    IconView shareIcon;

    Fragment fragment;

    /**
     * The caller's Bundle itself receives the CLASS_NAME key, and a "title" string in it becomes
     * the title bar text. A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, because
     * starting an activity from such a context needs a new task.
     */
    public static void start(Context context, Class<? extends Fragment> clazz, Bundle arguments) {
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString("CLASS_NAME", clazz.getName());
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(arguments);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.layout_container;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        container = (FrameLayout) findViewById(R.id.container);
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        shareIcon = (IconView) mViewQuery.findViewById(R.id.iconShare);
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFragment();
            }
        });
    }

    protected void shareFragment() {
        if (fragment instanceof Shareable) {
            Shareable share = (Shareable) fragment;
            share.share();
        }
    }

    @Override
    public void doInitData() {
        super.doInitData();
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            ToastUtils.show("empty data!");
            return;
        }
        String title = bundle.getString("title");
        if (!TextUtils.isEmpty(title)) {
            showTitle(title);
        }

        String className = bundle.getString("CLASS_NAME");
        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // the container, so that fragment is reused instead of stacking a second one on top.
        fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            return;
        }
        try {
            // The class needs a public no-argument constructor. A missing CLASS_NAME, or a class
            // that cannot be found, instantiated or cast, lands in the catch block and leaves the
            // container empty.
            fragment = (Fragment) Class.forName(className).newInstance();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showTitle(String title) {
        titleBar.setTitle(title);
    }

    public interface Shareable {
        void share();
    }
}
