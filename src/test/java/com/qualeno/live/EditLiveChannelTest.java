/*
 * Builds EditLiveChannelActivity with its two GridViews, the chosen channels and the others, and
 * moves channels between them by tapping. Tapping a chosen channel appends it to the others;
 * tapping another channel appends it to the chosen ones. Saving finishes with RESULT_OK, and the
 * chosen order is read back from ChannelManageNew's local store to show it was written.
 */
package com.qualeno.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import com.qualeno.live.activity.EditLiveChannelActivity;
import com.qualeno.live.model.NewChannelItem;
import com.qualeno.live.util.ChannelManageNew;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing the live channels: tapping moves a channel between the grids, save keeps the order. */
@RunWith(RobolectricTestRunner.class)
public class EditLiveChannelTest {

    @Before
    public void setUp() {
        LiveTestSupport.initApp();
    }

    /**
     * Reads names through the adapter rather than the child views, so items that are not laid out
     * are included.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((NewChannelItem) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static void tap(GridView grid, int position) {
        // Idling first lets the grid lay out its children; getChildAt takes a child index, so the
        // first visible position is subtracted from the adapter position.
        shadowOf(Looper.getMainLooper()).idle();
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        // A second of looper time lets the work the tap posts run before the grids are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void movesChannelsBetweenTheGridsAndSavesTheChosenOnes() {
        EditLiveChannelActivity activity = Robolectric.buildActivity(EditLiveChannelActivity.class).setup().get();
        GridView chosen = activity.findViewById(R.id.tagdrag_view);
        GridView other = activity.findViewById(R.id.add_gridview);
        // The starting lists come from the activity's own channel data, since nothing is seeded
        // here.
        assertEquals("[日历, 黄金, 外汇, 原油, 商品, 区块链, 美股]", names(chosen).toString());
        assertEquals("[A股]", names(other).toString());

        tap(chosen, 1);
        assertEquals("[日历, 外汇, 原油, 商品, 区块链, 美股]", names(chosen).toString());
        assertEquals("[A股, 黄金]", names(other).toString());

        tap(other, 0);
        assertEquals("[日历, 外汇, 原油, 商品, 区块链, 美股, A股]", names(chosen).toString());
        assertEquals("[黄金]", names(other).toString());

        activity.findViewById(R.id.tv_save).performClick();
        // Saving finishes the activity with RESULT_OK and stores the chosen order read back below.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> saved = new ArrayList<>();
        for (NewChannelItem item : ChannelManageNew.getManage(activity).getLocalChannelItem()) {
            saved.add(item.getName());
        }
        assertEquals("[日历, 外汇, 原油, 商品, 区块链, 美股, A股]", saved.toString());
    }
}
