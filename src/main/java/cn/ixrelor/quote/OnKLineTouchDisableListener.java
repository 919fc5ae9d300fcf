/*
 * A callback with a single event() method that takes no arguments and returns nothing.
 */
package cn.ixrelor.quote;

public interface OnKLineTouchDisableListener {
    void event();
}
