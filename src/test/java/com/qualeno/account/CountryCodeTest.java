package com.qualeno.account;

import static com.qualeno.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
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
import org.robolectric.annotation.Config;

import server.StubServer;

/** Choosing the country phone code from the login screen: the list with its index bar and the search. */
@RunWith(RobolectricTestRunner.class)
// the app's Application (WallApplication) does not compile yet
@Config(application = android.app.Application.class)
public class CountryCodeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        AccountTestSupport.initApp();
    }

    private static RecyclerView laidOut(View root) {
        RecyclerView list = root.findViewById(R.id.recycleView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void searchedCountryGivesItsPhoneCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView code = login.findViewById(R.id.tv_country_code);
        assertEquals("+86", code.getText().toString());

        login.findViewById(R.id.ll_country_code).performClick();
        waitFor(() -> login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectCountryRegionDialog && f.isAdded()));
        SelectCountryRegionDialog dialog = (SelectCountryRegionDialog) login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectCountryRegionDialog).findFirst().get();
        View root = dialog.getDialog().getWindow().getDecorView();
        waitFor(() -> laidOut(root).getAdapter() != null && laidOut(root).getAdapter().getItemCount() > 200);
        WaveSideBar bar = root.findViewById(R.id.sidebar);
        assertTrue(bar.getIndexItems().contains("J"));

        ((EditText) root.findViewById(R.id.search)).setText("Japan");
        waitFor(() -> laidOut(root).getAdapter().getItemCount() == 1);
        RecyclerView list = laidOut(root);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals("+81", code.getText().toString());
    }
}
