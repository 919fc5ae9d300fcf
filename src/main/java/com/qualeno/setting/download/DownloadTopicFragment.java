/*
 * Builds the offline topic tab's whole view in code, as one centered TextView saying no topics are
 * downloaded; no layout is inflated and the container is not used.
 */
package com.qualeno.setting.download;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

/**
 * The offline 专题 tab: the offline download fetches articles only, so this tab has nothing
 * downloaded to show.
 */
public class DownloadTopicFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无离线专题");
        return empty;
    }
}
