/*
 * At construction, reads each channel's switch from the preferences into two arrays, saved and
 * staged. The screen edits staged through setPushState or through the array from getPushStates,
 * and hasChanges compares the two arrays. savePushStates writes staged out and makes it the new
 * saved state.
 */
package com.qualeno.setting.Push;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.PrefsUtils;

/**
 * Which push channels the user receives (news, China and world markets, currencies, goods, bonds
 * and four regions): changes are staged until savePushStates writes them to the preferences.
 */
public class PushAdvicePresenter extends BasePresenter<PushAdviceActivity> {
    /** The number of push channels. */
    public static final int count = 10;
    /**
     * Channel i is stored under this prefix plus i, such as push_channel_3.
     */
    private static final String KEY = "push_channel_";

    private final boolean[] saved = new boolean[count];
    private final boolean[] staged = new boolean[count];

    public PushAdvicePresenter(PushAdviceActivity activity) {
        attachViewRef(activity);
        for (int i = 0; i < count; i++) {
            // A channel that was never saved counts as on.
            saved[i] = PrefsUtils.getBoolean(KEY + i, true);
            staged[i] = saved[i];
        }
    }

    public boolean[] getPushStates() {
        // The live array, not a copy, so writes through it are staged as well.
        return staged;
    }

    public void setPushState(int index, boolean enabled) {
        // index must lie in 0 to count - 1, or the array access throws.
        staged[index] = enabled;
    }

    /** True when a staged state differs from the saved one. */
    public boolean hasChanges() {
        for (int i = 0; i < count; i++) {
            if (saved[i] != staged[i]) {
                return true;
            }
        }
        return false;
    }

    public void savePushStates() {
        for (int i = 0; i < count; i++) {
            PrefsUtils.putBoolean(KEY + i, staged[i]);
            saved[i] = staged[i];
        }
    }
}
