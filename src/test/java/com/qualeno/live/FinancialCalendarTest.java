/*
 * Covers the month view, CalendarViewActivity, and a day's release list, FinancialDataFragment.
 * The month view takes its starting day from the "time" extra and falls back to the current month
 * without it. It reports the chosen day through a static listener when OK is pressed. The fragment
 * loads one day's releases from the server, lists them in release-time order, and narrows them
 * with a filter string of country and importance. Loads are asynchronous and polled with waitFor.
 * No frames are drawn, so the month flip's animation is driven by hand.
 */
package com.qualeno.live;

import static com.qualeno.live.LiveTestSupport.rows;
import static com.qualeno.live.LiveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.brirevio.artist.model.calendar.FinancialDataItemInfo;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.live.activity.CalendarViewActivity;
import com.qualeno.live.fragment.FinancialDataFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** The financial calendar: picking a day in the month view, that day's data releases, filtered by country and importance. */
@RunWith(RobolectricTestRunner.class)
public class FinancialCalendarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        LiveTestSupport.initApp();
    }

    /**
     * Cate ids of the shown rows, top to bottom.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object o : rows(list)) {
            ids.add(((FinancialDataItemInfo) o).getCateId());
        }
        return ids;
    }

    @Test
    public void monthViewOpensOnTheShownDayAndHandsBackTheChosenOne() {
        // An array, so the anonymous listener can write into it from inside its method.
        int[] chosen = new int[3];
        // The listener is set on the class rather than on an activity instance, and is called when
        // OK is pressed.
        CalendarViewActivity.setOnDateChangeListener(new CalendarViewActivity.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(int year, int month, int day) {
                chosen[0] = year;
                chosen[1] = month;
                chosen[2] = day;
            }

            @Override
            public void onUpdateOKText(TextView cancel, boolean isClick) {
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarViewActivity.class).putExtra("time", "2025-12-14");
        CalendarViewActivity activity = Robolectric.buildActivity(CalendarViewActivity.class, intent).setup().get();
        TextView month = activity.findViewById(R.id.day_message);
        // The header shows the year and two-digit month of the intent's time.
        assertEquals("2025年12月", month.getText().toString());

        // The right arrow flips to the following month.
        activity.findViewById(R.id.right_img).performClick();
        // no frames are drawn here: the flip's slide runs to its end as drawing would run it
        ViewFlipper flipper = activity.findViewById(CalendarViewActivity.CAL_LAYOUT_ID);
        Animation slide = flipper.getInAnimation();
        // The call at time 0 sets the animation's start; the call at start plus duration reaches
        // its end and fires its end callback, which updates the header.
        slide.getTransformation(0, new Transformation());
        slide.getTransformation(slide.getDuration(), new Transformation());
        shadowOf(Looper.getMainLooper()).idle();
        // The header moves to the following month, rolling the year over.
        assertEquals("2026年01月", month.getText().toString());

        // Flipping months picked no day, so OK still reports the intent's day; month 11 is
        // zero-based, as java.util.Calendar counts, so it is the twelfth month.
        activity.findViewById(R.id.tv_calender_ok).performClick();
        assertEquals(2025, chosen[0]);
        assertEquals(11, chosen[1]);
        assertEquals(14, chosen[2]);
    }

    @Test
    public void monthViewWithoutATimeOpensOnThisMonth() {
        CalendarViewActivity activity = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        Calendar today = Calendar.getInstance();
        // Locale.US keeps ASCII digits, %02d pads the month to two digits, and the +1 turns
        // Calendar's zero-based month into the one shown.
        String thisMonth = String.format(Locale.US, "%d年%02d月", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        assertEquals(thisMonth, ((TextView) activity.findViewById(R.id.day_message)).getText().toString());
    }

    @Test
    public void showsTheDaysReleasesInTimeOrderAndFiltersThem() {
        FinancialDataFragment page = LiveTestSupport.openFragment(FinancialDataFragment.class, null);
        RecyclerView list = ((PullToRefreshCustomRecyclerView) page.getView().findViewById(R.id.pullRecyclerView)).getCustomRecycleView();
        // opening asked for today's releases: the day is set once that answer is in, so it can't land last
        waitFor(() -> ReflectionHelpers.getField(page, "datas") != null);
        // The day is given as eight digits: year, month, day.
        page.setDate("20251214");
        waitFor(() -> rows(list).size() == 4);
        // Rows follow release time, not cate id: 2048 and 3072 come before 1024.
        assertEquals("[2048, 3072, 1024, 1025]", ids(list).toString());

        // the filter popup's choice: the United States, high importance
        page.filterData(new StringBuilder("美国345"));
        // Of that day's four releases, only 1024 and 1025 pass the country and importance filter.
        waitFor(() -> rows(list).size() == 2);
        assertEquals("[1024, 1025]", ids(list).toString());

        // a day without releases shows an empty list
        page.filterData(null);
        page.setDate("20251216");
        waitFor(() -> rows(list).isEmpty());
        assertEquals(0, rows(list).size());
    }
}
