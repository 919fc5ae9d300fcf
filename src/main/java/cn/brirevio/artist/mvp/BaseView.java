/*
 * View contract for loading indicators, toasts, response-error and session handling, plus a login
 * request code and refresh intervals in milliseconds.
 */
package cn.brirevio.artist.mvp;

import cn.brirevio.artist.model.base.DataSource;

public interface BaseView {

    int STORE_LOGIN_REQUEST_CODE = 101;//登录

    int REFRESH_PRICE_TIME = 3*1000;//定时刷新时间，3s

    int REFRESH_LIST_TIME = 5*1000;//定时刷新时间，5s

    void showLoading();

    void hideLoading();

    void showToastMessage(String message);//普通的吐司提醒

    void handlerException(DataSource dataSource);//处理一些异常

    void handlerSessionDisable();
}
