/*
 * List response for DownloadEntity items, storing the results in the public items field that
 * getResults and setResults read and write.
 */
package com.qualeno.setting.download.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class DownloadListEntity extends ListResponse<DownloadEntity> {
    public List<DownloadEntity> items;

    @Override
    public List<DownloadEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<DownloadEntity> datas) {
        this.items = datas;
    }
}
