/*
 * Callback with a plain execute and a key-value string variant.
 */
package com.qualeno.main.listener;

/*
 * Action
 */
public interface Action {
    void execute();

    void executeWith(String key, String value);
}
