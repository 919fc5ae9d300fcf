/*
 * Drives the symbol chart screen under Robolectric against the local stub server. Each test opens
 * the screen with the extras a quote row sends and waits until the free margin and the default
 * volume have loaded. It then taps an order button and follows the intent that was started, or
 * reads the toast shown instead. A market buy and a pending buy are each followed through the
 * success hint dialog to their detail screen, and the server's trade list must contain the new
 * order. waitFor is the shared clock, also used by PositionDetailChartTest, and setup runs in a
 * fixed order: a fresh bus, then login, then a paused Choreographer.
 */
package cn.brirevio.artist.ui.optional;

import static cn.brirevio.artist.ui.TradeAccountSupport.login;
import static cn.brirevio.artist.ui.TradeAccountSupport.openClickGuard;
import static cn.brirevio.artist.ui.TradeAccountSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.TradeAccountSupport;

import java.io.Serializable;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/**
 * A symbol's chart with its order panel, and the success hint after an order. Its callers (the quote list
 * of ui/fragment/HQFragment and the positions of TradeOrderFragment) sit in TradeFragment, which nothing
 * shows, so the screen is opened with the intent those lists send.
 */
@RunWith(RobolectricTestRunner.class)
public class KChartDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, before any login or screen request, since both go to this
        // server.
        StubServer.start();
    }

    /** A bus of its own each test: the host clears the main looper between tests, and a quote dropped there stops the old bus's main-thread poster. */
    @Before
    public void freshEventBus() {
        // With the static instance cleared, the next EventBus.getDefault() builds a new bus; this
        // relies on the field keeping that name.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @Before
    public void logIn() {
        // Login comes before any screen opens, so the screen's requests and the login() query used
        // by trades() belong to the same account.
        TradeAccountSupport.logIn("13800000000");
        // the screen asks for a new layout after each layout (its keyboard margin): frames come only as waitFor moves the clock
        ShadowChoreographer.setPaused(true);
    }

    /** Gold as a quote row hands it over, once the free margin and the default volume have come. */
    private static KChartDetailActivity openGold() {
        // The cast picks putExtra's Serializable overload for the quote object.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KChartDetailActivity.class)
                .putExtra("symbolInfo", (Serializable) new SymbolQuoteInfo("黄金", "XAUUSD", 1890.47f, 1890.12f))
                .putExtra("cmd", 0);
        // setup() takes the activity through create, start and resume; the margin and volume
        // replies arrive afterwards, so the caller must wait for them.
        KChartDetailActivity chart = Robolectric.buildActivity(KChartDetailActivity.class, intent).setup().get();
        // A money label of two characters or fewer, such as "$" or "$0", is treated as not loaded
        // yet, while "$0.00" passes; "0.1" in the volume field marks the default volume.
        waitFor(() -> text(chart, R.id.tv_money).startsWith("$") && text(chart, R.id.tv_money).length() > 2
                && "0.1".equals(text(chart, R.id.tv_trade_value)));
        return chart;
    }

    /** Taps the view once the screen's 500 ms tap guard is open, then waits for the next screen or a toast. */
    private static Intent tap(Activity activity, int id) throws Exception {
        openClickGuard();
        // Clearing the last toast stops a toast from an earlier tap from ending the wait below.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        // peek leaves the started intent in place, so getNextStartedActivity below still returns
        // it; when the tap was refused with a toast, that call returns null.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aBuyOpensAPositionWhoseHintLeadsToItsDetail() throws Exception {
        KChartDetailActivity chart = openGold();
        // A market buy at the default volume should start the success hint rather than show a
        // toast.
        Intent hint = tap(chart, R.id.tv_create_order);
        assertEquals(SuccessHintDialogActivity.class.getName(), hint.getComponent().getClassName());

        // Robolectric only records the started intent, so the test builds the dialog from that
        // same intent to inspect it.
        SuccessHintDialogActivity dialog = Robolectric.buildActivity(SuccessHintDialogActivity.class, hint).setup().get();
        assertEquals("买入成功", text(dialog, R.id.tv_title));
        assertEquals("0.1", text(dialog, R.id.tv_trade_amount));
        assertEquals("未设置", text(dialog, R.id.tv_sl));
        String ticket = text(dialog, R.id.tv_orderid);
        // The ticket shown must appear as a quoted "ticket" string in the server's trade list,
        // which proves the order was stored.
        assertTrue(trades().contains("\"ticket\":\"" + ticket + "\""));

        dialog.findViewById(R.id.tv_submit).performClick();
        Intent detail = shadowOf(dialog).getNextStartedActivity();
        assertEquals(PositionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ticket, detail.getStringExtra("ticket"));
        // Besides opening the detail, the confirm button sets RESULT_OK and finishes the dialog.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void aPendingBuyBelowThePriceIsPlacedAndItsHintLeadsToIt() throws Exception {
        KChartDetailActivity chart = openGold();
        // Opens the pending-order panel; 1800 is below the quoted price, so the order is a pending
        // buy under the market.
        chart.findViewById(R.id.el_guadan).performClick();
        ((TextView) chart.findViewById(R.id.tv_gtrade_value)).setText("1800");
        Intent hint = tap(chart, R.id.tv_guadan_action);
        assertEquals(SuccessHintDialogActivity.class.getName(), hint.getComponent().getClassName());

        SuccessHintDialogActivity dialog = Robolectric.buildActivity(SuccessHintDialogActivity.class, hint).setup().get();
        assertEquals("挂单成功-买入", text(dialog, R.id.tv_title));
        // The price comes back through a float, so "1800" is shown as "1800.0".
        assertEquals("1800.0", text(dialog, R.id.tv_pending_price));
        dialog.findViewById(R.id.tv_submit).performClick();
        Intent detail = shadowOf(dialog).getNextStartedActivity();
        assertEquals(PendingDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Pending orders carry "order" as an unquoted number; the trailing comma stops a longer
        // number that starts with the same digits from matching.
        assertTrue(trades().contains("\"order\":" + detail.getStringExtra("ticket") + ","));
    }

    @Test
    public void anOrderBeyondTheFreeMarginOrWithoutAVolumeIsNotPlaced() throws Exception {
        KChartDetailActivity chart = openGold();
        ((TextView) chart.findViewById(R.id.tv_trade_value)).setText("5");
        assertNull(tap(chart, R.id.tv_create_order));
        assertEquals("保证金不足", ShadowToast.getTextOfLatestToast());
        assertTrue(chart.findViewById(R.id.tv_create_order).isEnabled());

        ((TextView) chart.findViewById(R.id.tv_trade_value)).setText("");
        assertNull(tap(chart, R.id.tv_create_order));
        assertEquals("请选择交易手数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVolumeStartedWithADecimalPointShowsNoPrediction() throws Exception {
        KChartDetailActivity chart = openGold();
        // Waiting for the first prediction means the assert below sees the screen's recalculation
        // for ".", not its initial empty text.
        waitFor(() -> !text(chart, R.id.tv_predict_stoploss).isEmpty());
        ((TextView) chart.findViewById(R.id.tv_trade_value)).setText(".");
        // No waitFor comes before this assert, so the prediction must be updated as soon as the
        // text changes.
        assertEquals("预计亏损约：$0.00", text(chart, R.id.tv_predict_stoploss));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user's open positions and pending orders as the order list loads them. */
    private static String trades() {
        // The server's reply tree is turned into compact JSON text so that tests can search it for
        // a ticket or order.
        return server("/api/trade/all?" + login()).toString();
    }

    /** Runs the main looper a frame at a time until the condition holds (replies come on other threads), at most 10 s. */
    /** Waits as a screen lives: the main looper's clock moves on, so delayed polls and retries run. */
    static void waitFor(BooleanSupplier condition) {
        // The condition is checked before every step, so a condition that already holds returns
        // without moving the clock; 400 steps of 16 ms looper time plus 25 ms sleep give about 10
        // s of real time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                // The real sleep lets replies on network threads post to the main looper before
                // the next step.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared, so the loop goes on and the
                // caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever is due even after a timeout; waitFor itself never fails, so the caller's
        // assert reports the timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
