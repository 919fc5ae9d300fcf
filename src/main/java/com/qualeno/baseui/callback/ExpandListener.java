/*
 * Callbacks that set an expand control's visibility and its expanded or collapsed text.
 */
package com.qualeno.baseui.callback;

public interface ExpandListener {
    void setExpandVisible(int visible);
    void setExpandText(boolean isExpand);
}
