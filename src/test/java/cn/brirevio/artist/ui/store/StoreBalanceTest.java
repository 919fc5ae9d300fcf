/*
 * Drives the store's money screens from the personal page against the stub server: recharge
 * through the funding-password and SMS screens, the recharge and withdrawal records, the balance
 * page and withdrawal. Screens are chained by hand. click taps an entry and takes the started
 * intent, and open builds that screen from it. Answers from the password or SMS screens are fed
 * back with receiveResult, since each activity is built on its own. After each flow the account's
 * tradeMargin is read from the server through margin, so the assertions cover the server-side
 * balance, not only the screen.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.openClickGuard;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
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
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.TradeHandlers;

/** The store's money, from the personal page: recharge confirmed by SMS and its records, the balance page, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class StoreBalanceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Every test begins logged out and then logs in with its own account; the assertions treat
        // that account's starting balance as fixed.
        StoreCartBuyTest.loggedOut();
        openClickGuard();
    }

    @Test
    public void rechargeConfirmedBySmsRaisesTheBalanceAndIsRecorded() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000011");
        GuangGuiUserPersonalActivity page = personalPage();
        RechargeActivity recharge = open(RechargeActivity.class, click(page, R.id.ll_recharge));
        // tv_rr_six gets text only once the page's data has loaded, so its text marks the page as
        // ready.
        waitFor(() -> text(recharge, R.id.tv_rr_six).length() > 0);
        // This account starts with 2000.00 available.
        assertEquals("2000.00元", text(recharge, R.id.tv_available_balance));
        recharge.findViewById(R.id.tv_rr_two).performClick();
        // The preset tapped here writes 500.00 into the amount field, and that becomes the
        // recharge amount.
        assertEquals("500.00", text(recharge, R.id.et_recharge_amount));

        Intent sms = payWith(recharge, "135246");
        // An accepted funding password leads to the SMS screen, not straight to success.
        assertEquals(InputSinaSMSActivity.class.getName(), sms.getComponent().getClassName());
        InputSinaSMSActivity confirm = open(InputSinaSMSActivity.class, sms);
        // The stub server derives the expected SMS code from the ticket the intent carries, so the
        // test types the matching code.
        type(confirm, R.id.et_validate_code, TradeHandlers.rechargeCode(sms.getStringExtra("ticket")));
        confirm.findViewById(R.id.sure).performClick();
        waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Each screen is built separately, so the SMS screen's RESULT_OK is handed back to the
        // recharge screen by hand; on receiving it, the recharge screen finishes.
        shadowOf(recharge).receiveResult(sms, Activity.RESULT_OK, null);
        assertTrue(recharge.isFinishing());
        // The 2000 before plus the 500 recharged gives 2500.
        assertEquals(2500, margin(session), 0.001);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // past the tap guard of the SMS screen's button
        StoreRechargeRecordActivity records = open(StoreRechargeRecordActivity.class, click(page, R.id.ll_history_record));
        // Fragment 0 of the records pager holds the recharges and fragment 1 holds the
        // withdrawals.
        View recharges = records.getSupportFragmentManager().getFragments().get(0).getView();
        // rl_empty turning GONE marks that the recharge list has rows.
        waitFor(() -> recharges.findViewById(R.id.rl_empty).getVisibility() == View.GONE);
        View row = firstRow(recharges);
        assertEquals("+500.00", text(row, R.id.tv_money));
        assertEquals("充值成功", text(row, R.id.tv_status));
        ((ViewPager) records.findViewById(R.id.viewpager)).setCurrentItem(1);
        View withdrawals = records.getSupportFragmentManager().getFragments().get(1).getView();
        // This account has made no withdrawal, so the second tab must settle on its empty view.
        waitFor(() -> withdrawals.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, withdrawals.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void rechargeNeedsTenYuanAndTheRightSmsCode() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000012");
        // btn_recharge on the personal page is a second way into the same screen, besides the
        // ll_recharge entry used above.
        RechargeActivity recharge = open(RechargeActivity.class, click(personalPage(), R.id.btn_recharge));
        waitFor(() -> text(recharge, R.id.tv_rr_six).length() > 0);
        // The tap comes with an empty amount, so validation refuses before any password screen
        // opens.
        recharge.findViewById(R.id.btn_recharge).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.et_recharge_amount, "5");
        recharge.findViewById(R.id.btn_recharge).performClick();
        // Validation runs at once on the tap, so this toast is checked without waiting: 5 is under
        // the 10 yuan floor.
        assertEquals("充值金额不能少于10元", ShadowToast.getTextOfLatestToast());

        type(recharge, R.id.et_recharge_amount, "100");
        Intent sms = payWith(recharge, "135246");
        InputSinaSMSActivity confirm = open(InputSinaSMSActivity.class, sms);
        String code = TradeHandlers.rechargeCode(sms.getStringExtra("ticket"));
        // Types a code certain to differ from the real one: 000001 if the real code is 000000,
        // otherwise 000000.
        type(confirm, R.id.et_validate_code, code.equals("000000") ? "000001" : "000000");
        confirm.findViewById(R.id.sure).performClick();
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        // The SMS screen keeps its cancelled result, and the balance stays at 2000 because nothing
        // was charged.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).getResultCode());
        assertEquals(2000, margin(session), 0.001);
    }

    @Test
    public void balancePageShowsTheAccountAndAWithdrawalTakesItsAmountOff() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000013");
        MyBalanceActivity balance = open(MyBalanceActivity.class, click(personalPage(), R.id.ll_balance));
        waitFor(() -> text(balance, R.id.tv_total_assets).length() > 0);
        // Total assets of 5000.00 and an available 1500.00 differ; the withdrawal below is
        // measured against the available figure.
        assertEquals("5000.00", text(balance, R.id.tv_total_assets));
        assertEquals("1500.00", text(balance, R.id.tv_available_balance));

        WithdrawActivity withdraw = open(WithdrawActivity.class, click(balance, R.id.ll_withdraw));
        // The bank details and the balance load separately, so the test waits for both before
        // typing an amount.
        waitFor(() -> text(withdraw, R.id.et_bank_number).length() > 0 && text(withdraw, R.id.tv_blance).length() > 0);
        assertEquals("招商银行", text(withdraw, R.id.et_bank_name));
        assertEquals("郑爽", text(withdraw, R.id.et_bank_account));
        type(withdraw, R.id.et_withdrawal_amount, "300");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        Intent askPassword = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(PutFundPwdActivity.class.getName(), askPassword.getComponent().getClassName());
        // The password screen's answer is delivered directly, with the pwd extra that the
        // withdrawal screen reads.
        shadowOf(withdraw).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "135246"));
        waitFor(() -> "提现申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // Idling one second lets delayed main-looper work run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(withdraw.isFinishing());
        // The 1500 available less the 300 withdrawn leaves 1200.
        assertEquals(1200, margin(session), 0.001);
    }

    @Test
    public void withdrawalRefusesNoAmountMoreThanTheBalanceAndAWrongPassword() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000014");
        WithdrawActivity withdraw = open(WithdrawActivity.class, click(personalPage(), R.id.btn_withdraw));
        waitFor(() -> text(withdraw, R.id.tv_available_balance).length() > 0);
        // Each refusal is a toast shown at once on the tap: first for an empty amount, then for
        // 1500.01, one cent over the 1500.00 available.
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("您的提现金额不能为空", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_withdrawal_amount, "1500.01");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("您提现金额不能大于可用余额", ShadowToast.getTextOfLatestToast());
        // Neither refused tap opened the password screen.
        assertEquals(null, shadowOf(withdraw).getNextStartedActivity());

        type(withdraw, R.id.et_withdrawal_amount, "100");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        Intent askPassword = shadowOf(withdraw).getNextStartedActivity();
        // The server rejects this password, so the screen stays open and the balance keeps its
        // 1500.
        shadowOf(withdraw).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "999999"));
        waitFor(() -> "资金密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("资金密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
        assertEquals(1500, margin(session), 0.001);
    }

    /** The recharge button, then the funding password screen's answer: returns the SMS screen's intent. */
    private static Intent payWith(RechargeActivity recharge, String password) {
        recharge.findViewById(R.id.btn_recharge).performClick();
        // The password screen starts only after asynchronous work, so the queue is peeked without
        // consuming until the intent appears. getNextStartedActivity then takes it, so the second
        // wait sees only the next screen.
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent askPassword = shadowOf(recharge).getNextStartedActivity();
        assertEquals(PutFundPwdActivity.class.getName(), askPassword.getComponent().getClassName());
        shadowOf(recharge).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", password));
        // Once the password is accepted, the SMS screen's intent is also started asynchronously.
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        return shadowOf(recharge).getNextStartedActivity();
    }

    /** The store's personal page once it knows the user (its money entries open only then). */
    static GuangGuiUserPersonalActivity personalPage() {
        GuangGuiUserPersonalActivity page = Robolectric.buildActivity(GuangGuiUserPersonalActivity.class).setup().get();
        // The customer name fills in once the user is known, and the money entries depend on that.
        waitFor(() -> text(page, R.id.tv_customer_name).length() > 0);
        return page;
    }

    /** Taps a view and returns the intent of the screen it opened. */
    static Intent click(Activity from, int id) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test if the tap started nothing. getNextStartedActivity also removes the
        // intent from the queue, so a later call sees only newer starts.
        assertTrue("nothing opened", next != null);
        return next;
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        // Checks that the intent targets the expected class before building, so a wrong navigation
        // fails here with a clear mismatch.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the same intent, so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static double margin(String session) throws Exception {
        // Reads tradeMargin from the account endpoint; this is the balance every money assertion
        // compares.
        return StoreCartBuyTest.post("/api/account/amount", "sessionId=" + session).getAsJsonObject("retData").get("tradeMargin").getAsDouble();
    }

    private static View firstRow(View page) {
        // The rows live in the RecyclerView inside the pull-to-refresh wrapper.
        RecyclerView rows = ((PullToRefreshCustomRecyclerView) page.findViewById(R.id.ptrLayout)).getCustomRecycleView();
        // Measuring and laying out here binds the visible rows; without that,
        // findViewHolderForAdapterPosition can return null. 1080 by 2000 pixels leaves room for
        // the first row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    static String text(Activity activity, int id) {
        // The cast requires the id to name a TextView or a subclass such as EditText; an id
        // missing from the layout throws a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly instead of simulating key presses; any TextWatcher on the field still
     * sees the change.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
