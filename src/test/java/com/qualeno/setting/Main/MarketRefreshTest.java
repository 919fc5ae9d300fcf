/*
 * Tests that the market refresh intervals the user picks are saved when the screen closes and are
 * loaded again afterwards. It reads the default, taps one row per network type, and destroys the
 * screen. It then checks the stored indices in the MARKET_REFRESH preferences and the interval in
 * seconds that the activity's static members give.
 */
package com.qualeno.setting.Main;

import static org.junit.Assert.assertEquals;

import cn.brirevio.base.ContextManager;

import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.main.MainTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The market refresh intervals: the picked ones are kept when the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class MarketRefreshTest {

    @Before
    public void setUp() {
        // Sets up ContextManager only if no application is set yet.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void pickedIntervalsAreKeptOnClose() {
        // nothing picked yet: the screen's defaults, 10 s on mobile data (Robolectric's network)
        assertEquals(10, MarketRefreshActivity.loadRefreshInterval());

        ActivityController<MarketRefreshActivity> controller = Robolectric.buildActivity(MarketRefreshActivity.class).setup().visible();
        MarketRefreshActivity activity = controller.get();
        // the rows as the user reads them: 30秒 on mobile data, 5秒 on Wi-Fi
        MainTestSupport.tap(activity.getWindow().getDecorView(), "30秒");
        MainTestSupport.tap(activity.getWindow().getDecorView(), "5秒");
        // Pausing, stopping and destroying the screen is what saves the picks, so the preferences
        // are read only after this.
        controller.pause().stop().destroy();

        // Preferences hold the picked row's index, not seconds: index 2 for mobile data (30秒) and
        // index 1 for Wi-Fi (5秒).
        assertEquals(2, PrefsUtils.getInt("MARKET_REFRESH", "2G3G", -1));
        assertEquals(1, PrefsUtils.getInt("MARKET_REFRESH", "WIFI", -1));
        // The static interval and the loaded interval both follow the mobile-data pick, 30 s,
        // because Robolectric's network is mobile data.
        assertEquals(30, MarketRefreshActivity.currentRefreshInterval);
        assertEquals(30, MarketRefreshActivity.loadRefreshInterval());
    }
}
