/*
 * Lets the user reorder list rows by dragging a row's handle. A touch down near the handle
 * snapshots the row into a bitmap, hides that row through NewsChannelOrderListViewAdapter and
 * floats the bitmap in its own WindowManager window. Each move repositions that window,
 * auto-scrolls in the top or bottom third, and exchanges the dragged item one position at a time
 * in the adapter while animating the displaced neighbour. Up or cancel removes the window, resets
 * the adapter, then calls ChangeDBListener.DBChanged, so setDBChangeListener must be called before
 * a drag ends.
 */
package com.fenlafen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenlafen.adapter.NewsChannelOrderListViewAdapter;
import com.fenlafen.news.R;

public class NewsChannelDragListView extends ListView {
    private static final int ANIMATION_DURATION = 200;
    private static final int step = 1;
    boolean isSameDragDirection = true;//文件拖动方向
    /**
     * The values mean: -1, no swap yet in this drag; 0, the last swap went to a higher position;
     * 1, it went to a lower one.
     */
    private int lastFlag = -1;//用于判断文件夹向上或向下或没动过
    private ChangeDBListener changeDBListener;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    private ImageView dragImageView;//被拖动的View

    private int dragPoint;//点下去时在view中的坐标值
    private int dragOffset;//view距离屏幕原点的坐标值
    private int dragPosition;//刚开始移动的位置
    private int startPosition;//刚开始移动的位置，临时变量
    private int lastPosition;//最后的移动位置
    private int upScrollBounce;//顶部滑屏的临界值
    private int downScrollBounce;//底部滑屏的临界值
    private int currentStep;//移动的距离
    /**
     * Position of the neighbour row animated on the last swap; stopDrag places the floating image
     * over it.
     */
    int holdPosition;//所在list中的位置

    private NewsChannelOrderListViewAdapter adapter;

    // 相邻列表项之间的垂直间距
    private int mItemVerticalSpacing = 0;

    public NewsChannelDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Off any row, pointToPosition gives INVALID_POSITION, so getChildAt below receives a
            // negative index and returns null, and the method returns false.
            startPosition = dragPosition = lastPosition = pointToPosition(x, y);//startPosition、dragPosition、lastPosition此时相等
            // Scroll bounds and row pitch are recomputed on every touch down, since list height
            // and rows may have changed.
            getSpacing();
            int viewPosition = dragPosition - getFirstVisiblePosition();
            ViewGroup dragger = (ViewGroup) getChildAt(viewPosition);
            if (null == dragger) {
                return false;
            }
            // Example for the two assignments below: list top at screen y 200, row top 300 and
            // touch 340 give dragPoint 40 and dragOffset 200, so startDrag puts the image at 340 -
            // 40 + 200 = 500, the row's screen top.
            adapter = (NewsChannelOrderListViewAdapter) getAdapter();
            //dragPoint意思是在列表项中的y坐标
            dragPoint = y - dragger.getTop();
            //dragOffset意思是偏移量
            dragOffset = (int) (event.getRawY() - y);

            View dragger_drag_img = dragger.findViewById(R.id.drag_img);
            // Only a touch left of the handle's right edge plus 10 px starts a drag; anywhere else
            // the gesture stays an ordinary list touch.
            if (dragger_drag_img != null && x < dragger_drag_img.getRight() + 10) {//判断是否大于起始拖动的x值
                dragger.destroyDrawingCache();//在拖动以前将其参数全部清空
                dragger.setDrawingCacheEnabled(true);//将数据全部保存在内存中
                dragger.setBackgroundColor(0xFFEAE8E8);//设置背景颜色，用于截图
                Bitmap bm = Bitmap.createBitmap(dragger.getDrawingCache(true));//创建图片

                // Hiding the row before the floating copy is shown keeps the item from appearing
                // twice.
                adapter.setInvisiblePosition(startPosition);//此处标记后  在adapter中的getView会将此item隐藏
                adapter.notifyDataSetChanged();//刷新presenter

                startDrag(bm, y);
            }
            // The down event is never intercepted, whether or not a drag began.
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drag steps run only while the floating image exists, and every event is still passed on
        // to ListView.
        if (dragImageView != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE://移动
                    int moveY = (int) event.getY();
                    onDrag(moveY);
                    itemMoveAnimation(moveY);
                    break;
                case MotionEvent.ACTION_UP://抬起
                case MotionEvent.ACTION_CANCEL:
                    stopDrag();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * 拖动对应view的实际位置变化
     *
     * @param y
     */
    public void onDrag(int y) {
        // drag_top is where the row's top would sit inside the list; moves that would lift it
        // above the list's top are ignored.
        int drag_top = y - dragPoint;
        if (drag_top >= 0) {
            // The image is fully opaque from the first move; startDrag shows it at 0.8.
            windowParams.alpha = 1.0f;//设置透明度
            windowParams.y = y - dragPoint + dragOffset;//移动view移动到该地方
            windowManager.updateViewLayout(dragImageView, windowParams);
            doScroller(y);//判读是否需要滑屏操作
        }
    }

    /**
     * 在不能完全显示时滑屏的操作判断
     *
     * @param y
     */
    public void doScroller(int y) {
        // With a 900 px list the bounds are 300 and 600. Then y 100 gives (300 - 100) / 10 + 1 =
        // 21, y 800 gives -(201) / 10 = -20, and any y between them gives 0.
        if (y < upScrollBounce) {//如果滑动位置到上部1/3
            currentStep = (upScrollBounce - y) / 10 + 1;
        } else if (y > downScrollBounce) {//如果滑动位置到下部2/3范围
            currentStep = -(y - downScrollBounce + 1) / 10;
        } else {
            currentStep = 0;
        }
        View view = getChildAt(dragPosition - getFirstVisiblePosition());
        if (view != null) {
            // Re-pinning the dragged row at its current top plus currentStep scrolls the list. A
            // positive step pulls content down to reveal earlier rows, a negative one reveals
            // later rows, and 0 leaves the list still.
            setSelectionFromTop(dragPosition, view.getTop() + currentStep);//滑屏方法
        }
    }

    /**
     * item移动动画
     * <pre>
     * 1.先判断当前手指所在位置的ItemId(tempPosition)，与上次移动过程中手指所在的ItemId(lastPosition)是否相同，
     * 如果不同，交换移动item的位置，再开始动画逻辑。
     * 2.对移动时的上移或下移逻辑进行判断，需要两个标识，一个为isSameDragDirection：与拖动方向是否相同或相反。
     * 另一个为flag：0上移，1下移。
     * 3.为了保证拖拽动画的平滑，在每次上移或下移动画过程中再不停的获取上次的方向标识flag，增加每次移动动画的判断。
     * </pre>
     *
     * @param y
     */
    private void itemMoveAnimation(int y) {
        if (dragImageView != null) {
            // x is fixed at 0, so only the finger's height selects the row.
            int tempPosition = pointToPosition(0, y);
            if (tempPosition != AdapterView.INVALID_POSITION) {//如果获取的ItemId的手指所能移动的范围
                if (tempPosition != lastPosition) {//与之前获取的相同则为false
                    // Handles at most one row per move event: a jump from row 2 to row 5 is
                    // handled as 2 to 3 here, and later moves continue from 3.
                    tempPosition = tempPosition > lastPosition ? lastPosition + 1 : lastPosition - 1;
                    dragPosition = tempPosition;

                    // Nothing in this method calls notifyDataSetChanged; the visible shift comes
                    // from the neighbour animation below.
                    if (lastPosition != dragPosition) {//获取锁移动过的位置与之前不相同证明有移动交换item的情形
                        // ListView中的item.getId返回的不是准确的position位置
                        adapter.exchangeItem(lastPosition, dragPosition);//交换移动到位置与所在位置的item
                    }

                    ViewGroup moveView = null;

                    //定义了移动的边界值，以向上移动为例，其它同理。
                    //如果滑动前位置<=滑动后位置，即向下滑动的情况，则滑动的偏移量为-mItemVerticalSpacing
                    Animation animation = null;
                    int moveXValue = 0;
                    int moveYValue = 0;
                    // Branch for a step to a higher position. Switching here from the other
                    // direction flips isSameDragDirection, which decides holdPosition and which
                    // kind of animation is used below.
                    if (tempPosition - lastPosition > 0) {
                        //向上移动
                        if (lastFlag == -1) {
                            lastFlag = 0;
                            isSameDragDirection = true;
                        }
                        if (lastFlag == 1) {//如果是向下移动，则将动画改为反向
                            lastFlag = 0;
                            isSameDragDirection = !isSameDragDirection;
                        }
                        if (isSameDragDirection) {
                            holdPosition = lastPosition + 1;
                        } else {
                            if (startPosition < tempPosition) {
                                holdPosition = lastPosition + 1;
                                // Both arms of this conditional yield true, so once the item is
                                // beyond its starting row the direction counts as same again.
                                isSameDragDirection = !isSameDragDirection ? !isSameDragDirection : true;
                            } else {
                                holdPosition = lastPosition;
                            }
                        }
                        moveXValue = 0;
                        // The neighbour shifts one row pitch toward the dragged item's old slot;
                        // with a 120 px pitch it moves 120 px up.
                        moveYValue = 0 - mItemVerticalSpacing;
                        lastPosition += 1;
                    } else {

                        //向下移动
                        if (lastFlag == -1) {
                            lastFlag = 1;
                            isSameDragDirection = true;
                        }
                        if (lastFlag == 0) {
                            lastFlag = 1;
                            isSameDragDirection = !isSameDragDirection;
                        }
                        // Mirror of the branch above for a step to a lower position; here the
                        // neighbour moves one pitch down.
                        if (isSameDragDirection) {
                            holdPosition = lastPosition - 1;
                        } else {
                            if (startPosition > tempPosition) {
                                holdPosition = lastPosition - 1;
                                isSameDragDirection = !isSameDragDirection ? !isSameDragDirection : true;
                            } else {
                                holdPosition = lastPosition;
                            }
                        }
                        moveXValue = 0;
                        moveYValue = mItemVerticalSpacing;
                        lastPosition -= 1;
                    }

                    // moveView is null when holdPosition is off screen, and the animation is then
                    // skipped.
                    moveView = (ViewGroup) getChildAt(holdPosition - getFirstVisiblePosition());
                    // A same-direction step slides the neighbour away from its place. After a
                    // reversal the neighbour starts at the opposite offset and returns to its own
                    // place, undoing an earlier shift.
                    if (isSameDragDirection) {
                        animation = getFromSelfAnimation(moveXValue, moveYValue);
                    } else {
                        animation = getToSelfAnimation(moveXValue, -moveYValue);
                    }

                    if (moveView != null) {
                        moveView.startAnimation(animation);
                    }
                }
            }
        }
    }

    /**
     * Both helpers build a 200 ms translation that is kept after it ends; the second
     * setInterpolator call replaces the first, so the accelerate curve applies.
     */
    public Animation getFromSelfAnimation(int x, int y) {
        TranslateAnimation go = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, x,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, y);
        go.setInterpolator(new AccelerateDecelerateInterpolator());
        go.setFillAfter(true);
        go.setDuration(ANIMATION_DURATION);
        go.setInterpolator(new AccelerateInterpolator());
        return go;
    }

    public Animation getToSelfAnimation(int x, int y) {
        TranslateAnimation go = new TranslateAnimation(
                Animation.ABSOLUTE, x, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, y, Animation.RELATIVE_TO_SELF, 0.0f);
        go.setInterpolator(new AccelerateDecelerateInterpolator());
        go.setFillAfter(true);
        go.setDuration(ANIMATION_DURATION);
        go.setInterpolator(new AccelerateInterpolator());
        return go;
    }

    /**
     * 停止拖动，得到排序后的ArrayList集合，将其存入数据库中
     */
    public void stopDrag() {
        ViewGroup view;
        // The image settles over the hold row's top, one child earlier after a reversal. With no
        // swap it uses child index startPosition, and without a matching child it falls back to
        // the list's top.
        if (lastFlag != -1) {//如果上或下移动过
            if (isSameDragDirection) {//方向相同,holdPosition 上次的position
                view = (ViewGroup) getChildAt(holdPosition - getFirstVisiblePosition());
            } else {//方向是相反的
                view = (ViewGroup) getChildAt(holdPosition - getFirstVisiblePosition() - 1);
            }
        } else {
            view = (ViewGroup) getChildAt(startPosition);
        }
        if (view != null) {
            windowParams.y = view.getTop() + dragOffset;
        } else {
            windowParams.y = dragOffset;
        }
        windowManager.updateViewLayout(dragImageView, windowParams);
        windowManager.removeView(dragImageView);
        dragImageView = null;
        isSameDragDirection = true;
        //例如是1，第二次是0，那么开启动画后,1与0又变回1
        lastFlag = -1;
        // The listener runs only after the adapter has been reset and told to redraw every row.
        adapter.initList();//重新装配presenter list
        adapter.setInvisiblePosition(-1);//此处标记后  在adapter中的getView会将此item显示
        adapter.notifyDataSetChanged();//刷新presenter

        changeDBListener.DBChanged();//将改变存入数据库
    }

    /**
     * 计算间距
     */
    private void getSpacing() {
        // The top and bottom thirds of the list height are doScroller's auto-scroll zones.
        upScrollBounce = getHeight() / 3;//上部为1/3
        downScrollBounce = getHeight() * 2 / 3;//下部为2/3

        int[] tempLocation0 = new int[2];
        int[] tempLocation1 = new int[2];
        ViewGroup itemView0 = (ViewGroup) getChildAt((0));
        ViewGroup itemView1 = (ViewGroup) getChildAt((1));
        if (null != itemView0 && null != itemView1) {
            itemView0.getLocationOnScreen(tempLocation0);
            itemView1.getLocationOnScreen(tempLocation1);
            // Screen distance between the first two visible rows, which is one row pitch; with
            // fewer than two rows the previous value, 0 at first, is kept.
            mItemVerticalSpacing = Math.abs(tempLocation1[1] - tempLocation0[1]);
        }
    }

    /**
     * 绘制拖动子
     *
     * @param bm
     * @param y
     */
    private void startDrag(Bitmap bm, int y) {
        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP;
        windowParams.x = 0;
        windowParams.y = y - dragPoint + dragOffset;

        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window is neither focusable nor touchable, so touches keep reaching the list below
        // while the image follows the finger.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowParams.windowAnimations = 0;
        windowParams.alpha = 0.8f;//透明度
        windowParams.format = PixelFormat.TRANSLUCENT;

        ImageView iv = new ImageView(getContext());
        iv.setImageBitmap(bm);
        windowManager.addView(iv, windowParams);
        dragImageView = iv;
    }

    public void setDBChangeListener(ChangeDBListener changeDBListener) {
        this.changeDBListener = changeDBListener;
    }


    public interface ChangeDBListener {
        void DBChanged();
    }
}
