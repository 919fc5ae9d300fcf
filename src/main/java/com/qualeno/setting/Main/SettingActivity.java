/*
 * Settings screen defined by its layout, which opts in to BaseActivity's light status bar check.
 */
package com.qualeno.setting.Main;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.setting.R;

public class SettingActivity extends BaseActivity {
    @Override
    public int doGetContentViewId() {
        return R.layout.activity_setting;
    }

    /**
     * light color statusbar.
     */
    @Override
    protected boolean needCheckLightStatusBar() {
        return true;
    }
}
