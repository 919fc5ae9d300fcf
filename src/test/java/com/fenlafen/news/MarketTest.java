/*
 * Drives the market tab against the stub quote server. It reads the custom list, adds a forex
 * quote through the chooser screen, opens a quote's detail with its chart URL, and unticks the
 * quote again, rebuilding the main screen each time to see the stored list. One test repeats the
 * list check under a German locale, where decimals are written with a comma. Another checks that
 * the quote timer thread ends when the activity is destroyed.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlafen.model.MarketBean;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StubServer;

/** The market tab of the com.fenlafen app: the custom list, adding to it and taking off, and a quote's detail and chart. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private static ListView customList(MainActivity main) {
        // findViewById gives the first android.R.id.list under the pager; the tests treat that as
        // the custom list the tab opens on.
        return main.findViewById(R.id.market_view_pager).findViewById(android.R.id.list);
    }

    @Test
    public void customListDetailAndChart() {
        // the market tab opens on the custom list: the stored symbols that the server knows
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = customList(main);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Four stored symbols that the server knows about.
        assertEquals(4, list.getAdapter().getCount());
        MarketBean gold = (MarketBean) list.getAdapter().getItem(0);
        assertEquals("XAUUSD", gold.getSymbol());
        // the quote server's gold, moving up to 1.05 about 1890.12, and its change from the previous close 1885.40
        assertEquals(1890.12, Double.parseDouble(gold.getPrice()), 1.06);
        // The change must equal price minus the previous close. For example, a price of 1890.57
        // gives 1890.57 - 1885.40 = 5.17, with a tolerance of 0.006 for rounding.
        assertEquals(Double.parseDouble(gold.getPrice()) - 1885.4, Double.parseDouble(gold.getChange()), 0.006);

        // choosing a forex quote adds it to the custom list
        main.findViewById(R.id.custom).performClick();
        // The chooser's intent is kept so the same chooser can be rebuilt later to untick the
        // quote.
        Intent choose = shadowOf(main).getNextStartedActivity();
        CustomMarketMainActivity chooser = Robolectric.buildActivity(CustomMarketMainActivity.class, choose).setup().get();
        ListView forex = chooser.findViewById(R.id.view_pager).findViewById(android.R.id.list);
        waitFor(() -> forex.getAdapter() != null && forex.getAdapter().getCount() > 0);
        assertEquals(3, forex.getAdapter().getCount());
        View row = forex.getAdapter().getView(0, null, forex);
        forex.performItemClick(row, 0, 0);
        // A fresh main activity reads the stored list again: 4 + 1 = 5, with the added EURUSD
        // first.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list2 = customList(again);
        waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() > 0);
        assertEquals(5, list2.getAdapter().getCount());
        assertEquals("EURUSD", ((MarketBean) list2.getAdapter().getItem(0)).getSymbol());

        // a quote's detail shows its values from the server and its chart for the chosen time
        list2.performItemClick(null, 1, 0);
        Intent open = shadowOf(again).getNextStartedActivity();
        MarketDetailActivity detail = Robolectric.buildActivity(MarketDetailActivity.class, open).setup().get();
        TextView price = detail.findViewById(R.id.price);
        TextView prevClose = detail.findViewById(R.id.prev_close);
        // The previous close showing means the detail values have arrived, so the price can then
        // be read with the same tolerance as above.
        waitFor(() -> "1885.40".contentEquals(prevClose.getText()));
        assertEquals(1890.12, Double.parseDouble(price.getText().toString()), 1.06);
        detail.findViewById(R.id.date_area_4).performClick();
        // Idling runs the work the date button posted, before the WebView's last loaded URL is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String chart = shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The chart URL is built on the wall.server system property followed by the embed path,
        // and the detail is still the gold quote.
        assertTrue(chart, chart.startsWith(System.getProperty("wall.server") + "/embed/chart?symbol=XAUUSD"));
        assertTrue(chart, chart.contains("interval=1d"));

        // unticking it in the chooser takes it off the custom list again
        CustomMarketMainActivity chooser2 = Robolectric.buildActivity(CustomMarketMainActivity.class, choose).setup().get();
        ListView forex2 = chooser2.findViewById(R.id.view_pager).findViewById(android.R.id.list);
        waitFor(() -> forex2.getAdapter() != null && forex2.getAdapter().getCount() > 0);
        forex2.performItemClick(forex2.getAdapter().getView(0, null, forex2), 0, 0);
        ListView list3 = customList(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> list3.getAdapter() != null && list3.getAdapter().getCount() > 0);
        assertEquals(4, list3.getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void customListOnACommaDecimalDevice() throws Exception {
        // a device that writes decimals with a comma still gets its custom list priced and shown
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = customList(main);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(4, list.getAdapter().getCount());
        MarketBean gold = (MarketBean) list.getAdapter().getItem(0);
        NumberFormat de = NumberFormat.getInstance(Locale.GERMANY);
        // Prices are parsed with the German NumberFormat, since Double.parseDouble would not
        // accept a comma decimal.
        assertEquals(1890.12, de.parse(gold.getPrice()).doubleValue(), 1.06);
        assertEquals(de.parse(gold.getPrice()).doubleValue() - 1885.4, de.parse(gold.getChange()).doubleValue(), 0.006);
        TextView price = list.getAdapter().getView(0, null, list).findViewById(R.id.item_price);
        // The row's shown price must match the bean's price to within 0.001.
        assertEquals(de.parse(gold.getPrice()).doubleValue(), de.parse(price.getText().toString()).doubleValue(), 0.001);
    }

    @Test
    public void closingTheScreenStopsTheQuotePolling() {
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = customList(main.get());
        // Waiting for the first load makes sure polling has begun before the screen is torn down.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        main.pause().stop().destroy();
        // the quote timer's thread ends with the screen
        BooleanSupplier ended = () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Timer-") && !earlier.contains(t));
        waitFor(ended);
        assertTrue(ended.getAsBoolean());
    }
}
