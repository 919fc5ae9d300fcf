/*
 * Groups one calendar response: the item summary, its list of finance items and the detail block.
 */
package com.qualeno.live.subview.model;

import android.support.annotation.Keep;

import cn.ixrelor.quote.entity.FinanceItemsInfo;

import java.util.List;

@Keep
public class CalendarDetailRespBean {
    public CalendarItemBean digest;
    public List<FinanceItemsInfo> items;
    public CalendarDetailInfo detail;
}
