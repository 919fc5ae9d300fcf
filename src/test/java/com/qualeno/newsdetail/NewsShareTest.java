package com.qualeno.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.qualeno.imageloader.ImageLoaderInitializer;
import com.qualeno.main.R;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.share.dialog.ShareDialogFragment;

import java.util.function.BooleanSupplier;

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
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        ImageLoaderInitializer.init(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void theShareButtonOffersTheArticle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("nid", "1001");
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().visible().get();
        TextView count = activity.findViewById(R.id.comment_count_textview);
        waitFor(() -> count.getText().length() > 0);

        activity.findViewById(R.id.shareBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialogFragment panel = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareDialogFragment) {
                panel = (ShareDialogFragment) f;
            }
        }
        assertNotNull("the share panel is shown", panel);
        Bundle args = panel.getArguments();
        assertEquals("美联储议息会议前瞻", args.getString("title"));
        assertTrue(args.getString("targetUrl"), args.getString("targetUrl").contains("1001"));
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
