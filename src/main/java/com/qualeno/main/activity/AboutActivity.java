/*
 * Shows a static about screen: it supplies only its layout, and creates no presenter, data or
 * listeners.
 */
package com.qualeno.main.activity;

import android.os.Bundle;

import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.main.MainResources;

/**
 * 关于我们
 */

public class AboutActivity extends BaseParentActivity {
    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.activity_about;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; no code here calls one.
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }
}
