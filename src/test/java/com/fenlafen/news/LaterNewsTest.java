package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlafen.news.ui.main.MainActivity;
import com.fenlafen.news.ui.main.NewsMainFragment;
import com.fenlafen.news.ui.news.detail.NewsDetailActivity;
import com.fenlafen.news.ui.news.home.NewsFragment;
import com.fenlafen.news.widget.banner.BannerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import cn.brirevio.base.ContextManager;

/** The news feed of the later screens (ui.*): the top news as banner, articles page by page, one opened. */
@RunWith(RobolectricTestRunner.class)
public class LaterNewsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** What the app's Application sets up and these screens read (their preferences). */
    @Before
    public void initContext() {
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    /** The article rows of the list (without the banner and the footer), laid out. */
    private static int articleRows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(R.id.front_page_item_tv) != null) {
                rows++;
            }
        }
        return rows;
    }

    @Test
    public void feedIsPagedAndAnArticleOpened() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsMainFragment news = (NewsMainFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.NEWS_TAB);
        NewsFragment feed = null;
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                feed = (NewsFragment) f;
            }
        }
        RecyclerView list = feed.getView().findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && articleRows(list) == 10
                && list.findViewHolderForAdapterPosition(0).itemView instanceof BannerView);

        // scrolled to its end, the list asks for the next page and shows it after the first
        list.scrollBy(0, 20000);
        waitFor(() -> articleRows(list) == 20);

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertEquals("美联储维持利率不变 黄金短线走高",
                ((TextView) first.itemView.findViewById(R.id.front_page_item_tv)).getText().toString());
        first.itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("id"));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        waitFor(() -> detail.getJson().contains("美联储维持利率不变"));
        assertTrue(detail.getJson().contains("\"id\":\"1001\""));
    }
}
