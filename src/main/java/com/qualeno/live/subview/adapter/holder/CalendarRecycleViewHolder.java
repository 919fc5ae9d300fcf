/*
 * Renders one economic-calendar row in a RecyclerView and handles taps on it. The adapter calls
 * doBindData, which casts the bean to CalendarItemBean and runs bindItem. bindItem keeps the item
 * and fills the time, flag, country, title, the three value lines, the importance icons and the
 * reminder icon. onClick later reads that kept item. A tap on the reminder icon goes through
 * reminderState before a reminder is toggled. A tap on the row asks the presenter for detail data
 * and opens the detail screen only when data comes back.
 */
package com.qualeno.live.subview.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;
import com.qualeno.live.remind.CalendarReminderHelper;
import com.qualeno.live.subview.model.CalendarDetailRespBean;
import com.qualeno.live.subview.model.CalendarItemBean;
import com.qualeno.live.subview.presenter.CalendarPresenter;
import com.qualeno.live.subview.ui.DetailFinanceActivity;
import com.qualeno.rpc.RpcCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One listener serves both the reminder icon and the row, and onClick tells them apart by view ID.
 */
public class CalendarRecycleViewHolder extends BaseRecycleViewHolder implements View.OnClickListener {

    /**
     * Formats times as 24-hour hours and minutes in the default locale and time zone. It is built
     * once per holder and reused on every bind.
     */
    SimpleDateFormat timeFormat;

    @BindView(R.id.remind) IconView remind;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.flag) WscnImageView flag;
    @BindView(R.id.country) TextView country;

    @BindView(R.id.importance1) IconView importance1;
    @BindView(R.id.importance2) IconView importance2;
    @BindView(R.id.importance3) IconView importance3;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.today_value) TextView todayValue;

    @BindView(R.id.previous_value) TextView previousValue;
    @BindView(R.id.predict_value) TextView predictValue;
    @BindView(R.id.bottom_parent) LinearLayout bottomParent;
    @BindView(R.id.bottom_line) public View bottom_line;

    @BindView(R.id.ll_item) public View llContent;

    /**
     * Loads detail data for row taps. If it is null, row taps do nothing.
     */
    private CalendarPresenter presenter;

    /**
     * The last bound item, read by onClick. It stays null until the first bindItem, and both click
     * branches check for that.
     */
    CalendarItemBean item;

    public CalendarRecycleViewHolder(View itemView, CalendarPresenter presenter) {
        super(itemView);
        // Binding must come before the listeners below, since remind and llContent are only filled
        // by this call.
        ButterKnife.bind(this, itemView);
        timeFormat = new SimpleDateFormat("HH:mm");
        this.presenter = presenter;
        remind.setOnClickListener(this);
        llContent.setOnClickListener(this);
    }


    public void bindItem(CalendarItemBean item) {
        this.item = item;
        bindTime(item);
        bindHeader(item);

        updateBottomVisibility(item);
        bindValues(item);

        bindImportance(item);
        colorValue(item, todayValue);
        updateRemindButton(item);
    }

    private void updateRemindButton(CalendarItemBean item) {
        // States 0 (no release time) and 2 (released more than five minutes ago) show the greyed
        // no-reminder icon without looking up stored reminders. Only state 1 checks whether a
        // reminder exists for this item's id.
        int state = reminderState(item);
        if (state == 0 || state == 2) {
            remind.setText(mContext.getString(R.string.icon_forbide_add_reminder));
            remind.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_time_author));
            return;
        }

        boolean isReminded = CalendarReminderHelper.isReminded(String.valueOf(item.id));
        if (isReminded) {
            remind.setText(mContext.getString(R.string.icon_add_reminder_solid));
            remind.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_text_color_1482f0));
        } else {
            remind.setText(mContext.getString(R.string.icon_add_reminder_empty));
            remind.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_time_author));
        }
    }

    private void bindValues(CalendarItemBean item) {
        bindTodayValue(item);
        bindValueText(item.previous, "前值", previousValue);
        bindValueText(item.forecast, "预期", predictValue);
    }

    /**
     * Builds the title, four spaces and the value, greys the title through highlightText, and
     * draws the value bold at 1.25 times size. The span starts at indexOf, which is the value's
     * first occurrence in the whole string. For example, a previous value of 2.1 gets a
     * three-character span right after the spaces, and a missing value gets a span over "--".
     */
    private void bindValueText(String text, String title, TextView view) {
        String dataValue = valueOrDash(text);
        String formatText = TextUtils.concat(title, "    ", dataValue).toString();
        int color = ContextCompat.getColor(mContext, R.color.day_mode_time_author);
        Spannable sb = ClipboardUtil.highlightText(formatText, title, color);
        int indexData = formatText.indexOf(dataValue);
        sb.setSpan(new RelativeSizeSpan(1.25f), indexData, indexData + dataValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new StyleSpan(Typeface.BOLD), indexData, indexData + dataValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(sb);
    }

    /**
     * Uses the same span layout as bindValueText, but with a fixed prefix and no grey title.
     * colorValue sets the colour of the whole line separately.
     */
    private void bindTodayValue(CalendarItemBean item) {
        String dataValue = valueOrDash(item.actual);
        String formatText = TextUtils.concat("今值     ", dataValue).toString();
        int indexData = formatText.indexOf(dataValue);
        SpannableStringBuilder sb = new SpannableStringBuilder(formatText);
        sb.setSpan(new RelativeSizeSpan(1.25f), indexData, indexData + dataValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new StyleSpan(Typeface.BOLD), indexData, indexData + dataValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayValue.setText(sb);
    }

    private void bindHeader(CalendarItemBean item) {
        ImageLoader.display(ImageUrlHelper.buildUrl(item.flagURL, flag), flag, 0);
        country.setText(item.country);
        content.setText(item.title);
    }

    private void bindTime(CalendarItemBean item) {
        // timestamp is in seconds, so it is multiplied by 1000L into the milliseconds Date
        // expects, using long arithmetic. Zero or a negative value means there is no release time
        // and shows a dashed placeholder.
        if (item.timestamp > 0) {
            String hour = timeFormat.format(new Date(item.timestamp * 1000L));
            time.setText(hour);
        } else {
            time.setText("-- : --");
        }
    }

    /**
     * The values block is hidden only when all three values are empty. "&nbsp;" counts as
     * non-empty here, even though valueOrDash renders it as "--".
     */
    private void updateBottomVisibility(CalendarItemBean item) {
        if (TextUtils.isEmpty(item.actual) && TextUtils.isEmpty(item.previous) && TextUtils.isEmpty(item.forecast)) {
            bottomParent.setVisibility(View.GONE);
        } else {
            bottomParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Importance 1 and 2 light one or two icons and grey the rest. Importance 3 and 0 light all
     * three in a third colour. Only importance 3 also turns the title red, so 0 shares its icon
     * colours but keeps the normal title colour.
     */
    private void bindImportance(CalendarItemBean item) {
        if (item.importance == 1) {
            importance1.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_ffd700));
            importance2.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_e6e6e6));
            importance3.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_e6e6e6));
        } else if (item.importance == 2) {
            importance1.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_ffd700));
            importance2.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_ffd700));
            importance3.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_e6e6e6));
        } else if (item.importance == 3 || item.importance == 0) {
            importance1.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_e62e2e));
            importance2.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_e62e2e));
            importance3.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_e62e2e));
        }

        int idColor = ((item.importance == 3) ? R.color.day_mode_color_e62e2e : R.color.day_mode_text_color);
        content.setTextColor(ContextCompat.getColor(content.getContext(), idColor));
    }


    private String valueOrDash(String expect) {
        // "&nbsp;" is treated as missing data and shown as "--", the same as null or an empty
        // string.
        return TextUtils.isEmpty(expect) || expect.equals("&nbsp;") ? "--" : expect;
    }

    /**
     * A missing actual and an actual equal to the forecast share the blue colour. Any other
     * actual, including "&nbsp;", is shown in orange.
     */
    private void colorValue(CalendarItemBean item, TextView tv) {
        if (TextUtils.isEmpty(item.actual)) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_text_color_1482f0));
            return;
        }
        if (TextUtils.equals(item.actual, item.forecast)) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_text_color_1482f0));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff7800));
        }
    }

    // 0: no release time, 2: released more than five minutes ago, 1: reminder can be set
    private int reminderState(CalendarItemBean item) {
        if (item.timestamp <= 0) return 0;
        // Minutes use integer division and must exceed 5, so the cutoff is six whole minutes. For
        // example, 359 seconds after release gives 5 (state 1), while 360 seconds gives 6 (state
        // 2). Events still in the future give negative minutes and stay in state 1.
        long currentSeconds = System.currentTimeMillis() / 1000;
        long minutes = (currentSeconds - item.timestamp) / 60;
        return minutes > 5 ? 2 : 1;
    }

    @Override
    public void doBindData(Object bean) {
        bindItem((CalendarItemBean) bean);
    }

    @Override
    public void onClick(View v) {
        // The state checks return with a toast before the tracking call, so only taps on rows
        // eligible for a reminder are counted.
        if (v.getId() == remind.getId() && item != null) {
            int state = reminderState(item);
            if (state == 2) {
                ToastUtils.showToast("已公布，不能添加日历提醒");
                return;
            }
            if (state == 0) {
                ToastUtils.showToast("未确定公布时间");
                return;
            }
            EventTracker.trackEvent(mContext, "calendar_interaction", "添加提醒");
            // mContext is cast to Activity, so this holder must be built with an Activity context.
            // The reminder is toggled only if canAddReminder allows it.
            if (CalendarReminderHelper.canAddReminder((Activity) mContext)) {
                CalendarReminderHelper.toggleReminder(item, remind);
            }
        } else if (v.getId() == llContent.getId() && item != null && presenter != null) {
            // The response serves only as an existence check. A non-null bean opens
            // DetailFinanceActivity with the item's key and title, while a null bean and a failure
            // show the same toast.
            presenter.loadDetail(item.calendar_key, new RpcCallback<CalendarDetailRespBean>() {
                @Override
                public void onSuccess(CalendarDetailRespBean bean, boolean isCache) {
                    if (bean != null) {
                        try {
                            Intent intent = new Intent(mContext, DetailFinanceActivity.class);
                            intent.putExtra("key", item.calendar_key);
                            intent.putExtra("title", item.title);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                        }
                    } else {
                        ToastUtils.showToast("该事件无历史数据");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils.showToast("该事件无历史数据");
                }
            });
        }
    }
}
