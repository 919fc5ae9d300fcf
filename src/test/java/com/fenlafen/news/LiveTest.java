/*
 * Covers the live tab of MainActivity and the favourites around it, with StubServer supplying the
 * list. A live item is opened in LiveDetailActivity and collected with its favourite button.
 * FavoriteActivity's live list must then hold exactly that item. The detail activity is kept
 * across the favourites steps because a second press on its button, at the end, removes the item
 * again.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fenlafen.model.FavoriteNewsBean;
import com.fenlafen.model.LiveNewsBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The live tab of the com.fenlafen app: its list from the server, a live item opened and collected. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void liveItemIsOpenedAndCollected() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_live).performClick();
        // the live tab is the third of the main screen's fragments
        ListView list = main.fragmentArray.get(2).getView().findViewById(android.R.id.list);
        // More than two items must be loaded before item 1 is read, so that adapter position
        // exists.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // the first page: the ten newest items, newest first, their kind's icon and text
        LiveNewsBean second = (LiveNewsBean) list.getAdapter().getItem(1);
        assertEquals("5002", second.getNid());
        assertEquals("【欧元区第三季度GDP】年率终值1.6%", second.getNodeContent());

        // Position 1 is the second item, 5002, which the started intent must carry as nid.
        list.performItemClick(null, 1, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5002", open.getStringExtra("nid"));
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, open).setup().get();
        detail.findViewById(R.id.action_bar_fav).performClick();
        // The toast text is how the test sees that adding the favourite succeeded.
        assertEquals("添加收藏成功", ShadowToast.getTextOfLatestToast());

        // the collected item is listed under the live tab of the favourites
        main.findViewById(R.id.tab_more).performClick();
        main.findViewById(R.id.fav_part).performClick();
        Intent fav = shadowOf(main).getNextStartedActivity();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, fav).setup().get();
        favorites.findViewById(R.id.fav_live).performClick();
        // Idling runs what the fav_live click posted before the fragment manager is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView favList = null;
        // If no FavoriteLiveFragment is found, favList stays null and the wait below throws.
        for (android.app.Fragment f : favorites.getFragmentManager().getFragments()) {
            if (f instanceof com.fenlafen.fragment.FavoriteLiveFragment) {
                favList = f.getView().findViewById(android.R.id.list);
            }
        }
        // shown is an unchanging copy, because the lambda passed to waitFor needs an effectively
        // final variable and favList is reassigned in the loop.
        ListView shown = favList;
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() > 0);
        assertEquals(1, shown.getAdapter().getCount());
        FavoriteNewsBean saved = (FavoriteNewsBean) shown.getAdapter().getItem(0);
        assertEquals("5002", saved.getNid());
        assertEquals("【欧元区第三季度GDP】年率终值1.6%", saved.getNodeTitle());

        // collecting it again from its detail takes it out
        detail.findViewById(R.id.action_bar_fav).performClick();
        // The same button toggles: pressed a second time, it removes the item and shows the other
        // toast.
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
