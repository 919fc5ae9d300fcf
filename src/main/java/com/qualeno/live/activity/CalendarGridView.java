/*
 * Grid for one calendar month, used by CalendarViewActivity; the constructor sets it up once to
 * fill its parent's width, wrap its height and lay the cells out in seven columns.
 */
package com.qualeno.live.activity;

import com.qualeno.live.R;

import android.content.Context;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.brirevio.reflect.DisplayUtils;


class CalendarGridView extends GridView {

	private Context mContext;

	public CalendarGridView(Context context) {
		super(context);

		this.mContext = context;

		setGirdView();
	}

	@SuppressWarnings("deprecation")
	private void setGirdView() {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(params);
		
		this.setNumColumns(7);
		this.setGravity(Gravity.CENTER_VERTICAL);
		// Vertical gaps come from DisplayUtils.dp2px(mContext, 1.0F), while horizontal gaps are a
		// raw 1 pixel.
		this.setVerticalSpacing(DisplayUtils.dp2px(mContext, 1.0F));
		this.setHorizontalSpacing(1);
		this.setBackgroundColor(getResources().getColor(R.color.transparent));
		this.setSelector(R.color.transparent);
	}
}
