/*
 * Opens DetailFinancev2Activity for a FinancialDataItemInfo put in its intent under the class's
 * simple name. It checks the figures copied from the item and the description and history loaded
 * from the server. It also checks that a reminder is refused when the release time is not a clock
 * time. The cate id selects the series the server answers for: "1024" comes with history, "2048"
 * without. Loading is asynchronous, so tests poll with waitFor before asserting.
 */
package com.qualeno.live;

import static com.qualeno.live.LiveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.model.calendar.FinancialDataItemInfo;

import com.qualeno.live.activity.DetailFinancev2Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** A calendar release's detail: its values, the series' description and its past values. */
@RunWith(RobolectricTestRunner.class)
public class FinanceDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        LiveTestSupport.initApp();
    }

    private static DetailFinancev2Activity open(String cateId, String actual) {
        // Defaults the release time to "21:30", a clock time, so only the third test reaches the
        // unfixed-time case.
        return open(cateId, actual, "21:30");
    }

    private static DetailFinancev2Activity open(String cateId, String actual, String time) {
        FinancialDataItemInfo item = new FinancialDataItemInfo();
        item.setCateId(cateId);
        item.setTitle("美国11月季调后非农就业人口(万人)");
        item.setCountry("美国");
        item.setDate("2025-12-14");
        item.setDatetime(time);
        item.setActual(actual);
        item.setConsensus("5.0");
        item.setPrevious("11.9");
        // The extra's key is the item class's simple name, which is where the activity takes the
        // item from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailFinancev2Activity.class)
                .putExtra(FinancialDataItemInfo.class.getSimpleName(), item);
        return Robolectric.buildActivity(DetailFinancev2Activity.class, intent).setup().get();
    }

    private static String text(DetailFinancev2Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsValuesDescriptionAndHistory() {
        DetailFinancev2Activity activity = open("1024", "6.4");
        // Waits for all three asynchronous parts: the description's frequency, the trend shown,
        // and the history period filled in.
        waitFor(() -> text(activity, R.id.tv_release_frequency).length() > 0
                && activity.findViewById(R.id.ll_trendline).getVisibility() == View.VISIBLE
                && text(activity, R.id.tv_start_time).length() > 0);
        // The current, expected and previous values are copied straight from the item put in the
        // intent.
        assertEquals("6.4", text(activity, R.id.tvJinZhi));
        assertEquals("5.0", text(activity, R.id.tvYuQi));
        assertEquals("11.9", text(activity, R.id.tvQianZhi));
        assertEquals("每月一次", text(activity, R.id.tv_release_frequency));
        assertEquals("美国劳工部", text(activity, R.id.tv_public_organization));
        // the newest release starts the period, the oldest ends it
        assertEquals("2025-11-20 ", text(activity, R.id.tv_start_time));
        // Both period texts end in a space, as the screen sets them.
        assertEquals("2025-08-01 ", text(activity, R.id.tv_end_time));
    }

    @Test
    public void aSeriesWithoutHistoryHidesTheTrendAndAMissingValueShowsDashes() {
        DetailFinancev2Activity activity = open("2048", "");
        // GONE alone could hold before any answer arrives, so the frequency text is waited on too,
        // proving the description loaded.
        waitFor(() -> text(activity, R.id.tv_release_frequency).length() > 0
                && activity.findViewById(R.id.ll_trendline).getVisibility() == View.GONE);
        // An empty actual value is shown as "--".
        assertEquals("--", text(activity, R.id.tvJinZhi));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_trendline).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_trendline).getVisibility());
    }

    @Test
    public void aReleaseWhoseTimeIsNotFixedRefusesAReminder() {
        // Calendar permissions are granted so the click is not held up by a permission request and
        // reaches the time check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // "待定" is not a clock time, so no reminder time can be taken from it.
        DetailFinancev2Activity activity = open("1024", "", "待定");
        activity.findViewById(R.id.iv_clock).performClick();
        assertEquals("不能设置日历提醒", ShadowToast.getTextOfLatestToast());
    }
}
