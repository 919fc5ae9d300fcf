/*
 * Drives the newer markets tab of MainActivity end to end against StubServer under Robolectric.
 * Edit mode opens MarketAddActivity, and its Shanghai entry opens MarketAddDetailActivity, where a
 * click stores a quote in Realm. The result is then fed back to MainActivity so its custom
 * MarketListFragment shows the stored quote. That quote opens MarketDetailActivity, and its chart
 * opens MarketFullActivity. The steps must run in this order, because the custom list, the detail
 * and the final delete all read the Realm row that the add click created.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.started;
import static com.fenlafen.news.FenTestSupport.waitFor;
import static com.qualeno.main.MainTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlafen.news.model.MarketQuote;
import com.fenlafen.news.ui.main.MainActivity;
import com.fenlafen.news.ui.main.MarketMainFragment;
import com.fenlafen.news.ui.market.detail.MarketDetailActivity;
import com.fenlafen.news.ui.market.detail.MarketFullActivity;
import com.fenlafen.news.ui.market.edit.MarketAddActivity;
import com.fenlafen.news.ui.market.edit.MarketAddDetailActivity;
import com.fenlafen.news.ui.market.edit.MarketAddDetailFragment;
import com.fenlafen.news.ui.market.home.MarketListFragment;
import com.fenlafen.news.widget.HeaderView;
import com.zaltenia.marketlibrary.ui.foreign.ForexChartView;

import io.realm.Realm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The markets of the later screens (ui.*): a market's quotes to add, one added, the chosen list with its price, its detail and chart, its removal. */
@RunWith(RobolectricTestRunner.class)
public class LaterMarketTest {

    /**
     * Runs once for the whole class, before any activity is built.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Gives the list a size so RecyclerView creates view holders: measure(0, 0) passes an
     * unspecified spec, and layout then fixes it at 480 by 4000 pixels, tall enough for the rows
     * read here. Without this, findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void quoteIsAddedOpenedAndRemoved() {
        // the markets tab in edit mode: its header offers to add a market's quotes
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs what the click posted before the header's children are read.
        main.findViewById(R.id.ll_status).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup header = main.findViewById(R.id.toolbar);
        // The action slot is clicked first and the back slot second, and only after that order is
        // MarketAddActivity expected to have been started for a result. toAdd is kept because it
        // is the request later answered through receiveResult.
        header.getChildAt(HeaderView.SLOT_ACTION).performClick();
        header.getChildAt(HeaderView.SLOT_BACK).performClick();
        Intent toAdd = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MarketAddActivity.class.getName(), toAdd.getComponent().getClassName());

        // the Shanghai gold market: its key names the channel and the tag
        MarketAddActivity markets = Robolectric.buildActivity(MarketAddActivity.class, toAdd).setup().get();
        markets.findViewById(R.id.mv_shanghai).performClick();
        Intent open = shadowOf(markets).getNextStartedActivityForResult().intent;
        assertEquals("commodity,shge", open.getStringExtra(MarketAddDetailActivity.CHANNEL_EXTRA));
        MarketAddDetailActivity add = Robolectric.buildActivity(MarketAddDetailActivity.class, open).setup().get();
        Fragment fragment = add.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView quotes = ((MarketAddDetailFragment) fragment).getView().findViewById(R.id.rv_list);
        // The condition handed to waitFor keeps the adapter from being read before it is set and
        // filled, so the count of 2 is asserted only afterwards.
        waitFor(() -> quotes.getAdapter() != null && quotes.getAdapter().getItemCount() > 0);
        assertEquals(2, quotes.getAdapter().getItemCount());
        // Position 0 is the first quote row, and laidOut must run first or no view holder exists
        // for it.
        RecyclerView.ViewHolder first = laidOut(quotes).findViewHolderForAdapterPosition(0);
        assertEquals("黄金T+D", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        first.itemView.findViewById(R.id.bt_my_chose).performClick();
        // Exactly one AUTD row shows that the click stored the quote once, with no duplicate.
        assertEquals(1, Realm.getDefaultInstance().where(MarketQuote.class).equalTo("symbol", "AUTD").findAll().size());

        // back on the markets tab, the chosen list shows it with its last price (moving up to 0.15 about 548.20)
        shadowOf(main).receiveResult(toAdd, Activity.RESULT_OK,
                new Intent().putExtra(MarketAddActivity.REQUEST_COMPLETE_EXTRA, true));
        // receiveResult hands MainActivity the answer to toAdd with REQUEST_COMPLETE_EXTRA set to
        // true. Idling then runs what it posted before the tab's child fragments are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MarketMainFragment marketTab = (MarketMainFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.MARKET_TAB);
        MarketListFragment custom = null;
        // The custom list is the child MarketListFragment whose arguments carry channel "custom".
        // If none matches, custom stays null and the getView call below throws
        // NullPointerException.
        for (Fragment f : marketTab.getChildFragmentManager().getFragments()) {
            if (f instanceof MarketListFragment && "custom".equals(f.getArguments().getString("channel"))) {
                custom = (MarketListFragment) f;
            }
        }
        RecyclerView chosen = custom.getView().findViewById(R.id.rv_list);
        waitFor(() -> chosen.getAdapter() != null && chosen.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = laidOut(chosen).findViewHolderForAdapterPosition(0);
        // The 0.16 delta is just over the 0.15 range: 548.35 passes, while 548.37 fails.
        assertEquals(548.2, Double.parseDouble(((TextView) row.itemView.findViewById(R.id.tv_value)).getText().toString()), 0.16);

        // its detail names it and its chart opens full screen
        row.itemView.performClick();
        // The row's click is expected to have started MarketDetailActivity, and its intent must
        // carry the stored symbol AUTD.
        Intent detailIntent = started(main, MarketDetailActivity.class);
        assertEquals("AUTD", detailIntent.getStringExtra("symbol"));
        MarketDetailActivity detail = Robolectric.buildActivity(MarketDetailActivity.class, detailIntent).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("黄金T+D", title.getText().toString());
        // its price and chart where the user sees them
        TextView price = detail.findViewById(R.id.tv_last_px);
        // getGlobalVisibleRect is true once any part of the view is on screen, so the price is
        // read only when it is visible.
        waitFor(() -> price.getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals(548.2, Double.parseDouble(price.getText().toString()), 0.16);
        assertTrue(find(detail.findViewById(R.id.forex_view), ForexChartView.class).getGlobalVisibleRect(new android.graphics.Rect()));
        // The chart's click handler is called directly rather than through a touch, and it must
        // start MarketFullActivity.
        find(detail.findViewById(R.id.forex_view), ForexChartView.class).onChartClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(MarketFullActivity.class.getName(), full.getComponent().getClassName());
        // Building MarketFullActivity with no assertion checks only that its setup completes
        // without throwing.
        Robolectric.buildActivity(MarketFullActivity.class, full).setup();

        // in edit mode its delete icon takes it off the list
        header.getChildAt(HeaderView.SLOT_ACTION).performClick();
        // Idling after the header click lets rv_market_choose be laid out before its single row is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView choose = laidOut(main.findViewById(R.id.rv_market_choose));
        assertEquals(1, choose.getAdapter().getItemCount());
        choose.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_delete).performClick();
        // Both the adapter and the Realm store must drop to zero, so the delete removes the quote
        // from the list and from the database alike.
        assertEquals(0, choose.getAdapter().getItemCount());
        assertEquals(0, Realm.getDefaultInstance().where(MarketQuote.class).equalTo("symbol", "AUTD").findAll().size());
    }
}
