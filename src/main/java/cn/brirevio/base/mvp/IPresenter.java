/*
 * A single release hook that BasePresenter implements for its subscriptions.
 */
package cn.brirevio.base.mvp;

/**
 * 定义统一释放Presenter内部资源的方法
 */
public interface IPresenter {
    void onDestroy();
}
