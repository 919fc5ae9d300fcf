/*
 * Callback that receives one string result value.
 */
package com.qualeno.main.listener;

public interface ResultCallback {
    void onResult(String value);
}
