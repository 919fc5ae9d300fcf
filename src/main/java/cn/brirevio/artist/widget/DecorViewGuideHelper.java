/*
 * Shows a sequence of guide images over a screen by adding views to the FrameLayout that holds the
 * given root view. display puts a full-size cover image and a strip with one button into that
 * parent. The next button steps through coverIds. The know or sure button, or the next button on
 * its last step, removes both views and calls the ClickSureListenter. current, length and isShow
 * are shared between display and the click handlers.
 */
package cn.brirevio.artist.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;

public class DecorViewGuideHelper {
	
	private int[] coverIds;
	private Activity activity;
	private int current = 0;
	private int length = 0;
	private View rootView;
	private boolean isShow = false;
	/**
	 * Must be set before display. When true the button strip is centered; otherwise it sits at the
	 * bottom with a 70 dp margin.
	 */
	public boolean isTop = false;
	
	public DecorViewGuideHelper(Activity activity,int[] coverIds,int rootViewId){
		this.activity = activity;
		this.coverIds = coverIds;
		rootView = activity.getWindow().getDecorView().findViewById(rootViewId);
		this.length = coverIds.length;
	}
	
	public DecorViewGuideHelper(Activity activity,int[] coverIds,View rootView){
		this.activity = activity;
		this.coverIds = coverIds;
		this.rootView = rootView;
		this.length = coverIds.length;
	}
	
	private ClickSureListenter clickSureListenter;
	
	public interface ClickSureListenter{
		public void clickSure();
	}
	
	public void setClickSureListenter(ClickSureListenter clickSureListenter){
		this.clickSureListenter = clickSureListenter;
	}
	
	public int getKnowOrSureRes(){
		// A single image gets the know button, while two or more get the sure button.
		return coverIds != null && coverIds.length == 1 ? R.mipmap.iv_guide_know : R.mipmap.iv_guide_sure;
	}
	
	public void display(){
		
		ViewParent parent = rootView.getParent();
		//parent非FrameLayout时不显示
		if(!(parent instanceof FrameLayout)){
			isShow = false;
			return;
		}
		
		// current is not reset here, so after the sequence has ended a later call shows nothing.
		if(length > 0 && current < length){
			isShow = true;
			final FrameLayout parentLayout = (FrameLayout) parent;
			final LinearLayout guideLayout = new LinearLayout(activity);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			if(isTop){
				layoutParams.gravity = Gravity.CENTER;
			}else{
				layoutParams.bottomMargin = DisplayUtils.dip2px(activity, 70f);
				layoutParams.gravity = Gravity.BOTTOM;
			}
			
			guideLayout.setLayoutParams(layoutParams);
			guideLayout.setOrientation(LinearLayout.VERTICAL);
			guideLayout.setGravity(Gravity.BOTTOM);
			guideLayout.setBackgroundResource(R.color.transparent);
			final ImageView coverView = new ImageView(activity);
			coverView.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
			coverView.setBackgroundResource(coverIds[current]);
			coverView.setScaleType(ImageView.ScaleType.FIT_XY);
			final ImageView knowOrSureView = new ImageView(activity);
			knowOrSureView.setImageResource(getKnowOrSureRes());
			knowOrSureView.setContentDescription(activity.getString(getKnowOrSureRes() == R.mipmap.iv_guide_know ? R.string.trade_guide_know : R.string.trade_dialog_sure));
			final ImageView nextView = new ImageView(activity);
			nextView.setImageResource(R.mipmap.iv_guide_next);
			nextView.setContentDescription(activity.getString(R.string.trade_guide_next));
			// With three images and current 0, the next button is added; the know or sure button
			// is added only when display starts at the last index.
			if(length > 1){
				if(current < length - 1){
					guideLayout.addView(nextView);
				}else{
					guideLayout.addView(knowOrSureView);
				}
			}else{
				guideLayout.addView(knowOrSureView);
			}
			
			nextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					current++;
					if (current == length) {
						isShow = false;
						parentLayout.removeView(coverView);
						parentLayout.removeView(guideLayout);
						if(clickSureListenter != null){
							clickSureListenter.clickSure();
						}
					} else {
						// On reaching the last image, the next button takes the sure image. With
						// three images, clicks move current from 0 to 1, then to 2 with sure
						// shown, then to 3, which equals length and closes the guide.
						if (nextView != null && length >= 2 && current == length - 1) {
							nextView.setImageResource(R.mipmap.iv_guide_sure);
							nextView.setContentDescription(activity.getString(R.string.trade_dialog_sure));
						}
						coverView.setBackgroundResource(coverIds[current]);
					}
				}
			});
			
			knowOrSureView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					isShow = false;
					parentLayout.removeView(coverView);
					parentLayout.removeView(guideLayout);
					if(clickSureListenter != null){
						clickSureListenter.clickSure();
					}
				}
			});
			
			// The cover is added before the strip so that the strip is drawn above it.
			parentLayout.addView(coverView);
			parentLayout.addView(guideLayout);
			
		}else{
			//异常情况,不允许显示
			isShow = false;
		}
	}
	
	/**
	 * 是否在显示中
	 */
	public boolean isShowing(){
		return isShow;
	}
}
