/*
 * Menu bar of equal-width items, each with an icon and a label, with a thin line drawn along its
 * top. setData stores labels, icon ids, color ids and the line color, rebuilding children only
 * when the item count changes. Clicks and setCurrentSelect update recentSelect and call
 * setSelection, which starts the selected item's background animation, reloads the other icons and
 * recolors the labels. showOrHideRedIcon toggles a flag view on one item.
 */
package cn.brirevio.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brirevio.base.R;

public class MenuBarView extends LinearLayout {
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MenuBarView(Context context) {
		super(context);
	}

	public MenuBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private String[] names;
	private int[] icons;
	private int tc_n, tc_h;
	private LayoutInflater inflater;
	private int recentSelect;

	public void setData(String[] names, int[] icons, int tc_n, int tc_h, int lineColor) {
		this.names = names;
		// icons needs at least as many entries as names, since addItems reads it at each name's
		// position.
		this.icons = icons;
		this.tc_n = tc_n;
		this.tc_h = tc_h;
		
		mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(lineColor);
        // Line color and width are set on every call, even when the children are kept.
        mPaint.setStrokeWidth(0.4f);
		
		if (names.length != getChildCount()) {
			removeAllViews();
			addItems();
		}
	}

	private void addItems() {
		inflater = LayoutInflater.from(getContext());
		LayoutParams tp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		tp.weight = 1;
		tp.gravity = Gravity.CENTER;
		for (int i = 0; i < names.length; i++) {
			RelativeLayout ll = (RelativeLayout) inflater.inflate(
					R.layout.tab_new_indicator, null);
			ImageView imgView = (ImageView) ll.findViewById(R.id.img);
			// The icon goes in as a background so setSelection can start it as an
			// AnimationDrawable.
			imgView.setBackgroundResource(icons[i]);

			TextView tv = (TextView) ll.findViewById(R.id.title);
			tv.setText(names[i]);

			ll.setLayoutParams(tp);
			addView(ll);
			final int temp = i;
			ll.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reselecting the current item does nothing; the listener hears the index
					// before restyling.
					if (recentSelect != temp) {
						if (null != onItemClickListener)
							onItemClickListener.onItemClick(temp);
						recentSelect = temp;
						setSelection(temp);
					}
				}
			});
		}
		setSelection(recentSelect);
	}

	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		public void onItemClick(int index);
	}

	public void setCurrentSelect(int currentSelect) {
		this.recentSelect = currentSelect;
		setSelection(currentSelect);
	}

	public void setSelection(int index) {
		if (recentSelect >= getChildCount()) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			RelativeLayout relat = (RelativeLayout) getChildAt(i);
			if (null == relat)
				continue;

			ImageView iv = (ImageView) relat.findViewById(R.id.img);
			try {
				// A background that is not an AnimationDrawable throws a cast error here, which is
				// ignored so the label still recolors.
				if (index == i)
					((AnimationDrawable) iv.getBackground()).start();
				else {

					// A newly loaded drawable replaces the one whose animation was started.
					iv.setBackground(null);
					iv.setBackgroundResource(icons[i]);
				}
			} catch (Exception e) {
			}
			TextView tv = (TextView) relat.findViewById(R.id.title);
			if (null == tv)
				continue;

			if (i == index) {
				if (tc_h > 0)
					tv.setTextColor(getResources().getColor(tc_h));
			} else {
				if (tc_n > 0)
					tv.setTextColor(getResources().getColor(tc_n));
			}
		}
	}

	/**
	 * 设置红点
	 * @param isShow 是否显示
	 * @param index 第几个菜单需要显示红点
	 */
	public void showOrHideRedIcon(boolean isShow, int index) {
		// index must name an existing child; this guard checks recentSelect, not index.
		if (recentSelect >= getChildCount()) {
			return;
		}
		RelativeLayout relat = (RelativeLayout) getChildAt(index);
		ImageView iv = (ImageView) relat.findViewById(R.id.notice_flag);
		if (null != iv) {
			iv.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children, so the line at y = 1 runs over them across the width.
		canvas.drawLine(0, 1, getRight(), 1, mPaint);
    }

}
