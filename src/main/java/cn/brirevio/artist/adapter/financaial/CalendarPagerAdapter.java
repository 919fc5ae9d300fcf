/*
 * Shows five weeks as ViewPager pages of seven day cells and highlights one selected instant,
 * cMills. init derives each page's start time into times, instantiateItem builds or reuses a
 * cached page, and bindData fills that page's cells. setSelection colours the cell whose time
 * equals cMills. Clicks and setCalendar change cMills and repaint every cached page, so views and
 * times must stay aligned by position.
 */
package cn.brirevio.artist.adapter.financaial;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brirevio.artist.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarPagerAdapter extends PagerAdapter {

    /**
     * Milliseconds in one day, 86,400,000; every cell timestamp is a page start time plus a whole
     * multiple of this.
     */
    private long dayTime = 24 * 60 * 60 * 1000;

    /**
     * Shared by every day cell: reads the Long timestamp that bindData stored as the cell's tag
     * and makes it the selection. It then notifies the outside listener and repaints highlighting
     * on every cached page, pairing views.get(i) with times[i].
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Long mills = (Long) view.getTag();
            cMills = mills;
            if (onCalendarListener != null) {
                onCalendarListener.onClick(mills);
            }
            for (int i = 0; i < views.size(); i++) {
                View page = views.get(i);
                if (page != null) {
                    ViewHolder holder = (ViewHolder) page.getTag();
                    setSelection(holder, times[i]);
                }
            }
        }
    };
    private Context context;
    private long[] times;// position
    /**
     * Cache of inflated pages by position; entries may be null, and destroyItem only detaches a
     * page from the container, so instantiateItem can reuse it later.
     */
    private ArrayList<View> views = new ArrayList<>();
    /**
     * Selected instant; highlighting compares it to the exact millisecond, which matches because
     * every cell time is derived from it in whole-day steps.
     */
    private long cMills = System.currentTimeMillis();

    private OnCalendarClickListener onCalendarListener;

    public CalendarPagerAdapter(Context context) {
        this.context = context;
        init(cMills);
    }

    private void init(long time) {// 获取每星期第一天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        int weekIndex = calendar.get(Calendar.DAY_OF_WEEK);//1开始
        // Days back to the Sunday two weeks earlier: DAY_OF_WEEK is 1 for Sunday, so a Wednesday
        // (4) gives 4 + 13 = 17 days, landing on the same clock time that earlier Sunday; the time
        // of day is kept, not cut to midnight.
        int total = weekIndex + 14 - 1;
        times = new long[5];
        time -= (total) * dayTime;
        // Pages then start at this point and step forward 7 days each, so times[2] is the week
        // that contains time.
        for (int i = 0; i < times.length; i++) {
            times[i] = time;
            time = time + dayTime * 7;
        }
    }

    public void setCalendar(long time) {
        this.cMills = time;
        init(cMills);

        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view != null) {
                ViewHolder holder = (ViewHolder) view.getTag();
                bindData(holder, times[i]);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return times.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (views.size() > position) {
            View view = views.get(position);
            if (view != null) {
                ViewHolder holder = (ViewHolder) view.getTag();
                container.addView(views.get(position));
                bindData(holder, times[position]);
                return view;
            }
        }
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.viewpager_item_calendar, container, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        // Pads the cache with nulls so views.set(position, ...) is valid when pages are created
        // out of order, e.g. position 3 before position 2.
        while (views.size() <= position) {
            views.add(null);
        }
        container.addView(view);
        views.set(position, view);
        bindData(holder, times[position]);
        return views.get(position);
    }

    private void bindData(ViewHolder holder, long time) {
        for (int i = 0; i < holder.dayNums.length; i++) {
            Calendar calendar = Calendar.getInstance();
            long currentTime = time + dayTime * i;
            calendar.setTime(holder.getData(currentTime));
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            holder.dayNums[i].setText(day + "");
            holder.layouts[i].setTag(currentTime);
            holder.layouts[i].setOnClickListener(listener);
        }

        setSelection(holder, time);
    }

    private void setSelection(ViewHolder holder, long time) {
        for (int i = 0; i < holder.dayNums.length; i++) {
            long currentTime = time + dayTime * i;
            if (currentTime == cMills) {
                holder.dayNums[i].setTextColor(ContextCompat.getColor(context, R.color.calendar_jinzhi_publish));
                holder.dayNums[i].setBackgroundResource(R.drawable.live_calendar_now_bg);
            } else {
                holder.dayNums[i].setTextColor(ContextCompat.getColor(context, R.color.text_title));
                holder.dayNums[i].setBackground(null);
            }
        }
    }

    public void setListener(OnCalendarClickListener listener) {
        this.onCalendarListener = listener;
    }

    static class ViewHolder {
        TextView[] dayNums = new TextView[7];
        RelativeLayout[] layouts = new RelativeLayout[7];

        ViewHolder(View view) {
            for (int i = 0; i < dayNums.length; i++) {
                // Finds the seven cells by resource name, calendar_layout_1..7 and
                // calendar_num_1..7, so the page layout must define all fourteen ids.
                int layoutId = view.getResources().getIdentifier(String.format("calendar_layout_%d", i + 1), "id", view.getContext().getPackageName());
                layouts[i] = (RelativeLayout) view.findViewById(layoutId);
                int id = view.getResources().getIdentifier(String.format("calendar_num_%d", i + 1), "id", view.getContext().getPackageName());
                dayNums[i] = (TextView) view.findViewById(id);
            }
        }

        /**
         * Formats the time to whole seconds and parses it back, so the returned Date drops
         * milliseconds; returns null if parsing fails.
         */
        public Date getData(long time) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = sdf.format(new Long(time));
            Date data = null;
            try {
                data = sdf.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return data;
        }

    }

    public interface OnCalendarClickListener {
        public void onClick(long mill);
    }

}
