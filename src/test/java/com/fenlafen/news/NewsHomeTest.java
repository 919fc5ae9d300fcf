/*
 * Drives the news tab against the stub server. It pages the list until the footer reports no more,
 * opens an article from a row, shows its pictures through the page's script bridge, keeps it as a
 * favourite and finds it in the favourites. Further tests cover a tap on the picture header row,
 * the global channel's top story header, the favourites screen after recreation, and an article id
 * the server does not have.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.scrollToEnd;
import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlafen.adapter.NewsListViewAdapter;
import com.fenlafen.model.NewsBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/** The news tab of the com.fenlafen app: its paged list from the server, and an article opened from it, its pictures, kept as a favourite. */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void newsTabPagesAndOpensAnArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_news).performClick();
        ListView list = main.findViewById(R.id.fragment_news_main).findViewById(android.R.id.list);
        // The list's adapter counts header and footer views as well as rows, so the wait asks for
        // more than two.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);

        // page 1 holds ten posts: the first goes to the picture header, nine are rows
        NewsListViewAdapter rows = (NewsListViewAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(9, rows.getCount());
        assertEquals("非农数据超预期 美元指数回升", ((NewsBean) rows.getItem(0)).getNodeTitle());

        scrollToEnd(list);
        waitFor(() -> rows.getCount() > 9);
        // Page 2 adds ten rows: 9 + 10 = 19. Index 11 is the third post of page 2.
        assertEquals(19, rows.getCount());
        assertEquals("美股三大指数集体收涨", ((NewsBean) rows.getItem(11)).getNodeTitle());

        // the last page is short and a page after it is empty: the footer says there is no more
        scrollToEnd(list);
        waitFor(() -> rows.getCount() > 19);
        // A short last page of five rows: 19 + 5 = 24.
        assertEquals(24, rows.getCount());
        // This scroll gets an empty page back, which is what changes the footer text.
        scrollToEnd(list);
        TextView footer = list.findViewById(R.id.list_view_footer);
        waitFor(() -> "已没有更多数据".contentEquals(footer.getText()));
        assertEquals("已没有更多数据", footer.getText().toString());

        // a tap on a row opens the article pager on that article, which loads it from the server
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("1004", next.getStringExtra("nid"));
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) detail.findViewById(R.id.view_pager).findViewById(R.id.webview));
        // Waits until the article's HTML has been handed to the WebView with a base URL, then
        // checks that the title is in it.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("原油库存意外下降"));

        // a tap on a picture of the article (the page's script calls openImage) shows its pictures
        com.fenlafen.fragment.NewsDetailFragment article = detail.mArrayListFragment.get(
                ((android.support.v4.view.ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(1, article.mImgSrcList.size());
        // The bridge's openImage is called directly, as the page's script would call it. jsObject
        // is an inner class, so it is created on the article fragment.
        article.new jsObject(detail).openImage(article.mImgSrcList.get(0), "0");
        Intent pictures = shadowOf(detail).getNextStartedActivity();
        ShowWebImageActivity show = Robolectric.buildActivity(ShowWebImageActivity.class, pictures).setup().get();
        // The picture pager has one page for each picture of the article.
        assertEquals(1, ((android.support.v4.view.ViewPager) show.findViewById(R.id.gallery)).getAdapter().getCount());

        // the article kept as a favourite is listed under the news of the favourites
        detail.findViewById(R.id.action_bar_fav).performClick();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        favorites.findViewById(R.id.fav_news).performClick();
        // Idling runs the fragment transaction started by the tab click, before the fragments are
        // listed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView favList = null;
        for (android.app.Fragment f : favorites.getFragmentManager().getFragments()) {
            if (f instanceof com.fenlafen.fragment.FavoriteNewsFragment) {
                favList = f.getView().findViewById(android.R.id.list);
            }
        }
        // Copied into a local that does not change again, so the lambda below can use it.
        ListView shown = favList;
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() > 0);
        assertEquals(1, shown.getAdapter().getCount());
        assertEquals("1004", ((com.fenlafen.model.FavoriteNewsBean) shown.getAdapter().getItem(0)).getNid());
    }

    @Test
    public void tapOnThePictureHeaderRowOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_news).performClick();
        ListView list = main.findViewById(R.id.fragment_news_main).findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2 && list.getHeaderViewsCount() > 0);
        // Position 0 is the picture header, and a tap on it must start no activity.
        list.performItemClick(null, 0, 0);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void globalChannelListShowsTheTopStoryAboveItsNews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.fenlafen.fragment.NewsFragment global = com.fenlafen.fragment.NewsFragment.newInstance("global");
        // commitNow attaches the global channel fragment at once, without going through the tabs.
        main.getFragmentManager().beginTransaction().add(R.id.main_container, global).commitNow();
        ListView list = global.getListView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2 && list.getHeaderViewsCount() > 0);

        // the top story's picture and title head the list; a tap on the picture opens it
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("美联储维持利率不变 黄金短线走高", ((TextView) header.findViewById(R.id.gallery_title)).getText().toString());
        header.findViewById(R.id.pic_view).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The top story's nid is 1001.
        assertEquals("1001", open.getStringExtra("nid"));
    }

    @Test
    public void favouritesRotatedShowOneNewsList() {
        org.robolectric.android.controller.ActivityController<FavoriteActivity> screen =
                Robolectric.buildActivity(FavoriteActivity.class).setup();
        // Recreation rebuilds the activity as on rotation. Counting FavoriteNewsFragment instances
        // afterwards shows whether the news list was added a second time.
        screen.recreate();
        int lists = 0;
        for (android.app.Fragment f : screen.get().getFragmentManager().getFragments()) {
            if (f instanceof com.fenlafen.fragment.FavoriteNewsFragment) {
                lists++;
            }
        }
        assertEquals(1, lists);
    }

    @Test
    public void articleTheServerDoesNotHaveShowsTheErrorView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        // The extras name one article id, alone in the pager list, that the stub server does not
        // have.
        intent.putExtra("nid", "9999");
        intent.putStringArrayListExtra("nid_array", new java.util.ArrayList<>(java.util.Arrays.asList("9999")));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        View error = detail.findViewById(R.id.view_pager).findViewById(R.id.load_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Along with the error view, the article's WebView is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.view_pager).findViewById(R.id.webview).getVisibility());
    }
}
