/*
 * Fills one calendar row from a CalendarItem and handles taps on its reminder bell. doBindData
 * stores the item in bean and then sets the time, flag and text, the bottom-row visibility, the
 * three values, the star images, the value colour and the bell icon. getTimeType turns public_date
 * (seconds) and the current clock into a state of 0, 1 or 2. setRemindColor uses that state to
 * choose the icon, and onClick uses it to decide whether a reminder may be added through
 * ContentProviderHelper.
 */
package cn.brirevio.artist.adapter.news.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.reflect.AppInfoUtils;
import cn.brirevio.artist.R;
import cn.brirevio.artist.model.calendar.CalendarItem;
import cn.brirevio.artist.tools.ContentProviderHelper;
import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.adapter.BaseRecycleViewHolder;
import cn.brirevio.base.system.ToastUtils;

import java.text.SimpleDateFormat;

/**
 * 财经日历事件视图持有者
 *
 * @see R.layout#item_calendar_event 布局
 *
 */
public class CalendarRecycleViewHolder extends BaseRecycleViewHolder<CalendarItem> implements View.OnClickListener {

    @BindView(R.id.remind)
    ImageView remind;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.flag)
    ImageView flag;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.importance1)
    ImageView importance1;
    @BindView(R.id.importance2)
    ImageView importance2;
    @BindView(R.id.importance3)
    ImageView importance3;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.today_value)
    TextView todayValue;
    @BindView(R.id.previous_value)
    TextView previousValue;
    @BindView(R.id.predict_value)
    TextView predictValue;
    @BindView(R.id.bottom_parent)
    LinearLayout bottomParent;
    @BindView(R.id.bottom_line)
    public View bottom_line;

    @BindView(R.id.ll_item)
    public View llContent;
    /**
     * Used only by setTime, which formats hours and minutes in the default time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    /**
     * Holds the item from the latest bind so onClick can act on it. It is null until the first
     * bind, and onClick checks for that.
     */
    CalendarItem bean;

    public CalendarRecycleViewHolder(View itemView) {
        super(itemView);

        // remind and llContent must already be bound when super returns, or these calls throw.
        remind.setOnClickListener(this);
        llContent.setOnClickListener(this);
    }

    @Override
    public void doBindData(CalendarItem bean) {
        this.bean = bean;
        setTime(bean);
        setFlag(bean);
        isShowBottom(bean);
        setBottomValue(bean);
        setImportance(bean);
        setTodayValueColor(bean, todayValue);
        setRemindColor(bean);
    }

    /**
     * 设置日历列表提醒图标
     * 未定公布时间或已公布 -> 不可用图标
     * 已添加提醒 -> 高亮
     * 未添加提醒 -> 灰色
     */
    private void setRemindColor(CalendarItem bean) {
        // States 0 (no publish time) and 2 (more than five minutes past publish) both show the
        // unusable bell. Only state 1 looks up whether a reminder exists for this id.
        int type = getTimeType(bean);
        if (type == 0 || type == 2) {
            remind.setImageResource(R.mipmap.ic_remind_bell_unuse);
        } else {
            boolean isAddReminder = ContentProviderHelper.isAddReminder(String.valueOf(bean.id));
            if (isAddReminder) {
                remind.setImageResource(R.mipmap.ic_remind_bell_light);
            } else {
                remind.setImageResource(R.mipmap.ic_remind_bell_gray);
            }
        }
    }

    private void setBottomValue(CalendarItem bean) {
        String todayvalue = getValue(bean.actual);
        // The value is placed after the label, and the span covers only the value text, making it
        // 1.25 times larger and bold. An empty actual shows as "--".
        String str = TextUtils.concat("今值     ", todayvalue).toString();
        int indexOf = str.indexOf(todayvalue);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.25f), indexOf, indexOf + todayvalue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf, indexOf + todayvalue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayValue.setText(spannableStringBuilder);

        bindBottomValue(bean.previous, "前值", previousValue);
        bindBottomValue(bean.forecast, "预期", predictValue);
    }

    private void bindBottomValue(String value, String name, TextView textView) {
        value = getValue(value);
        String str = TextUtils.concat(name, "    ", value).toString();
        // The label is coloured text_content by highlightText, and the value is then enlarged and
        // bolded the same way as today's value.
        Spannable spannable = AppInfoUtils.highlightText(str, name, ContextCompat.getColor(mContext,R.color.text_content));
        int indexOf = str.indexOf(value);
        spannable.setSpan(new RelativeSizeSpan(1.25f), indexOf, indexOf + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), indexOf, indexOf + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    private void setFlag(CalendarItem bean) {
        GlideImageLoader.showImage(mContext, bean.flag_uri, flag);
        country.setText(bean.country);
        content.setText(bean.title);
    }

    private void setTime(CalendarItem bean) {
        if (bean.public_date > 0) {
            // public_date is in seconds, so it is multiplied by 1000 for the millisecond
            // formatter. A value of zero or below shows "-- : --".
            time.setText(format.format(bean.public_date * 1000));
        } else {
            time.setText("-- : --");
        }
    }

    private void isShowBottom(CalendarItem bean) {
        // The bottom row is hidden only when all three values are empty. If any one is present,
        // the others still show as "--" through getValue.
        if (TextUtils.isEmpty(bean.actual) && TextUtils.isEmpty(bean.previous) && TextUtils.isEmpty(bean.forecast)) {
            bottomParent.setVisibility(View.GONE);
        } else {
            bottomParent.setVisibility(View.VISIBLE);
        }
    }

    private void setImportance(CalendarItem bean) {
        if (bean.importance == 1) {
            importance1.setImageResource(R.mipmap.ic_star_light);
            importance2.setImageResource(R.mipmap.ic_star_gray);
            importance3.setImageResource(R.mipmap.ic_star_gray);
        } else if (bean.importance == 2) {
            importance1.setImageResource(R.mipmap.ic_star_light);
            importance2.setImageResource(R.mipmap.ic_star_light);
            importance3.setImageResource(R.mipmap.ic_star_gray);
        } else if (bean.importance == 3 || bean.importance == 0) {
            importance1.setImageResource(R.mipmap.ic_star_light);
            importance2.setImageResource(R.mipmap.ic_star_light);
            importance3.setImageResource(R.mipmap.ic_star_light);
        }

        content.setTextColor(ContextCompat.getColor(content.getContext(), R.color.text_title));

    }

    /**
     * Both an empty value and the literal "&nbsp;" placeholder are shown as "--".
     */
    private String getValue(String str) {
        return !TextUtils.isEmpty(str) && !str.equals("&nbsp;") ? str : "--";
    }

    /**
     * 日历列表今值颜色
     * 今值为空或与预期相同 -> calendar_jinzhi_publish
     * 今值与预期不同 -> calendar_jinzhi_unpublish
     */
    private void setTodayValueColor(CalendarItem bean, TextView control) {
        int color_id;
        // Example: actual "3.2" with forecast "3.0" gives the unpublish colour. Actual "3.0" with
        // forecast "3.0" gives the publish colour. A non-empty actual with an empty or null
        // forecast is not equal, so it also gives the unpublish colour.
        if (TextUtils.isEmpty(bean.actual)) {
            color_id = R.color.calendar_jinzhi_publish;
        } else if (!TextUtils.equals(bean.actual, bean.forecast)) {
            color_id = R.color.calendar_jinzhi_unpublish;
        } else {
            color_id = R.color.calendar_jinzhi_publish;
        }
        control.setTextColor(ContextCompat.getColor(mContext, color_id));
    }

    /**
     * 根据当前时间与bean的时间比较，判断时间类型
     * @return 0 未定公布时间，1 未超过公布时间5分钟，2 已超过公布时间5分钟
     */
    private int getTimeType(CalendarItem bean) {
        if (bean.public_date <= 0) {
            return 0;
        }
        //距离公布时间 超过5分钟
        long l = (System.currentTimeMillis() / 1000 - bean.public_date) / 60;
        return l > 5 ? 2 : 1;
    }

    @Override
    public void onClick(View view) {
        // Only the remind view is handled here, even though llContent shares this listener.
        if (view.getId() == remind.getId()) {
            if (bean != null) {
                int type = getTimeType(bean);
                if (type == 0) {
                    ToastUtils.showToast("未确定公布时间");
                } else if (type == 2) {
                    ToastUtils.showToast("已公布，不能添加日历提醒");
                } else {
                    // mContext is cast to Activity, so the holder must be created with an Activity
                    // context, or this throws ClassCastException. The reminder is added only after
                    // the permission check returns true.
                    boolean checkPermission = ContentProviderHelper.checkPermission((Activity) mContext);
                    if (checkPermission) {
                        ContentProviderHelper.addReminder(bean, remind);
                    }
                }
            }
        }
    }
}
