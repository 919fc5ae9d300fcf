/*
 * Plain data holder for the detailed description of one calendar item; its public fields are read
 * and written directly and it has no behaviour.
 */
package com.qualeno.live.subview.model;

import android.support.annotation.Keep;

@Keep
public class CalendarDetailInfo {
    public String id;
    public String calendar_key;
    public String remark;
    public String release_frequency;
    public String focus_reason;
    public String public_organization;
    public String statistical_method;
    public String data_influence;
    public String data_paraphrase;
    public String ticker;

    public long next_fab_time;


}
