/*
 * Walks the newer news screens against StubServer. SplashActivity hands over to MainActivity,
 * whose NewsFragment list is waited on until the banner and ten articles are laid out; the list is
 * then scrolled to load a second page. An article from it opens NewsDetailActivity, whose loaded
 * JSON supplies a picture source that is passed to ShowDetailPicsActivity, and both screens are
 * then closed through their lifecycle. A second test opens the detail directly and calls its share
 * handler. initContext runs before each test so ContextManager holds an application when these
 * screens start.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.started;
import static com.fenlafen.news.FenTestSupport.waitFor;
import static com.qualeno.main.MainTestSupport.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlafen.news.ui.main.MainActivity;
import com.fenlafen.news.ui.main.NewsMainFragment;
import com.fenlafen.news.ui.main.splash.SplashActivity;
import com.fenlafen.news.ui.news.detail.NewsDetailActivity;
import com.fenlafen.news.ui.news.detail.ShowDetailPicsActivity;
import com.fenlafen.news.ui.news.home.NewsFragment;
import com.fenlafen.news.widget.banner.BannerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

import cn.brirevio.base.ContextManager;

/** The news feed of the later screens (ui.*), reached from their start screen: the top news as banner, articles page by page, one opened and closed. */
@RunWith(RobolectricTestRunner.class)
public class LaterNewsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** What the app's Application sets up and these screens read (their preferences). */
    @Before
    public void initContext() {
        // init is called only when no application is set, so a ContextManager that already holds
        // one is left as it is.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    /** The article rows of the list (without the banner and the footer), laid out. */
    private static int articleRows(RecyclerView list) {
        // Measuring unspecified and laying out 20000 pixels tall gives every loaded row a view
        // holder. Positions still without one return null and are skipped.
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // Only article rows contain front_page_item_tv, so the banner and the footer are not
            // counted: a banner, ten articles and a footer make 12 items but 10 rows.
            if (h != null && h.itemView.findViewById(R.id.front_page_item_tv) != null) {
                rows++;
            }
        }
        return rows;
    }

    @Test
    public void feedIsPagedAndAnArticleOpened() {
        // the start screen, without an ad to show, opens the main screen
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishing is taken as the point after which started can return the intent it
        // used for MainActivity.
        waitFor(splash::isFinishing);
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, started(splash, MainActivity.class)).setup();
        MainActivity main = mainScreen.get();
        NewsMainFragment news = (NewsMainFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.NEWS_TAB);
        NewsFragment feed = fragment(news.getChildFragmentManager(), NewsFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.rv_list);
        // The first page counts as ready only when ten articles are laid out and position 0 holds
        // the BannerView, which is why article positions start at 1 below.
        waitFor(() -> list.getAdapter() != null && articleRows(list) == 10
                && list.findViewHolderForAdapterPosition(0).itemView instanceof BannerView);

        // scrolled to its end, the list asks for the next page and shows it after the first
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // its spinner has gone
        // An exact 480 by 800 size leaves most rows off screen, so scrolling by 20000 actually
        // moves the list to its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 20000);
        // Twenty article rows means a second page of ten was appended after the first.
        waitFor(() -> articleRows(list) == 20);
        assertEquals(20, articleRows(list));

        // Position 1, right after the banner at 0, is the first article.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertEquals("美联储维持利率不变 黄金短线走高",
                ((TextView) first.itemView.findViewById(R.id.front_page_item_tv)).getText().toString());
        first.itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("id"));

        ActivityController<NewsDetailActivity> detailScreen = Robolectric.buildActivity(NewsDetailActivity.class, open).setup();
        NewsDetailActivity detail = detailScreen.get();
        waitFor(() -> detail.getJson().contains("美联储维持利率不变"));
        assertTrue(detail.getJson().contains("\"id\":\"1001\""));

        // the article's picture, tapped in its page, opens the pictures to page through
        java.util.regex.Matcher img = java.util.regex.Pattern.compile("src=\\\\?\"([^\"\\\\]+)").matcher(detail.getJson());
        // The JSON is the assertion message, so a failed match shows the text that was searched.
        assertTrue(detail.getJson(), img.find());
        // The same source is joined twice with a comma, giving a list of two pictures: the total
        // reads 2, and after the pager moves to item 1 the one-based index also reads 2.
        detail.openImg("", 0, img.group(1) + "," + img.group(1));
        ShowDetailPicsActivity pics = Robolectric.buildActivity(ShowDetailPicsActivity.class,
                started(detail, ShowDetailPicsActivity.class)).setup().get();
        assertEquals("2", ((TextView) pics.findViewById(R.id.tv_all_index)).getText().toString());
        ((android.support.v4.view.ViewPager) pics.findViewById(R.id.vp_pager)).setCurrentItem(1);
        assertEquals("2", ((TextView) pics.findViewById(R.id.tv_index)).getText().toString());

        // back from the article: it closes and the main screen stays, until it is closed in turn
        detail.onBackPressed();
        // Each controller is driven through pause, stop and destroy. The main screen must not be
        // finishing after the detail closes, and must be destroyed after its own back press.
        detailScreen.pause().stop().destroy();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        mainScreen.pause().stop().destroy();
        assertTrue(main.isDestroyed());
    }

    @Test
    public void articleWithShortTextIsSharedFromItsPage() {
        // the article's markup is longer than 30 characters, its text shorter
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", "1001");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        waitFor(() -> detail.getJson().contains("美联储维持利率不变"));
        // the page's share link to the first target calls clickWxhy
        detail.clickWxhy();
        // Idling runs what the share call posted, and the detail must still be open afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
    }
}
