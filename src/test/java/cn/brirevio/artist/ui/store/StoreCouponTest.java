/*
 * Opens the store's coupon screen for a logged-in account and checks its first page, which lists
 * unused coupons. One account has two coupons and sees both rows; another has none and sees the
 * empty view with the list hidden. unusedPage builds the screen and returns the first fragment's
 * view. The tests then poll the visibility of rl_empty or ptrLayout, because the list loads from
 * the stub server asynchronously.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The store's coupons (personal page, "coupons"): the unused ones listed, none shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class StoreCouponTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    private static View unusedPage() {
        StoreCouponActivity activity = Robolectric.buildActivity(StoreCouponActivity.class).setup().get();
        // Idling the main looper for 200 ms lets the screen attach its fragments, so get(0) below
        // finds the first one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void unusedCouponsAreListed() throws Exception {
        StoreCartBuyTest.logIn("13800000002");
        View page = unusedPage();
        RecyclerView rows = ((PullToRefreshCustomRecyclerView) page.findViewById(R.id.ptrLayout)).getCustomRecycleView();
        // rl_empty turning GONE marks that the coupons have arrived.
        waitFor(() -> page.findViewById(R.id.rl_empty).getVisibility() == View.GONE);
        // Measuring and laying out 4000 pixels tall binds enough rows that the first two coupons,
        // and whatever follows them, get view holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        assertEquals("新人10元券", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_get_desc));
        assertEquals("满千减10元券", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.tv_get_desc));
        RecyclerView.ViewHolder third = rows.findViewHolderForAdapterPosition(2);
        // Position 2 either has no holder or holds a view without tv_get_desc, so exactly two
        // coupons are listed.
        assertNull(third == null ? null : third.itemView.findViewById(R.id.tv_get_desc));
    }

    @Test
    public void noCouponShowsTheEmptyView() throws Exception {
        StoreCartBuyTest.logIn("13800000003");
        View page = unusedPage();
        // With no coupons the list itself is hidden, so its visibility is what gets polled.
        waitFor(() -> page.findViewById(R.id.ptrLayout).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.ptrLayout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
