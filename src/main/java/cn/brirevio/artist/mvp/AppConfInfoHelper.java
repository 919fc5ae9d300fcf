/*
 * Provides one process-wide object that stands in as a view for AppConfPresenter, so the
 * quote-symbol list can be requested without any screen. The constructor attaches itself to the
 * presenter, and reqAllSymbols forwards to it. Results reach the rest of the app through the
 * presenter's own side effects, so every view callback here is empty and getLayoutId returns 0.
 */
package cn.brirevio.artist.mvp;

import android.os.Bundle;

/**
 *   @desc : app相关主配置接口
 */
public class AppConfInfoHelper implements MainContract.IAppConfView {
    private MainContract.AppConfPresenter mPresenter = null;

    /**
     * Private, so the only instance is the one built by the holder class; the presenter is
     * attached before any request can run.
     */
    private  AppConfInfoHelper()
    {
        mPresenter = new MainContract.AppConfPresenter();
        mPresenter.attachViewRef(this);
    }
    /**
     * The holder idiom: the JVM initialises this nested class, and so builds the instance, once,
     * on the first getInstance call.
     */
    private static class AppConfInfoInstanceHelper {
        private static final AppConfInfoHelper instance = new AppConfInfoHelper();
    }
    /**
     * Fire-and-forget: nothing is returned, and results are published by the presenter.
     */
    public void reqAllSymbols()
    {
        mPresenter.reqVarietiesInfo();
    }
    public static final AppConfInfoHelper getInstance() {
        return AppConfInfoInstanceHelper.instance;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void handlerTokenDisable() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(boolean isPageIndex) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToastMessage(String message) {

    }
}
