/*
 * Callback with a single method for triggering a data request.
 */
package cn.brirevio.base.listener;

/**
 * desc: 请求数据监听器
 */
public interface RequestDataListener {
    void RequestData();
}
