/*
 * Checks the live page of the later ui.* screens against StubServer. The first test opens page 1
 * of the news pager, waits for the LiveFragment list, and opens its first item in
 * LiveInfoActivity. It then stars the item and finds it, with its time and text, in
 * CollectionActivity's CoLiveFragment. The second opens an item whose title is only a headline and
 * checks that sharing shows the share fragment. ContextManager is set up before each test because
 * these screens read preferences through it.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static com.qualeno.main.MainTestSupport.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlafen.news.entity.LiveInfo;
import com.fenlafen.news.ui.base.adapter.ListAdapter;
import com.fenlafen.news.ui.live.home.LiveFragment;
import com.fenlafen.news.ui.live.livedetail.LiveInfoActivity;
import com.fenlafen.news.ui.main.MainActivity;
import com.fenlafen.news.ui.main.NewsMainFragment;
import com.fenlafen.news.ui.setting.collection.CoLiveFragment;
import com.fenlafen.news.ui.setting.collection.CollectionActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import cn.brirevio.base.ContextManager;

/** The live page of the later screens (ui.*): its list by day from the server, an item opened and starred. */
@RunWith(RobolectricTestRunner.class)
public class LaterLiveTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** What the app's Application sets up and these screens read (their preferences). */
    @Before
    public void initContext() {
        // The check initialises ContextManager only once, even though it runs before every test.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Both the live page and the collection page keep their rows under rv_list.
     */
    private static RecyclerView listOf(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void liveItemIsListedOpenedAndStarred() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsMainFragment news = (NewsMainFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.NEWS_TAB);
        ViewPager pager = news.getView().findViewById(R.id.vp_information);
        // Page 1 of the information pager is the live page, and idling completes its fragment
        // setup.
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LiveFragment live = fragment(news.getChildFragmentManager(), LiveFragment.class);
        RecyclerView list = listOf(live);
        // More than two rows means at least a day title and its first items have arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // a day's title row, then that day's items, newest first
        ListAdapter<?> adapter = (ListAdapter<?>) list.getAdapter();
        // The measure and layout pass creates the holders that findViewHolderForAdapterPosition
        // looks up.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Position 1 is the first item after the day's title row.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertTrue(first.itemView.toString(), first != null);

        first.itemView.performClick();
        // The fragment starts the detail through its activity, so the intent is read from
        // MainActivity's shadow.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5001", open.getStringExtra("nid"));

        LiveInfoActivity detail = Robolectric.buildActivity(LiveInfoActivity.class, open).setup().get();
        // getJson holds the loaded item, and waiting for its nid ensures the star tap acts on
        // loaded data.
        waitFor(() -> detail.getJson().contains("5001"));
        detail.findViewById(R.id.iv_star).performClick();

        // the starred item is listed among the collected lives
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        CoLiveFragment collected = fragment(collection.getSupportFragmentManager(), CoLiveFragment.class);
        RecyclerView coList = listOf(collected);
        waitFor(() -> coList.getAdapter() != null && coList.getAdapter().getItemCount() > 0);
        // Exactly one row is expected: the item starred just above.
        assertEquals(1, coList.getAdapter().getItemCount());
        // its row shows the item's time and text
        coList.measure(0, 0);
        coList.layout(0, 0, 480, 4000);
        String row = ((TextView) coList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tittle)).getText().toString();
        // The row text must begin with a time of two digits, a colon and two digits, and contain
        // the item's headline after it.
        assertTrue(row, row.matches("\\d\\d:\\d\\d.*美国上周初请失业金人数.*"));
    }

    @Test
    public void itemWithOnlyAHeadlineIsShared() {
        // the item's title is its bracketed headline with nothing after it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveInfoActivity.class).putExtra("nid", "5002");
        LiveInfoActivity detail = Robolectric.buildActivity(LiveInfoActivity.class, open).setup().get();
        waitFor(() -> detail.getJson().contains("5002"));
        detail.findViewById(R.id.iv_share).performClick();
        // Idling lets the share fragment's transaction commit, so it can be found by its tag
        // "分享到".
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("分享到") != null);
    }
}
