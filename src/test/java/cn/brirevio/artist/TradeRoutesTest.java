/*
 * Checks that the router turns trade detail URLs into starts of the position, pending and history
 * detail screens, passing the URL's last path segment as the "ticket" extra. It also checks that a
 * URL missing that segment, or naming another detail kind, is refused and starts nothing. Each
 * test opens URLs from a bare Robolectric activity built in setUp and reads the started intent
 * back from that activity's shadow. The stub server is started once for the whole class.
 */
package cn.brirevio.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.brirevio.artist.ui.account.HistoryDetailActivity;
import cn.brirevio.artist.ui.optional.PendingDetailActivity;
import cn.brirevio.artist.ui.optional.PositionDetailActivity;
import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TradeRoutesTest {

    private Activity from;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // ContextManager.getInstance returns one object shared by every test in the run, so init
        // runs only while it still has no application.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The URL doubles as the assertion message, so a refused route names itself.
     * getNextStartedActivity takes the intent off the shadow's queue, so each call sees only the
     * start caused by this open.
     */
    private Intent open(String url) {
        assertTrue(url, Router.open(from, url));
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void positionPendingAndHistoryDetailOpenByUrlWithTheirTicket() {
        Intent position = open("wscn://qualeno.com/trade/positiondetail/700201");
        assertEquals(PositionDetailActivity.class.getName(), position.getComponent().getClassName());
        // The ticket arrives as a String, not a number, so the comparison is against the text of
        // the last path segment.
        assertEquals("700201", position.getStringExtra("ticket"));

        Intent pending = open("wscn://qualeno.com/trade/pendingdetail/700301");
        assertEquals(PendingDetailActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("700301", pending.getStringExtra("ticket"));

        Intent history = open("wscn://qualeno.com/trade/historydetail/700101");
        assertEquals(HistoryDetailActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("700101", history.getStringExtra("ticket"));
    }

    @Test
    public void detailUrlWithoutTicketOrOfAnotherKindOpensNothing() {
        assertFalse(Router.open(from, "wscn://qualeno.com/trade/positiondetail"));
        assertFalse(Router.open(from, "wscn://qualeno.com/trade/closedetail/700101"));
        // One null check covers both refusals: neither open call queued a start.
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
