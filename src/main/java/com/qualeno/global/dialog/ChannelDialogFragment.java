/*
 * Shows a bottom-anchored dialog with two four-column grids of channels, filled from the fragment
 * arguments "selected" and "unselected". The two lists are owned by the fragment and shared with
 * the adapters. Tapping a channel in one grid appends it to the other list and refreshes that
 * grid. The finish button dismisses the dialog and passes both lists to the registered listener.
 * setupChannels needs the RecyclerView fields bound by doInitSubViews first, or they are still
 * null.
 */
package com.qualeno.global.dialog;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.global.R;
import com.qualeno.global.R2;
import com.qualeno.global.adapter.SelectedChannelAdapter;
import com.qualeno.global.adapter.UnselectedChannelAdapter;
import com.qualeno.main.model.news.BaseChannelEntity;
import com.qualeno.helper.utils.screen.DensityUtil;

import java.util.ArrayList;

public class ChannelDialogFragment extends BaseDialogFragment {
    /**
     * Cleared and refilled in setupChannels, so running initialization again does not duplicate
     * entries.
     */
    ArrayList<BaseChannelEntity> selectedChannels = new ArrayList<>();
    ArrayList<BaseChannelEntity> unselectedChannels = new ArrayList<>();
    /**
     * Declared with the raw ChannelSelectionListener type, so the lists are handed over unchecked
     * against the listener's type parameter.
     */
    ChannelSelectionListener channelListener;
    @BindView(R2.id.selected)
    RecyclerView selected;
    @BindView(R2.id.unselected)
    RecyclerView unselected;
    SelectedChannelAdapter selectedAdapter;
    UnselectedChannelAdapter unselectedAdapter;
    @OnClick(R2.id.finish)
    void responseToFinish() {
        // The dialog is dismissed before the callback runs. The listener receives the fragment's
        // own list instances, not snapshots.
        dismiss();
        if (channelListener != null) {
            channelListener.onSelectionConfirmed(selectedChannels, unselectedChannels);
        }
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.global_fragment_channel_selector;
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // getDialog() must already return the dialog here, or this throws a NullPointerException.
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.windowAnimations = R.style.anim_menu_bottombar;
        win.setAttributes(params);
        setupChannels();
    }

    private void setupChannels() {
        Bundle args = getArguments();
        // getParcelableArrayList returns null for a missing key, which is why both results are
        // null-checked before addAll.
        ArrayList<BaseChannelEntity> selected = args.getParcelableArrayList("selected");
        ArrayList<BaseChannelEntity> unselected = args.getParcelableArrayList("unselected");
        selectedChannels.clear();
        unselectedChannels.clear();
        if (selected != null) {
            selectedChannels.addAll(selected);
        }

        if (unselected != null) {
            unselectedChannels.addAll(unselected);
        }
        // Both grids lay out four channels per row.
        this.selected.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.unselected.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.selected.setItemAnimator(new DefaultItemAnimator());
        this.unselected.setItemAnimator(new DefaultItemAnimator());
        createAdapters();
        bindListeners();
    }

    // Moves channels between the selected and unselected grids
    private void bindListeners() {
        // A tap in the selected grid appends the channel to unselectedChannels and hands that list
        // to unselectedAdapter again before notifying.
        selectedAdapter.setChannelClickListener(channel -> {
            unselectedChannels.add(channel);
            unselectedAdapter.setData(unselectedChannels);
            unselectedAdapter.notifyDataSetChanged();
        });
        // selectedAdapter got selectedChannels through its constructor, so this branch only
        // appends and notifies, with no setData call.
        unselectedAdapter.setChannelClickListener(channel -> {
            selectedChannels.add(channel);
            selectedAdapter.notifyDataSetChanged();
        });
    }

    private void createAdapters() {
        // The selected RecyclerView is passed in along with the list, unlike the unselected
        // adapter, which takes no arguments.
        selectedAdapter = new SelectedChannelAdapter<>(selected, selectedChannels);
        unselectedAdapter = new UnselectedChannelAdapter();
        unselected.setAdapter(unselectedAdapter);
        selected.setAdapter(selectedAdapter);
        // unselectedAdapter only sees the channels after setData, so the notify that follows draws
        // the initial grid.
        unselectedAdapter.setData(unselectedChannels);
        unselectedAdapter.notifyDataSetChanged();
    }

    @Override
    public int getDialogWidth() {
        return DensityUtil.getScreenWidth();
    }

    @Override
    public int getDialogHeight() {
        // Bundle.getInt returns 0 when "height" was never put into the arguments.
        return getArguments().getInt("height");
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    public void setChannelSelectionListener(ChannelSelectionListener listener) {
        this.channelListener = listener;
    }

    public interface ChannelClickListener {
        void onChannelClick(BaseChannelEntity channel);
    }

    /**
     * T is bounded by BaseChannelEntity, but the fragment calls it through a raw reference.
     */
    public interface ChannelSelectionListener<T extends BaseChannelEntity> {
        void onSelectionConfirmed(ArrayList<T> selected, ArrayList<T> unselected);
    }


}
