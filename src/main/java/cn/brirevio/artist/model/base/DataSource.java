package cn.brirevio.artist.model.base;

/**
 * Abstract result type that each concrete subclass completes with success, status code and message
 * accessors.
 */
public abstract class DataSource extends cn.brirevio.base.DataSource {
    /**
     * 数据操作是否成功
     */
    public abstract boolean isSuccess();

    /**
     * 数据操作状态码
     */
    public abstract int getStatus();

    /**
     * 服务器提示信息
     */
    public abstract String getMsg();


}
