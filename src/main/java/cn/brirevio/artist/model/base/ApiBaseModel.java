/*
 * Generic response holder with public status, msg and data fields, where status 0 counts as
 * success.
 */
package cn.brirevio.artist.model.base;

import java.io.Serializable;

public class ApiBaseModel<T> implements Serializable {

    public int status;
    public String msg;
    public T data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status == 0;
    }

    /**
     * True only for status 50000, 50001 or 50002; unlike the CoreDataResponse check, this one has
     * no side effects.
     */
    public boolean isToeknDisable() {
        return status == 50000 || //
               status == 50001 || //
               status == 50002;
    }

    public T getData() {
        return data;
    }

}
