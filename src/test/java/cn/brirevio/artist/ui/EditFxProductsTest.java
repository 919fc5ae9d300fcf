package cn.brirevio.artist.ui;

import static cn.brirevio.artist.ui.TradeAccountSupport.server;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.model.user.LoginModel;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.ui.frag.HQFragment;
import cn.brirevio.artist.ui.frag.TradeTabTest;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Editing the optional symbols. The trade tab's edit button opens the screen; the list itself comes in the
 * "optionals" extra, which only the other (unused) copy of the board hands over, so it is given here.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFxProductsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        TradeTabTest.signIn();
    }

    private static void tradeLogin(String apiKey) {
        LoginModel user = new LoginModel();
        user.id = "9001";
        user.apikey = apiKey;
        SharePrefConfig.saveUserInfo(user, false);
    }

    /** The edit screen as the trade tab's edit button opens it, with gold and the euro in its list. */
    private static EditFxProductsActivity openFromTradeTab() {
        HQFragment board = new HQFragment();
        TradeTabTest.Host host = TradeTabTest.Host.showing(board).create().start().resume().get();
        board.getView().findViewById(R.id.fl_left1).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(EditFxProductsActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<SymbolQuoteInfo> optionals = new ArrayList<>();
        optionals.add(new SymbolQuoteInfo("伦敦金", "XAUUSD"));
        optionals.add(new SymbolQuoteInfo("欧元美元", "EURUSD"));
        started.putParcelableArrayListExtra("optionals", optionals);
        return Robolectric.buildActivity(EditFxProductsActivity.class, started).setup().get();
    }

    private static void check(ListView list, int position) {
        ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.checkstock)).setChecked(true);
    }

    @Test
    public void aCheckedSymbolIsDeletedAndTheRestIsSyncedOnBack() {
        tradeLogin("key-9001");
        EditFxProductsActivity edit = openFromTradeTab();
        ListView list = edit.findViewById(R.id.listview);
        check(list, 0);
        edit.findViewById(R.id.tv_delete).performClick();
        assertEquals(1, list.getAdapter().getCount());

        edit.onBackPressed();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("[{\"name\":\"欧元美元\",\"code\":\"EURUSD\"}]", server("/api/optional/get?userid=9001&apikey=key-9001").get("json_val").getAsString());
    }

    @Test
    public void checkingAllEmptiesTheListAndARefusedSyncKeepsTheScreenOpen() {
        tradeLogin("expired-key");
        EditFxProductsActivity edit = openFromTradeTab();
        ListView list = edit.findViewById(R.id.listview);
        check(list, 0);
        check(list, 1);
        assertEquals(true, ((CheckBox) edit.findViewById(R.id.cb_all)).isChecked());
        edit.findViewById(R.id.tv_delete).performClick();
        assertEquals(0, list.getAdapter().getCount());

        edit.onBackPressed();
        waitFor(() -> "同步自选失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("同步自选失败", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
