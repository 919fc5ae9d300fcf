/*
 * Exercises AccountFragment, the account page, inside a Host activity that adds the fragment given
 * to showing, against the stub server. Each test logs in as one user, moves the page's pager to a
 * tab and finds that tab's fragment among the child fragments, then waits for its data before
 * asserting. Where a figure is not fixed in the test, as with the balance, the expected value is
 * read back from the stub server. The identity test follows the recharge entry into the ID-card
 * upload and back, feeding gallery and crop results through Robolectric's activity shadows.
 */
package cn.brirevio.artist.ui.fragment;

import static cn.brirevio.artist.ui.TradeAccountSupport.login;
import static cn.brirevio.artist.ui.TradeAccountSupport.layOut;
import static cn.brirevio.artist.ui.TradeAccountSupport.logIn;
import static cn.brirevio.artist.ui.TradeAccountSupport.server;
import static cn.brirevio.artist.ui.TradeAccountSupport.text;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.brirevio.artist.model.quote.ForeignOrderModel;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.ui.account.HistoryDetailActivity;
import cn.brirevio.artist.ui.account.RealCardInfoActivity;
import cn.brirevio.artist.ui.documentary.CopyingListActivity;
import cn.brirevio.artist.ui.fragment.account.DataStatFragment;
import cn.brirevio.artist.ui.fragment.account.GenSuiFragment;
import cn.brirevio.artist.ui.fragment.account.NewHistoryOrderFragment;
import cn.brirevio.artist.ui.fragment.account.TradeOrderFragment;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The trade tab's 账户 page (AccountFragment): its positions, follow, history and statistics tabs and its recharge entry. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {

    /** The trade tab's part here: it holds the fragment given as the trade tab's pager does. */
    public static class Host extends BaseParentActivity<Object, Object> {
        /**
         * Set by showing before the build and read in initDatas, as in TradeTabTest.Host.
         */
        private static Fragment shown;

        /** A host of that fragment, to be built. */
        public static ActivityController<Host> showing(Fragment fragment) {
            shown = fragment;
            return Robolectric.buildActivity(Host.class);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_my_test;
        }

        @Override
        public Object createPresenter() {
            return null;
        }

        @Override
        public void initDatas(Bundle savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown).commitNow();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** Opens the account page of the user on the given tab (0 持仓, 1 跟随, 2 历史, 3 数据统计) and returns that tab. */
    private static <F extends Fragment> F tab(String user, int index, Class<F> type) {
        // Logging in comes first so the fragment's first requests go out for this user.
        logIn(user);
        AccountFragment account = new AccountFragment();
        Host.showing(account).setup();
        ((ViewPager) account.getView().findViewById(R.id.viewpager)).setCurrentItem(index);
        // Idling lets the pager create and attach the chosen tab before the child fragments are
        // searched; a tab that is not attached ends in the AssertionError.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : account.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void positionsTabShowsOpenPositionsPendingOrdersAndTheBalance() {
        View v = tab("13700000004", 0, TradeOrderFragment.class).getView();
        ListView positions = v.findViewById(R.id.lv_position);
        ListView pending = v.findViewById(R.id.lv_penging);
        // The expected balance is the server's withdrawInfo amount formatted with two decimals in
        // the root locale, so 1234.5 becomes 1234.50 with a dot in any device locale.
        String balance = String.format(java.util.Locale.ROOT, "%.2f", server("/api/user/withdrawInfo?" + login()).get("amount").getAsDouble());
        // All three conditions are awaited together, so no assertion reads a half-filled tab.
        waitFor(() -> positions.getAdapter().getCount() == 1 && pending.getAdapter().getCount() == 1 && text(v, R.id.tv_surplus).equals(balance));

        assertEquals("600411", ((ForeignOrderModel) positions.getAdapter().getItem(0)).ticket);
        assertEquals(balance, text(v, R.id.tv_surplus));
        assertEquals("197.5", text(v, R.id.tv_security_deposit));
        assertEquals(View.GONE, v.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void accountNotOpenedShowsTheOpenAccountEntryAndNoOrders() {
        TradeOrderFragment orders = tab("13700000002", 0, TradeOrderFragment.class);
        View page = orders.getParentFragment().getView();
        // The cash text sits on the parent page and the position tip on the orders tab; both must
        // settle before the open-account views are checked.
        waitFor(() -> text(page, R.id.tv_cash).equals("0.00") && text(orders.getView(), R.id.tv_position_tip).equals("持仓(当前无持仓)"));

        assertEquals("0.00", text(page, R.id.tv_cash));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_open_account).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_open_account).getVisibility());
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void historyTabListsClosedOrdersLatestFirstAndOpensTheirDetail() {
        View v = tab("13700000004", 2, NewHistoryOrderFragment.class).getView();
        RecyclerView rows = ((PullToRefreshCustomRecyclerView) v.findViewById(R.id.ptrLayout)).getCustomRecycleView();
        // At least three rows are needed before position 1 is bound, and the 26.00 profit text
        // marks the totals as loaded.
        waitFor(() -> rows.getAdapter().getItemCount() >= 3 && text(v, R.id.tv_profitloss).equals("26.00"));
        assertEquals("500.00", text(v, R.id.tv_deposit));

        RecyclerView.Adapter adapter = rows.getAdapter();
        // Position 1 is bound by hand on a fresh holder instead of through layout; its click must
        // open HistoryDetailActivity with ticket 600414.
        RecyclerView.ViewHolder latest = adapter.createViewHolder(rows, adapter.getItemViewType(1));
        adapter.bindViewHolder(latest, 1);
        latest.itemView.performClick();
        Intent detail = shadowOf((Activity) v.getContext()).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("600414", detail.getStringExtra("ticket"));
    }

    @Test
    public void statisticsTabCountsWinningAndLosingOrdersBySymbol() {
        View v = tab("13700000004", 3, DataStatFragment.class).getView();
        // The win and loss labels are checked only by prefix, and the full label is given as the
        // failure message.
        waitFor(() -> text(v, R.id.tv_spread).equals("46.00") && ((ListView) v.findViewById(R.id.listview)).getAdapter() != null);

        assertTrue(text(v, R.id.tv_yldd), text(v, R.id.tv_yldd).startsWith("盈利订单50"));
        assertTrue(text(v, R.id.tv_ksdd), text(v, R.id.tv_ksdd).startsWith("亏损订单50"));
        assertEquals(2, ((ListView) v.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void aLongPressOnTheProfitChartBeforeItsLineHasComeShowsNoCross() {
        View v = tab("13700000004", 3, DataStatFragment.class).getView();
        layOut(v);
        View chart = v.findViewById(R.id.profit_line);
        long down = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (200, 20), held for one second of looper time with no UP sent,
        // makes the long press.
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the cross view, asked to redraw by the long press, draws the chart's cross
        v.findViewById(R.id.cross_line).draw(new Canvas(Bitmap.createBitmap(1080, 400, Bitmap.Config.ARGB_8888)));
        // The cross is drawn before any line data exists, and the time text must stay empty.
        assertEquals("", text(v, R.id.tv_line_time));
    }

    @Test
    public void followTabListsTheCopiesAndAForcedStopMovesTheMasterToThePast() {
        View v = tab("13700000005", 1, GenSuiFragment.class).getView();
        RecyclerView copies = v.findViewById(R.id.lv_position);
        RecyclerView past = v.findViewById(R.id.lv_penging);
        // Two current copies, one past master and the 3.50 value must all be present before the
        // taps.
        waitFor(() -> copies.getAdapter() != null && copies.getAdapter().getItemCount() == 2
                && past.getAdapter() != null && past.getAdapter().getItemCount() == 1 && "3.50".equals(text(v, R.id.tv_subtract_value)));
        assertEquals("3.50", text(v, R.id.tv_subtract_value));

        layOut(copies);
        // A plain click on the first copy opens CopyingListActivity with M1001 in the userCode
        // extra.
        copies.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent positions = shadowOf((Activity) v.getContext()).getNextStartedActivity();
        assertEquals(CopyingListActivity.class.getName(), positions.getComponent().getClassName());
        assertEquals("M1001", positions.getStringExtra("userCode"));

        // A long press on the second copy opens a dialog whose tv_force_close stops it; afterwards
        // one copy remains and the past list grows from 1 to 2.
        copies.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_force_close).performClick();
        waitFor(() -> copies.getAdapter().getItemCount() == 1 && past.getAdapter().getItemCount() == 2);

        assertEquals(1, copies.getAdapter().getItemCount());
        assertEquals(2, past.getAdapter().getItemCount());
    }

    @Test
    public void unverifiedUserIsSentToTheIdentityCardUploadUntilItIsInReview() throws Exception {
        TradeOrderFragment orders = tab("13700000004", 0, TradeOrderFragment.class);
        Activity host = orders.getActivity();
        View recharge = orders.getParentFragment().getView().findViewById(R.id.ll_chongzhi);
        // The first tap by this unverified user must both open RealCardInfoActivity and show the
        // unverified toast.
        recharge.performClick();
        Intent[] opened = new Intent[1];
        // The assignment inside the condition keeps the started intent once there is one.
        waitFor(() -> (opened[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(RealCardInfoActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("您还未实名认证", ShadowToast.getTextOfLatestToast());

        RealCardInfoActivity card = Robolectric.buildActivity(RealCardInfoActivity.class, opened[0]).setup().get();
        card.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        // Storage permissions are granted only after the empty submit has been refused, and before
        // the photo picks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickPhoto(card, R.id.ll_face, R.id.tv_face);
        pickPhoto(card, R.id.ll_opposite, R.id.tv_opposite);
        card.findViewById(R.id.tv_submit).performClick();
        // Success is confirmed on the server side: is_check on the user info must become 1, and
        // the card screen must be finishing.
        waitFor(() -> server("/api/user/info?" + login()).get("is_check").getAsInt() == 1);
        assertTrue(card.isFinishing());
        assertEquals(1, server("/api/user/info?" + login()).get("is_check").getAsInt());

        // After one second of looper time, the same entry must show the in-review toast and start
        // no screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        recharge.performClick();
        waitFor(() -> "身份认证审核中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("身份认证审核中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** One side of the card: 相册 in the sheet, a picture from the gallery, cropped as the crop screen writes it. */
    private static void pickPhoto(RealCardInfoActivity card, int side, int hint) throws Exception {
        Thread.sleep(5);  // each picture's file is named by the millisecond
        card.findViewById(side).performClick();
        // The picker sheet is read as the application's latest PopupWindow, and its tv_photo entry
        // starts the gallery intent.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.tv_photo).performClick();
        Intent gallery = shadowOf(card).getNextStartedActivity();
        // The gallery result is a content uri; the screen answers by starting the crop, whose
        // EXTRA_OUTPUT names the file it reads.
        shadowOf(card).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(card).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 30 × 20 PNG is written at that path before the crop's OK result is delivered, so the
        // screen finds a file there.
        try (FileOutputStream file = new FileOutputStream(new File(out.getPath()))) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        shadowOf(card).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The side's hint text going GONE marks that side's picture as taken.
        waitFor(() -> card.findViewById(hint).getVisibility() == View.GONE);
    }
}
