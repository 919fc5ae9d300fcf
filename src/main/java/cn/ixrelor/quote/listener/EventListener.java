/*
 * Receives chart clicks, either as a show-all request or as a list of EventObj items.
 */
package cn.ixrelor.quote.listener;

import cn.ixrelor.quote.entity.EventObj;

import java.util.List;

/**
 * k线图上的单击事件
 */

public interface EventListener {
    void clickShowAll();

    void eventClick(List<EventObj> periodList);
}
