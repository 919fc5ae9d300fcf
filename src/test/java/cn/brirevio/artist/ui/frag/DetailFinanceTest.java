/*
 * Drives the financial calendar on the main screen's 快报 tab and the DetailFinanceActivity it
 * opens, against the stub server. The calendar tests build MainActivity, reach NewLiveV2Fragment
 * through its tab tag, move to the calendar page and wait for the CalendarEventAdapter's list to
 * be replaced. They then pick a day on the SlidingDateTab strip and check that day's rows. The
 * detail tests start DetailFinanceActivity directly with a ticker and a title and read its text
 * views. initApp runs before every test.
 */
package cn.brirevio.artist.ui.frag;

import static cn.brirevio.artist.ui.TradeAccountSupport.initApp;
import static cn.brirevio.artist.ui.TradeAccountSupport.layOut;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.adapter.news.CalendarEventAdapter;
import cn.brirevio.artist.model.calendar.CalendarItem;
import cn.brirevio.artist.ui.DetailFinanceActivity;
import cn.brirevio.artist.widget.SlidingDateTab;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.main.MainTestSupport;
import com.qualeno.main.activity.MainActivity;
import com.qualeno.main.fragment.NewLiveV2Fragment;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.List;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DetailFinanceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        initApp();
    }

    /**
     * The title extra is fixed here, so the detail tests differ only by the ticker they pass.
     */
    private static DetailFinanceActivity open(String ticker) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailFinanceActivity.class)
                .putExtra("wscn_ticker", ticker)
                .putExtra("title", "中国CPI年率");
        return Robolectric.buildActivity(DetailFinanceActivity.class, intent).setup().get();
    }

    private static String text(DetailFinanceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theCalendarTabListsADaysReleasesAndARowOpensItsDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(1);
        // The live fragment is looked up by the tag that main reports for index 1, and only after
        // waiting for it to be attached.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(main.getTabTag(1)) != null);
        NewLiveV2Fragment live = (NewLiveV2Fragment) main.getSupportFragmentManager().findFragmentByTag(main.getTabTag(1));
        // the 财经日历 tab of the 快报 page; it first lists today's releases
        MainTestSupport.find(live.getView(), ViewPager.class).setCurrentItem(1);
        View calendar = live.fragments.get(1).getView();
        CalendarEventAdapter rows = MainTestSupport.findAdapter(calendar, CalendarEventAdapter.class);
        // The list reference is kept so that the wait ends when the adapter holds a new list
        // object rather than when the old one merely fills. This relies on the data being
        // replaced, not mutated.
        List<CalendarItem> before = rows.getData();
        waitFor(() -> rows.getData() != before);

        // a tap on the day (of the device's zone) of this month's Chinese CPI, the 10th at 09:30 Beijing time
        ZoneId beijing = ZoneId.of("Asia/Shanghai");
        // Takes the 10th of the current Beijing month at 09:30 Beijing time and converts it to the
        // device's zone, since the calendar dates rows in that zone. With the device on UTC this
        // is 01:30 on the 10th; at UTC-10 it is 15:30 on the 9th.
        String day = LocalDate.now(beijing).withDayOfMonth(10).atTime(9, 30).atZone(beijing)
                .withZoneSameInstant(ZoneId.systemDefault()).toLocalDate().toString();
        SlidingDateTab days = calendar.findViewById(R.id.sliding_tab_strip);
        int tab = 0;
        // Walks the strip's positions until one has a time string equal to that ISO date. The tab
        // views are the children of the strip's first child, in the same order.
        while (!days.getClickInfoByPosition(tab).time.equals(day)) {
            tab++;
        }
        ((ViewGroup) days.getChildAt(0)).getChildAt(tab).performClick();
        // The click reloads the rows; the wait ends once a row with the CN_CPI_YOY ticker is
        // present.
        waitFor(() -> rows.getData().stream().anyMatch(item -> "CN_CPI_YOY".equals(item.wscn_ticker)));

        CalendarItem cpi = null;
        for (CalendarItem item : rows.getData()) {
            // Every row of the selected day must fall on that date when its epoch-second timestamp
            // is read in the device's zone. The loop keeps the last CPI row it meets.
            assertEquals(day, Instant.ofEpochSecond(item.timestamp).atZone(ZoneId.systemDefault()).toLocalDate().toString());
            cpi = "CN_CPI_YOY".equals(item.wscn_ticker) ? item : cpi;
        }
        assertEquals("中国CPI年率(%)", cpi.title);
        assertEquals("0.6", cpi.getForecast());
        RecyclerView list = ((PullToRefreshCustomRecyclerView) calendar.findViewById(R.id.recycleView)).getCustomRecycleView();
        // Lays the list out so that view holders exist; the CPI row's holder is found by its index
        // in the data.
        layOut(list);
        list.findViewHolderForAdapterPosition(rows.getData().indexOf(cpi)).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // detail activity itself from that intent.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailFinanceActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("CN_CPI_YOY", detail.getStringExtra("wscn_ticker"));
        assertTrue(detail.getStringExtra("title").startsWith("中国CPI年率"));
        // the detail shows the tapped release: its country, actual value and forecast
        DetailFinanceActivity page = Robolectric.buildActivity(DetailFinanceActivity.class, detail).setup().get();
        assertEquals("中国", text(page, R.id.tv_country_name));
        assertEquals(cpi.actual, text(page, R.id.tv_actual));
        assertEquals("0.6", text(page, R.id.tv_forecast));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCalendarOpensOnTodayAndShowsSeveralReleasesOfADay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Unlike the first test, this one reaches the calendar by tapping the labelled tabs on a
        // visible activity.
        MainTestSupport.tap(main.getWindow().getDecorView(), "快报");
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(main.getTabTag(1)) != null);
        NewLiveV2Fragment live = (NewLiveV2Fragment) main.getSupportFragmentManager().findFragmentByTag(main.getTabTag(1));
        MainTestSupport.tap(live.getView(), "财经日历");
        CalendarFragment calendarTab = (CalendarFragment) live.fragments.get(1);
        View calendar = calendarTab.getView();
        CalendarEventAdapter rows = MainTestSupport.findAdapter(calendar, CalendarEventAdapter.class);
        List<CalendarItem> before = rows.getData();
        waitFor(() -> rows.getData() != before);

        // today selected, its tab in sight
        assertEquals(LocalDate.now().toString(), calendarTab.getCurSelectCalendar().time);
        SlidingDateTab days = calendar.findViewById(R.id.sliding_tab_strip);
        int today = 0;
        // Finds today's tab by identity: the position whose click info is the very object the
        // fragment holds as its current selection.
        while (days.getClickInfoByPosition(today) != calendarTab.getCurSelectCalendar()) {
            today++;
        }
        View todayTab = ((ViewGroup) days.getChildAt(0)).getChildAt(today);
        // Today's tab must lie wholly inside the strip's scrolled window, from scrollX to scrollX
        // plus the strip's width.
        assertTrue(todayTab.getLeft() >= days.getScrollX() && todayTab.getRight() <= days.getScrollX() + days.getWidth());

        // next Wednesday (of the device's zone): the open market operation (09:20 Beijing time) and the oil stocks
        LocalDate wednesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY));
        // There is one tab per day in order, so next Wednesday is today's position plus the day
        // difference. On a Monday that is plus 2; on a Wednesday it is plus 7, because next()
        // never returns the same day.
        List<CalendarItem> todays = rows.getData();
        ((ViewGroup) days.getChildAt(0)).getChildAt(today + (int) (wednesday.toEpochDay() - LocalDate.now().toEpochDay())).performClick();
        // Besides a new list, at least two rows are required, since the tested day has more than
        // one release.
        waitFor(() -> rows.getData() != todays && rows.getData() != null && rows.getData().size() > 1);
        assertEquals(wednesday.toString(), calendarTab.getCurSelectCalendar().time);
        RecyclerView list = ((PullToRefreshCustomRecyclerView) calendar.findViewById(R.id.recycleView)).getCustomRecycleView();
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);

        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each of the first two rows must have a height, end inside the list, show its item's
            // title and be dated Wednesday in the device's zone.
            assertTrue(row.getHeight() > 0 && row.getBottom() <= list.getHeight());
            assertEquals(rows.getData().get(i).title, ((TextView) row.findViewById(R.id.content)).getText().toString());
            assertEquals(wednesday.toString(), Instant.ofEpochSecond(rows.getData().get(i).timestamp).atZone(ZoneId.systemDefault()).toLocalDate().toString());
        }
    }

    @Test
    public void showsTheIndicatorAndItsHistory() {
        DetailFinanceActivity activity = open("CN_CPI_YOY");
        waitFor(() -> text(activity, R.id.tv_public_organization).length() > 0
                && activity.findViewById(R.id.ll_trendline).getVisibility() == View.VISIBLE);

        assertEquals("中国CPI年率", text(activity, R.id.tv_title2));
        assertEquals("国家统计局", text(activity, R.id.tv_public_organization));
        assertEquals("单位: %", text(activity, R.id.tv_unit));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_trendline).getVisibility());
    }

    @Test
    public void anIndicatorWithoutHistoryHidesTheTrendLine() {
        DetailFinanceActivity activity = open("UNKNOWN");
        // An unknown ticker must hide the trend line and leave the organisation text empty.
        waitFor(() -> activity.findViewById(R.id.ll_trendline).getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.findViewById(R.id.ll_trendline).getVisibility());
        assertEquals("", text(activity, R.id.tv_public_organization));
    }
}
