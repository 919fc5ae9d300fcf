/*
 * Checks URL routing. UrlRouter.open resolves a registered wscn URL to an activity and passes the
 * given Bundle along as extras. Router.map registers a pattern whose colon segment and query
 * parameters become string extras. A plain Activity built by Robolectric is the caller, and its
 * shadow's queue of started intents shows what was opened.
 */
package com.pelviza.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.brirevio.base.ContextManager;

import com.qualeno.global.activity.ImagesGalleryActivity;
import com.qualeno.helper.utils.router.UrlRouter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // what the app's start does (WallApplicationLike): the screens read the application from it
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void routeUrlOpensTheGalleryWithItsExtras() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        // The Bundle's entries are passed through unchanged, so the started intent is expected to
        // carry both images.
        bundle.putStringArray("images", new String[]{"a.png", "b.png"});

        assertTrue(UrlRouter.open("wscn://qualeno.com/imagegallery", from, bundle));

        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(ImagesGalleryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getStringArrayExtra("images").length);
    }

    @Test
    public void pathAndQueryParametersGoIntoTheExtras() {
        // ":ticket" matches one path segment and stores it as extra "ticket"; the mapping is
        // registered here, before it is opened.
        Router.map("wscn://qualeno.com/test/detail/:ticket", ImagesGalleryActivity.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // For ".../detail/42?from=push", the segment 42 becomes "ticket" and the query gives
        // "from" = "push".
        assertTrue(Router.open(from, "wscn://qualeno.com/test/detail/42?from=push"));
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals("42", started.getStringExtra("ticket"));
        assertEquals("push", started.getStringExtra("from"));

        // a different number of path segments, another host or an unknown url opens nothing
        assertFalse(Router.open(from, "wscn://qualeno.com/test/detail/42/more"));
        assertFalse(Router.open(from, "wscn://other.example/test/detail/42"));
        assertFalse(UrlRouter.open("wscn://qualeno.com/no/such/page", from));
        assertFalse(UrlRouter.open("", from));
        // Null confirms that none of the failed opens, including the empty url, queued an intent.
        assertNull(Shadows.shadowOf(from).getNextStartedActivity());
    }
}
