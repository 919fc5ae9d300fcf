/*
 * Callback for toggling an expand control's visibility and its expanded or collapsed label.
 */
package com.qualeno.baseui.widget.expand;

public interface ExpandListener {

    void setExpandVisible(int visible);

    void setExpandText(boolean isExpand);

}
