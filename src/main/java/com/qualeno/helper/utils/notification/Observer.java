package com.qualeno.helper.utils.notification;

/**
 *  观察者模式
 */
public interface Observer {
    /**
     * 当发生改变的时候调用
     * @param id  id
     * @param args  参数
     */
    void update(int id, Object... args);
}
