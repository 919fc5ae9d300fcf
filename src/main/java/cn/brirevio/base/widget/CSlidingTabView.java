/*
 * Builds a row of equal-width text tabs from a name array and restyles them so one tab shows the
 * selected look. setData stores the labels and color resource ids, and rebuilds the children only
 * when the label count changes. addItems inflates one tab per name and wires its click.
 * setSelection walks every child and applies the selected or normal text color and background,
 * with the index held in currentSelect.
 */
package cn.brirevio.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brirevio.base.R;

public class CSlidingTabView extends LinearLayout {

	public CSlidingTabView(Context context) {
		super(context);
	}

	public CSlidingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private String[] names;
	/**
	 * Color and drawable resource ids; a value of zero or less leaves that property unchanged in
	 * setSelection.
	 */
	private int tc_n, tc_h, bg_h, bg_n;
	private LayoutInflater inflater;
	private int currentSelect;

	public void setData(String[] names, int tc_n, int tc_h) {
		this.names = names;
		this.tc_n = tc_n;
		this.tc_h = tc_h;
		// With the same count the existing tabs stay, so new names or colors reach the views only
		// at the next setSelection.
		if (names.length != getChildCount()) {
			removeAllViews();
			addItems();
		}
	}

	/**
	 * 设置点击事件背景
	 */
	public void setSelectBg(int hight, int normal) {
		// Only stored; the backgrounds appear at the next setSelection call.
		bg_h = hight;
		bg_n = normal;
	}

	private void addItems() {
		inflater = LayoutInflater.from(getContext());
		LayoutParams tp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Weight 1 with MATCH_PARENT splits the row evenly, e.g. four names give four equal
		// quarters.
		tp.weight = 1;
		tp.gravity = Gravity.CENTER;

		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		for (int i = 0; i < names.length; i++) {
			RelativeLayout ll = (RelativeLayout) inflater.inflate(
					R.layout.sliding_tab_indicator, null);
			TextView tv = (TextView) ll.findViewById(R.id.title);
			tv.setText(names[i]);
			tv.setLayoutParams(rlp);

			ll.setLayoutParams(tp);
			addView(ll);
			final int temp = i;
			ll.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping the selected tab does nothing; the listener hears the new index
					// before the tabs are restyled.
					if (currentSelect != temp) {
						if (null != onItemClickListener)
							onItemClickListener.onItemClick(temp);
						currentSelect = temp;
						setSelection(temp);
					}
				}
			});
		}
		setSelection(currentSelect);
	}

	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		public void onItemClick(int index);
	}

	public void setCurrentSelect(int currentSelect) {
		this.currentSelect = currentSelect;
		setSelection(currentSelect);
	}

	public void setSelection(int index) {
		// Returns when the stored selection, not the passed index, is at or past the child count,
		// e.g. before any tabs exist.
		if (currentSelect >= getChildCount()) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			RelativeLayout relat = (RelativeLayout) getChildAt(i);
			if (null == relat)
				continue;
			TextView textView = (TextView) relat.findViewById(R.id.title);
			if (null == textView)
				continue;

			if (i == index) {
				if (tc_h > 0)
					textView.setTextColor(getResources().getColor(tc_h));
				if (bg_h <= 0)
					continue;
				textView.setBackgroundResource(bg_h);
			} else {
				if (tc_n > 0)
					textView.setTextColor(getResources().getColor(tc_n));
				if (bg_n <= 0)
					continue;
				textView.setBackgroundResource(bg_n);
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {

		super.dispatchDraw(canvas);
	}

}
