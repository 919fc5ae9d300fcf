/*
 * Builds the live module's ImagesGalleryActivity straight from an intent with "images" URLs and a
 * zero-based "index". It checks that the pager holds every image, opens on the indexed one, and
 * updates the "n / total" indicator when the page changes. The images are android_asset files, so
 * no server is started.
 */
package com.qualeno.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.qualeno.live.activity.ImagesGalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The images of a live item, opened at the tapped one, paged with an "n / total" counter. */
@RunWith(RobolectricTestRunner.class)
public class ImagesGalleryTest {

    @Before
    public void setUp() {
        LiveTestSupport.initApp();
    }

    @Test
    public void opensAtTheTappedImageAndCountsWhilePaging() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesGalleryActivity.class)
                .putExtra("images", new String[]{"file:///android_asset/live/a1.png", "file:///android_asset/live/a2.png", "file:///android_asset/live/a3.png"})
                .putExtra("index", 1);
        // No router is involved here; the intent is made by hand.
        ImagesGalleryActivity activity = Robolectric.buildActivity(ImagesGalleryActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.paintings_view_pager);
        TextView indicator = activity.findViewById(R.id.indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Index 1 is the second page, hence "2 / 3".
        assertEquals("2 / 3", indicator.getText().toString());

        pager.setCurrentItem(2);
        // The indicator is read right after setCurrentItem with no looper idling, so the page
        // change updates it synchronously.
        assertEquals("3 / 3", indicator.getText().toString());
    }
}
