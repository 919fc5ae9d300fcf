/*
 * Each setter writes its switch straight to the preferences with no staging, so a toggle takes
 * effect at once; the presenter holds no state.
 */
package com.qualeno.setting.Push;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.PrefsUtils;

/**
 * The push switches: push on or off, and its sound and vibration, kept in the preferences that
 * the push arrival reads ("PushToggle", "voice", "shake").
 */
public class PushMainPresenter extends BasePresenter<PushMainActivity> {

    public void setTotalEnabled(boolean enabled) {
        PrefsUtils.putBoolean("PushToggle", enabled);
    }

    public void setSoundEnabled(boolean enabled) {
        PrefsUtils.putBoolean("voice", enabled);
    }

    public void setVibrateEnabled(boolean enabled) {
        PrefsUtils.putBoolean("shake", enabled);
    }
}
