/*
 * Opens the calendar tab against the stub server and checks one day's event list, which is grouped
 * by kind. It then steps forward with nextDate, first to a day with one event and then to a day
 * with none. A second test checks that destroying the main activity also ends the thread started
 * by the tab's timed refresh.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.fenlafen.model.CalendarItemBean;

import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** The calendar tab of the com.fenlafen app: the day's events grouped by kind, and the next day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void todaysEventsThenTheNextDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_calendar).performClick();
        ListView list = main.findViewById(R.id.FDlist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // three data releases first, then each other kind under its title row
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("FD", ((CalendarItemBean) list.getAdapter().getItem(0)).getCalendarType());
        assertEquals("财经大事", ((CalendarItemBean) list.getAdapter().getItem(3)).getCalendarType());
        assertEquals("欧洲央行行长发表讲话", ((CalendarItemBean) list.getAdapter().getItem(4)).getTitle());
        assertEquals("国债发行", ((CalendarItemBean) list.getAdapter().getItem(5)).getCalendarType());

        main.findViewById(R.id.nextDate).performClick();
        // The next day holds a single event, so the list shrinks to one row.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("日本央行利率决议", ((CalendarItemBean) list.getAdapter().getItem(0)).getTitle());

        // a day without events says so
        main.findViewById(R.id.nextDate).performClick();
        // Two more steps land on a day the stub server has no events for.
        main.findViewById(R.id.nextDate).performClick();
        View noData = main.findViewById(R.id.noData);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    @Test
    public void closingTheScreenStopsTheTimedRefresh() {
        // Snapshot of the live threads, so only threads started by this activity are looked at
        // afterwards.
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_calendar).performClick();
        main.pause().stop().destroy();
        // the refresh timer's thread ends with the screen
        BooleanSupplier ended = () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Timer-") && !earlier.contains(t));
        waitFor(ended);
        // Asserted again after the wait, so a timeout shows up as a test failure.
        assertTrue(ended.getAsBoolean());
    }
}
