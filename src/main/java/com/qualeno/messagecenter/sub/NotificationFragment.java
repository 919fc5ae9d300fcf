/*
 * Supplies MessageListFragment with everything specific to notices: the endpoint path, the list
 * type the base class receives for parsing, and which fields of each MessageNoticeEntity become a
 * row's title, text, time and link.
 */
package com.qualeno.messagecenter.sub;

import com.qualeno.messagecenter.sub.model.msg.notice.MessageNoticeEntity;
import com.qualeno.messagecenter.sub.model.msg.notice.MessageNoticeListEntity;

import java.lang.reflect.Type;

/**
 * The app's notifications to the user.
 */
public class NotificationFragment extends MessageListFragment<MessageNoticeEntity> {
    @Override
    protected String path() {
        return "apiv1/message/notices";
    }

    @Override
    protected Type listType() {
        return MessageNoticeListEntity.class;
    }

    @Override
    protected String titleOf(MessageNoticeEntity item) {
        return item.title;
    }

    @Override
    protected String textOf(MessageNoticeEntity item) {
        return item.content;
    }

    @Override
    protected String timeOf(MessageNoticeEntity item) {
        // createdAt is handed over as stored, with no date formatting, unlike the collected
        // newsroom list.
        return item.createdAt;
    }

    @Override
    protected String linkOf(MessageNoticeEntity item) {
        return item.permalink;
    }

    @Override
    protected String emptyText() {
        return "暂无通知";
    }
}
