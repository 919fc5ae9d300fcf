/*
 * Sets or clears dark status-bar text on MIUI windows through reflection on MIUI-only classes, and
 * reports whether the calls succeeded.
 */
package cn.brirevio.base.system;

import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 修改MIUI系统的statusbar的颜色
 */

public class MiuiSystemHelper {
    // 设置是否要更改状态栏指示模式
    public static boolean MIUISetStatusBarLightMode(Window window, boolean toBlack) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // On systems without this class the lookup throws; the exception is caught below
                // and the method returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (toBlack) {
                    // Both calls pass darkModeFlag as the second argument; the first argument is
                    // the flag itself for black text, or 0 to clear it.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // true is returned only when every reflective step completed; a null window or any
                // exception gives false.
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}
