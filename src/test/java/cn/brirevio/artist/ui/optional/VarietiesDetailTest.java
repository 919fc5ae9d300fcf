/*
 * Checks the symbol terms screen that is reached from a position's detail. The position is opened
 * through its route, its intro icon starts the terms screen, and the terms shown must match the
 * server's gold symbol. A second test opens the terms screen directly with a code the server does
 * not know. It expects a toast, and the fields must keep the text they had before the reply.
 */
package cn.brirevio.artist.ui.optional;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.TradeAccountSupport;

import com.pelviza.router.Router;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** A symbol's trading terms, opened from the intro icon of a position's detail (reached by its route). */
@RunWith(RobolectricTestRunner.class)
public class VarietiesDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void logIn() {
        TradeAccountSupport.logIn("13800000000");
    }

    private static VarietiesDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(VarietiesDetailActivity.class, intent).setup().get();
    }

    @Test
    public void thePositionsSymbolShowsItsTradingTerms() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The same stored position that the chart and order tests use.
        assertTrue(Router.open(from, "wscn://qualeno.com/trade/positiondetail/700201"));
        PositionDetailActivity position = Robolectric.buildActivity(PositionDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The icon is clicked only after the title shows the symbol code, which means the position
        // has loaded.
        waitFor(() -> "XAUUSD".equals(text(position, R.id.midle_title)));

        position.findViewById(R.id.iv_right1).performClick();
        // getNextStartedActivity takes the started intent off the queue so that the terms screen
        // can be built from it.
        Intent started = shadowOf(position).getNextStartedActivity();
        assertEquals(VarietiesDetailActivity.class.getName(), started.getComponent().getClassName());
        VarietiesDetailActivity terms = open(started);
        waitFor(() -> text(terms, R.id.midle_title).contains("XAUUSD"));
        // The title joins the symbol's name and its code.
        assertEquals("黄金(XAUUSD)", text(terms, R.id.midle_title));
        assertEquals("2", text(terms, R.id.tv_digits));
        assertEquals("100", text(terms, R.id.tv_contract_size));
        assertEquals("50", text(terms, R.id.tv_max_volumn));
        assertEquals("周一至周五 07:00-05:55", text(terms, R.id.tv_trade_time));
    }

    @Test
    public void anUnknownSymbolLeavesTheTermsAsTheyWere() {
        VarietiesDetailActivity terms = open(new Intent(RuntimeEnvironment.getApplication(), VarietiesDetailActivity.class)
                .putExtra("code", "ABCUSD"));
        // The field is read before the reply arrives, so the comparison below shows the failed
        // lookup left it unchanged.
        String shown = text(terms, R.id.tv_max_volumn);
        // Waits until the lookup's toast appears before checking its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无此品种", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, text(terms, R.id.tv_max_volumn));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
