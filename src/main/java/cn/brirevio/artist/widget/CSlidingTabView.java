/*
 * Builds a row of equal-width tabs from a string array, each inflated from a layout that holds a
 * title text view, and recolors them so that one tab is highlighted. setData creates the tabs. A
 * tap on an unselected tab notifies the listener and then highlights that tab, while setSelection
 * and setCurrentSelect highlight without notifying. The highlighted and normal colors and
 * backgrounds are resource ids kept in fields. setSelectBg should be called before setData so that
 * the first highlight after building already uses those backgrounds.
 */
package cn.brirevio.artist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;

public class CSlidingTabView extends LinearLayout {

	private int currentSelect;
	private OnItemClickListener onItemClickListener;
	private String[] names;
	/**
	 * Resource ids for the highlighted (_h) and normal (_n) text color and background. Zero leaves
	 * that property untouched, because setSelection only applies values above zero.
	 */
	private int tc_h;
	private int bg_h;

	private int tc_n;
	private int bg_n;

	public interface OnItemClickListener {
		public void onItemClick(int index);
	}

	public CSlidingTabView(Context context) {
		super(context);
	}

	public CSlidingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(String[] strA, int tc_n, int tc_h){
		names = strA;
		this.tc_n = tc_n;
		this.tc_h = tc_h;
		// Tabs are rebuilt only when the count changes; with the same count the existing tab views
		// and their titles stay as they were.
		if (names.length != getChildCount()) {
			removeAllViews();
			addItems();
		}
	}
	
	public void setSelectBg(int checkId,int normalId){
		bg_h = checkId;
		bg_n = normalId;
	}

	private LayoutInflater inflater;

	private void addItems() {
		inflater = LayoutInflater.from(getContext());
		// Every tab gets weight 1 with MATCH_PARENT, so the row width is split evenly between the
		// tabs.
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		ll.weight = 1;
		ll.gravity = Gravity.CENTER;

		RelativeLayout.LayoutParams tableParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		RelativeLayout tab = null;
		for (int i = 0; i < names.length; i++) {
			tab = (RelativeLayout)inflater.inflate(R.layout.sliding_tab_indicator, null);

			TextView tv = (TextView) tab.findViewById(R.id.title);
			tv.setText(names[i]);
			tv.setLayoutParams(tableParams);
			tab.setLayoutParams(ll);
			addView(tab);
			
			final int temp = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the already selected tab does nothing; otherwise the listener
					// receives the new index before currentSelect changes.
					if(currentSelect != temp){
						if(onItemClickListener != null){
							onItemClickListener.onItemClick(temp);
						}
						currentSelect = temp;
						setSelection(temp);
					}
				}
			});
		}
		// Applies the first highlight from currentSelect as it already stood, so a selection set
		// before a rebuild is kept.
		setSelection(currentSelect);
	}

	public void setOnItemClickListener(OnItemClickListener itemclicklistener){
		onItemClickListener = itemclicklistener;
	}

	public void setCurrentSelect(int index){
		currentSelect = index;
		setSelection(index);
	}
	
	public void setSelection(int index){
		if(currentSelect < getChildCount()){
			// update tabs
			for (int i = 0; i < getChildCount(); i++) {
				RelativeLayout tab = ((RelativeLayout)getChildAt(i));
				if(tab != null){
					TextView tv = (TextView) tab.findViewById(R.id.title);
					if(tv != null){
						if (i == index) {
							if(tc_h > 0) tv.setTextColor(getResources().getColor(tc_h));
							if(bg_h > 0) tv.setBackgroundResource(bg_h);
						} else {
							if(tc_n > 0) tv.setTextColor(getResources().getColor(tc_n));
							if(bg_n > 0) tv.setBackgroundResource(bg_n);
						}
					}
				}
			}
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}
}
