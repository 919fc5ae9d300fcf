/*
 * Robolectric test of the user page for a guest. The page is UserMainFragment hosted in
 * ContainerActivity, named in the start intent, and the main looper is idled so its posted work
 * has run. The test checks that the logged-out header is shown, that the guide dialog appears on
 * the first opening only, and that the history entry further down the list starts
 * NewsHistoryActivity.
 */
package com.qualeno.find;

import static com.qualeno.main.MainTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualeno.find.Main.GuideDialog;
import com.qualeno.find.Main.NewsHistoryActivity;
import com.qualeno.find.Main.UserMainFragment;
import com.qualeno.global.activity.ContainerActivity;
import com.qualeno.main.MainTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The user page: a guest sees the sign-in prompt and the guide (once a version), and reaches the history. */
@RunWith(RobolectricTestRunner.class)
public class UserMainTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MainTestSupport.initApp();
    }

    private static ContainerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        // ContainerActivity shows the fragment whose class name is given under CLASS_NAME.
        intent.putExtra("CLASS_NAME", UserMainFragment.class.getName());
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, intent).setup().visible().get();
        // Idling lets the page's posted work run, including showing the guide, before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aGuestSeesTheSignInPromptAndTheGuideOnceAndOpensTheHistory() {
        ContainerActivity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.unLoginLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loginLayout).getVisibility());
        assertNotNull("the guide shows the first time", find(page.getWindow().getDecorView(), GuideDialog.class));
        // A second opening in the same test must not show the guide, so the shown-once state must
        // outlive the first page.
        assertNull("and not again in this version", find(open().getWindow().getDecorView(), GuideDialog.class));

        // the entries stand below the account header, further down the list
        RecyclerView list = find(page.findViewById(R.id.recycleView), RecyclerView.class);
        // A 10000-pixel height lays out enough rows that the history entry, far below the header,
        // exists and can be found and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        list.findViewById(R.id.historyLayout).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(NewsHistoryActivity.class.getName(), started.getComponent().getClassName());
    }
}
