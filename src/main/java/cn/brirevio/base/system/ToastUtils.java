/*
 * Shows messages through one shared Toast instance. The first call creates it centred on screen,
 * and later calls reuse it by replacing its text and duration. The String overloads pass the
 * application context from ContextManager, and the single-argument form uses Toast.LENGTH_LONG.
 */
package cn.brirevio.base.system;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import cn.brirevio.base.ContextManager;

/**
 * <p>Description  : Toast.</p>
 * 提示框，防止重复显示时显示行为混乱
 */

public class ToastUtils {

    /**
     * 设置Toast单例模式防止多次创建Toast对象
     */
    private static Toast mToast;
    /**
     * 吐丝 toast
     *
     * @param msg      消息内容
     * @param duration 显示时间
     */
    @SuppressLint("ShowToast")
    public static void showToast(Context context, CharSequence msg, int duration) {
        // A null context or an empty message returns before the shared Toast is created or
        // changed.
        if (context == null) {
            return;
        }

        //返回提示语是空
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // The Toast stays bound to the context passed on the first call; later calls with other
        // contexts only update its text and duration.
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, duration);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(msg);
            mToast.setDuration(duration);
        }

        // For a finishing Activity the shared Toast has already taken the new text and duration
        // but is not shown.
        if (context instanceof Activity) {
            //Activity正在关闭时不显示
            if (((Activity)context).isFinishing()) {
                return;
            }

            mToast.show();
        } else {
            mToast.show();
        }
    }

    /**
     * 使用Application上下文，默认长时显示
     *
     * @param msg 消息内容
     */
    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * 使用Application上下文，自定义显示时长
     *
     * @param msg 消息内容
     * @param duration 显示时间
     */
    public static void showToast(String msg, int duration) {
        // Always goes through the application context, so the finishing-Activity check above never
        // applies here.
        showToast(ContextManager.getInstance().getApplication(), msg, duration);
    }
}
