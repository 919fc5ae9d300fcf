/*
 * Wraps one server reply as a typed payload, an int status and a message; the predicates below
 * classify the status, and since it defaults to 0 an unset status reads as success.
 */
package com.qualeno.live.mvp.model;

import cn.brirevio.base.DataSource;

public class WSCNDataResponse<T> extends DataSource {

    private T data;

    private int status;

    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public boolean isTokenDisable() {
        // Only these three exact codes report a disabled token.
        return status == 50000 || status == 50001 || status == 500002;
    }

    public boolean isUnOpenAccount() {
        return status == 1029;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean isSuccess() {
        return status == 0;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
