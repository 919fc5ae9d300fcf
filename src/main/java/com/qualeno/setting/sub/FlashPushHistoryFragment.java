/*
 * Push history list that sends live as its type to the server.
 */
package com.qualeno.setting.sub;

/**
 * The flash (live) news pushes received.
 */
public class FlashPushHistoryFragment extends PushHistoryListFragment {
    @Override
    protected String type() {
        return "live";
    }
}
