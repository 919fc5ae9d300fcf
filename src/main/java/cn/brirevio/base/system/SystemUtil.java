package cn.brirevio.base.system;

import android.os.Build;

import java.util.Locale;

/**
 * The phone's system family, as the push token upload names it: "sys_miui" (Xiaomi), "sys_emui"
 * (Huawei, Honor), "sys_oppo", "sys_vivo" or "sys_other".
 */
public class SystemUtil {

    public static String getSystemV2() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        if (maker.contains("xiaomi")) {
            return "sys_miui";
        }
        if (maker.contains("huawei") || maker.contains("honor")) {
            return "sys_emui";
        }
        if (maker.contains("oppo")) {
            return "sys_oppo";
        }
        if (maker.contains("vivo")) {
            return "sys_vivo";
        }
        return "sys_other";
    }
}
