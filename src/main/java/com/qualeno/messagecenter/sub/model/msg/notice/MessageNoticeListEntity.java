/*
 * Wraps a page of notice entities for the list response base class; getResults and setResults read
 * and write the public results field directly, without copying.
 */
package com.qualeno.messagecenter.sub.model.msg.notice;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class MessageNoticeListEntity extends ListResponse<MessageNoticeEntity> {
    public List<MessageNoticeEntity> results;

    @Override
    public List<MessageNoticeEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<MessageNoticeEntity> results) {
        this.results = results;
    }
}
