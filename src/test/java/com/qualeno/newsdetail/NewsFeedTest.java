package com.qualeno.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.base.ContextManager;

import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.global.activity.ContainerActivity;
import com.qualeno.imageloader.ImageLoaderInitializer;
import com.qualeno.newsdetail.adapter.NewsListAdapter;
import com.qualeno.newsdetail.fragment.NewsGlobalFragment;
import com.qualeno.newsdetail.widget.BannerViewPager;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        // the image pipeline that the app's Application starts (no native libraries here)
        ImageLoaderInitializer.init(RuntimeEnvironment.getApplication(), null);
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
        return findAdapter(fragment.getView());
    }

    @Test
    public void aChannelListsItsArticles() {
        NewsListAdapter adapter = openChannel("gold");
        waitFor(() -> adapter.getListItemCount() > 0);

        // the store's feed holds six articles of the gold channel
        assertEquals(6, adapter.getListItemCount());
    }

    @Test
    public void aChannelWithoutArticlesListsNone() {
        NewsListAdapter adapter = openChannel("stocks");
        waitFor(() -> adapter.getListItemCount() > 0);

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

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static NewsListAdapter findAdapter(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            if (adapter instanceof EndlessRecyclerAdapter) {
                adapter = ((EndlessRecyclerAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof NewsListAdapter) {
                return (NewsListAdapter) adapter;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NewsListAdapter found = findAdapter(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
