/*
 * Exercises the watchlist presenter against the stub server and the local FxProductDao table.
 * Fetching the online list fills the table. A sync sends the edited list and, on success, makes
 * the local copy match it. A refused sync or an expired login leaves the table untouched. setUp
 * logs in, opens the database and empties the table before each test, then attaches a proxy view
 * that records every callback name in calls. Server work finishes off the test thread, so each
 * step polls with waitFor before asserting.
 */
package cn.brirevio.artist.data.dao;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.ui.TradeAccountSupport;
import cn.brirevio.base.GoldReqParamsUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AccountHandlers;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OptionalSymbolsTest {

    /** The calls the optional-symbols screen gets from its presenter, by method name. */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private HQContract.OptionalPresenter presenter;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        TradeAccountSupport.logIn("13800000000");
        HQDaoProxy.setupDatabase(RuntimeEnvironment.getApplication());
        FxProductDao.deleteAll();
        presenter = new HQContract.OptionalPresenter();
        // A dynamic proxy stands in for the screen, so no view class is needed and every interface
        // call is logged by name. Methods returning int get 0, because returning null for a
        // primitive int would throw on unboxing. All other methods get null.
        presenter.attachViewRef((HQContract.IOptionalView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{HQContract.IOptionalView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == int.class ? 0 : null;
                }));
    }

    /**
     * Passes null as the first argument and the symbol as both the second and fourth arguments.
     * The tests only ever compare getSymbol, so the name is just for display.
     */
    private static OptionalInfo symbol(String symbol, String name) {
        return new OptionalInfo(null, symbol, name, symbol);
    }

    /**
     * Keeps the order queryAll returns, so equality checks on this list test both which rows exist
     * and their order.
     */
    private static List<String> local() {
        List<String> symbols = new ArrayList<>();
        for (OptionalInfo info : FxProductDao.queryAll()) {
            symbols.add(info.getSymbol());
        }
        return symbols;
    }

    @Test
    public void onlineListIsKeptLocallyThenAddRemoveAndReorderAreSynced() {
        // the optional-symbols screen asks for the user's list kept online
        presenter.getOnlineOptionals(GoldReqParamsUtils.getLoginParams());
        // The server's list holds gold and then the euro; waiting for two rows means the
        // asynchronous fetch has been written.
        waitFor(() -> local().size() == 2);
        assertEquals(Arrays.asList("XAUUSD", "EURUSD"), local());

        // add silver, drop euro, and put silver first, as the edit screen hands them over
        presenter.syncOptionals(new ArrayList<>(Arrays.asList(symbol("XAGUSD", "白银"), symbol("XAUUSD", "黄金"))));
        waitFor(() -> local().equals(Arrays.asList("XAGUSD", "XAUUSD")));
        assertEquals(Arrays.asList("XAGUSD", "XAUUSD"), local());
        assertTrue(calls.contains("syncSucc"));

        // the server keeps the new order: a fresh start reads it back
        FxProductDao.deleteAll();
        presenter.getOnlineOptionals(GoldReqParamsUtils.getLoginParams());
        waitFor(() -> local().size() == 2);
        assertEquals(Arrays.asList("XAGUSD", "XAUUSD"), local());
    }

    @Test
    public void addingTheSameSymbolTwiceKeepsOneRow() {
        // Two inserts of gold and one with an empty symbol leave a single row, so the DAO keeps
        // symbols unique and drops empty ones. deleteBySymbol then matches on the symbol alone.
        FxProductDao.insertItem(symbol("XAUUSD", "黄金"));
        FxProductDao.insertItem(symbol("XAUUSD", "黄金"));
        FxProductDao.insertItem(symbol("", "空"));
        assertEquals(Arrays.asList("XAUUSD"), local());
        FxProductDao.deleteBySymbol(symbol("XAUUSD", "黄金"));
        assertTrue(local().isEmpty());
    }

    @Test
    public void rejectedSyncLeavesTheLocalListAsItWas() {
        FxProductDao.insertAll(new ArrayList<>(Arrays.asList(symbol("XAUUSD", "黄金"))));
        // an unknown symbol is refused by the server
        presenter.syncOptionals(new ArrayList<>(Arrays.asList(symbol("NOSUCH", "无"))));
        // A refusal changes no row, so the test waits on the presenter's callback instead of on
        // the table.
        waitFor(() -> calls.contains("syncFail"));
        assertEquals(Arrays.asList("XAUUSD"), local());
        assertFalse(calls.contains("syncSucc"));

        // a lost login is reported to the screen and changes nothing either
        AccountHandlers.reset();  // the stand-in forgets its logins, as a restarted server would
        // A different symbol from the one already stored, so any write to the table would show in
        // the check below.
        presenter.syncOptionals(new ArrayList<>(Arrays.asList(symbol("XAGUSD", "白银"))));
        waitFor(() -> calls.contains("handlerTokenDisable"));
        assertTrue(calls.contains("handlerTokenDisable"));
        assertEquals(Arrays.asList("XAUUSD"), local());
    }
}
