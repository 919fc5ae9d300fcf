/*
 * Generic response wrapper keyed on a code field that starts at -1. Success is code 20000, not 0
 * as in CoreDataResponse, so a status from one wrapper cannot be judged by the other's rule.
 */
package cn.brirevio.artist.model.base;

import cn.brirevio.base.DataSource;

public class WSBaseModel<T> extends DataSource {

    private int code = -1;
    private String message;
    private T data;

    public void setMsg(String msg) {
        this.message = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public boolean isTokenDisable() {
        // This check only reports and does not clear any user data.
        return code == 50000 || //
                code == 50001 || //
                code == 50002;
    }

    @Override
    public int getStatus() {
        return code;
    }

    @Override
    public boolean isSuccess() {
        return code == 20000;
    }

    @Override
    public String getMsg() {
        return message;
    }

    /**
     * setStatus and getStatus read and write code, and setMsg writes message, so these method
     * names map onto differently named fields.
     */
    public void setStatus(int status) {
        this.code = status;
    }
}
