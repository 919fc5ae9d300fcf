package cn.brirevio.artist.ui.account;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.model.user.LoginModel;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.base.ContextManager;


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
        initApp();
        LoginModel user = new LoginModel();
        user.id = "9001";
        user.apikey = "key-9001";
        user.name = "王芳";
        SharePrefConfig.saveUserInfo(user, false);
    }

    private HistoryDetailActivity open(String ticket) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryDetailActivity.class).putExtra("ticket", ticket);
        return Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void closedOrderShowsItsDetail() {
        HistoryDetailActivity activity = open("700101");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_ticket).length() > 0);

        assertEquals("700101", text(root, R.id.tv_ticket));
        assertEquals("伦敦金(XAUUSD)", text(root, R.id.midle_title));
        assertEquals("未设置", text(root, R.id.tv_tp_price));
        assertEquals("1960.0", text(root, R.id.tv_sl_price));
        assertTrue(text(root, R.id.tv_his_profit).startsWith("590"));
    }

    @Test
    public void unknownTicketShowsTheServerMessageAndNoDetail() {
        HistoryDetailActivity activity = open("999999");
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_ticket));
    }

    /** The app's Application registers itself in ContextManager; without it the test's application stands in. */
    private static void initApp() {
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }
}
