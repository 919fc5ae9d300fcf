/*
 * doViewGroupRoot only lends the inflated layout its layout params, and a doGetContentViewId of 0
 * gives ViewManager an empty frame.
 */
package com.qualeno.baseui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/** The steps in which BaseActivity and BaseFragment build a screen, in call order. */
public interface ICreateViewInterface {
    void doBefore(Bundle savedInstanceState);

    ViewGroup doViewGroupRoot();

    int doGetContentViewId();

    void doInitSubViews(View view);

    void doInitData();

    void doAfter();
}
