/*
 * One query; its boolean result alone picks the status bar text colour.
 */
package com.qualeno.baseui.callback;

/** A tab that chooses its status bar text colour: true for dark text. */
public interface IStatusBarTextColor {
    boolean colorChange();
}
