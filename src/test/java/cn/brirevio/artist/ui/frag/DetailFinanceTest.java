package cn.brirevio.artist.ui.frag;

import static cn.brirevio.artist.ui.TradeAccountSupport.initApp;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.ui.DetailFinanceActivity;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DetailFinanceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        initApp();
    }

    private static DetailFinanceActivity open(String ticker) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailFinanceActivity.class)
                .putExtra("wscn_ticker", ticker)
                .putExtra("title", "中国CPI年率");
        return Robolectric.buildActivity(DetailFinanceActivity.class, intent).setup().get();
    }

    private static String text(DetailFinanceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheIndicatorAndItsHistory() {
        DetailFinanceActivity activity = open("CN_CPI_YOY");
        waitFor(() -> text(activity, R.id.tv_public_organization).length() > 0
                && activity.findViewById(R.id.ll_trendline).getVisibility() == View.VISIBLE);

        assertEquals("中国CPI年率", text(activity, R.id.tv_title2));
        assertEquals("国家统计局", text(activity, R.id.tv_public_organization));
        assertEquals("单位: %", text(activity, R.id.tv_unit));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_trendline).getVisibility());
    }

    @Test
    public void anIndicatorWithoutHistoryHidesTheTrendLine() {
        DetailFinanceActivity activity = open("UNKNOWN");
        waitFor(() -> activity.findViewById(R.id.ll_trendline).getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.findViewById(R.id.ll_trendline).getVisibility());
        assertEquals("", text(activity, R.id.tv_public_organization));
    }
}
