/*
 * Callbacks DownloadPresenter drives: setProgress and setPercentText before each article, then
 * setButtonText, showToast and, after a successful download, showList.
 */
package com.qualeno.setting.download.view;

import com.qualeno.setting.download.model.DownloadEntity;

import java.util.List;

/**
 * The offline download page as its presenter sees it.
 */
public interface DownloadView {
    void setProgress(int progress);

    void setPercentText(String s);

    void setButtonText(String s);

    void showToast(String s);

    void showList(List<DownloadEntity> articles);
}
