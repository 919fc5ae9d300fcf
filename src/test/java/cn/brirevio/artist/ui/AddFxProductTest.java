package cn.brirevio.artist.ui;

import static cn.brirevio.artist.ui.TradeAccountSupport.initApp;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.brirevio.artist.R;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.model.user.LoginModel;
import cn.brirevio.artist.tools.SharePrefConfig;

import java.util.ArrayList;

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
public class AddFxProductTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        initApp();
    }

    private static void logInAs(String userId, String apiKey) {
        LoginModel user = new LoginModel();
        user.id = userId;
        user.apikey = apiKey;
        SharePrefConfig.saveUserInfo(user, false);
    }

    private static AddFxProductActivity openWithOptional() {
        ArrayList<SymbolQuoteInfo> optionals = new ArrayList<>();
        optionals.add(new SymbolQuoteInfo("伦敦金", "XAUUSD"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFxProductActivity.class)
                .putParcelableArrayListExtra("optionals", optionals);
        AddFxProductActivity activity = Robolectric.buildActivity(AddFxProductActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        return activity;
    }

    @Test
    public void addingASymbolSyncsTheListAndReturnsOk() {
        logInAs("9001", "key-9001");
        AddFxProductActivity activity = openWithOptional();
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());

        activity.chooseChange(true, "EURUSD", "欧元美元");
        activity.isChangeList = true;
        activity.onBackPressed();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aRefusedSyncKeepsTheScreenOpen() {
        logInAs("9001", "expired-key");
        AddFxProductActivity activity = openWithOptional();

        activity.chooseChange(false, "XAUUSD", "伦敦金");
        activity.isChangeList = true;
        activity.onBackPressed();
        waitFor(() -> "同步自选失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("同步自选失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
