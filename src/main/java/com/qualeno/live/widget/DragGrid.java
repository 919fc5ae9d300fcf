/*
 * Grid whose items, apart from position 0, can be reordered by long-press and drag. A touch-down
 * records the press point and installs a long-click listener that captures that event. The long
 * click snapshots the item into a floating window that follows the finger through onDrag. While
 * the finger moves, OnMove slides the items between the source and target cells with translate
 * animations. When the animation aimed at the target ends, the adapter exchanges the two
 * positions. startPosition, dragPosition, dropPosition, holdPosition, isMoving and LastAnimationID
 * carry this state between touch events and animation callbacks, and lifting the finger removes
 * the snapshot and redraws through the adapter.
 */
package com.qualeno.live.widget;

import com.qualeno.live.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeno.helper.utils.display.DensityUtils;
import com.qualeno.live.adapter.DragAdapter;

public class DragGrid extends GridView {
    //拖动item
    private View dragImageView = null;
    //拖动item的父容器
    private ViewGroup dragItemView = null;
    private WindowManager windowManager = null;
    //模拟拖动item
    private WindowManager.LayoutParams windowParams = null;
    //拖动item开始位置
    public int dragPosition;
    private int dropPosition;
    //拖动的item坐标
    public int windowX;
    public int windowY;
    public int downX;
    public int downY;
    //拖动item距离父容器的坐标
    private int win_view_x;
    private int win_view_y;
    //触放点距离父容器
    int dragOffsetX;
    int dragOffsetY;
    /**
     * Used to count rows and to compare rows in OnMove; the row-wrap tests there also use the
     * literal 4.
     */
    private int nColumns = 4;
    private int nRows;
    private int Remainder;
    /**
     * True from the start of a slide animation until the animation at the drop target ends; while
     * it is set, OnMove is skipped and onDrop keeps the last dropPosition.
     */
    private boolean isMoving = false;
    //开始拖动的item位置
    private int startPosition;
    private int itemWidth;
    private int itemHeight;
    private int itemTotalCount;


    /**
     * The snapshot window is 1.2 times the item bitmap, so a 100px-wide item floats at 120px.
     */
    private double dragScale = 1.2; //正在拖动的view的放大倍数

    /**
     * The last cell slid in OnMove, kept between calls.
     */
    private int holdPosition;

    /**
     * The horizontal spacing is converted from dp to pixels in init; both spacings feed OnMove's
     * one-cell step sizes.
     */
    private int mHorizontalSpacing = 15;
    private int mVerticalSpacing = 15;

    private Vibrator mVibrator;

    /**
     * toString of the animation that moves the item at dropPosition; only that animation's end
     * triggers the adapter exchange.
     */
    private String LastAnimationID;



    public DragGrid(Context context) {
        super(context);
        init(context);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {

        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mHorizontalSpacing = DensityUtils.dp2px(mHorizontalSpacing);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down point is stored so that the long-click handler can compute where the finger
            // sits inside the pressed item.
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            windowX = (int) ev.getX();
            windowY = (int) ev.getY();
            // A new long-click listener is installed on every down, so the handler always closes
            // over the latest down event.
            setOnItemClickListener(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag handling runs only after a long click has created the snapshot.
        if (dragImageView != null && dragPosition != AdapterView.INVALID_POSITION) {
            super.onTouchEvent(ev);
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    windowX = (int) ev.getX();
                    downY = (int) ev.getY();
                    windowY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The snapshot is removed before onDrop redraws, so the floating copy and the
                    // redrawn item are not shown together.
                    stopDrag();
                    onDrop(x, y);
                    // Lets parents intercept touches again; the long click disallowed it for the
                    // duration of the drag.
                    requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onDrag(x, y, (int) ev.getRawX(), (int) ev.getRawY());
                    // New slides start only after the previous set finishes; otherwise overlapping
                    // animations would shift cells twice.
                    if (!isMoving) {
                        OnMove(x, y);
                    }
                    pointToPosition(x, y);

                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 拖动
     *
     * @param x 拖动到当前位置X坐标
     * @param y 拖动到当前位置Y坐标
     */
    private void onDrag(int x, int y, int rawX, int rawY) {
        if (dragImageView != null) {
            windowParams.alpha = 0.6f; //拖动时的透明度
            // Subtracting the finger's offset inside the item keeps the finger on the same spot of
            // the snapshot: raw x 500 with offset 40 places the window at 460.
            windowParams.x = rawX - win_view_x;
            windowParams.y = rawY - win_view_y;
            windowManager.updateViewLayout(dragImageView, windowParams); //更新位置
        }
    }

    /**
     * 放下
     *
     * @param x 放下时X坐标
     * @param y 放下时Y坐标
     */
    private void onDrop(int x, int y) {
        if (!isMoving) {
            // During an animation the target chosen by OnMove is kept rather than re-read from the
            // finger position.
            dropPosition = pointToPosition(x, y);
        }
        DragAdapter adapter = (DragAdapter) getAdapter();
        // Undoes hideDropItem from the long click and redraws the grid.
        adapter.setShowDropItem(true); //显示放下的item
        adapter.notifyDataSetChanged(); //刷新界面
    }

    /**
     * item长按监听
     */
    public void setOnItemClickListener(final MotionEvent ev) {
        setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // Both positions are recorded before the position-0 check, so a refused long press
                // still changes dragPosition.
                startPosition = position;
                dragPosition = position;
                //第一个item不允许拖动
                if (startPosition < 1) {
                    return false;
                }
                //获取当前选中item
                ViewGroup viewGroup = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());

                TextView item_text =  viewGroup.findViewById(R.id.text_item);
                item_text.setSelected(true);
                item_text.setEnabled(false);

                itemHeight = viewGroup.getHeight();
                itemWidth = viewGroup.getWidth();
                itemTotalCount = getCount();

                // Rows are rounded up: 10 items in 4 columns gives 2 full rows with remainder 2,
                // so nRows becomes 3.
                nRows = itemTotalCount / nColumns;
                Remainder = itemTotalCount % nColumns;
                if (Remainder != 0) {
                    nRows = nRows + 1;
                }


                if (dragPosition == AdapterView.INVALID_POSITION) {
                    return false;
                }

                //获取可视item在控件的坐标
                win_view_x = windowX - viewGroup.getLeft();
                win_view_y = windowY - viewGroup.getTop();

                dragOffsetX = (int) (ev.getRawX() - x);
                dragOffsetY = (int) (ev.getRawY() - y);

                dragItemView = viewGroup;

                // Dropping the old cache first makes the snapshot reflect the item's current look,
                // including the selected text set above.
                viewGroup.destroyDrawingCache();
                viewGroup.setDrawingCacheEnabled(true);
                // createBitmap copies the cache, so the snapshot does not depend on the item's
                // drawing cache afterwards.
                Bitmap bm = Bitmap.createBitmap(viewGroup.getDrawingCache());
                //震动器
                mVibrator.vibrate(50);
                startDrag(bm, (int) ev.getRawX(), (int) ev.getRawY());
                //隐藏当前item
                hideDropItem();

                viewGroup.setVisibility(View.INVISIBLE);

                isMoving = false;
                // Keeps parents from stealing the gesture while the item is dragged.
                requestDisallowInterceptTouchEvent(true);

                return true;
            }
        });

    }

    /**
     * 拖动item快照
     *
     * @param bitmap 快照
     * @param x      快照x坐标
     * @param y      快照y坐标
     */
    public void startDrag(Bitmap bitmap, int x, int y) {
        // Removes any earlier snapshot so that at most one floating window exists.
        stopDrag();
        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowParams.x = x - win_view_x;
        windowParams.y = y - win_view_y;
        windowParams.width = (int) (dragScale * bitmap.getWidth()); //设置比例
        windowParams.height = (int) (dragScale * bitmap.getHeight());
        // With the not-focusable and not-touchable flags, touches pass through the snapshot to the
        // grid underneath.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN; //不获得焦点
        // A translucent format is needed for the 0.6 alpha set in onDrag to show.
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.windowAnimations = 0;


        ImageView iv = new ImageView(getContext()); //建立ImageView
        iv.setImageBitmap(bitmap);

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(iv, windowParams);
        dragImageView = iv;
    }

    /**
     * 从屏幕移除快照
     */
    private void stopDrag() {
        if (dragImageView != null) {
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2;
        // AT_MOST with this bound lets the grid report the full height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 隐藏放下的item
     */
    private void hideDropItem() {
        ((DragAdapter) getAdapter()).setShowDropItem(false);
    }


    public Animation getMoveAnimation(float toXValue, float toYValue) {
        // RELATIVE_TO_SELF makes 1.0 equal one item width or height, so OnMove passes offsets
        // measured in cells.
        TranslateAnimation mTranslateAnimation =
                new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, toXValue,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, toYValue);
        // fillAfter keeps each item at its shifted spot until the adapter exchange redraws the
        // grid.
        mTranslateAnimation.setFillAfter(true);
        mTranslateAnimation.setDuration(300);

        return mTranslateAnimation;
    }

    public void OnMove(int x, int y) {
        int mStartPosition = holdPosition;

        int dropPosition = pointToPosition(x, y);

        //数组越界

        if (dropPosition < 1 || dropPosition == AdapterView.INVALID_POSITION) {
            return;
        }

        if (dropPosition == dragPosition) {
            return;
        }

        this.dropPosition = dropPosition;


        // Slides are always measured from the cell where the drag began, not from an earlier hover
        // target.
        if (dragPosition != startPosition) {
            dragPosition = startPosition;
        }


        //计算需要移动的item数目
        int MoveCount = dropPosition - dragPosition == 0 ? 0 : dropPosition - dragPosition;


        //需要移动的item个数为0
        if (MoveCount == 0) {
            return;
        }

        //水平方向移动一格的相对距离
        float x_value = 1 + (float) mHorizontalSpacing / itemWidth;
        //竖直方向移动一格的相对距离
        float y_value = 1 + (float) mVerticalSpacing / itemHeight;
        Log.d("x_vlaue", "x_vlaue = " + x_value);


        int MoveNumberEachTime = Math.abs(MoveCount);


        if (dropPosition != dragPosition) {
            mStartPosition = dragPosition;
            ((ViewGroup) getChildAt(mStartPosition)).setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < MoveNumberEachTime; i++) {

            float toXDelta = 0;
            float toYDelta = 0;

            // Moving from 2 to 5 slides cells 3, 4 and 5; cells 3 and 5 move one cell left, and
            // cell 4, first in its row, moves three cells right and one row up onto the end of the
            // row above.
            if (MoveCount > 0) {                //向下拖动
                holdPosition = dragPosition + 1 + i;
                //当前移动过程中的position/4 不等于 初始dragPosition/4 , 说明跳行了
                if ((dragPosition / nColumns != holdPosition / nColumns) && holdPosition % 4 == 0) {
                    toXDelta = x_value * 3;
                    toYDelta = -y_value;

                } else {
                    toXDelta = -x_value;
                }
            } else {                             //向上拖动
                holdPosition = dragPosition - 1 - i;
                // Moving up, cells dropPosition to dragPosition-1 slide one cell right; a cell in
                // the last column instead moves three cells left and one row down onto the start
                // of the next row.
                if (dragPosition / nColumns != holdPosition / nColumns && (holdPosition + 1) % 4 == 0) {
                    toXDelta = -3 * x_value;
                    toYDelta = y_value;
                } else {
                    toXDelta = x_value;
                }
            }

            // The adapter position is passed straight to getChildAt as a child index, with no
            // first-visible offset.
            ViewGroup moveViewGroup = (ViewGroup) getChildAt(holdPosition);

            final Animation mTranslateAnimation = getMoveAnimation(toXDelta, toYDelta);

            moveViewGroup.startAnimation(mTranslateAnimation);
            if (holdPosition == this.dropPosition) {
                LastAnimationID = mTranslateAnimation.toString();
            }

            mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isMoving = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animation.toString().equalsIgnoreCase(LastAnimationID)) {
                        ((DragAdapter) getAdapter()).exchange(startPosition, DragGrid.this.dropPosition);
                        startPosition = DragGrid.this.dropPosition;
                        dragPosition = DragGrid.this.dropPosition;
                        isMoving = false;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }

}
