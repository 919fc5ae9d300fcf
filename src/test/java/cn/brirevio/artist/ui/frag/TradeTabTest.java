package cn.brirevio.artist.ui.frag;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.brirevio.artist.R;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.ui.AddFxProductActivity;
import cn.brirevio.artist.ui.TradeAccountSupport;
import cn.brirevio.base.baseui.BaseActivity;
import cn.brirevio.base.listener.SelectIndexListener;
import cn.brirevio.base.mvp.BasePresenter;


import com.qualeno.main.MainTestSupport;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
