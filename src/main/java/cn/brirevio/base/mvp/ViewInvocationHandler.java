package cn.brirevio.base.mvp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ViewInvocationHandler implements InvocationHandler {
    private Object targerView;

    public ViewInvocationHandler(Object targerView) {
        this.targerView = targerView;
    }

    /**
     * @params proxy:代理对象；
     * method:代表要调用的方法；
     * args:代表调用的方法传入的参数；
     * @description: 把调用转发给目标View，目标为空时忽略
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (targerView != null) {
            // The target's return value is passed back to the caller.
            return method.invoke(targerView, args);
        }
        return null;
    }
}
