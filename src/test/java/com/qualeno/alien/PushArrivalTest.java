/*
 * Robolectric tests for tapping a push notification. The tap helper hands a notification-opened
 * event with a pushMsg extra to EmuiPushReceiver and returns whatever activity the application
 * then started, or null. A message naming an article starts PushProxyActivity; that activity
 * starts the main screen and then the article, and finishes itself. The article screen is built
 * from its intent and must load its comment count from the stub server. A message with an empty
 * uri, or no text at all, must start nothing.
 */
package com.qualeno.alien;

import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.hms.support.api.push.PushReceiver;
import com.qualeno.alien.Root.PushProxyActivity;
import com.qualeno.alien.lazyload.push.EmuiPushReceiver;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.main.activity.MainActivity;
import com.qualeno.newsdetail.Main.NewsDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** A tapped push notification: the app's main screen comes up and the article the push names opens. */
@RunWith(RobolectricTestRunner.class)
public class PushArrivalTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MainTestSupport.initApp();
    }

    /** The Huawei push service hands the tap of a notification to the app's receiver. */
    private static Intent tap(String pushMsg) {
        // The receiver is called with the application as context, so the started intent is read
        // from the application's shadow rather than from an activity.
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("pushMsg", pushMsg);
        new EmuiPushReceiver().onEvent(app, PushReceiver.Event.NOTIFICATION_OPENED, extras);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aTappedPushOpensTheMainScreenAndItsArticle() {
        Intent proxy = tap("[{\"uri\":\"newsapp://market-news.example/articles/1001\"}]");
        assertEquals(PushProxyActivity.class.getName(), proxy.getComponent().getClassName());

        PushProxyActivity activity = Robolectric.buildActivity(PushProxyActivity.class, proxy).setup().get();
        // the article opens last, over the main screen that the push brought up
        Intent article = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity hands out the most recently started intent first, which is why
        // the article is taken before the main screen.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The article id is the last path segment of the pushed uri, and the source extra marks
        // the article as opened from a push.
        assertEquals("1001", article.getStringExtra("nid"));
        assertEquals("push", article.getStringExtra("source"));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, article).setup().visible().get();
        TextView count = detail.findViewById(R.id.comment_count_textview);
        // The comment count appears only after the article has loaded from the stub, so the test
        // waits for any text first.
        waitFor(() -> count.getText().length() > 0);
        // article 1001 of the store has two comments
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void aPushWithoutAnArticleOpensNothing() {
        // An empty uri and an empty message must both start no activity, so no intent is left to
        // take.
        assertNull(tap("[{\"uri\":\"\"}]"));
        assertNull(tap(""));
    }
}
