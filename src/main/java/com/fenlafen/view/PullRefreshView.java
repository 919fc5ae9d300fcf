/*
 * Gives a ListView a pull-to-refresh header that starts hidden by a negative top margin, with the
 * header's slide driven by worker threads. onTouch sets the margin straight from the drag distance
 * and picks pulling or release-to-refresh. refreshingData and hideHeader each start a thread that
 * steps a local copy of the margin by SCROLL_SPEED every 10 ms and sends each value as a Message's
 * what field. The two Handlers, created with the view, apply each margin and change the status
 * when the final value arrives. updateHeaderView redraws the header only on a status change.
 */
package com.fenlafen.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlafen.news.R;
import com.fenlafen.utils.Util;

public class PullRefreshView extends LinearLayout implements View.OnTouchListener {

	
	private Context mContext;
	
	// 这是顶部Header的容器
	private View mHeader;	
	// 用于显示正在刷新的进度条
	private ProgressBar mProgressBar;
	// 用于显示下拉刷新的箭头
	private ImageView mArrow;
	// 用于显示刷新的文字描述信息
	private TextView mDescription;
	// 记录手指按下的Y坐标
	private float mYDown;	
	private int touchSlop;	
	private ListView mListView;
	private MarginLayoutParams mHeaderLayoutParams;
	// 是否有拉倒最顶部的权利，即滚动数据第一条的可见性以及距离头部的距离
	private boolean ableToPull;
	
	
	//------------------状态常量设定----------------------
	public int STATUS_FINISHED = 0;
	public int STATUS_PULLING = 1;
	public int STATUS_RELEASE_TO_REFRESH = 2;
	public int STATUS_REFRESHING = 3;
		
	// 滚动时每次移动的距离
	public int SCROLL_SPEED = -8;
	// 隐藏框的高度，转化为相应的像素值
	private int mHideHeaderHeight = -60;
	// 下拉刷新事件的监听器。
	private onRefreshListener mListener;
	/**
	 * Guards the one-time wiring in onLayout, which fetches the header params and the list after
	 * the first layout.
	 */
	private boolean loadOnce = false;
	
	/**
	 * 当前正在刷新的状态
	 */
	private int mCurrentStatus = STATUS_FINISHED;
	/**
	 * 上次正在刷新的状态
	 */
	private int mLastStatus = mCurrentStatus;
	
	/**
	 * 刷新过程中滚动
	 */
	private Handler handlerRefreshing = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what carries the new top margin in pixels; the value 0 marks the last step of the
			// refresh slide, where the header is fully shown.
			mHeaderLayoutParams.topMargin = msg.what;
			mHeader.setLayoutParams(mHeaderLayoutParams);
			if(msg.what == 0){
				mCurrentStatus = STATUS_REFRESHING;
				updateHeaderView();
			}
		}
	};
	
	/**
	 * 刷新结束之后隐藏header的滚动
	 */
	private Handler handlerHideHeader = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mHeaderLayoutParams.topMargin = msg.what;
			mHeader.setLayoutParams(mHeaderLayoutParams);
			// The last hide step always sends exactly mHideHeaderHeight, so only then does the
			// status become finished and mLastStatus catch up.
			if(msg.what==mHideHeaderHeight){
				mCurrentStatus = STATUS_FINISHED;
				updateHeaderView();
				mLastStatus = mCurrentStatus;
			}
		}
	};

	/**
	 * 构造函数，在其中初始化顶部Header。
	 * 
	 */
	public PullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);			
		this.mContext = context;
		setOrientation(VERTICAL);
		// Converts -60 dip to pixels; the header gets minus that value as its height and that
		// value as its top margin, so it starts fully hidden above the top edge.
		mHideHeaderHeight = Util.getPixelByDip(mContext, mHideHeaderHeight);
		mHeader = LayoutInflater.from(context).inflate(R.layout.pull_refresh_header, null, true);		
		mProgressBar = (ProgressBar) mHeader.findViewById(R.id.progress_bar);
		mArrow = (ImageView) mHeader.findViewById(R.id.arrow);
		mDescription = (TextView) mHeader.findViewById(R.id.description);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, -mHideHeaderHeight);
		layoutParams.topMargin = mHideHeaderHeight;			
		addView(mHeader, layoutParams);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);		
		if(!loadOnce){
			mHeaderLayoutParams = (MarginLayoutParams) mHeader.getLayoutParams();				
			// The list must be the second child, index 1, behind the header added in the
			// constructor.
			mListView = (ListView) getChildAt(1);// 这是第二个孩子,listView			
			mListView.setOnTouchListener(this);
			loadOnce = true;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = true;
		// 如果是正在刷新，则禁止掉listView的一些行为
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
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mYDown = event.getRawY();// 记录下触摸的位置
					break;
				case MotionEvent.ACTION_MOVE:
					float yMove = event.getRawY();
					// mYDown is not moved during the drag, so distance is the whole pull since the
					// finger went down or since the list reached its top; movement under
					// touchSlop, or upward, returns false and stays with the list.
					int distance = (int) (yMove - mYDown);
					// 当距离太小时，说明可能是手抖
					if (distance < touchSlop) {
						return false;
					}
					if (distance < 0) {						
						return false;
					}
					updateHeaderView();
					if (mHeaderLayoutParams.topMargin > 0) {
						// 改变状态
						mCurrentStatus = STATUS_RELEASE_TO_REFRESH;
					} else {
						mCurrentStatus = STATUS_PULLING;
					}
					// 设置mHead的位置
					mHeaderLayoutParams.topMargin = (int) (distance / 2 + mHideHeaderHeight);
					mHeader.setLayoutParams(mHeaderLayoutParams);
					break;
				// Up, cancel or any other action ends the drag; only pulling or release-to-refresh
				// starts a slide.
				default:
					if (mCurrentStatus == STATUS_RELEASE_TO_REFRESH) {
						// 释放刷新
						refreshingData();
					} else if (mCurrentStatus == STATUS_PULLING) {
						// 收起
						hideHeader();
					}
					break;
				}
				// During a pull the event is consumed and the list's press and focus are cleared;
				// otherwise false passes it on to the list.
				if (mCurrentStatus == STATUS_PULLING
						|| mCurrentStatus == STATUS_RELEASE_TO_REFRESH) {
					updateHeaderView();
					mLastStatus = mCurrentStatus;
					// 正在拉动过程中，将ListView的一些触摸操作禁止掉。
					mListView.setPressed(false);
					mListView.setFocusable(false);
					mListView.setFocusableInTouchMode(false);
					result = true;
				} else {
					result = false;
				}						
			}				
		}
		return result;
	}
	
	
	/**
	 * 根据当前 ListView 的滚动状态来设定 ableToPull 的值，每次都需要在 onTouch 中第一个执行，
	 * 这样可以判断出当前应该是滚动 ListView，还是应该进行下拉。
	 * 
	 * @param event
	 */
	private void setIsAbleToPull(MotionEvent event) {
		View firstChild = mListView.getChildAt(0);
		if (firstChild == null) {
			ableToPull = true;
		}else {
			int firstVisiblePos = mListView.getFirstVisiblePosition();
			if (firstVisiblePos == 0 && firstChild.getTop() == 0) {
				if (!ableToPull) {
					mYDown = event.getRawY();
				}
				ableToPull = true;
			}else {
				// 如果首个元素不是第一个元素，则让 ableToPull 为false
				// 也就是不让下拉，让listview自己滚动
				if(mHeaderLayoutParams.topMargin != mHideHeaderHeight){
					mHeaderLayoutParams.topMargin = mHideHeaderHeight;
					mHeader.setLayoutParams(mHeaderLayoutParams);
				}
				ableToPull = false;
			}
		}
	}
	
	
	/**
	 * 根据当前的状态来更新箭头、提示文字和进度条的显示和隐藏。
	 */
	private void updateHeaderView() {
		// Redraws only on a status change; finished clears the text and hides both the arrow and
		// the progress bar.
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
				mDescription.setText("");
				mArrow.clearAnimation();
				mArrow.setVisibility(View.GONE);
				mProgressBar.setVisibility(View.GONE);
			}
		}
	}
	
	
	/**
	 * 为掉落的箭头设定旋转角度并设置动画。当前的旋转角度也不是一蹴而就的，所以要为其设定动画。
	 * RotateAnimation类可以设定旋转动画，因为Animation没有旋转效果。
	 */
	private void rotateArrow(){
		// The pivot is the arrow's centre from its current size, and setFillAfter keeps it turned
		// after 200 ms until clearAnimation runs.
		float pivotX = mArrow.getWidth()/2f;
		float pivotY = mArrow.getHeight()/2f;
		//0表示初始角度，180表示倾斜180度
		float fromDegrees = 0f;
		float toDegrees = 180f;
		RotateAnimation animation = new RotateAnimation(
				fromDegrees, toDegrees, pivotX, pivotY);
		animation.setDuration(200);
		animation.setFillAfter(true);
		mArrow.startAnimation(animation);
	}

	

	/**
	 * 当所有的刷新逻辑完成后，记录调用一下，否则你的ListView将一直处于正在刷新状态。
	 */
	public void finishRefreshing() {
		// The status turns finished only when the hide slide reaches its end, so a call while the
		// header is hiding starts another hide thread.
		if (mCurrentStatus != STATUS_FINISHED) {
				hideHeader();
		}
	}
	
	/**
	 * 释放刷新滚动
	 */
	public void refreshingData(){
		// The worker thread reads the current margin once and then only sends values; the Handler
		// writes them on the thread it was created on.
		new Thread() {
			@Override
			public void run() {
				super.run();
				int margin = mHeaderLayoutParams.topMargin;
				while (true) {
					// Steps of -8 every 10 ms: from 30 it sends 22, 14, 6, then 0 instead of -2,
					// so the header stops exactly at 0.
					margin += SCROLL_SPEED;
					// 直到margin小于等于0的时候完全滚过去
					if (margin <= 0) {						
						Message msg = new Message();
						msg.what = 0;
						handlerRefreshing.sendMessage(msg);
						// The listener is called on this worker thread right after the final
						// message is queued, so it may run before the Handler marks the status
						// refreshing.
						if(mListener!=null){
							mListener.onRefresh();
						}
						break;
					}
					Message msg = new Message();
					msg.what = margin;
					handlerRefreshing.sendMessage(msg);
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
				}
			}
		}.start();
	}
	
	/**
	 * 直接hideheader滚动
	 */
	public void hideHeader() {
		new Thread() {
			@Override
			public void run() {
				super.run();
				int margin = mHeaderLayoutParams.topMargin;
				while (true) {
					margin += SCROLL_SPEED;
					// The last step is clamped to mHideHeaderHeight; from 0 with -120 this sends
					// -8, -16 and so on to -112, then -120, fifteen messages over about 140 ms.
					if (margin <= mHideHeaderHeight) {
						margin = mHideHeaderHeight;
						Message msg = new Message();
						msg.what = margin;
						handlerHideHeader.sendMessage(msg);
						break;
					}
					Message msg = new Message();
					msg.what = margin;
					handlerHideHeader.sendMessage(msg);
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
				}
			}
		}.start();
	}
	


	public interface onRefreshListener {
		public void onRefresh();
	}

	/**
	 * 设置下拉刷新的监听器。
	 * 
	 * @param listener
	 *            监听器。
	 */
	public void setOnRefreshListener(onRefreshListener listener) {
		// A single listener is kept; a later call replaces it, and with null no callback is made.
		mListener = listener;
	}


}
