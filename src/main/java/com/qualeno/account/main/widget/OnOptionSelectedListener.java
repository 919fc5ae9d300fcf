/*
 * Receives the tapped option's text, exactly as given to setOptions.
 */
package com.qualeno.account.main.widget;

/** Told the option picked in an OptionPickerDialog. */
public interface OnOptionSelectedListener {
    void onSelected(String str);
}
