/*
 * Adds session handling and a status-bar helper to BaseActivity. When an invalid token is reported
 * while logged in, user info is cleared and the login route is opened for a result with request
 * code 1000. A RESULT_OK reply then calls the handlerAfterLoginSucc hook.
 * setStatusBarTranslucentCompat lets content extend under the status bar on KitKat and later.
 */
package cn.brirevio.base.baseui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.SharePrefConfig;

public abstract class BaseParentActivity<T extends BasePresenter> extends BaseActivity<T> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String getResString(int resId) {
        return (getResources().getString(resId));
    }

    @Override
    public void handlerTokenDisable() {
        // Nothing happens when no user is logged in.
        if (!SharePrefConfig.isLogined()) {
            return;
        }
        SharePrefConfig.clearUserInfo();
        // navigation(this, 1000) opens login for a result, so onActivityResult below sees its
        // reply.
        ARouter.getInstance().build("/wsmain/login").navigation(this, 1000);
    }

    protected void handlerAfterLoginSucc() {
    }

    public boolean isDirectLogin() {
        return true;
    }

    public final void setStatusBarTranslucentCompat(){
        // Below KitKat nothing changes. Lollipop and later use system UI layout flags, and KitKat
        // uses FLAG_TRANSLUCENT_STATUS. In both cases content may then draw under the status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //小于4.4的不适配
            return;
        }
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                handlerAfterLoginSucc();
            }
        }
    }

}
