/*
 * Opens the country-code picker from the login screen and checks its list, its index bar and its
 * search. The picker is a SelectCountryRegionDialog fragment found through the login activity's
 * fragment manager. firstRow reads the country text of the list's first row only when it is
 * visible on screen. The side bar is touched at a letter's height to scroll the list, the search
 * field narrows the list to one row, and clicking that row writes its code into the login screen.
 */
package com.qualeno.account;

import static com.qualeno.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualeno.account.activity.LoginActivity;
import com.qualeno.account.dialog.SelectCountryRegionDialog;
import com.qualeno.account.widget.WaveSideBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Choosing the country phone code from the login screen: the list with its index bar and the search. */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        AccountTestSupport.initApp();
    }

    /** The country of the list's first row on screen. */
    private static String firstRow(RecyclerView list) {
        // Gives "" when the list has no children yet, the row has no country view, or that view is
        // not visible, so a wait for a non-empty value also waits for layout.
        View row = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.show_country);
        return row == null || !row.getGlobalVisibleRect(new Rect()) ? "" : ((TextView) row).getText().toString();
    }

    @Test
    public void searchedCountryGivesItsPhoneCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView code = login.findViewById(R.id.tv_country_code);
        // The code shown before any country is chosen.
        assertEquals("+86", code.getText().toString());

        login.findViewById(R.id.ll_country_code).performClick();
        // The fragment manager adds the dialog later, so the test waits until it is added before
        // looking it up.
        waitFor(() -> login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectCountryRegionDialog && f.isAdded()));
        SelectCountryRegionDialog dialog = (SelectCountryRegionDialog) login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectCountryRegionDialog).findFirst().get();
        View root = dialog.getDialog().getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recycleView);
        // The list counts as loaded once it holds over 200 entries and shows a visible first row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 200 && !firstRow(list).isEmpty());
        assertEquals("Andorra", firstRow(list));
        WaveSideBar bar = root.findViewById(R.id.sidebar);
        assertTrue(bar.getIndexItems().contains("J"));
        // the side index jumps to the countries of the touched letter
        float y = (bar.getIndexItems().indexOf("J") + 0.5f) * bar.getHeight() / bar.getIndexItems().size();
        // A single ACTION_DOWN at mid-width is enough to make the list jump.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        waitFor(() -> firstRow(list).startsWith("J"));
        assertTrue(firstRow(list), firstRow(list).startsWith("J"));

        ((EditText) root.findViewById(R.id.search)).setText("Japan");
        waitFor(() -> "Japan".equals(firstRow(list)));
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicking the only remaining row writes its phone code into the login screen's code
        // field.
        list.getChildAt(0).performClick();
        assertEquals("+81", code.getText().toString());
    }
}
