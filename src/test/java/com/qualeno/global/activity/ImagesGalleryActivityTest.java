/*
 * Checks that routing the image-gallery URL with an "images" array and an "index" starts
 * ImagesGalleryActivity on the given page, and that its indicator follows the page. The test sends
 * the route from a plain Activity and reads back the Intent Robolectric recorded. It then builds
 * the gallery from that Intent, so the check covers both the router's handoff of the bundle and
 * the screen itself.
 */
package com.qualeno.global.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.qualeno.global.R;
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
public class ImagesGalleryActivityTest {
    /**
     * Base URL returned by StubServer.start(), set once for the class; the image URLs in the
     * bundle are built under it.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = StubServer.start();
    }

    @Before
    public void setUp() {
        // what the app's start does (WallApplicationLike): the screens read the application from it
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensAtTheGivenImageAndCountsPages() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putStringArray("images", new String[]{base + "/img/1.png", base + "/img/2.png", base + "/img/3.png"});
        bundle.putInt("index", 1);
        UrlRouter.open("wscn://qualeno.com/imagegallery", from, bundle);
        // Robolectric records started activities instead of launching them, so the Intent the
        // router produced is read back here and handed to buildActivity.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();

        ImagesGalleryActivity gallery = Robolectric.buildActivity(ImagesGalleryActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.paintings_view_pager);
        TextView indicator = (TextView) gallery.findViewById(R.id.indicator);

        assertEquals(1, pager.getCurrentItem());
        // The index is zero-based, so index 1 is the second of three images and the indicator
        // reads "2 / 3".
        assertEquals("2 / 3", indicator.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3 / 3", indicator.getText().toString());
    }
}
