/*
 * Opens the store's SKU detail page for product 101 against the stub server and checks two things
 * it loads asynchronously: the day's price figures in its text views, and the last point of the
 * chart held by a FragStoreLine fragment. Each test builds its own page through skuPage and polls
 * with waitFor, because nothing is filled in until the server answers. Tests start logged out, and
 * the page is expected to load without a session.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.fragment.store.FragStoreLine;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** A store product's quote on its page: the day's figures and the chart of its price. */
@RunWith(RobolectricTestRunner.class)
public class SkuQuoteTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    private static SkuDetailActivity skuPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkuDetailActivity.class).putExtra("sku_id", "101");
        return Robolectric.buildActivity(SkuDetailActivity.class, intent).setup().visible().get();
    }

    @Test
    public void theProductShowsItsDaysOpenCloseHighAndLow() {
        View page = skuPage().getWindow().getDecorView();
        // An empty price or a high of "0.0" means the answer has not been applied yet, so both are
        // polled before any parsing.
        waitFor(() -> text(page, R.id.tv_price).length() > 0 && !"0.0".equals(text(page, R.id.tv_high)));
        // The price text has one character ahead of the number, which substring(1) drops; the
        // other figures parse as they stand.
        double price = Double.parseDouble(text(page, R.id.tv_price).substring(1));
        double high = Double.parseDouble(text(page, R.id.tv_high));
        double low = Double.parseDouble(text(page, R.id.tv_low));
        double open = Double.parseDouble(text(page, R.id.tv_open));
        double close = Double.parseDouble(text(page, R.id.tv_close));
        // Only ordering is checked. With, say, low 390, high 400 and price 398.5, both 390 ≤ 398.5
        // ≤ 400 and an open inside the same range must hold.
        assertTrue(low > 0 && low <= price && price <= high);
        assertTrue(low <= open && open <= high);
        assertTrue(close > 0);
    }

    @Test
    public void theProductsChartDrawsItsPrices() {
        SkuDetailActivity detail = skuPage();
        // Both the fragment and its last item can be missing at first, so the same lookup is
        // polled until both exist.
        waitFor(() -> line(detail) != null && line(detail).getLastItem() != null);
        assertNotNull("the minute line has its points", line(detail).getLastItem());
        // 398.5 is also the per-gram price that the pre-purchase test in StoreCartBuyTest works
        // from.
        assertEquals(398.5, line(detail).getLastItem().getClose(), 0.001);
    }

    /**
     * Returns the first attached FragStoreLine among the activity's fragments, or null while none
     * is attached yet, which the polling above relies on.
     */
    private static FragStoreLine line(SkuDetailActivity detail) {
        return (FragStoreLine) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragStoreLine).findFirst().orElse(null);
    }
}
