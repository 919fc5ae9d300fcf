/*
 * Robolectric tests of the trade account's money flows. Each test opens a recharge, withdraw, card
 * or record screen directly, with the extras the account page would pass, and drives its views. It
 * then checks the started screen or toast, together with the balance the server reports through
 * withdrawable(). Balances are compared before and after, so no test depends on the starting
 * amount. Asynchronous replies are awaited with waitFor; local validation toasts are asserted
 * right after the click.
 */
package cn.brirevio.artist.ui.account;

import static cn.brirevio.artist.ui.TradeAccountSupport.login;
import static cn.brirevio.artist.ui.TradeAccountSupport.server;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.TradeAccountSupport;
import cn.brirevio.artist.ui.fragment.account.RecordFragment;
import cn.brirevio.artist.ui.fragment.account.WithdrawFragment;
import cn.brirevio.artist.ui.pay.PayEasePayActivity;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The trade account's money screens, as the H5 account page's jump opens them: bank card, withdraw, recharge (gateway or PayEase) and the record. */
@RunWith(RobolectricTestRunner.class)
public class AccountFundsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void logIn() {
        // Runs before every test. Tests that need another account log in again over this one.
        TradeAccountSupport.logIn("13800000000");
    }

    /**
     * Copies the extras onto an explicit intent and takes the activity through create, start,
     * resume and visible. A started intent can be passed as the extras to reopen its target with
     * the same data, as the PayEase test does.
     */
    private static <A extends Activity> A open(Class<A> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The withdrawable amount of the trade account, as the withdraw tab reads it. */
    private static double withdrawable() {
        // Asks the server afresh on every call, so each value already includes every withdrawal
        // made so far.
        return server("/api/user/withdrawInfo?" + login()).get("amount").getAsDouble();
    }

    @Test
    public void withdrawalToANewCardSavesTheCardAndIsPaidOnce() throws Exception {
        double before = withdrawable();
        // With jumpType 0 the form takes a card typed in by hand, and later in the test the card
        // screen expects to find that card.
        SubmitWithdrawActivity form = open(SubmitWithdrawActivity.class, new Intent().putExtra("fund", "100").putExtra("jumpType", 0));
        type(form, R.id.et_bankno, "6222020000001111");
        type(form, R.id.et_bank, "工商银行");
        type(form, R.id.et_sub_bank, "上海分行");
        type(form, R.id.et_card, "110101199203041234");
        type(form, R.id.et_account, "王芳");
        type(form, R.id.tv_province, "北京");
        type(form, R.id.tv_city, "北京市");
        form.findViewById(R.id.tv_sumbit).performClick();
        // After the form finishes, the looper is pumped for one more second of wall time so that
        // callbacks still queued after finish can run before anything is read.
        waitFor(form::isFinishing);
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);

        // getNextStartedActivity consumes the start. Status 0 marks success here, while the
        // refused withdrawal in the next test gets 1.
        Intent result = shadowOf(form).getNextStartedActivity();
        assertEquals(SuccessWithdrawActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("status", -1));
        // fund was 100, so the balance falls by exactly that. The 0.001 tolerance absorbs
        // floating-point rounding.
        assertEquals(before - 100, withdrawable(), 0.001);

        // jumpType 1 with payType 0 opens the card confirmation screen. It fills its bank fields
        // from the server with the card the first withdrawal saved.
        UpdateBankCardActivity withdraw = open(UpdateBankCardActivity.class,
                new Intent().putExtra("fund", "50.0").putExtra("jumpType", 1).putExtra("payType", 0));
        waitFor(() -> text(withdraw, R.id.tv_bankno_end).length() > 0);
        // Only the last four digits of 6222020000001111 are shown.
        assertEquals("1111", text(withdraw, R.id.tv_bankno_end));
        assertEquals("工商银行", text(withdraw, R.id.tv_bankname));
        // Tapping the bank row submits the 50.0, so 100 + 50 = 150 has left the account in total.
        withdraw.findViewById(R.id.ll_bankinfo).performClick();
        waitFor(withdraw::isFinishing);
        assertEquals(0, shadowOf(withdraw).getNextStartedActivity().getIntExtra("status", -1));
        assertEquals(before - 150, withdrawable(), 0.001);
    }

    @Test
    public void emptyCardFieldOrTooLargeAmountIsNotPaid() throws Exception {
        SubmitWithdrawActivity form = open(SubmitWithdrawActivity.class, new Intent().putExtra("fund", "50").putExtra("jumpType", 0));
        // An empty card number is caught before any request: the toast appears synchronously and
        // the form stays open.
        type(form, R.id.et_bankno, "");
        form.findViewById(R.id.tv_sumbit).performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // Read before the oversized attempt, so the last assertion shows nothing was deducted.
        double before = withdrawable();
        UpdateBankCardActivity withdraw = open(UpdateBankCardActivity.class,
                new Intent().putExtra("fund", "99999.0").putExtra("jumpType", 1).putExtra("payType", 0));
        waitFor(() -> text(withdraw, R.id.tv_bankno_end).length() > 0);
        withdraw.findViewById(R.id.ll_bankinfo).performClick();
        waitFor(withdraw::isFinishing);

        Intent result = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(1, result.getIntExtra("status", -1));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before, withdrawable(), 0.001);
    }

    @Test
    public void bankRechargeOpensTheGatewayOrderAndAnEmptyAmountIsRefused() {
        RechargeWithdrawRecordActivity activity = open(RechargeWithdrawRecordActivity.class, new Intent().putExtra("index", 0));
        // Idling runs the work that setup posted, so the recharge tab's views exist before any
        // typing.
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.et_recharge, "");
        activity.findViewById(R.id.tv_confirm_recharge).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_recharge, "120");
        activity.findViewById(R.id.tv_confirm_recharge).performClick();
        // A one-element array lets the lambda keep the intent it consumed; a second
        // getNextStartedActivity call would return null.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertNotNull(started[0]);
        assertEquals(RechargeWebViewActivity.class.getName(), started[0].getComponent().getClassName());
        // For this user the recharge ends in the gateway web page. The same 120 for the user of
        // the last test starts PayEase instead.
        assertTrue(started[0].getStringExtra("link").contains("/pay/gateway?order_no=D"));
    }

    @Test
    public void aLonePointAsTheRechargeAmountIsRefused() {
        RechargeWithdrawRecordActivity activity = open(RechargeWithdrawRecordActivity.class, new Intent().putExtra("index", 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A lone point gets past the empty check and is refused by the amount format check, which
        // has its own toast.
        type(activity, R.id.et_recharge, ".");
        activity.findViewById(R.id.tv_confirm_recharge).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawTabSendsTheAmountToTheCardScreenButNotBelowTwentyDollars() {
        // index 1 selects the withdraw tab. The balance view turning visible marks that its
        // withdraw-info reply has been applied.
        RechargeWithdrawRecordActivity activity = open(RechargeWithdrawRecordActivity.class, new Intent().putExtra("index", 1));
        View tab = tab(activity, WithdrawFragment.class);
        waitFor(() -> tab.findViewById(R.id.tv_user_money).getVisibility() == View.VISIBLE);
        ((TextView) tab.findViewById(R.id.et_withdraw)).setText("10");
        tab.findViewById(R.id.tv_confirm_withdraw).performClick();
        assertEquals("最低20美元", ShadowToast.getTextOfLatestToast());

        ((TextView) tab.findViewById(R.id.et_withdraw)).setText("100");
        Intent[] started = new Intent[1];
        waitFor(() -> {  // the card on file is known once its reply is in
            tab.findViewById(R.id.tv_confirm_withdraw).performClick();
            started[0] = shadowOf(activity).getNextStartedActivity();
            // Taps made before the card reply lands may start a screen with another jumpType.
            // Those starts are consumed and dropped until one with jumpType 1 appears.
            return started[0] != null && started[0].getIntExtra("jumpType", -1) == 1;
        });
        Intent card = started[0];
        assertEquals(UpdateBankCardActivity.class.getName(), card.getComponent().getClassName());
        // The typed 100 reaches the card screen as a double turned into a string, hence 100.0.
        assertEquals("100.0", card.getStringExtra("fund"));
        assertEquals(1, card.getIntExtra("jumpType", -1));  // the card on file is used
    }

    @Test
    public void recordTabCancelsTheWithdrawalInReviewAndPaysItBack() throws Exception {
        // Switches to the account whose trade account is not yet verified; its record must hold a
        // withdrawal still in review.
        TradeAccountSupport.logIn("13700000004");
        double before = withdrawable();
        RechargeWithdrawRecordActivity activity = open(RechargeWithdrawRecordActivity.class, new Intent().putExtra("index", 2));
        // index 2 is the record tab, whose RecyclerView sits inside the pull-to-refresh wrapper.
        RecyclerView rows = ((PullToRefreshCustomRecyclerView) tab(activity, RecordFragment.class).findViewById(R.id.mPullToRefreshLayout)).getCustomRecycleView();
        waitFor(() -> rows.getAdapter().getItemCount() >= 2);
        // Without this layout pass the RecyclerView has no child views, getChildCount stays 0 and
        // no cancel button can be found.
        TradeAccountSupport.layOut(rows);
        View cancel = null;
        // Keeps the last visible cancel button. If none is visible, cancel stays null and the
        // click throws.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View c = rows.getChildAt(i).findViewById(R.id.tv_cancel);
            if (c != null && c.getVisibility() == View.VISIBLE) cancel = c;
        }
        cancel.performClick();
        waitFor(() -> "取消出金成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("取消出金成功", ShadowToast.getTextOfLatestToast());
        // The cancelled withdrawal was 100, and that amount returns to the withdrawable balance.
        assertEquals(before + 100, withdrawable(), 0.001);
    }

    @Test
    public void payEaseRechargeOpensItsPayScreenAndTheOrderStaysUnpaid() throws Exception {
        TradeAccountSupport.logIn("13700000004");
        double before = withdrawable();
        RechargeWithdrawRecordActivity activity = open(RechargeWithdrawRecordActivity.class, new Intent().putExtra("index", 0));
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.et_recharge, "120");
        activity.findViewById(R.id.tv_confirm_recharge).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PayEasePayActivity.class.getName(), started[0].getComponent().getClassName());

        // The started intent is reused as extras, so the pay screen shows the order the recharge
        // created.
        PayEasePayActivity pay = open(PayEasePayActivity.class, started[0]);
        assertEquals("868.14", text(pay, R.id.tv_fund));
        assertTrue(text(pay, R.id.tv_order_id).startsWith("D"));
        // Tapping pay reports the payment as incomplete right away and finishes the screen.
        // Because nothing was paid, the balance stays unchanged.
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(before, withdrawable(), 0.001);
    }

    /**
     * Idles first so the ViewPager's fragments are attached. It returns the view of the first
     * fragment of that type and fails the test if none is attached.
     */
    private static View tab(RechargeWithdrawRecordActivity activity, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText on the EditText fires its text watchers just as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
