/*
 * List-screen view contract: success delivers items, failure a code, each flagged for load-more.
 */
package cn.brirevio.artist.mvp;

import java.util.List;

/**
 * @描述：统一的接口
 */
public interface BaseListView<T> extends BaseView {

    void onRespSucc(boolean isLoadMore, List<T> lists);

    void onRespFail(boolean isLoadMore , int code);
}
