/*
 * Adapts the Java quote server's code/msg/data envelope to DataSource.
 */
package cn.brirevio.artist.model.base;

/**
 * Response of the Java quote server: code 200 is success, msg tells why not, data holds the
 * payload.
 */
public class JavaCoreDataResponse<T> extends DataSource {

    /**
     * Starts at -1, so a response with no code is never taken as success.
     */
    private int code = -1;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public boolean isSuccess() {
        return code == 200;
    }

    @Override
    public int getStatus() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * Always false: this envelope has no code that signals a lost login.
     */
    @Override
    public boolean isTokenDisable() {
        return false;
    }
}
