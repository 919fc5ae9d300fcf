// Stand-in for Tencent Bugly Beta (upgrade and Tinker patch delivery): holds the settings the app
// assigns; no upgrade is ever offered and no patch is installed.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long initDelay;
    public static int smallIconId;
    public static int largeIconId;
    public static File storageDir;
    public static String strToastCheckingUpgrade;
    public static String strToastCheckUpgradeError;
    public static int upgradeDialogLayoutId;
    public static final List<Class<?>> canNotShowUpgradeActs = new ArrayList<>();
    public static UILifecycleListener<UpgradeInfo> upgradeDialogLifecycleListener;

    public static void installTinker(ApplicationLike applicationLike) {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    public static void checkUpgrade() {
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
