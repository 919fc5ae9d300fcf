/*
 * Generic response wrapper whose status starts at -1, so an unset response is neither a success
 * nor a token failure. Success is status 0, and isUnOpenAccount marks status 1029.
 */
package cn.brirevio.artist.model.base;

import android.content.SharedPreferences;

import cn.brirevio.artist.event.WSLoginEvent;
import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.base.system.SharePrefConfig;

import org.greenrobot.eventbus.EventBus;

public class CoreDataResponse<T> extends DataSource {

    private int status = -1;
    private String msg;
    private T data;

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
        // On status 50000, 50001 or 50002, the stored user info is cleared except for the phone
        // number, and then WSLoginEvent(false) and FxRefreshDataEvent(0) are posted. Every call
        // with such a status repeats all of these steps.
        if (status == 50000 || status == 50001 || status == 50002) {
            // The editor and the phone number are both taken before clearUserInfo runs, so the
            // number written back is the one saved before the clear.
            SharedPreferences.Editor editor = SharePrefUtils.getSp("user_info").edit();
            String number = SharePrefConfig.getPhone();
            SharePrefConfig.clearUserInfo();
            editor.putString("phone_number", number);
            editor.commit();
            EventBus.getDefault().post(new WSLoginEvent(false));
            EventBus.getDefault().post(new FxRefreshDataEvent(0));
            return true;
        }
        return false;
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
