/*
 * Subclasses report a status code, a message, success and a token-disabled flag.
 */
package cn.brirevio.base;

/**
 * 所有返回的数据约束
 */
public abstract class DataSource {

    public abstract int getStatus();

    public abstract String getMsg();

    public abstract boolean isSuccess();

    public abstract boolean isTokenDisable();

}
