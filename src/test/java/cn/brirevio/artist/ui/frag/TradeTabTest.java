package cn.brirevio.artist.ui.frag;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.ui.AddFxProductActivity;
import cn.brirevio.artist.ui.TradeAccountSupport;
import cn.brirevio.base.baseui.BaseActivity;
import cn.brirevio.base.listener.SelectIndexListener;
import cn.brirevio.base.mvp.BasePresenter;


import cn.ixrelor.quote.chart.treemap.MapLayoutView;
import cn.ixrelor.quote.chart.treemap.entity.AndroidMapItem;
import cn.ixrelor.quote.chart.treemap.entity.Mappable;

import com.pelviza.router.Router;
import com.qualeno.main.MainTestSupport;
import com.qualeno.quotes.Main.ForexMarketActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** The quotes board of the trade tab (HQFragment): its category tabs, the rise/fall maps and the add button. */
@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {

    /** The main screen's part here: it holds the fragment given and tells it which tab is selected. */
    public static class Host extends BaseActivity implements SelectIndexListener {
        private static Fragment shown;

        /** A host of that fragment, to be built as far as the test needs. */
        public static ActivityController<Host> showing(Fragment fragment) {
            shown = fragment;
            return Robolectric.buildActivity(Host.class);
        }

        @Override
        protected BasePresenter createPresenter() {
            return null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_my_test;
        }

        @Override
        public void initDatas(Bundle savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown).commitNow();
        }

        @Override
        public void setListener() {
        }

        @Override
        public void handlerTokenDisable() {
        }

        @Override
        public int getSelectIndex() {
            return HQ_INDEX;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        signIn();
    }

    /** The app's login of the user whose watchlist holds gold and the euro, which the board's requests carry. */
    public static void signIn() {
        TradeAccountSupport.logIn("13800000000");
    }

    /** Shows the board, taps its button (edit or add) once the user's watchlist has come, and returns the screen start with the watchlist it hands over. */
    public static Intent tapWithWatchlist(HQFragment board, int button) {
        Host host = Host.showing(board).setup().visible().get();
        Intent[] started = new Intent[1];
        waitFor(() -> {
            board.getView().findViewById(button).performClick();
            started[0] = shadowOf(host).getNextStartedActivity();
            return started[0] != null && !started[0].getParcelableArrayListExtra("optionals").isEmpty();
        });
        return started[0];
    }

    /** The watchlist on the board's 自选 page, as the edit and add screens are handed it. */
    public static ArrayList<SymbolQuoteInfo> watchlist(HQFragment board) {
        return MainTestSupport.fragment(board.getChildFragmentManager(), OptionalFragment.class).getOptionals();
    }

    /** The board of a screen that is not yet drawn, so the pages themselves are not built. */
    private static HQFragment open() {
        HQFragment board = new HQFragment();
        Host.showing(board).create().start().resume();
        ViewPager pager = board.getView().findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return board;
    }

    @Test
    public void categoriesWithSymbolsBecomeTabsAfterTheWatchlist() {
        View board = open().getView();
        PagerAdapter pages = ((ViewPager) board.findViewById(R.id.viewpager)).getAdapter();

        assertEquals(4, pages.getCount());
        assertEquals("Wathchlist\n自选", pages.getPageTitle(0));
        assertEquals("Metals\n贵金属", pages.getPageTitle(1));
        assertEquals("Oil\n原油", pages.getPageTitle(3));
    }

    @Test
    public void switchShowsTheRiseAndFallMapsAndAddOpensTheAddScreen() {
        HQFragment tab = open();
        View board = tab.getView();
        board.findViewById(R.id.fl_right).performClick();
        assertEquals(View.VISIBLE, board.findViewById(R.id.up_treemap).getVisibility());
        assertEquals(View.VISIBLE, board.findViewById(R.id.down_treemap).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.viewpager).getVisibility());
        board.findViewById(R.id.fl_right).performClick();
        assertEquals(View.VISIBLE, board.findViewById(R.id.viewpager).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.up_treemap).getVisibility());

        board.findViewById(R.id.fl_left2).performClick();
        assertEquals(AddFxProductActivity.class.getName(), shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRiseMapShownBeforeTheRankCameLaysTheRankOutWhenItComes() {
        MapLayoutView map = new MapLayoutView(RuntimeEnvironment.getApplication());
        // the maps are switched to (and sized) while the market rank is still on its way
        map.layout(0, 0, 1080, 800);
        AndroidMapItem gold = new AndroidMapItem(2.5, "XAUUSD", 1900.5, 1854.2);
        AndroidMapItem euro = new AndroidMapItem(1.5, "EURUSD", 1.0875, 1.0714);
        map.setMappableItems(new Mappable[]{gold, euro});

        // the two cells share the whole map, the gold (the larger rate) in the larger one
        RectF goldCell = gold.getBoundsRectF();
        RectF euroCell = euro.getBoundsRectF();
        assertEquals(1080 * 800, goldCell.width() * goldCell.height() + euroCell.width() * euroCell.height(), 1);
        assertTrue(goldCell.width() * goldCell.height() > euroCell.width() * euroCell.height());
    }

    /** The price on the board's row of that symbol, or null while no such row is shown. */
    private static TextView priceOf(View view, String symbol) {
        if (view.getId() == R.id.tv_symbol && symbol.equals(((TextView) view).getText().toString())) {
            return ((View) view.getParent().getParent()).findViewById(R.id.tv_price);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView price = priceOf(((ViewGroup) view).getChildAt(i), symbol);
            if (price != null) return price;
        }
        return null;
    }

    @Test
    public void theWatchlistsGoldPriceIsTheQuoteDetailsPrice() {
        HQFragment board = new HQFragment();
        Host.showing(board).setup().visible();
        TextView[] watched = new TextView[1];
        waitFor(() -> {
            TradeAccountSupport.layOut(board.getView());
            watched[0] = priceOf(board.getView(), "XAUUSD");
            return watched[0] != null && watched[0].length() > 0;
        });
        double price = Double.parseDouble(watched[0].getText().toString());

        // the gold quote opened as a market url (an article's link, a push)
        assertTrue(Router.open(RuntimeEnvironment.getApplication(), "wscn://qualeno.com/markets/commodity/XAUUSD"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ForexMarketActivity detail = Robolectric.buildActivity(ForexMarketActivity.class, started).setup().get();
        TextView lastPx = detail.findViewById(com.zaltenia.marketlibrary.R.id.tv_last_px);
        waitFor(() -> lastPx.getText().toString().matches("\\d+\\.\\d+"));
        // the quote server moves a price at most three spreads (0.35 for gold) either side of its stored bid
        assertEquals(price, Double.parseDouble(lastPx.getText().toString()), 2.1);
    }

    @Test
    public void theWatchlistPageIsShownAgainAfterTheBoardWentTwoPagesAway() {
        HQFragment board = new HQFragment();
        Host.showing(board).setup().visible();
        ViewPager pager = board.getView().findViewById(R.id.viewpager);
        waitFor(() -> {
            TradeAccountSupport.layOut(board.getView());
            return pager.getAdapter() != null && pager.getAdapter().getCount() > 2;
        });
        OptionalFragment watchlist = MainTestSupport.fragment(board.getChildFragmentManager(), OptionalFragment.class);
        // the pager keeps one page either side: two pages away the watchlist's view is destroyed, not the page
        pager.setCurrentItem(2, false);
        assertTrue(watchlist.getView() == null);
        pager.setCurrentItem(0, false);
        assertTrue(watchlist.getView() != null);
    }
}
