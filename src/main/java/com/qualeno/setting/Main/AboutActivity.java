/*
 * Declares only the about screen's layout resource; every other behavior comes from BaseActivity.
 */
package com.qualeno.setting.Main;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.setting.R;

public class AboutActivity extends BaseActivity {
    @Override
    public int doGetContentViewId() {
        return R.layout.activity_about;
    }

}
