package com.qualeno.newsdetail;

import static com.qualeno.main.MainTestSupport.find;
import static com.qualeno.main.MainTestSupport.findAdapter;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.qualeno.global.activity.ContainerActivity;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.main.model.global.BreakNewsEntity;
import com.qualeno.main.model.news.NewsInfo;
import com.qualeno.main.mvp.NewsContract;
import com.qualeno.newsdetail.adapter.NewsListAdapter;
import com.qualeno.newsdetail.fragment.NewsGlobalFragment;
import com.qualeno.newsdetail.widget.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** A news channel's feed, as the news screen shows it for each channel tab. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MainTestSupport.initApp();
    }

    private ContainerActivity shown;

    /** The channel's feed in its own screen, as the news tabs hold it. */
    private NewsListAdapter openChannel(String channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtras(NewsGlobalFragment.newInstance(channel).getArguments());
        intent.putExtra("CLASS_NAME", NewsGlobalFragment.class.getName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().visible().get();
        shown = activity;
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        fragment.setUserVisibleHint(true);
        return findAdapter(fragment.getView(), NewsListAdapter.class);
    }

    @Test
    public void aChannelListsItsArticles() {
        NewsListAdapter adapter = openChannel("gold");
        waitFor(() -> adapter.getListItemCount() > 0);

        // the store's feed holds six articles of the gold channel
        assertEquals(6, adapter.getListItemCount());
    }

    @Test
    public void aRowWithoutItsArticleKeepsNothingOfThePreviousOne() {
        NewsListAdapter adapter = openChannel("gold");
        waitFor(() -> adapter.getListItemCount() > 0);
        // the first row is shown again for an item the answer sent without its article
        List<NewsInfo> items = new ArrayList<>(adapter.getData());
        items.set(0, new NewsInfo());
        adapter.setData(items);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(shown.getWindow().getDecorView(), RecyclerView.class);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(adapter.getHeadViewSize());

        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_article_title)).getText().toString());
        assertFalse(row.itemView.hasOnClickListeners());
    }

    @Test
    public void aBreakNewsWithANewIdIsShownFirst() {
        NewsListAdapter adapter = openChannel("gold");
        waitFor(() -> adapter.getListItemCount() > 0);
        // the tab's lazy load, 100 ms after it is shown, loads the first page again
        waitFor(40, () -> false);
        int articles = adapter.getListItemCount();
        // the feed's presenter hands the screen a break news it has not shown yet
        BreakNewsEntity news = new BreakNewsEntity();
        news.id = "9001";
        news.title = "美联储宣布降息25个基点";
        news.uri = "https://qualeno.com/livenews/9001";
        ((NewsContract.NewsGlobalView) shown.getSupportFragmentManager().getFragments().get(0)).setBreakNews(news);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(shown.getWindow().getDecorView(), RecyclerView.class);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(adapter.getHeadViewSize());

        assertEquals(articles + 1, adapter.getListItemCount());
        assertEquals("美联储宣布降息25个基点", ((TextView) row.itemView.findViewById(R.id.tv_article_title)).getText().toString());
    }

    @Test
    public void aChannelWithoutArticlesListsNone() {
        NewsListAdapter adapter = openChannel("stocks");
        // the answer hands the presenter's list of the channel's articles to the adapter
        Object presenter = ReflectionHelpers.getField(shown.getSupportFragmentManager().getFragments().get(0), "mPresenter");
        List<?> loaded = ReflectionHelpers.getField(presenter, "Newslistdata");
        waitFor(() -> adapter.getData() == loaded);

        assertSame(loaded, adapter.getData());
        assertEquals(0, adapter.getListItemCount());
    }

    @Test
    public void theLatestFeedShowsTheCarouselBanner() {
        openChannel("gold-latest");
        waitFor(() -> {
            BannerViewPager pager = find(shown.getWindow().getDecorView(), BannerViewPager.class);
            return pager != null && pager.getAdapter() != null;
        });
        BannerViewPager banner = find(shown.getWindow().getDecorView(), BannerViewPager.class);

        // five entries of the carousel channel (the store's eight "global" articles), as the banner asks
        assertEquals(5, banner.getAdapter().getCount());
    }
}
