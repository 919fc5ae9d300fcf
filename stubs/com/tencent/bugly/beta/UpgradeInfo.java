// Stand-in for Tencent Bugly's upgrade info (com.tencent.bugly.beta.UpgradeInfo).
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String title;
    public String newFeature;
    public String versionName;
    public int versionCode;
    public String apkUrl;
    public int upgradeType;
}
