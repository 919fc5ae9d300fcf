/*
 * Drives ChannelDialogFragment through taps, deletes and a drag across its two lists: the chosen
 * channels and the others. It then checks what the finish button hands to the selection listener.
 * show() builds a host, passes both lists and a height as arguments, and registers a listener that
 * records display names into the two fields. It then shows the dialog and flushes the transaction
 * and main looper, so the lists exist before a test touches them. row() forces a layout so the
 * RecyclerView has view holders to return.
 */
package com.qualeno.global.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.qualeno.global.R;
import com.qualeno.global.adapter.SelectedChannelAdapter;
import com.qualeno.main.model.news.BaseChannelEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class ChannelDialogFragmentTest {
    /**
     * Display names the listener received on finish, in the order handed over; JUnit makes a new
     * instance per test, so each test starts with both lists empty.
     */
    private final List<String> confirmedSelected = new ArrayList<>();
    private final List<String> confirmedUnselected = new ArrayList<>();

    @Before
    public void setUp() {
        // what the app's start does (WallApplicationLike): the screens read the application from it
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Only the name and the sticky flag are set; the second test shows a sticky channel at
     * position 0 stays put.
     */
    private static BaseChannelEntity channel(String name, boolean sticky) {
        BaseChannelEntity c = new BaseChannelEntity();
        c.display_name = name;
        c.is_sticky = sticky;
        return c;
    }

    private ChannelDialogFragment show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.DefaultAppTheme_Day);
        ArrayList<BaseChannelEntity> selected = new ArrayList<>();
        selected.add(channel("头条", true));
        selected.add(channel("美股", false));
        selected.add(channel("外汇", false));
        ArrayList<BaseChannelEntity> unselected = new ArrayList<>();
        unselected.add(channel("黄金", false));
        Bundle args = new Bundle();
        args.putParcelableArrayList("selected", selected);
        args.putParcelableArrayList("unselected", unselected);
        args.putInt("height", 1200);
        ChannelDialogFragment dialog = new ChannelDialogFragment();
        dialog.setArguments(args);
        dialog.setChannelSelectionListener((sel, unsel) -> {
            for (Object c : sel) confirmedSelected.add(((BaseChannelEntity) c).display_name);
            for (Object c : unsel) confirmedUnselected.add(((BaseChannelEntity) c).display_name);
        });
        dialog.show(host.getSupportFragmentManager(), "channels");
        // executePendingTransactions commits the show at once, and idling the main looper runs
        // posted work, so getView() and both lists are ready when show() returns.
        host.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // An unlaid-out RecyclerView has no child views, so findViewHolderForAdapterPosition would
        // return null; measuring and laying out at a full-screen size first creates the rows.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void addsRemovesAndReordersChannelsThenHandsThemOn() {
        ChannelDialogFragment dialog = show();

        // tap "黄金" among the other channels: it joins the chosen ones
        row(dialog.unselected, 0).itemView.performClick();
        // delete "美股" from the chosen ones: it goes to the others
        row(dialog.selected, 1).itemView.findViewById(R.id.rightIcon).performClick();
        // drag "黄金" in front of "外汇"
        ((SelectedChannelAdapter) dialog.selected.getAdapter()).move(2, 1);
        // Trace: chosen starts [头条, 美股, 外汇]; tapping 黄金 appends it, giving [头条, 美股, 外汇, 黄金];
        // deleting row 1 gives [头条, 外汇, 黄金] and sends 美股 to the others; move(2, 1) gives [头条, 黄金,
        // 外汇].
        dialog.getView().findViewById(R.id.finish).performClick();

        assertEquals("[头条, 黄金, 外汇]", confirmedSelected.toString());
        assertEquals("[美股]", confirmedUnselected.toString());
    }

    @Test
    public void aStickyChannelCanBeNeitherDeletedNorMoved() {
        ChannelDialogFragment dialog = show();
        RecyclerView.ViewHolder sticky = row(dialog.selected, 0);
        sticky.itemView.findViewById(R.id.rightIcon).performClick();
        SelectedChannelAdapter adapter = (SelectedChannelAdapter) dialog.selected.getAdapter();

        // move refuses any drag whose source or target is the sticky row, in either direction,
        // returning false.
        assertEquals(false, adapter.move(0, 2));
        assertEquals(false, adapter.move(2, 0));
        assertEquals("头条", ((TextView) row(dialog.selected, 0).itemView.findViewById(R.id.display_channel)).getText().toString());
        // Still three rows: the delete click on the sticky row removed nothing.
        assertEquals(3, adapter.getItemCount());
    }
}
