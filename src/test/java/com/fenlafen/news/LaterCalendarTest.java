/*
 * Checks the calendar page of the later ui.* screens against StubServer, reached by tapping the
 * third tab of NewsMainFragment and looked up in its child fragments. One test runs with native
 * graphics so rows get real sizes, and checks that the day's first event is on screen and that the
 * list scrolls. The other checks the grouping of today's seven rows, the next day's two rows, and
 * an empty day's cue. titleAt lays the list out tall before reading a row, because holders exist
 * only for laid-out rows.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static com.qualeno.main.MainTestSupport.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlafen.news.ui.calendar.CalendarFragment;
import com.fenlafen.news.ui.main.MainActivity;
import com.fenlafen.news.ui.main.NewsMainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/** The calendar page of the later screens (ui.*): a day's events on the screen and by kind, the next day's, a day without events. */
@RunWith(RobolectricTestRunner.class)
public class LaterCalendarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private static String titleAt(RecyclerView list, int position) {
        // measure(0, 0) passes an unspecified spec of size 0. The layout that follows fixes a 480
        // by 20000 pixel box, tall enough for every row to get a holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        // item_title is read only at positions that are group title rows in these tests.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title))
                .getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayEventsShowOnTheScreenAndScroll() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsMainFragment news = (NewsMainFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.NEWS_TAB);
        TabLayout tabs = news.getView().findViewById(R.id.tab_new_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        RecyclerView list = fragment(news.getChildFragmentManager(), CalendarFragment.class).getView().findViewById(R.id.rv_list);
        // laid out as the screen lays it out: the day's events are on it below the date bar
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // Idling one second lets pending layout passes and animations finish before visibility is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Row 1 is the first event under the group title, and it must be on screen below the date
        // bar.
        assertTrue(rows.findLastVisibleItemPosition() >= 1);
        assertEquals("(中国)中国11月社会消费品零售总额年率", ((TextView) list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tv_calendar_title)).getText().toString());
        // Scrolling 100 pixels must move the title row at position 0 off screen.
        list.scrollBy(0, 100);
        assertTrue(rows.findFirstVisibleItemPosition() >= 1);
    }

    @Test
    public void dayEventsAreGroupedAndTheNextDaysShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsMainFragment news = (NewsMainFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.NEWS_TAB);
        // the third tab of the news page, as a user taps it
        TabLayout tabs = news.getView().findViewById(R.id.tab_new_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Idling lets the tab switch's fragment transaction complete before the fragment is looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CalendarFragment calendar = fragment(news.getChildFragmentManager(), CalendarFragment.class);
        View page = calendar.getView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // today: three data releases, then the two other events, each group after its title
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // The rows of today are: position 0 the data title, 1 to 3 the releases, 4 the events
        // title, and 5 and 6 the events, seven in all.
        assertEquals("财经数据", titleAt(list, 0));
        assertEquals("财经大事", titleAt(list, 4));
        // The empty cue stays invisible while the day has events.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_cue_one).getVisibility());

        page.findViewById(R.id.widget_date_picker_right).performClick();
        // The next day has two rows: a data title and one release.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("财经数据", titleAt(list, 0));

        // two days on there is no event: the list is empty and says so
        SwipeRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        page.findViewById(R.id.widget_date_picker_right).performClick();
        // Waiting until the refresh ends keeps the next tap from landing while the previous day's
        // load is still running.
        waitFor(() -> !refresh.isRefreshing());
        page.findViewById(R.id.widget_date_picker_right).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // With no rows the cue is shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_cue_one).getVisibility());
    }
}
