/*
 * Opens the gold chart the way a user does, from the metals page of the trade tab by tapping the
 * first row, and checks two tools on it. Index line settings: the MA add button raises the saved
 * parameter by one, a typed value out of range is refused with a toast and not saved, and pressing
 * add on that value sets field and setting to 20. Share: the chart's share button writes a
 * screenshot file and opens the share screen showing the image. That screen's share button adds a
 * ShareDialogFragment, and its cancel button closes the screen. setUp waits until gold's symbol
 * config has loaded before any chart is opened.
 */
package cn.brirevio.artist.ui;

import static cn.brirevio.artist.ui.TradeAccountSupport.initApp;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.tools.FileOperator;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.artist.ui.frag.ClassifyListFragment;
import cn.brirevio.artist.ui.frag.TradeTabTest;
import cn.ixrelor.quote.util.KParamConfig;

import com.qualeno.share.dialog.ShareDialogFragment;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** A symbol's chart, opened from a category list of the trade tab, and its index line settings and screenshot share. */
@RunWith(RobolectricTestRunner.class)
public class ChartToolsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        initApp();
        waitFor(() -> ProfitSymbolUtils.getSymbolConfigInfo("XAUUSD") != null);
    }

    /** The metals page of the trade tab as the pager shows it, then a tap on its first row (gold). */
    private static FxChatActivity openGoldChart() {
        ClassifyListFragment metals = ClassifyListFragment.newInstance("1");
        TradeTabTest.Host host = TradeTabTest.Host.showing(metals).setup().get();
        // The page is marked visible as the pager would mark it, then its rows are awaited before
        // tapping.
        metals.setUserVisibleHint(true);
        ListView rows = metals.getView().findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        // Position 0 is the gold row. No row view or id is needed for the click to reach the
        // list's listener.
        rows.performItemClick(null, 0, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FxChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("XAUUSD", started.getStringExtra("symbol"));
        return Robolectric.buildActivity(FxChatActivity.class, started).setup().get();
    }

    @Test
    public void indexLineSettingsAreSavedOnlyWithinTheirRange() {
        FxChatActivity chart = openGoldChart();
        chart.findViewById(R.id.tv_index_set).performClick();
        Intent started = shadowOf(chart).getNextStartedActivity();
        assertEquals(IndexLineSetActivity.class.getName(), started.getComponent().getClassName());
        IndexLineSetActivity settings = Robolectric.buildActivity(IndexLineSetActivity.class, started).setup().get();
        EditText ma1 = settings.findViewById(R.id.et_ma_params1_value);
        // The default first MA parameter is 10.
        assertEquals("10", ma1.getText().toString());

        settings.findViewById(R.id.rl_ma).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_ma).getVisibility());
        settings.findViewById(R.id.tv_ma_params1_add).performClick();
        // A single add raises 10 to 11 and stores it at once; there is no save step.
        assertEquals(11, KParamConfig.getSmaParam1(settings));

        ma1.setText("25");
        // The refusal happens on the text change itself, and the stored value stays 11.
        assertEquals("不在参考范围内", ShadowToast.getTextOfLatestToast());
        assertEquals(11, KParamConfig.getSmaParam1(settings));
        // With 25 in the field, add gives 20 both in the field and in the stored setting.
        settings.findViewById(R.id.tv_ma_params1_add).performClick();
        assertEquals("20", ma1.getText().toString());
        assertEquals(20, KParamConfig.getSmaParam1(settings));
    }

    @Test
    public void theChartsScreenshotIsShownAndHandedToTheSharePanel() {
        FxChatActivity chart = openGoldChart();
        chart.findViewById(R.id.tv_share).performClick();
        // Checked right after the click, so the screenshot file is written during the click
        // itself.
        assertTrue(FileOperator.getScreenShotFile().length() > 0);
        Intent started = shadowOf(chart).getNextStartedActivity();
        assertEquals(ShareScreenshotActivity.class.getName(), started.getComponent().getClassName());
        ShareScreenshotActivity share = Robolectric.buildActivity(ShareScreenshotActivity.class, started).setup().get();
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.screen)).getDrawable()).getBitmap());

        share.findViewById(R.id.rl_share).performClick();
        // The dialog is added through a fragment transaction, and idling the main looper lets it
        // commit.
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialogFragment panel = null;
        // The panel is found by type among the share screen's fragments.
        for (Fragment f : share.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareDialogFragment) {
                panel = (ShareDialogFragment) f;
            }
        }
        assertNotNull(panel);
        share.findViewById(R.id.tv_cancel).performClick();
        // Cancel closes the share screen itself, not only the panel.
        assertTrue(share.isFinishing());
    }
}
