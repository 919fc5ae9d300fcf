/*
 * Checks the store login screen against the stub server: a good phone and password store a session
 * and the phone number in SharePrefConfig and end the screen with RESULT_OK, while a blank or
 * wrong password leaves no session and keeps the screen open.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StoreLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    @Test
    public void loginKeepsTheStoreSessionAndReturnsOk() {
        GuangGuiLoginActivity activity = Robolectric.buildActivity(GuangGuiLoginActivity.class).setup().get();
        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_password, "abc123");
        activity.findViewById(R.id.btn_login).performClick();

        // The login request completes asynchronously, so the stored session is polled for before
        // the asserts.
        waitFor(() -> !TextUtils.isEmpty(SharePrefConfig.getSesstionId()));
        assertFalse(TextUtils.isEmpty(SharePrefConfig.getSesstionId()));
        assertEquals("13800000001", SharePrefConfig.getStoreNumber());
        // Finishing is checked only after the main looper is idled for a second, so a finish
        // posted with a short delay after login is still seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void emptyFieldOrWrongPasswordStaysLoggedOut() {
        GuangGuiLoginActivity activity = Robolectric.buildActivity(GuangGuiLoginActivity.class).setup().get();
        type(activity, R.id.et_phone, "13800000001");
        // Two spaces count as an empty password: the refusal toast is asserted at once, without
        // waiting for any request.
        type(activity, R.id.et_password, "  ");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("登陆密码不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_password, "wrong-password");
        activity.findViewById(R.id.btn_login).performClick();
        // A wrong password does send a request; a dialog shows while it runs, so its dismissal
        // marks the reply, and the one-second idle lets any delayed step run before the asserts.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(TextUtils.isEmpty(SharePrefConfig.getSesstionId()));
        assertFalse(activity.isFinishing());
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
