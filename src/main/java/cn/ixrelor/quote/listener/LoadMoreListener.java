/*
 * A single callback, loadMore, that takes no arguments and returns nothing.
 */
package cn.ixrelor.quote.listener;

public interface LoadMoreListener {

    /**
     * 加载更多的方法
     */
    void loadMore();


}
