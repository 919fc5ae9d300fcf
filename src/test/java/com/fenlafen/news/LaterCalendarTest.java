package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlafen.news.ui.calendar.CalendarFragment;
import com.fenlafen.news.ui.main.MainActivity;
import com.fenlafen.news.ui.main.NewsMainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The calendar page of the later screens (ui.*): a day's events by kind, then the next day's. */
@RunWith(RobolectricTestRunner.class)
public class LaterCalendarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private static String titleAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title))
                .getText().toString();
    }

    @Test
    public void dayEventsAreGroupedAndTheNextDayShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsMainFragment news = (NewsMainFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.NEWS_TAB);
        ViewPager pager = news.getView().findViewById(R.id.vp_information);
        pager.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CalendarFragment calendar = null;
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            if (f instanceof CalendarFragment) {
                calendar = (CalendarFragment) f;
            }
        }
        RecyclerView list = calendar.getView().findViewById(R.id.rv_list);
        // today: three data releases, then the two other events, each group after its title
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        assertEquals("财经数据", titleAt(list, 0));
        assertEquals("财经大事", titleAt(list, 4));

        calendar.getView().findViewById(R.id.widget_date_picker_right).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("财经数据", titleAt(list, 0));
    }
}
