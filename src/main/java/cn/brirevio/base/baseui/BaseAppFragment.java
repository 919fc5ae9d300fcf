/*
 * Adds login-state handling on top of BaseFrag. An invalid-token signal clears the session and
 * routes to login only when a user is logged in. A RESULT_OK reply to request code 1000 calls the
 * handlerAfterLoginSucc hook.
 */
package cn.brirevio.base.baseui;

import android.app.Activity;
import android.content.Intent;

import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.SharePrefConfig;

public abstract class BaseAppFragment<T extends BasePresenter> extends BaseFrag<T> {


    protected String TAG;

    public String getResString(int resId) {
        return (getResources().getString(resId));
    }

    @Override
    public void handlerTokenDisable() {
        if (!SharePrefConfig.isLogined()) { //本来就是未登录状态，弹handlerTokenDisable，不做处理
            return;
        }

        logout();
    }

    private void logout() {
        // Delegates to BaseFrag, which clears user info and opens the login route unless
        // isGotoLogin returns true.
        super.handlerTokenDisable();
    }

    public void handlerAfterLoginSucc() {
    }

    public boolean isDirectLogin() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code BaseParentActivity uses when it opens the login route for a
        // result.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                handlerAfterLoginSucc();
            }
        }
    }
}
