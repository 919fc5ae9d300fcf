/*
 * Lets the user move channels between two grids, one of chosen channels (a DragGrid) and one of
 * unchosen channels (an OtherGridView), and then save the chosen list. initDatas loads both lists
 * from ChannelManageNew and makes this activity the click handler for both grids. A tap copies the
 * tapped cell into a floating ImageView and appends the channel to the other adapter with that
 * adapter's visible flag off. About 50 ms later the copy slides to that grid's last visible cell,
 * and the item is removed from the adapter it came from. The isMove flag makes taps do nothing
 * while a slide runs, and the save button writes the chosen adapter's list back.
 */
package com.qualeno.live.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;

import com.fenlafen.news.R;
import com.qualeno.live.adapter.DragAdapter;
import com.qualeno.live.adapter.OtherAdapter;
import com.qualeno.live.model.NewChannelItem;
import com.qualeno.live.util.ChannelManageNew;
import com.qualeno.live.widget.DragGrid;
import com.qualeno.live.widget.OtherGridView;

import java.util.ArrayList;
import java.util.List;

public class EditLiveChannelActivity extends BaseParentActivity implements AdapterView.OnItemClickListener {
    public static String TAG = "DragActivity";
    @BindView(R.id.add_gridview)
    OtherGridView otherGridView;    //其他频道
    @BindView(2131493582)
    DragGrid userGridView;         //用户选择的频道
    @BindView(2131493783)
    TextView tvSave;
    /**
     * Replaced in initDatas by the stored chosen channels before it is passed to DragAdapter.
     */
    List<NewChannelItem> userChannelList = new ArrayList<>();
    OtherAdapter otherAdapter;
    DragAdapter userAdapter;

    /**
     * 底部DataList
     **/
    private List<NewChannelItem> unChooseList = null;
    private ChannelManageNew channelManage;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd, so onItemClick ignores every tap for
     * the length of a slide.
     */
    boolean isMove = false;//是否正在移动

    @Override
    public int getLayoutId() {
        return R.layout.activity_channerl_manager_new;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        //获取我的订阅数据
        channelManage = ChannelManageNew.getManage(this);
        userChannelList = channelManage.getLocalChannelItem();
        // The unchosen list is computed from the chosen one, so the chosen list has to be loaded
        // first.
        unChooseList = channelManage.getUnSelectChannelItem(userChannelList);

        userAdapter = new DragAdapter(this, userChannelList);
        userGridView.setAdapter(userAdapter);
        otherAdapter = new OtherAdapter(this, unChooseList);
        otherGridView.setAdapter(otherAdapter);

        //设置GRIDVIEW的ONITEM点击触发的事件
        otherGridView.setOnItemClickListener(this);
        // Both grids share one listener, and onItemClick tells them apart by the parent view's id.
        userGridView.setOnItemClickListener(this);

        this.tvSave.setOnClickListener(view -> {
            // Persists the chosen adapter's current list, which already includes every add and
            // remove made by taps, then returns RESULT_OK to the caller and closes.
            ChannelManageNew.getManage(EditLiveChannelActivity.this).saveUserChannel(userAdapter.getChannnelLst());
            setResult(Activity.RESULT_OK);
            finish();
        });

    }

    /**
     * GridView 的onItemClick事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        //如果点击的时候，之前动画还没结束，那么就让点击事件无效
        if (isMove) {
            // A tap during a slide is dropped completely: nothing is added, removed or animated.
            return;
        }
        if (parent.getId() == R.id.tagdrag_view) {//点击用户我的tag的点击事件
            try {
                final ImageView moveAuthorImageView = getView(view);
                if (moveAuthorImageView != null) {
                    TextView newTextView = (TextView) view.findViewById(R.id.text_item);
                    final int[] startLocation = new int[2];
                    // The start point is the window position of the cell's text view. It becomes
                    // the animation's starting offset.
                    newTextView.getLocationInWindow(startLocation);
                    final NewChannelItem channel = ((DragAdapter) parent.getAdapter()).getItem(position);//获取点击的频道内容
                    // The target adapter's visible flag stays off from the moment the channel is
                    // appended here until onAnimationEnd of the slide turns it back on and
                    // refreshes that grid.
                    otherAdapter.setVisible(false);
                    //添加到最后一个
                    otherAdapter.addItem(channel);
                    // The 50 ms delay runs after the append, giving the target grid time to lay
                    // out the new item. getLastVisiblePosition and that child's location are then
                    // read inside the delayed task.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                int[] endLocation = new int[2];
                                //获取终点的坐标
                                otherGridView.getChildAt(otherGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);

                                if (endLocation[1] == 0 && endLocation[1] == 0) {
                                    return;
                                }
                                // The slide starts first, and only then is the item removed from
                                // the source adapter at the position captured when the tap
                                // happened.
                                MoveAnim(moveAuthorImageView, startLocation, endLocation, channel, userGridView);
                                //删除当前点击的内容
                                userAdapter.setRemove(position);
                            } catch (Exception ignored) {
                            }

                        }
                    }, 50L); //给延迟50毫秒
                }
            } catch (Exception e) {
                // Failures while preparing the slide are printed and the tap is otherwise ignored.
                // Failures inside the delayed task are dropped silently by its own catch.
                e.printStackTrace();
            }
        } else if (parent.getId() == R.id.add_gridview) {//点击其他标签列表
            try {
                final ImageView moveAuthorImageView = getView(view);
                if (moveAuthorImageView != null) {

                    TextView newTextView = (TextView) view.findViewById(R.id.text_item);
                    final int[] startLocation = new int[2];
                    newTextView.getLocationInWindow(startLocation);
                    final NewChannelItem channel = ((OtherAdapter) parent.getAdapter()).getItem(position);
                    userAdapter.setVisible(false);
                    // Unlike the other branch, this one adds the channel to the chosen list only
                    // if no chosen channel has the same name. The slide and the removal from the
                    // unchosen list happen either way.
                    if (!isExitModel(channel)) {
                        userAdapter.addItem(channel);
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                int[] endLocation = new int[2];
                                //获取终点的坐标
                                userGridView.getChildAt(userGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);

                                // The grid passed here is the one that was tapped. onAnimationEnd
                                // uses its type to decide which adapter to make visible and
                                // refresh.
                                MoveAnim(moveAuthorImageView, startLocation, endLocation, channel, otherGridView);
                                otherAdapter.setRemove(position);
                            } catch (Exception ignored) {
                            }

                        }
                    }, 50L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Makes a fresh, unattached ImageView showing a copy of the cell's current drawing cache. The
     * old cache is destroyed first so the copy reflects the cell as it looks now, and caching is
     * turned off again afterwards. createBitmap copies the pixels, so the image no longer depends
     * on the view's cache.
     */
    private ImageView getView(View authorImageView) {
        authorImageView.destroyDrawingCache();
        authorImageView.setDrawingCacheEnabled(true);

        Bitmap cache = Bitmap.createBitmap(authorImageView.getDrawingCache());
        authorImageView.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(cache);
        return iv;
    }

    /**
     * 点击ITEM移动动画
     *
     * @param clickGridView 当前点击的GRIDVIEW
     */
    private void MoveAnim(View moveView, int[] startLocation, int[] endLocation, final NewChannelItem moveChannel, final GridView clickGridView) {
        // TranslateAnimation is given absolute window coordinates as its from and to values. For
        // example, a start of (40, 300) and an end of (200, 900) moves the copy x from 40 to 200
        // and y from 300 to 900 over 300 ms. These offsets are added to the copy's own laid-out
        // position, which newLoc sets through margins.
        final int[] newLoc = new int[2];
        moveView.getLocationInWindow(newLoc);
        final ViewGroup moveViewGroup = getMoveViewGroup();
        final View mMoveView = getMoveView(moveViewGroup, moveView, newLoc);
        TranslateAnimation moveAnimation = new TranslateAnimation(startLocation[0], endLocation[0], startLocation[1], endLocation[1]);
        moveAnimation.setDuration(300L);
        AnimationSet moveAnimationSet = new AnimationSet(true);
        // The copy is not held at its end position, because onAnimationEnd removes it from its
        // container.
        moveAnimationSet.setFillAfter(false);
        moveAnimationSet.addAnimation(moveAnimation);
        mMoveView.startAnimation(moveAnimationSet);
        moveAnimationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isMove = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the floating copy is removed here. Then the adapter on the other side from
                // the tapped grid is made visible again and redrawn, and finally taps are accepted
                // again.
                moveViewGroup.removeView(mMoveView);
                // The chosen grid was tapped, so the other grid is made visible again and
                // redrawn; otherwise the chosen grid is.
                if (clickGridView instanceof DragGrid) {
                    otherAdapter.setVisible(true);
                    otherAdapter.notifyDataSetChanged();
                } else {
                    userAdapter.setVisible(true);
                    userAdapter.notifyDataSetChanged();
                }
                isMove = false;
            }
        });
    }

    /**
     * 获取移动的VIEW，放入对应ViewGroup布局容器
     */
    private View getMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
        // Attaches the view to the container and places it using left and top margins equal to
        // initLocation. The container is a LinearLayout, so LinearLayout.LayoutParams are used.
        int x = initLocation[0];
        int y = initLocation[1];
        viewGroup.addView(view);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.leftMargin = x;
        mLayoutParams.topMargin = y;
        view.setLayoutParams(mLayoutParams);
        return view;
    }

    /**
     * 创建移动的ITEM对应的ViewGroup布局容器
     */
    private ViewGroup getMoveViewGroup() {
        // Every call adds a new LinearLayout filling the whole window to the decor view. Because
        // it is added last, it is drawn above the content, so the copy can cross over both grids.
        ViewGroup moveViewGroup = (ViewGroup) getWindow().getDecorView();
        LinearLayout moveLinearLayout = new LinearLayout(this);
        moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        moveViewGroup.addView(moveLinearLayout);
        return moveLinearLayout;
    }

    private boolean isExitModel(NewChannelItem channel) {
        // Compares by name against the chosen adapter's current list and returns false when that
        // list is empty. A null name on a chosen channel makes equals throw.
        for (NewChannelItem chosen : userAdapter.getChannnelLst()) {
            if (chosen.name.equals(channel.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is registered here, because initDatas sets up the click listeners.
     */
    @Override
    public void setListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

}
