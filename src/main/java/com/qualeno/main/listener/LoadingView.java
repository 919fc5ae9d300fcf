/*
 * IBaseView extension adding show/hide loading calls and a titled message.
 */
package com.qualeno.main.listener;

import cn.brirevio.base.mvp.IBaseView;

/*
 * 没有使用list
 */
public interface LoadingView extends IBaseView {
    void showLoading2();

    void hideLoading2();

    void showMessage(String title, String message);
}
