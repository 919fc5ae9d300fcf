package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlafen.news.model.MarketQuote;
import com.fenlafen.news.ui.main.MainActivity;
import com.fenlafen.news.ui.main.MarketMainFragment;
import com.fenlafen.news.ui.market.edit.MarketAddDetailActivity;
import com.fenlafen.news.ui.market.edit.MarketAddDetailFragment;
import com.fenlafen.news.ui.market.home.MarketListFragment;

import io.realm.Realm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The markets of the later screens (ui.*): a market's quotes to add, one added, the chosen list with its price. */
@RunWith(RobolectricTestRunner.class)
public class LaterMarketTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void quoteIsAddedToTheChosenList() {
        // the Shanghai gold market: its key names the channel and the tag
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketAddDetailActivity.class)
                .putExtra(MarketAddDetailActivity.CHANNEL_EXTRA, "commodity,shge");
        MarketAddDetailActivity add = Robolectric.buildActivity(MarketAddDetailActivity.class, open).setup().get();
        Fragment fragment = add.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView quotes = ((MarketAddDetailFragment) fragment).getView().findViewById(R.id.rv_list);
        waitFor(() -> quotes.getAdapter() != null && quotes.getAdapter().getItemCount() > 0);
        assertEquals(2, quotes.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = laidOut(quotes).findViewHolderForAdapterPosition(0);
        assertEquals("上海金T+D", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        first.itemView.findViewById(R.id.bt_my_chose).performClick();
        assertEquals(1, Realm.getDefaultInstance().where(MarketQuote.class).equalTo("symbol", "AUTD").findAll().size());

        // the chosen list, first page of the markets tab, shows it with its last price
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_status).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MarketMainFragment markets = (MarketMainFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.MARKET_TAB);
        View pager = markets.getView().findViewById(R.id.vp_market);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        MarketListFragment custom = null;
        for (Fragment f : markets.getChildFragmentManager().getFragments()) {
            if (f instanceof MarketListFragment && "custom".equals(f.getArguments().getString("channel"))) {
                custom = (MarketListFragment) f;
            }
        }
        RecyclerView chosen = custom.getView().findViewById(R.id.rv_list);
        waitFor(() -> chosen.getAdapter() != null && chosen.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = laidOut(chosen).findViewHolderForAdapterPosition(0);
        assertEquals("286.70", ((TextView) row.itemView.findViewById(R.id.tv_value)).getText().toString());
    }
}
