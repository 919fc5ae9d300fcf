/*
 * Generic response holding a payload of type T and a status code; only status 200 counts as
 * success, the message is always empty and the token is never reported disabled.
 */
package cn.brirevio.artist.data.calendar;

import cn.brirevio.base.DataSource;

/**
 * Described: 模板
 */

public class FinancialTemplate<T> extends DataSource {

    private T infos;
    private int status;

    public T getInfos() {
        return infos;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getMsg() {
        return "";
    }

    @Override
    public boolean isSuccess() {
        return status == 200;
    }

    @Override
    public boolean isTokenDisable() {
        return false;
    }
}
