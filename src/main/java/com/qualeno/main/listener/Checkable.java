/*
 * Contract for objects that report a boolean checked state.
 */
package com.qualeno.main.listener;

public interface  Checkable {
    public boolean isChecked();
}
