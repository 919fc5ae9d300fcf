/*
 * Statement screen with nothing to load; a click delivered to onClick closes it, whichever view it
 * came from.
 */
package com.qualeno.setting.Main;

import android.view.View;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.setting.R;

public class DeclearActivity extends BaseActivity {

    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_declear;
    }

    @Override
    public void doInitData() {
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
