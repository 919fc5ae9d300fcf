/*
 * Callback for a checked state, overall or for one item by id.
 */
package com.qualeno.main.listener;

/*
 * 点击事件
 */
public interface ToggleCallback {

    void onToggle(boolean isChecked);

    void onItemToggle(String id, boolean isChecked);
}
