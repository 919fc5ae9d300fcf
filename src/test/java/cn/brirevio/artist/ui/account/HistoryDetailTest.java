/*
 * Robolectric tests of the closed-order detail screen, opened with a ticket extra. A known ticket
 * fills the detail views from the server. An unknown ticket shows the server's message and leaves
 * them empty. The ticket text doubles as the sign that the reply has been applied.
 */
package cn.brirevio.artist.ui.account;

import static cn.brirevio.artist.ui.TradeAccountSupport.text;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.TradeAccountSupport;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void logIn() {
        TradeAccountSupport.logIn("13800000000");
    }

    private HistoryDetailActivity open(String ticket) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryDetailActivity.class).putExtra("ticket", ticket);
        return Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();
    }

    @Test
    public void closedOrderShowsItsDetail() {
        HistoryDetailActivity activity = open("700101");
        View root = activity.getWindow().getDecorView();
        // The ticket view stays empty until the reply is applied, so a non-empty text marks that
        // the detail is in.
        waitFor(() -> text(root, R.id.tv_ticket).length() > 0);

        assertEquals("700101", text(root, R.id.tv_ticket));
        assertEquals("伦敦金(XAUUSD)", text(root, R.id.midle_title));
        // The take-profit view shows a placeholder text instead of a price, while the stop-loss
        // view shows its value.
        assertEquals("未设置", text(root, R.id.tv_tp_price));
        assertEquals("1960.0", text(root, R.id.tv_sl_price));
        // Only the leading digits are checked, so the decimal formatting is left open.
        assertTrue(text(root, R.id.tv_his_profit).startsWith("590"));
    }

    @Test
    public void unknownTicketShowsTheServerMessageAndNoDetail() {
        HistoryDetailActivity activity = open("999999");
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // An empty ticket view shows that nothing was filled from the failed reply.
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_ticket));
    }
}
