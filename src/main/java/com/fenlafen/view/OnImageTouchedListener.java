/*
 * Single-method callback: implementers receive onImageTouched with no arguments.
 */
package com.fenlafen.view;

public interface OnImageTouchedListener {
  public void onImageTouched();
}
