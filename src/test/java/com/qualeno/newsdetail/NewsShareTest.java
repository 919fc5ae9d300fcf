/*
 * Starts the article detail screen with an explicit intent carrying "nid" and waits for the
 * article answer. It then taps the share button and reads the arguments of the ShareDialogFragment
 * that gets added. The assertions tie the panel's title and target URL to the loaded article.
 */
package com.qualeno.newsdetail;

import static com.qualeno.main.MainTestSupport.fragment;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.share.dialog.ShareDialogFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Sharing an article from its page: the share panel (on the share SDK's stand-in) gets the article. */
@RunWith(RobolectricTestRunner.class)
public class NewsShareTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MainTestSupport.initApp();
    }

    @Test
    public void theShareButtonOffersTheArticle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("nid", "1001");
        // visible() makes the activity's window visible, as a shown screen's is, before the button
        // is clicked.
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().visible().get();
        TextView count = activity.findViewById(R.id.comment_count_textview);
        // The count fills only after the article answer, so by then the screen has the title and
        // link the share panel takes.
        waitFor(() -> count.getText().length() > 0);

        activity.findViewById(R.id.shareBtn).performClick();
        // Lets the share dialog's fragment transaction commit so the helper can find it.
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialogFragment panel = fragment(activity.getSupportFragmentManager(), ShareDialogFragment.class);
        assertNotNull("the share panel is shown", panel);
        Bundle args = panel.getArguments();
        assertEquals("美联储议息会议前瞻", args.getString("title"));
        // Checks only that the target URL contains the article id, not its full form.
        assertTrue(args.getString("targetUrl"), args.getString("targetUrl").contains("1001"));
    }
}
