/*
 * Drives GoodsClassifyActivity, whose ViewPager holds GoodsFragment pages, each tagged with an
 * "index" argument. The test works on page 0 to filter by the category buttons and by the search
 * field. It then moves the pager to page 3 to check price order and the tap through to
 * SkuDetailActivity. The helpers find a page's fragment by its index and reach the RecyclerView
 * inside the pull-to-refresh wrapper. They lay that view out so its rows exist; row counts come
 * from StoreDeliveryTest.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.count;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.fragment.GoodsFragment;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/**
 * The store's goods by category (all, gold, silver), by name and by price, and on to a SKU. The store page that opens
 * this screen (FragStore) is hosted by no screen of the app, so the test opens it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsClassifyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    @Test
    public void goodsAreFilteredByCategoryAndNameAndSortedByPrice() {
        GoodsClassifyActivity goods = Robolectric.buildActivity(GoodsClassifyActivity.class).setup().get();
        View page = page(goods, 0);
        RecyclerView rows = rows(page);
        // Also waits until the activity's classifyInfos field is filled, so the category taps
        // below have categories to filter by.
        waitFor(() -> count(rows) == 3 && ReflectionHelpers.getField(goods, "classifyInfos") != null);
        assertEquals(3, count(rows));

        goods.findViewById(R.id.iv_gold).performClick();
        // The gold button narrows the three goods to two.
        waitFor(() -> count(rows) == 2);
        assertEquals(2, count(rows));

        goods.findViewById(R.id.iv_all_goods).performClick();
        // Back to all goods before searching, so the name search runs over every category.
        waitFor(() -> count(rows) == 3);
        search(goods, "银条");
        waitFor(() -> count(rows) == 1);
        assertEquals("投资银条 1千克", text(row(rows, 0), R.id.title));
        search(goods, "铂金");
        // A name that matches nothing hides the list and shows the empty view rather than an empty
        // list.
        waitFor(() -> page.findViewById(R.id.ptrLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());

        ((ViewPager) goods.findViewById(R.id.viewpager)).setCurrentItem(3);  // 价格降序
        // Page 3's fragment comes up only after the pager moves to it, so page waits for the
        // fragment and its view.
        RecyclerView byPrice = rows(page(goods, 3));
        waitFor(() -> count(byPrice) == 3);
        View first = row(byPrice, 0);
        assertEquals("投资金条 50克", text(first, R.id.title));
        // On this page the highest price comes first: the 50 g bar at 19800.
        assertEquals("¥19800.0", text(first, R.id.fee));
        first.performClick();
        Intent open = shadowOf(goods).getNextStartedActivity();
        assertEquals(SkuDetailActivity.class.getName(), open.getComponent().getClassName());
        // The row passes its SKU id to the detail screen as a string extra.
        assertEquals("102", open.getStringExtra("sku_id"));
    }

    private static void search(GoodsClassifyActivity goods, String keyword) {
        TextView field = goods.findViewById(R.id.et_content);
        field.setText(keyword);
        // The search runs on the keyboard's search action, so the action is sent after the text is
        // set.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static View page(GoodsClassifyActivity goods, int sort) {
        // Waits until a GoodsFragment whose index argument equals sort exists and has its view;
        // the lookup below then returns that fragment's view.
        waitFor(() -> goods.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GoodsFragment && f.getArguments().getInt("index") == sort && f.getView() != null));
        return goods.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsFragment && f.getArguments().getInt("index") == sort).findFirst().get().getView();
    }

    private static RecyclerView rows(View page) {
        return ((PullToRefreshCustomRecyclerView) page.findViewById(R.id.ptrLayout)).getCustomRecycleView();
    }

    private static View row(RecyclerView rows, int position) {
        // Laid out at a fixed 1080 by 4000 so every row of this page gets a holder before one is
        // asked for by position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
