/*
 * Covers price reminders for a symbol, reached from the chart's remind button. The list loads one
 * existing reminder from the server. The add popup saves a new rise price. The edit popup copies a
 * row's value into its field, refuses zero and saves another value. Rows are deleted through a
 * confirm dialog. Input is checked before anything is saved: an empty field, a rise price below
 * the current one and a pasted value with two points are all refused. A symbol without loaded
 * config makes the screen close itself with a toast. setUp waits for gold's config, which supplies
 * the symbol's digits.
 */
package cn.brirevio.artist.ui;

import static cn.brirevio.artist.ui.TradeAccountSupport.initApp;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.model.hq.PriceRemindInfo;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.reflect.FeatureToggles;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Price reminders of a symbol, opened from its chart (FxChatActivity, which a quote row of the trade tab opens). */
@RunWith(RobolectricTestRunner.class)
public class PriceToRemindTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        initApp();
        // the symbols' settings (digits) that the app loads at its start
        waitFor(() -> ProfitSymbolUtils.getSymbolConfigInfo("XAUUSD") != null);
    }

    /** The chart of the symbol as a quote row opens it, then its reminder button. */
    private static PriceToRemindActivity openFromChart(String symbol, String symbolcn) {
        // The chart is opened straight from an intent carrying the same two extras a quote row
        // passes.
        Intent chart = new Intent(RuntimeEnvironment.getApplication(), FxChatActivity.class)
                .putExtra("symbol", symbol).putExtra("symbolcn", symbolcn);
        FxChatActivity fxChat = Robolectric.buildActivity(FxChatActivity.class, chart).setup().get();
        // The remind button starts the reminder screen; the intent's class is checked before the
        // screen is built from it.
        fxChat.findViewById(R.id.tv_remind).performClick();
        Intent started = shadowOf(fxChat).getNextStartedActivity();
        assertEquals(PriceToRemindActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PriceToRemindActivity.class, started).setup().get();
    }

    @Test
    public void aReminderSetAndEditedOnTheChartIsListedForItsSymbol() {
        PriceToRemindActivity remind = openFromChart("XAUUSD", "黄金");
        ListView list = remind.findViewById(R.id.lv_remind_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The existing reminder is shown with two decimals.
        assertEquals("1950.00", info(list, 0).getStrValue());

        FeatureToggles.timestamp = 0;
        remind.findViewById(R.id.rl_add_price_remind).performClick();
        // The popup is shown by the activity; Robolectric records the latest one on the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_price_up)).setText("1990");
        popup.getContentView().findViewById(R.id.btn_true).performClick();
        // Saving adds the new reminder at the end of the list, index 1.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("设置提醒成功", ShadowToast.getTextOfLatestToast());
        // The new value is kept as typed, without the two decimals of the loaded one.
        assertEquals("1990", info(list, 1).getStrValue());
        // the saved reminder is listed where the user sees it, beside the stand-in's
        waitFor(() -> shownValues(list).contains("1990"));
        assertEquals(java.util.Arrays.asList("1950.00", "1990"), shownValues(list));

        // edit: the row's value comes into the field; zero is refused, another price is saved
        FeatureToggles.timestamp = 0;
        // A fresh row view from the adapter still carries the listeners. Edit reuses the same
        // popup, so its field is read from the earlier reference.
        row(list, 1).findViewById(R.id.iv_edit).performClick();
        TextView priceUp = popup.getContentView().findViewById(R.id.et_price_up);
        assertEquals("1990", priceUp.getText().toString());
        priceUp.setText("0.0");
        popup.getContentView().findViewById(R.id.btn_true).performClick();
        // Zero is refused on the click itself; no wait is needed.
        assertEquals("涨跌幅不能设置为0", ShadowToast.getTextOfLatestToast());
        priceUp.setText("2010");
        popup.getContentView().findViewById(R.id.btn_true).performClick();
        // The edited value replaces row 1 in place once the save returns.
        waitFor(() -> "2010".equals(info(list, 1).getStrValue()));
        assertEquals("2010", info(list, 1).getStrValue());
    }

    @Test
    public void aPriceOnTheWrongSideOrNoneIsRefusedAndADeletedReminderLeavesTheList() {
        PriceToRemindActivity remind = openFromChart("EURUSD", "欧元美元");
        ListView list = remind.findViewById(R.id.lv_remind_list);
        waitFor(() -> list.getAdapter().getCount() == 1);

        FeatureToggles.timestamp = 0;
        remind.findViewById(R.id.rl_add_price_remind).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btn_true).performClick();
        // An empty field is refused on the click, before any request.
        assertEquals("设置提醒相数值不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) popup.findViewById(R.id.et_price_up)).setText("0.5");  // a rise to below the price
        popup.findViewById(R.id.btn_true).performClick();
        // Unlike the empty check, this refusal is waited for.
        waitFor(() -> "提醒价格须高于当前价".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提醒价格须高于当前价", ShadowToast.getTextOfLatestToast());
        // The refused price added nothing.
        assertEquals(1, list.getAdapter().getCount());

        row(list, 0).findViewById(R.id.iv_del).performClick();
        // Deleting needs the confirm dialog's sure button.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // An empty list shows the empty title.
        assertEquals(View.VISIBLE, remind.findViewById(R.id.tv_empty_tittle).getVisibility());

        // a symbol whose settings the app has not got: no digits, so the screen closes
        assertTrue(openFromChart("ABCUSD", "未知").isFinishing());
        assertEquals("获取当前品种digit信息错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPastedPriceWithTwoPointsIsRefused() {
        PriceToRemindActivity remind = openFromChart("XAUUSD", "黄金");
        remind.findViewById(R.id.rl_add_price_remind).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView priceUp = popup.findViewById(R.id.et_price_up);
        priceUp.setText("1990");
        priceUp.setText("1.2.3");
        // The second text has two points, so the field ends empty instead of keeping 1990.
        assertEquals("", priceUp.getText().toString());
    }

    private static PriceRemindInfo info(ListView list, int position) {
        // The adapter's items are PriceRemindInfo objects, so the data can be checked without a
        // laid-out row.
        return (PriceRemindInfo) list.getAdapter().getItem(position);
    }

    /** The values of the list's rows shown on the screen. */
    private static java.util.List<String> shownValues(ListView list) {
        // getChildAt covers only the laid-out rows, and getGlobalVisibleRect is false for a row
        // that is off screen, so only values really shown are collected.
        java.util.List<String> values = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = list.getChildAt(i).findViewById(R.id.tv_value);
            if (value.getGlobalVisibleRect(new android.graphics.Rect())) {
                values.add(value.getText().toString());
            }
        }
        return values;
    }

    private static View row(ListView list, int position) {
        // The adapter builds a fresh view each time, since no convertView is passed.
        return list.getAdapter().getView(position, null, list);
    }
}
