/*
 * Adds nothing: the constructor passes the activity and theme resource id straight to the base
 * module's manager.
 */
package com.qualeno.baseui.manager;

import android.support.v7.app.AppCompatActivity;

/** The day/night mode manager of the news screens: the one of the base module under this name. */
public class DayNightModeManager extends cn.brirevio.base.manager.DayNightModeManager {

    public DayNightModeManager(AppCompatActivity activity, int resId) {
        super(activity, resId);
    }
}
