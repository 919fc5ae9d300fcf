/*
 * Checks NewsChannelOrderActivity's list: its ten channels in order, the first one that can't be
 * hidden, and a hidden channel whose state carries over into a newly built activity, read back
 * through getChannelCheck.
 */
package com.fenlafen.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.fenlafen.model.NewsChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news channel order screen of the com.fenlafen app: channels in their order, each but the first can be hidden. */
@RunWith(RobolectricTestRunner.class)
public class NewsChannelTest {

    /**
     * Inflates a fresh row for the position, since a null convertView is passed.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void channelsAreListedAndHiddenOneStaysHidden() {
        NewsChannelOrderActivity order = Robolectric.buildActivity(NewsChannelOrderActivity.class).setup().get();
        ListView list = order.findViewById(R.id.channel_list);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("全球", ((NewsChannel) list.getAdapter().getItem(0)).getChannelName());
        assertEquals("最热", ((NewsChannel) list.getAdapter().getItem(1)).getChannelName());

        // the first channel ("global") can't be hidden; another one can, and stays so
        View first = row(list, 0);
        // After the click the first row's checkbox must still be ticked, so it stays shown.
        list.performItemClick(first, 0, 0);
        assertTrue(((CheckBox) first.findViewById(R.id.checkbox)).isChecked());
        View hot = row(list, 1);
        list.performItemClick(hot, 1, 0);
        assertFalse(((CheckBox) hot.findViewById(R.id.checkbox)).isChecked());

        // A second activity reads the stored state: channel 1 is hidden as "0", and channel 2,
        // left untouched, is "1".
        NewsChannelOrderActivity again = Robolectric.buildActivity(NewsChannelOrderActivity.class).setup().get();
        ListView list2 = again.findViewById(R.id.channel_list);
        assertEquals("0", ((NewsChannel) list2.getAdapter().getItem(1)).getChannelCheck());
        assertEquals("1", ((NewsChannel) list2.getAdapter().getItem(2)).getChannelCheck());
    }
}
