/*
 * Slides a view in or out inside a LinearLayout over 500 ms by animating a negative bottom margin,
 * then leaves the view visible or gone.
 */
package cn.brirevio.artist.widget;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ExpandAnimation extends Animation {

	/**
	 * 进行扩大与收拢动画的View
	 */
	private View mTargetView;

	/**
	 * 是否执行的是展开动画
	 */
	private boolean isExpandDown;

	/**
	 * 展开Item方式
	 * 
	 * @param view
	 *            进行动画的View
	 * @param isExpandDown
	 *            是否执行的是展开动画
	 */
	public ExpandAnimation(View view, boolean isExpandDown) {
		this.mTargetView = view;
		this.isExpandDown = isExpandDown;
		setDuration(500);
		setInterpolator(new AccelerateDecelerateInterpolator());
		setFillAfter(true);
		resetViewHeight(view);
	}

	private void resetViewHeight(View view) {
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		super.applyTransformation(interpolatedTime, transformation);

		final int originalHeight = mTargetView.getHeight();
		// The cast requires the view to sit in a LinearLayout; any other layout params throw
		// ClassCastException.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTargetView
				.getLayoutParams();
		// The margin runs from -height to 0 when expanding and from 0 to -height when collapsing.
		// For a 200 px view at interpolated time 0.25, it is -150 when expanding and -50 when
		// collapsing.
		if (isExpandDown) {
			layoutParams.bottomMargin = -originalHeight
					+ (int) (originalHeight * interpolatedTime);
		} else {
			layoutParams.bottomMargin = -(int) (originalHeight * interpolatedTime);
		}
		mTargetView.setLayoutParams(layoutParams);
		// The parent has to lay out again for the new margin to move the view.
		mTargetView.getParent().requestLayout();

		if (interpolatedTime >= 1) {
			if (isExpandDown) {
				mTargetView.clearAnimation();
				mTargetView.setVisibility(View.VISIBLE);
			} else {
				mTargetView.clearAnimation();
				mTargetView.setVisibility(View.GONE);
			}
		}
	}
}
