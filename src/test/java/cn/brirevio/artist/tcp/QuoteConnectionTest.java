/*
 * Tests drive the quote connection against StubServer under Robolectric. startOnline sets up the
 * app context, fakes a connected Wi-Fi network, registers the Screen subscriber and
 * TcpListenerCallbacks, then sets up an activity; the tests then wait for a login. subscribe
 * frames a QuoteModel body behind a 5-byte head and sends it through SocketThreadManager, and the
 * answers come back as QuoteRequestEvent lists that Screen keys by English symbol. tearDown
 * unregisters the shared Screen after each test, and the last test calls parseSymbolQuoteInfo
 * directly, with no connection.
 */
package cn.brirevio.artist.tcp;

import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.brirevio.artist.data.tcp.TcpListenerCallbacks;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.model.quote.QuoteModel;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.base.ContextManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QuoteConnectionTest {

    /** What the quote screens receive from the connection. */
    public static class Screen {
        /**
         * A copy-on-write list, so it can be read while logins are still being added.
         */
        final List<Object> logins = new CopyOnWriteArrayList<>();
        /**
         * Guarded by the Screen's monitor through onQuotes; a later quote for the same symbol
         * replaces the earlier one.
         */
        final Map<String, SymbolQuoteInfo> prices = new HashMap<>();

        @Subscribe
        public void onLogin(SocketLoginEvent event) {
            logins.add(event);
        }

        /**
         * Synchronized on the Screen, so a test holding that monitor holds back every quote
         * delivery until it lets go.
         */
        @Subscribe
        public synchronized void onQuotes(QuoteRequestEvent event) {
            for (SymbolQuoteInfo info : event.getQuoteList()) {
                prices.put(info.getSymbol_en(), info);
            }
        }
    }

    private final Screen screen = new Screen();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(screen);
    }

    @Test
    public void appStartConnectsLogsInAndHandsOnPricesOfSubscribedSymbols() {
        startOnline();
        waitFor(600, () -> !screen.logins.isEmpty());
        assertTrue(TCPClient.getInstance().isLogin());

        subscribe("XAUUSD", "EURUSD", "NOSUCH");
        waitFor(600, () -> screen.prices.containsKey("XAUUSD") && screen.prices.containsKey("EURUSD"));

        SymbolQuoteInfo gold = screen.prices.get("XAUUSD");
        // stored bid 1890.12, moving at most 3 spreads (0.35); the ask is one spread above
        assertTrue("bid " + gold.getBid(), Math.abs(gold.getBid() - 1890.12) <= 1.06);
        assertEquals(0.35, gold.getAsk() - gold.getBid(), 0.011);
        // Only XAUUSD and EURUSD get entries, so the NOSUCH request adds none.
        assertEquals(2, screen.prices.size());
    }

    @Test
    public void severalPacketsInOneReadAllReachTheScreen() throws Exception {
        startOnline();
        waitFor(600, () -> TCPClient.getInstance().isLogin());
        subscribe("XAUUSD");
        waitFor(600, () -> screen.prices.containsKey("XAUUSD"));

        // while the screen is busy with a price, the next answers pile up and are read at once
        synchronized (screen) {
            subscribe("XAUUSD");
            Thread.sleep(300);
            subscribe("XAUUSD");
            subscribe("XAGUSD");
            subscribe("XAUUSD");
            Thread.sleep(300);
        }
        waitFor(200, () -> screen.prices.containsKey("XAGUSD"));
        assertTrue(screen.prices.containsKey("XAGUSD"));
    }

    /** The device is online and, as the app's Application does, the first activity start brings the connection up. */
    private void startOnline() {
        // The context outlives a single test, so it is set only on first use.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        EventBus.getDefault().register(screen);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new TcpListenerCallbacks());
        Robolectric.buildActivity(Activity.class).setup();
    }

    /** Subscribes as the quote screen does: a 5-byte head, then the request body. */
    private static void subscribe(String... symbols) {
        byte[] body = new QuoteModel(symbols, "0", "00001").getBodyBytes();
        byte[] request = new byte[5 + body.length];
        // The last two head bytes are the body length, high byte then low: a 300-byte body gives 1
        // and 44.
        System.arraycopy(new byte[]{1, 3, 3, (byte) (body.length / 256), (byte) (body.length % 256)}, 0, request, 0, 5);
        System.arraycopy(body, 0, request, 5, body.length);
        SocketThreadManager.getInstance().sendMsg(request, null);
    }

    @Test
    public void incompleteOrBrokenPriceBodiesGiveNoPrices() {
        SocketInputThread input = new SocketInputThread();
        // A Result with just a symbol and two prices is too short and yields nothing; with six
        // fields, as below, the second entry is the ask and the third the bid.
        assertTrue(input.parseSymbolQuoteInfo("{\"Result\":[\"XAUUSD\",\"1890.5\",\"1890.1\"]}").isEmpty());
        assertTrue(input.parseSymbolQuoteInfo("receive is not complete").isEmpty());
        List<SymbolQuoteInfo> one = input.parseSymbolQuoteInfo("{\"Result\":[\"XAUUSD\",\"1890.5\",\"1890.1\",\"1890.3\",1700000000,\"EUR\"]}");
        assertEquals(1, one.size());
        assertEquals(1890.5f, one.get(0).getAsk(), 0.001f);
        assertEquals(1890.1f, one.get(0).getBid(), 0.001f);
    }
}
