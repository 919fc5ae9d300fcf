package com.qualeno.baseui.base;

/** Base of the fragments shown as a main tab or holding tabbed pages. */
public class BaseTabFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {
}
