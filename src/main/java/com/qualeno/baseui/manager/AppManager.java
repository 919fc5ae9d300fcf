/*
 * One static method that returns the base module's AppManager instance, so both packages use one
 * activity stack.
 */
package com.qualeno.baseui.manager;

/** The activity stack of the news screens: the base module's AppManager under this name. */
public class AppManager {

    public static cn.brirevio.base.manager.AppManager getAppManager() {
        return cn.brirevio.base.manager.AppManager.getAppManager();
    }
}
