/*
 * Keeps a view reference and a lazily created CompositeDisposable that observers fill through
 * addDisposable. onDestroy disposes every subscription, drops the view and discards the container;
 * a later addDisposable creates a new one. createViewProxy wraps a target object in a dynamic
 * proxy that implements the view interface.
 */
package cn.brirevio.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Proxy;

/**
 * CompositeDisposable 可以存放多个订阅对象，
 * 当有返回结果时，disposable还可用来处理内存回收与泄露问题
 */
public class BasePresenter<V extends IBaseView> implements IPresenter {
    protected V mRootView;
    protected CompositeDisposable mCompositeSubscription;

    //Presenter在这里绑定传递过来的View,提供方便的操作方法
    public void attachViewRef(V view) {
        // Only the first attach takes effect; call detachViewRef before attaching a different
        // view.
        if (mRootView == null) {
            this.mRootView = view;
        }
    }

    //释放
    public void detachViewRef() {
        this.mRootView = null;
    }

    @Override
    public void onDestroy() {
        unSubscribe();//解除订阅
        detachViewRef();//释放View
        // After this, addDisposable recreates the container, so a destroyed presenter can still
        // collect new subscriptions.
        mCompositeSubscription = null;
    }

    //add多个Disposable
    public void addDisposable(Disposable disposable) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        mCompositeSubscription.add(disposable);
    }

    //解除订阅
    public void unSubscribe() {
        if (mCompositeSubscription != null) {
            // clear disposes every held subscription but leaves the container usable for later
            // additions.
            mCompositeSubscription.clear();
        }
    }

    /**
     * 通过动态代理，把对IBaseView的调用转发给目标对象
     */
    public V createViewProxy(Class<V> viewClass, Object targetView) {
        // Calls made through the proxy return the target view's result, or null while there is
        // no target.
        return (V) Proxy.newProxyInstance(
                viewClass.getClassLoader(),//代表加载代理对象的ClassLoader
                new Class[]{viewClass},//代表代理对象要实现的接口列表
                new ViewInvocationHandler(targetView));
    }
}
