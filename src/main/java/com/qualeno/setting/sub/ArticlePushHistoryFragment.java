/*
 * Push history list that sends article as its type to the server.
 */
package com.qualeno.setting.sub;

/**
 * The article pushes received.
 */
public class ArticlePushHistoryFragment extends PushHistoryListFragment {
    @Override
    protected String type() {
        return "article";
    }
}
