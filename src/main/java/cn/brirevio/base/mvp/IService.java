/*
 * A single release hook, which BaseService implements as a no-op.
 */
package cn.brirevio.base.mvp;

/**
 * 定义统一释放内部资源的方法
 */
public interface IService {
    void onDestroy();
}
