/*
 * Adapts the store server's envelope to DataSource, so its session errors reach the token check.
 */
package cn.brirevio.artist.model.base;

/**
 * Response of the store (mall) server: retCode 0 is success, retMsg/errMsg tell why not, and
 * retData holds the payload. Codes 1001 and 1002 mean the store session is gone (log in again).
 */
public class StoreDataResponse<T> extends DataSource {

    public static final int SESSION_INVALID = 1001;
    public static final int SESSION_TIMEOUT = 1002;

    /**
     * Starts at -1, so a response with no retCode fails isSuccess.
     */
    private int retCode = -1;
    private String retMsg;
    private String errMsg;
    private T retData;

    public T getRetData() {
        return retData;
    }

    public String getErrMsg() {
        // Prefers errMsg and falls back to retMsg, so it is null only when both are missing.
        return errMsg != null ? errMsg : retMsg;
    }

    public boolean isSessionInvalid() {
        return retCode == SESSION_INVALID || retCode == SESSION_TIMEOUT;
    }

    @Override
    public boolean isSuccess() {
        return retCode == 0;
    }

    @Override
    public int getStatus() {
        return retCode;
    }

    @Override
    public String getMsg() {
        return retMsg;
    }

    @Override
    public boolean isTokenDisable() {
        // Reports codes 1001 and 1002 through the shared token check, so callers treat a lost
        // store session like an expired token.
        return isSessionInvalid();
    }
}
