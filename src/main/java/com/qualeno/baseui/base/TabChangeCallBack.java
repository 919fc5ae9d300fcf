/*
 * One method; implementers get both the select and the leave event through it.
 */
package com.qualeno.baseui.base;

/** A tab told when it is selected (true) or left (false). */
public interface TabChangeCallBack {
    void tabChange(boolean selected);
}
