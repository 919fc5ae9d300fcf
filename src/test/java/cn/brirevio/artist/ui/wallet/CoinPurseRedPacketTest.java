/*
 * Tests the coin purse and red packet screens against StubServer, comparing what the screens show
 * with the balance read directly from the wallet endpoint through purse. Each test logs in first
 * so that purse and the screens use the same login. One test checks the shown balance and the
 * detail and recharge pages it opens. Another exchanges the first usable red packet and checks the
 * balance rose by 20. The last checks that an account not yet opened gets a toast and an empty
 * view.
 */
package cn.brirevio.artist.ui.wallet;

import static cn.brirevio.artist.ui.TradeAccountSupport.login;
import static cn.brirevio.artist.ui.TradeAccountSupport.logIn;
import static cn.brirevio.artist.ui.TradeAccountSupport.tapUntilStarted;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;

import cn.brirevio.artist.tools.SharePrefConfig;

import com.google.gson.JsonParser;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The coin purse screen and the red packets that exchange into it. */
@RunWith(RobolectricTestRunner.class)
public class CoinPurseRedPacketTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private static double purse() throws Exception {
        // The address comes from the wall.server system property plus the login() query, so that
        // property must be set before any test calls purse.
        URL url = new URL(System.getProperty("wall.server") + "/api/wallet/validBalance?" + login());
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // The answer's data field is read as a number, and try-with-resources closes the
            // reader even when parsing fails.
            return JsonParser.parseReader(in).getAsJsonObject().get("data").getAsDouble();
        }
    }

    @Test
    public void coinPurseShowsTheBalanceAndOpensDetailAndRechargePage() throws Exception {
        logIn("13800000000");
        CoinPurseActivity activity = Robolectric.buildActivity(CoinPurseActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_coin_purse);
        // The balance text holds a "--" placeholder until the answer arrives. Waiting for the "$ "
        // prefix without it ensures the server value is shown before comparing.
        waitFor(() -> balance.getText().toString().startsWith("$ ") && !balance.getText().toString().contains("--"));
        // The expected text uses Java's double-to-string form, so a balance of 100 must be shown
        // as "$ 100.0".
        assertEquals("$ " + purse(), balance.getText().toString());

        activity.findViewById(R.id.rl_coin_purse).performClick();
        assertEquals(WalletDetailListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // tapUntilStarted repeats the tap until an activity starts. The recharge page's URL must
        // end with the logged-in user's id.
        Intent page = tapUntilStarted(activity, R.id.rl_goto_recharge);
        assertTrue(page.getStringExtra("url").endsWith("/h5/asset?userid=" + SharePrefConfig.getUserId()));
    }

    @Test
    public void readyRedPacketExchangesIntoThePurse() throws Exception {
        logIn("13800000000");
        double before = purse();
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        // The first fragment of the screen holds the usable packets, and its view contains the
        // list.
        View usable = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = ((PullToRefreshCustomRecyclerView) usable.findViewById(R.id.ptrLayout)).getCustomRecycleView();
        // Waiting for at least two rows makes sure the list has loaded before its first row is
        // read.
        waitFor(() -> rows.getAdapter().getItemCount() >= 2);
        // The layout pass creates the row views that findViewHolderForAdapterPosition returns.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新手红包", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        first.performClick();
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The first packet adds 20 to the balance read before the tap, and the delta of 0.001
        // absorbs floating-point error.
        assertEquals(before + 20, purse(), 0.001);
    }

    @Test
    public void accountNotOpenedShowsNoPackets() {
        logIn("13700000002");
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        View usable = activity.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> "尚未开户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, usable.findViewById(R.id.rl_empty).getVisibility());
    }
}
