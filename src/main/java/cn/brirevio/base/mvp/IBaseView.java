package cn.brirevio.base.mvp;

import android.os.Bundle;

/**
 * @desc: mvp 基础view，定义界面初始化的基本方法
 */
public interface IBaseView {
    /**
     * Activity request codes; keep them distinct from other request codes in the same screen.
     */
    int LOGIN_REQUEST_CODE = 1000;
    int BUILD_ORDER_SUCC = 1002;

    /**
     * @description: get layout id
     */
    int getLayoutId();

    /**
     * @description: init view and data
     * @params: saved instance state
     */
    void initDatas(Bundle savedInstanceState);

    /**
     * @description: set listener of view
     */
    void setListener();

    /**
     * @description: 显示需要显示的内容
     */
    void showLoading();

    /**
     * @description: 显示需要显示的内
     */
    void showLoading(boolean isShow);

    /**
     * @description: 隐藏加载内容
     */
    void hideLoading();


    /**
     * @description: 弹出Toast消息
     * @params: message
     */
    void showToastMessage(String message);

    /**
     * @description: token fail的各自处理
     */
    void handlerTokenDisable();

}
