/*
 * Opens the position and pending-order edit screens with the detail info that the app's own models
 * build. The test types new values, submits, and reads the saved values back from the stub server.
 * Trades are fetched over HTTP and parsed by Gson into the app's response models, so every lookup
 * reads the server's state again after a save. The tests cover a saved stop-loss and take-profit,
 * a wrong-side stop-loss, a submit after logout, and a pending order's empty and new price.
 */
package cn.brirevio.artist.ui.optional;

import static cn.brirevio.artist.ui.TradeAccountSupport.login;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.quote.ForeignOrderModel;
import cn.brirevio.artist.model.quote.PendinigOrderModel;
import cn.brirevio.artist.model.quote.PositionDetailInfo;
import cn.brirevio.artist.model.quote.TradeDatas;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.TradeAccountSupport;

import com.qualeno.account.main.Manager.LoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Open positions and pending orders as the trade tab's order list hands them to the edit screens. */
@RunWith(RobolectricTestRunner.class)
public class TradingOrdersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void logIn() {
        TradeAccountSupport.logIn("13800000000");
    }

    /** The user's positions and pending orders, read with the app's models from the list the order tab loads. */
    private static TradeDatas trades() throws Exception {
        // The server base comes from the wall.server system property, followed by the same login
        // query the screens send.
        URL url = new URL(System.getProperty("wall.server") + "/api/trade/all?" + login());
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken keeps the generic type, so Gson fills TradeDatas instead of
            // a plain map; the try block closes the stream.
            CoreDataResponse<TradeDatas> r = new Gson().fromJson(in, new TypeToken<CoreDataResponse<TradeDatas>>() {}.getType());
            return r.getData();
        }
    }

    private static ForeignOrderModel position(String ticket) throws Exception {
        // Matches by ticket string and returns null when none matches; callers use the result at
        // once, so a missing ticket ends in a NullPointerException.
        for (ForeignOrderModel m : trades().open_trades) if (ticket.equals(m.ticket)) return m;
        return null;
    }

    private static PendinigOrderModel pending(int order) throws Exception {
        // Pending orders are matched by their int order number, not by a ticket string.
        for (PendinigOrderModel m : trades().pending_trades) if (m.order == order) return m;
        return null;
    }

    private static <A extends Activity> A open(Class<A> type, PositionDetailInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("symbolInfo", info);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void stopLossAndTakeProfitOfAPositionAreSaved() throws Exception {
        UpdateSpTpActivity activity = open(UpdateSpTpActivity.class, position("700201").switchDetailInfo());
        // The stop-loss field starts with the stored position's value.
        assertEquals("1860.0", text(activity, R.id.tv_stoploss_value));
        type(activity, R.id.tv_stoploss_value, "1800");
        type(activity, R.id.tv_targetprofit_value, "1990");
        activity.findViewById(R.id.tv_submit).performClick();
        // The screen finishes only after the save is accepted, so the server is read after that.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ForeignOrderModel saved = position("700201");
        assertEquals(1800f, saved.sl, 0.001);
        assertEquals(1990f, saved.tp, 0.001);
    }

    @Test
    public void stopLossOnTheWrongSideOrNoLoginIsRefused() throws Exception {
        UpdateSpTpActivity activity = open(UpdateSpTpActivity.class, position("700202").switchDetailInfo());
        type(activity, R.id.tv_stoploss_value, "1.0");  // a sell's stop-loss lies above the price
        activity.findViewById(R.id.tv_submit).performClick();
        // The refusal is shown as a toast, so the test waits for that text before checking.
        waitFor(() -> "无效的止损价位".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无效的止损价位", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The stored stop-loss stays 0, so nothing was sent for the refused value.
        assertEquals(0f, position("700202").sl, 0.0);

        // After logout, the assert follows the click without waiting, so the refusal must come
        // before any reply could arrive.
        LoginManager.getInstance().logout();
        type(activity, R.id.tv_stoploss_value, "1.2");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pendingOrderWithoutExpiryTakesANewPriceButNotAnEmptyOne() throws Exception {
        UpdatePendingActivity activity = open(UpdatePendingActivity.class, pending(700301).switchDetailInfo());
        assertEquals("未设置", text(activity, R.id.tv_pending_time));
        // An empty price is refused at once with a toast, and the screen stays open for the next
        // attempt.
        type(activity, R.id.tv_gtrade_value, "");
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("挂单价格不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.tv_gtrade_value, "1840");
        type(activity, R.id.tv_gstoploss_value, "1820");
        activity.findViewById(R.id.tv_right).performClick();
        // Finishing marks a successful save; the new price and stop-loss are then read back from
        // the server.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        PendinigOrderModel saved = pending(700301);
        assertEquals(1840f, saved.getOpen_price(), 0.001);
        assertEquals(1820f, saved.getSl(), 0.001);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
