/*
 * Gives only the view; how it is built is up to the implementer.
 */
package com.qualeno.baseui.callback;

import android.view.View;

/** A piece of a screen that is not a list row (a list's header or footer): its view. */
public interface IViewHolder {
    View getView();
}
