package cn.brirevio.base.mvp;

import java.util.List;

/**
 * mvp列表基础view，处理列表
 */
public interface IBaseListView<T> extends IBaseView {
    /**
    * @description: 列表是否已到底
    * @params: [finish] 是否真的到底了
    */
    void isListFinish(boolean finish);

    /**
     * @description: 响应成功，传列表
     * @params: [isload, data]
     */
    void onRespSucc(boolean isload, List<T> data);

    /**
     * @description: 响应失败
     * @params: [isload, msg]
     */
    void onRespFail(boolean isload, String msg);
}
