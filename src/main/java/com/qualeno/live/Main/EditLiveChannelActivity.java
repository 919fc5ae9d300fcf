/*
 * Channel editor with two grids: a draggable grid of the user's chosen channels and a grid of the
 * remaining channels. Tapping a cell in either grid adds its channel to the other grid's adapter,
 * which is set invisible during the move. A bitmap snapshot of the tapped cell then flies across a
 * full-window overlay to the last visible cell of that grid, and the channel is removed from the
 * source adapter. The shared animating flag blocks taps while a flight runs. Save stores the user
 * adapter's list through ChannelManager and returns RESULT_OK.
 */
package com.qualeno.live.Main;

import com.qualeno.live.R;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.live.manager.ChannelManager;
import com.qualeno.live.subview.adapter.OtherChannelAdapter;
import com.qualeno.live.subview.adapter.UserChannelAdapter;
import com.qualeno.live.subview.model.NewChannelItem;
import com.qualeno.live.subview.widget.DragGrid;
import com.qualeno.live.subview.widget.OtherGridView;

import java.util.ArrayList;
import java.util.List;

public class EditLiveChannelActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public static String DRAG_ACTIVITY_TAG = "DragActivity";

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tagdrag_view)
    DragGrid userGridView;

    @BindView(R.id.add_gridview)
    OtherGridView otherGridView;


    UserChannelAdapter userAdapter;
    OtherChannelAdapter otherAdapter;

    private ChannelManager channelManager;
    List<NewChannelItem> userChannels = new ArrayList<>();
    private List<NewChannelItem> otherChannels = null;
    /**
     * Set when a flight animation starts and cleared when it ends; onItemClick returns at once
     * while it is true.
     */
    boolean animating = false;

    @Override
    public int doGetContentViewId() {
        return R.layout.activity_channerl_manager_new;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this, view);
        channelManager = ChannelManager.getInstance(this);
        userChannels = channelManager.getUserChannels();
        // The other channels are derived from the user list, so the user list has to be loaded
        // first.
        otherChannels = channelManager.getOtherChannels(userChannels);
        userAdapter = new UserChannelAdapter(EditLiveChannelActivity.this, userChannels);
        userGridView.setAdapter(userAdapter);
        otherAdapter = new OtherChannelAdapter(EditLiveChannelActivity.this, otherChannels);
        otherGridView.setAdapter(otherAdapter);
        //设置GridView的点击事件
        otherGridView.setOnItemClickListener(this);
        userGridView.setOnItemClickListener(this);
        tvSave.setOnClickListener(v -> {
            // The saved list is read from the adapter, which holds the list after this screen's
            // adds and removes.
            ChannelManager.getInstance(this).saveUserChannels(userAdapter.getChannelList());
            setResult(RESULT_OK);
            finish();
        });

    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        //如果点击的时候，之前动画还没结束，那么就让点击事件无效
        if (animating) {
            return;
        }
        if (parent.getId() == R.id.tagdrag_view) {//用户频道框的点击侦听
            try {
                final ImageView dragImage = createDragImage(view);
                if (dragImage != null) {
                    TextView textView = (TextView) view.findViewById(R.id.text_item);

                    final int[] start_location = new int[2];
                    textView.getLocationInWindow(start_location);

                    final NewChannelItem channel = ((UserChannelAdapter) parent.getAdapter()).getChannel(position);
                    otherAdapter.setVisible(false);
                    // The channel is appended to the other grid before the flight, so a cell
                    // exists for it that can be measured as the destination.
                    otherAdapter.addItem(channel);

                    // The 50 ms delay gives the grid a layout pass for the added item, and the
                    // last visible cell is then taken as its cell. Any exception here is
                    // swallowed, and the flight and the removal are both skipped.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                int[] end_location = new int[2];
                                otherGridView.getChildAt(otherGridView.getLastVisiblePosition()).getLocationInWindow(end_location);
                                // A zero y for the measured cell skips both the flight and the
                                // removal of the tapped item from the user grid.
                                if (end_location[1] == 0 && end_location[1] == 0) {
                                } else {
                                    animateDrag(dragImage, start_location, end_location, channel, userGridView);
                                    userAdapter.removeItem(position);
                                }
                            } catch (Exception localException) {
                            }
                        }
                    }, 50L);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return;
        } else {//其他频道框的点击侦听
            if (parent.getId() == R.id.add_gridview) {
                try {
                    final ImageView dragImage = createDragImage(view);
                    if (dragImage != null) {
                        TextView textView = (TextView) view.findViewById(R.id.text_item);
                        final int[] start_location = new int[2];
                        textView.getLocationInWindow(start_location);
                        final NewChannelItem channel = ((OtherChannelAdapter) parent.getAdapter()).getChannel(position);
                        userAdapter.setVisible(false);
                        // Unlike the user-grid branch, the channel is added only when no user
                        // channel has the same name, and the flight runs without checking for a
                        // zero end position.
                        if (!containsChannel(channel)) {
                            userAdapter.addItem(channel);
                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    int[] end_location = new int[2];
                                    View view = userGridView.getChildAt(userGridView.getLastVisiblePosition());
                                    view.getLocationInWindow(end_location);
                                    animateDrag(dragImage, start_location, end_location, channel, otherGridView);
                                    otherAdapter.removeItem(position);
                                } catch (Exception localException) {
                                }
                            }
                        }, 50L);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * Snapshots the tapped cell. The drawing cache is rebuilt, an immutable bitmap is made from it
     * before the cache is switched off, and that bitmap is shown in a fresh ImageView that is not
     * yet attached to any parent.
     */
    private ImageView createDragImage(View view) {
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap cache_bitmap = view.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cache_bitmap);
        view.setDrawingCacheEnabled(false);
        ImageView item = new ImageView(this);
        item.setImageBitmap(bitmap);
        return item;//创建一个ImageView
    }

    /**
     * moveView is still unattached when its location is read, so it sits at the overlay's origin.
     * The TranslateAnimation then moves it by offsets equal to the window coordinates. For
     * example, a start of 100,400 and an end of 300,150 fly the snapshot from 100,400 to 300,150
     * over 300 ms.
     */
    private void animateDrag(final View moveView, int[] start_location, final int[] end_location, final NewChannelItem channel, final GridView target) {
        int[] location = new int[2];
        moveView.getLocationInWindow(location);
        ViewGroup overlay = createOverlayLayer();
        final View targetView = overlayView(overlay, moveView, location);
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(start_location[0], end_location[0], start_location[1], end_location[1]);
        localTranslateAnimation.setDuration(300L);
        AnimationSet localAnimationSet = new AnimationSet(true);
        localAnimationSet.setFillAfter(false);
        localAnimationSet.addAnimation(localTranslateAnimation);
        targetView.startAnimation(localAnimationSet);
        localAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                overlay.removeView(targetView);
                // target is the source grid. When it is the user DragGrid, the other grid was the
                // destination, so that grid's adapter is made visible again and refreshed;
                // otherwise the user adapter is.
                if (target instanceof DragGrid) {
                    otherAdapter.setVisible(true);
                    otherAdapter.notifyDataSetChanged();
                } else {
                    userAdapter.setVisible(true);
                    userAdapter.notifyDataSetChanged();
                }
                animating = false;
            }
        });
    }

    /**
     * Adds the view to the overlay with margins equal to the given window position, so inside the
     * full-window layer it appears at that same point.
     */
    private View overlayView(ViewGroup overlay, View view, int[] draginLocation) {
        int[] locationImg = draginLocation;
        int x = locationImg[0];
        int y = locationImg[1];
        overlay.addView(view);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.leftMargin = x;
        imageLayoutParams.topMargin = y;
        view.setLayoutParams(imageLayoutParams);
        return view;
    }

    /**
     * Each call adds a new match-parent LinearLayout to the window's decor view, so the flying
     * snapshot draws above the activity content and neither grid clips it.
     */
    private ViewGroup createOverlayLayer() {
        ViewGroup mView = (ViewGroup) getWindow().getDecorView();
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mView.addView(linearLayout);
        return linearLayout;
    }

    /**
     * Membership is decided by channel name using equals, so a channel whose name is already in
     * the user list is not added again, even when it is a different object.
     */
    private boolean containsChannel(NewChannelItem channel) {
        for (NewChannelItem userChannel : userAdapter.getChannelList()) {
            if (userChannel.name.equals(channel.name)) {
                return true;
            }
        }
        return false;
    }
}
