/*
 * Robolectric tests of copy trading. The masters board is shown in AccountTabTest's host, and its
 * rows are bound by hand and tapped to obtain the detail intent. The detail screen is driven
 * through following, stopping, statistics, open trades, closed trades and the month picker. Server
 * state is checked with isCopying and the monthTradeSymbols reply, using the same trade login the
 * app sends.
 */
package cn.brirevio.artist.ui.documentary;

import static cn.brirevio.artist.ui.TradeAccountSupport.login;
import static cn.brirevio.artist.ui.TradeAccountSupport.server;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.model.docu.MasterInfo;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.ui.TradeAccountSupport;
import cn.brirevio.artist.ui.fragment.AccountTabTest;
import cn.brirevio.artist.ui.fragment.DocumentaryFragment;
import cn.brirevio.artist.ui.fragment.doucmentary.DocumentaryHistoryFragment;
import cn.brirevio.artist.ui.fragment.doucmentary.DocumentaryStatFragment;
import cn.brirevio.artist.ui.fragment.doucmentary.DocumentaryTradeFragment;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;

import com.qualeno.account.main.LoginActivity;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Copy trading: the masters board of the trade tab, a master's detail with its statistics and trades, and stopping a copy. */
@RunWith(RobolectricTestRunner.class)
public class CopyMastersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void logIn() {
        TradeAccountSupport.logIn("13800000000");
        // Marks the copy tab's own guide as seen, on top of the two flags logIn already sets.
        SharePrefUtils.putBoolean("setting_info", "document_index_guide_flag", true);
    }

    /** Whether the user copies that master, as the detail screen asks the server. */
    private static int isCopying(String master) {
        // Reads is_copy for this login and master code: the tests expect 1 while copying and 0
        // after a stop.
        return server("/api/copy/validCopy?" + login() + "&user_code=" + master).get("is_copy").getAsInt();
    }

    /** The masters board of the trade tab, the row at that position tapped: the screen it starts. */
    private static Intent tapBoardRow(int position) {
        // A fresh fragment and host on each call, so every tap lands in its own start queue.
        DocumentaryFragment board = new DocumentaryFragment();
        AccountTabTest.Host host = AccountTabTest.Host.showing(board).setup().get();
        RecyclerView list = ((PullToRefreshCustomRecyclerView) board.getView().findViewById(R.id.ptrLayout)).getCustomRecycleView();
        waitFor(() -> list.getAdapter().getItemCount() >= 5);
        assertEquals(5, list.getAdapter().getItemCount());  // the top masters' header, three rows and the footer

        RecyclerView.Adapter rows = list.getAdapter();
        // Creating and binding a holder by hand gives a clickable row without a layout pass over
        // the list.
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(position));
        rows.bindViewHolder(row, position);
        row.itemView.performClick();
        // The start is recorded on the host activity that holds the fragment.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void boardListsTheMastersInOrderAndARowOpensItsDetail() {
        // Position 1 is the first master row, after the header at position 0.
        Intent detail = tapBoardRow(1);
        assertEquals(DocumentaryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M1001", ((MasterInfo) detail.getSerializableExtra("info")).user_code);
    }

    @Test
    public void followOnAMastersPageShowsItsGuideThenTheFollowDialog() {
        // The board's intent is reused, so the detail receives the MasterInfo the row handed over.
        DocumentaryDetailActivity detail = Robolectric.buildActivity(DocumentaryDetailActivity.class, tapBoardRow(1)).setup().get();
        TextView follow = detail.findViewById(R.id.btn_gensui);
        // the server's answer that the user may follow M1001 paints the button white on blue
        waitFor(() -> follow.getCurrentTextColor() == Color.WHITE);
        follow.performClick();

        ArrayList<View> know = new ArrayList<>();
        // Matches by text and by content description; exactly one match means the guide is shown
        // once.
        detail.getWindow().getDecorView().findViewsWithText(know, "我知道了", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, know.size());
        know.get(0).performClick();
        // Dismissing the guide opens the follow dialog, titled with the master's name.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("跟随 稳健老李", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void stoppingACopyEndsItOnTheServerAndShowsFollowAgain() throws Exception {
        // This user already copies M1002, so the stop button appears once the check reply has been
        // applied.
        MasterInfo master = new MasterInfo();
        master.user_code = "M1002";
        master.username = "外汇猎手";
        DocumentaryDetailActivity detail = Robolectric.buildActivity(DocumentaryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentaryDetailActivity.class).putExtra("info", master)).setup().get();
        View stop = detail.findViewById(R.id.btn_delete);
        waitFor(() -> stop.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, stop.getVisibility());
        // Checked on the server before the stop, so the 0 afterwards shows that the stop reached
        // the server.
        assertEquals(1, isCopying("M1002"));

        stop.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping tv_normal_close in the dialog sends the stop. Afterwards the follow button
        // returns and the stop button is gone.
        dialog.findViewById(R.id.tv_normal_close).performClick();
        View follow = detail.findViewById(R.id.btn_gensui);
        waitFor(() -> follow.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());
        assertEquals(0, isCopying("M1002"));
    }

    @Test
    public void loggedOutFollowTapOpensTheLogin() {
        // After logout the follow tap starts LoginActivity at once, so no wait is needed before
        // the assertion.
        LoginManager.getInstance().logout();
        MasterInfo master = new MasterInfo();
        master.user_code = "M1003";
        master.username = "原油老王";
        DocumentaryDetailActivity detail = Robolectric.buildActivity(DocumentaryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentaryDetailActivity.class).putExtra("info", master)).setup().get();
        detail.findViewById(R.id.btn_gensui).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailPagesShowTheMastersStatisticsPositionsAndClosedOrders() {
        DocumentaryDetailActivity detail = openMasterDetail();
        ViewPager stats = page(detail, DocumentaryStatFragment.class).getView().findViewById(R.id.view_trade_stat);
        // stat returns null until the titles are filled, which marks that the statistics reply has
        // been applied.
        waitFor(() -> stat(stats, "盈利订单") != null);
        assertEquals("2笔", stat(stats, "盈利订单"));
        assertEquals("1笔", stat(stats, "亏损订单"));
        // The first two counts add up to the third: 2 + 1 = 3.
        assertEquals("3笔", stat(stats, "总平仓交易"));

        ViewPager pages = detail.findViewById(R.id.viewpager);
        // Moving the pager lets it create the trade and history fragments, which page() finds only
        // once they are attached.
        pages.setCurrentItem(1);
        RecyclerView.Adapter open = rows(page(detail, DocumentaryTradeFragment.class));
        waitFor(() -> open.getItemCount() > 0);
        // rows unwraps the endless adapter, so the counts cover data rows only.
        assertEquals(1, open.getItemCount());
        pages.setCurrentItem(2);
        RecyclerView.Adapter closed = rows(page(detail, DocumentaryHistoryFragment.class));
        waitFor(() -> closed.getItemCount() > 0);
        assertEquals(3, closed.getItemCount());
    }

    @Test
    public void theMonthPickerListsEachMonthFromTheFirstTradeToNow() {
        DocumentaryDetailActivity detail = openMasterDetail();
        View stat = page(detail, DocumentaryStatFragment.class).getView();
        // The expected months come from the same reply the screen uses; the first seven characters
        // of start_date form the year-month.
        String start = server("/api/copy/monthTradeSymbols?" + login() + "&user_code=M1001").get("start_date").getAsString();
        List<String> months = new ArrayList<>();
        // Counts down from the current month to the start month inclusive, newest first. A start
        // in the current month gives a single entry.
        for (YearMonth m = YearMonth.now(); !m.isBefore(YearMonth.parse(start.substring(0, 7))); m = m.minusMonths(1)) {
            months.add(m.toString());
        }

        ListView[] list = new ListView[1];
        // The picker's popup is checked for the list view after each tap, and the tap is repeated
        // until a popup with that list exists. list[0] carries the list found out of the lambda.
        waitFor(() -> {
            stat.findViewById(R.id.tv_choose_month).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.getContentView() != null
                    && (list[0] = popup.getContentView().findViewById(R.id.lv_popwindow_direct)) != null;
        });
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
            shown.add((String) list[0].getAdapter().getItem(i));
        }
        // Comparing whole lists checks both the months and their newest-first order.
        assertEquals(months, shown);
    }

    /** The detail of the board's master M1001 (稳健老李), as its row hands it over. */
    private static DocumentaryDetailActivity openMasterDetail() {
        MasterInfo master = new MasterInfo();
        master.user_code = "M1001";
        master.username = "稳健老李";
        return Robolectric.buildActivity(DocumentaryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentaryDetailActivity.class).putExtra("info", master)).setup().get();
    }

    /**
     * Returns the first attached fragment of that type, cast to it. A page the pager has not
     * created fails the test.
     */
    private static <F extends Fragment> F page(DocumentaryDetailActivity detail, Class<F> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView.Adapter rows(Fragment page) {
        RecyclerView list = ((PullToRefreshCustomRecyclerView) page.getView().findViewById(R.id.ptrLayout)).getCustomRecycleView();
        // The list's adapter is the EndlessRecyclerAdapter wrapper; the wrapped adapter holds only
        // the data rows.
        return ((EndlessRecyclerAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The value shown under a title on the statistics pages, or null while they are not filled. */
    private static String stat(ViewPager pages, String title) {
        // titles[i] and values[i] are paired by index, six slots per statistics page.
        int[] titles = {R.id.title1, R.id.title2, R.id.title3, R.id.title4, R.id.title5, R.id.title6};
        int[] values = {R.id.value1, R.id.value2, R.id.value3, R.id.value4, R.id.value5, R.id.value6};
        // Only pages the ViewPager has created as children are searched, so a title on a page not
        // yet created reads as not filled.
        for (int p = 0; p < pages.getChildCount(); p++) {
            for (int i = 0; i < titles.length; i++) {
                if (title.equals(((TextView) pages.getChildAt(p).findViewById(titles[i])).getText().toString())) {
                    return ((TextView) pages.getChildAt(p).findViewById(values[i])).getText().toString();
                }
            }
        }
        return null;
    }
}
