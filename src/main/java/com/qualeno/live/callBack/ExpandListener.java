/*
 * Callback pair that reports an expand state and passes on a visibility value.
 */
package com.qualeno.live.callBack;

public interface ExpandListener {
    //展开后的回调
    void setExpandText(boolean isExpand);

    void setExpandVisible(int visibility);
}
