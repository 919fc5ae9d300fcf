/*
 * Wraps a ListView in a vertical LinearLayout topped by a header that starts hidden by a negative
 * top margin, and lets the user drag that header down when the list is scrolled to its top. The
 * first onLayout makes this view the list's touch listener. onTouch then grows the header's top
 * margin and moves the status between pulling and release-to-refresh. On release, refreshingData
 * or hideHeader starts a Scroller, and computeScroll writes each of its positions back into that
 * same margin. updateHeaderView redraws the arrow, text and progress bar only when mCurrentStatus
 * differs from mLastStatus, and callers end a refresh with finishRefreshing.
 */
package com.fenlafen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.fenlafen.news.R;

/**
 * 下拉刷新的ScrollView
 */
public class PullRefreshScrollView extends LinearLayout implements View.OnTouchListener{

	private View mHeaderView;
	private ListView mListView;
	private Scroller mScroller;
	/**
	 * 用于显示正在刷新的进度条
	 */
	private ProgressBar mProgressBar;

	/**
	 * 用于显示下拉刷新的箭头
	 */
	private ImageView mArrow;

	/**
	 * 用于显示刷新的文字描述信息
	 */
	private TextView mDescription;
	/**
	 * 隐藏框的高度，转化为相应的像素值
	 */
	private int mHideHeaderHeight = -60;
	private Context mContext;
	/**
	 * Layout params of the header, captured in the first onLayout; every drag, scroll and hide
	 * reads and writes topMargin on this one object, then pushes it back with setLayoutParams.
	 */
	private android.view.ViewGroup.MarginLayoutParams mHeaderLayoutParams;
	private onRefreshListener mListener;
	private int touchSlop;

	/**
	 * 是否有拉倒最顶部的权利，即滚动数据第一条的可见性以及距离头部的距离
	 */
	private boolean ableToPull;

	/**
	 * 按下时的y坐标
	 */
	private int mYDown;
	private Boolean loadOnce = false;
	
	/**
	 * Status codes for mCurrentStatus; while it is refreshing, touches on the list are consumed
	 * until finishRefreshing hides the header.
	 */
	public int STATUS_FINISHED = 0;
	public int STATUS_PULLING = 1;
	public int STATUS_RELEASE_TO_REFRESH = 2;
	public int STATUS_REFRESHING = 3;
	/**
	 * 当前正在刷新的状态
	 */
	private int mCurrentStatus = STATUS_FINISHED;
	/**
	 * 上次正在刷新的状态
	 */
	private int mLastStatus = mCurrentStatus;
	public PullRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * 一些变量的初始化
	 */
	private void init() {
		// Turns -60 dip into pixels; at density 2 this is -60*2+0.5 = -119.5, cast to -119, and
		// the value stays negative because the header is hidden by a negative margin.
		mHideHeaderHeight = getPixelByDip(mContext, mHideHeaderHeight);
		mScroller = new Scroller(mContext);
		mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.pull_refresh_header, null);
		mProgressBar = (ProgressBar) mHeaderView.findViewById(R.id.progress_bar);
		mArrow = (ImageView) mHeaderView.findViewById(R.id.arrow);
		mDescription = (TextView) mHeaderView.findViewById(R.id.description);
		touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();

		// The header is as tall as the hidden distance and its top margin is minus that height, so
		// it sits fully above the view's top edge until the margin grows.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, -mHideHeaderHeight);
		layoutParams.topMargin = mHideHeaderHeight;
		setOrientation(LinearLayout.VERTICAL);
		addView(mHeaderView, layoutParams);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Runs once; the list is the second child, index 1, after the header added in init, and it
		// must be a ListView or the cast fails.
		if(!loadOnce){
			//这是第二个child-----ListView
			mListView = (ListView) getChildAt(1);
			mListView.setOnTouchListener(this);
			mHeaderLayoutParams = (MarginLayoutParams) mHeaderView.getLayoutParams();
			loadOnce = true;
		}
		
	}
	/**
	 * 根据当前 ListView 的滚动状态来设定 ableToPull 的值，每次都需要在 onTouch 中第一个执行，
	 * 这样可以判断出当前应该是滚动 ListView，还是应该进行下拉。
	 * 
	 * @param event
	 */
	private void setIsAbleToPull(MotionEvent event) {
		// An empty list counts as scrolled to the top. When the list reaches its top during a
		// gesture, mYDown is reset to the current finger position so the pull is measured from
		// there.
		View firstChild = mListView.getChildAt(0);
		if (firstChild == null) {
			ableToPull = true;
		}else {
			int firstVisiblePos = mListView.getFirstVisiblePosition();
			if (firstVisiblePos == 0 && firstChild.getTop() == 0) {
				if (!ableToPull) {
					mYDown = (int) event.getRawY();
				}
				ableToPull = true;
			}else {
				// 如果首个元素不是第一个元素，则让 ableToPull 为false
				// 也就是不让下拉，让listview自己滚动
				ableToPull = false;
			}
		}
		
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = true;
		System.out.println("onTouch+++++++++"+mCurrentStatus);
		// 如果是正在刷新，则禁止掉listView的一些行为，再从listview
		// 中返回ture
		if(mCurrentStatus==STATUS_REFRESHING){
			mListView.setPressed(false);
			mListView.setFocusable(false);
			mListView.setFocusableInTouchMode(false);
		}else {
			// 判断当前是否可以下拉
			setIsAbleToPull(event);
			if(!ableToPull){
				result = false;
			}else {
				int yMove = (int) event.getRawY();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mYDown = yMove;
					break;
				case MotionEvent.ACTION_MOVE:
					// mYDown is moved to yMove after each step, so distance is the step since the
					// last move event; a step below touchSlop, including any upward step, returns
					// false and leaves the event to the list.
					int distance = yMove -mYDown;
					// 当距离太小时，说明可能是手抖
					if(distance<touchSlop){
						return false;
					}
					if(distance < 0){
						return false;
					}
					updateHeaderView();
					// The status comes from the margin before this step is added: once the
					// header's top has passed the view's top, a margin above 0, releasing will
					// refresh.
					if(mHeaderLayoutParams.topMargin > 0){
						mCurrentStatus = STATUS_RELEASE_TO_REFRESH;
					}else {
						mCurrentStatus = STATUS_PULLING;
					}
					System.out.println("+++++++++++++++++"+mHeaderLayoutParams.topMargin+"+++++++++"+mCurrentStatus);
					// Only 40% of the finger's motion moves the header; a 20 px step grows the
					// margin by 8.
					mHeaderLayoutParams.topMargin = (int) (mHeaderLayoutParams.topMargin+distance*0.4f);
					mHeaderView.setLayoutParams(mHeaderLayoutParams);
					mYDown = yMove;
					break;
				// Up, cancel or any other action ends the pull: refresh if the header was fully
				// shown, otherwise slide it back.
				default:
					System.out.println("+++++++++++++++++MotionEvent.ACTION_UP");
					if(mCurrentStatus == STATUS_RELEASE_TO_REFRESH){
						refreshingData();
					}else if(mCurrentStatus == STATUS_PULLING){
						hideHeader();
					}
					break;
				}
				// While pulling, the event is consumed and the list's press and focus are cleared
				// so no item is selected; in other states false lets the list handle it.
				if(mCurrentStatus == STATUS_PULLING || mCurrentStatus == STATUS_RELEASE_TO_REFRESH){
					updateHeaderView();
					mLastStatus = mCurrentStatus;
					mListView.setPressed(false);
					mListView.setFocusable(false);
					mListView.setFocusableInTouchMode(false);
					result = true;
				}else {
					result = false;
				}
			}
		}
		
		return result;
	}
	
	
	/**
	 * 利用scroller实现正在刷新的滚动效果
	 */
	public void refreshingData(){
		int topMargin = mHeaderLayoutParams.topMargin;
		int dy = 0 - topMargin;
		// Scrolls the margin from its current value to 0, leaving the header fully shown over 500
		// ms; computeScroll applies the positions on each redraw that invalidate triggers.
		mScroller.startScroll(0, topMargin, 0, dy, 500);
		invalidate();
		System.out.println("refreshingData++++++++++++"+dy);
		// The status is set before the listener is called, so touches are blocked while the
		// listener's refresh work runs.
		mCurrentStatus = STATUS_REFRESHING;
		updateHeaderView();
		if(mListener!=null){
			mListener.onRefresh();
		}
	}
	
	public void finishRefreshing(){
		if(mCurrentStatus!=STATUS_FINISHED){
			hideHeader();
		}
	}
	/**
	 * 利用scroller实现隐藏的滚动效果
	 */
	public void hideHeader(){
		int topMargin = mHeaderLayoutParams.topMargin;
		System.out.println("hideHeader+++++++++++++"+topMargin+"++++++++"+mHideHeaderHeight);
		int dy = mHideHeaderHeight;
		// The scroll target is topMargin plus mHideHeaderHeight, and computeScroll clamps every
		// position at mHideHeaderHeight, so from a margin of 0 the header slides to exactly its
		// hidden position in 350 ms.
		mScroller.startScroll(0, topMargin, 0, dy, 350);
		invalidate();
		mCurrentStatus = STATUS_FINISHED;
		updateHeaderView();
		mLastStatus = mCurrentStatus;
	}
	
	
	@Override
	public void computeScroll() {
		// computeScrollOffset is false once the Scroller is done, which ends the postInvalidate
		// loop.
		if(mScroller.computeScrollOffset()){
			int y = mScroller.getCurrY();
			y = Math.max(y, mHideHeaderHeight);
			mHeaderLayoutParams.topMargin = y;
			mHeaderView.setLayoutParams(mHeaderLayoutParams);
			postInvalidate();
		}
	}
	
	/**
	 * 根据当前的状态来更新箭头、提示文字和进度条的显示和隐藏。
	 */
	private void updateHeaderView() {
		// Only a status change redraws, so the arrow rotation starts once per entry into
		// release-to-refresh rather than on every move.
		if (mLastStatus != mCurrentStatus) {
			if (mCurrentStatus == STATUS_PULLING) {
				mDescription.setText("下拉刷新...");
				mArrow.setVisibility(View.VISIBLE);
				mProgressBar.setVisibility(View.GONE);
			} else if (mCurrentStatus == STATUS_RELEASE_TO_REFRESH) {
				mDescription.setText("释放刷新...");
				mArrow.setVisibility(View.VISIBLE);
				mProgressBar.setVisibility(View.GONE);
				rotateArrow();
			} else if (mCurrentStatus == STATUS_REFRESHING) {
				mDescription.setText("正在刷新...");
				mArrow.clearAnimation();
				mArrow.setVisibility(View.GONE);
				mProgressBar.setVisibility(View.VISIBLE);
			} else if(mCurrentStatus == STATUS_FINISHED){
				mDescription.setText("刷新完成...");
				mArrow.clearAnimation();
				mArrow.setVisibility(View.GONE);
				mProgressBar.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * 为掉落的箭头设定旋转角度并设置动画。当前的旋转角度也不是一蹴而就的，所以要为其设定动画。
	 * RotateAnimation类可以设定旋转动画，因为Animation没有旋转效果。
	 */
	private void rotateArrow(){
		float pivotX = mArrow.getWidth()/2f;
		float pivotY = mArrow.getHeight()/2f;
		//0表示初始角度，180表示倾斜180度
		float fromDegrees = 0f;
		float toDegrees = 180f;
		RotateAnimation animation = new RotateAnimation(
				fromDegrees, toDegrees, pivotX, pivotY);
		animation.setDuration(200);
		// setFillAfter keeps the arrow turned after the 200 ms animation; clearAnimation in the
		// refreshing and finished states resets it.
		animation.setFillAfter(true);
		mArrow.startAnimation(animation);
	}
	
	
	/**
	 * dip(dp) 转化为 px
	 * 
	 * @param content
	 * @param dip
	 * @return pixel value
	 */
	public static int getPixelByDip(Context content, int dip) {
		DisplayMetrics dm = content.getResources().getDisplayMetrics();
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel.
		return (int) (dip * dm.density + 0.5f);
	}
	
	
	/**
	 * 设置下拉刷新的监听器。
	 * 
	 * @param listener
	 *            监听器。
	 */
	public void setOnRefreshListener(onRefreshListener listener) {
		mListener = listener;
	}

	public interface onRefreshListener {
		public void onRefresh();
	}
}
