/*
 * Text view that shows an IExpand's full text, or its collapsed text capped at maxLine lines, and
 * switches between them when tapped. The expand control lives outside this view: an ExpandListener
 * is told whether to show it and what the current state is. Without a listener, the full text is
 * always shown.
 */
package com.qualeno.live.widget.expand;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import com.qualeno.helper.utils.text.span.TextSpanUtils;
import com.qualeno.live.callBack.ExpandListener;

public class ExpandTextView extends android.support.v7.widget.AppCompatTextView {

	private IExpand iExpand;

	private int maxLine                 = 4;

	private ExpandListener listener;

	private View.OnClickListener clickListener =view -> toggle();

	public ExpandTextView(Context context) {
		super(context);

		init();
	}

	public ExpandTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
		setOnClickListener(clickListener);
		setMovementMethod(LinkMovementMethod.getInstance());
	}


	public void toggle() {
		if (iExpand == null) return;
		iExpand.setExpand(!iExpand.isExpand());
		setExpandText();
		// The listener learns the new state so that its control can change with it.
		if (listener != null) listener.setExpandText(iExpand.isExpand());
	}

	/**
	 * 设置展示的文字
	 */
	protected void setExpandText() {
		 if (iExpand.isExpand()) {
			setHtml();
		} else {
			setHtmlWithoutP();
		}
	}

	public void bindExpand(IExpand expand) {
		iExpand = expand;
		int measureWidth = getMeasuredWidth();
		if (measureWidth <= 0) return;
		if (expand == null) return;
		float textLength = getPaint().measureText(expand.getHtmlWithoutP(), 0, expand.getHtmlWithoutP().length());
		int count= TextSpanUtils.count(expand.getHtml(),"\n");
		// The line estimate is rounded up. 1000 px of text in a 300 px view is 3.33, so 4 lines;
		// adding 1 newline gives 5, which is above the default 4.
		int allLines=(int)Math.ceil(textLength/(float)measureWidth)+count;

		// Collapsing needs a listener to show the control; without one the text stays full.
		if (allLines>maxLine && listener != null) {
			listener.setExpandVisible(VISIBLE);
			setExpandText();
			listener.setExpandText(iExpand.isExpand());
		} else {
			if (listener != null) {
				setHtml();
				listener.setExpandVisible(GONE);
			} else {
				setHtml();
			}
		}

	}

	protected void setHtml() {
		setText(iExpand.getHtml());
		setMaxLines(Integer.MAX_VALUE);
		setEllipsize(TextUtils.TruncateAt.valueOf("END"));
	}

	protected void setHtmlWithoutP() {
		setText(iExpand.getHtmlWithoutP());
		setMaxLines(maxLine);
		setEllipsize(TextUtils.TruncateAt.valueOf("END"));
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if(getMeasuredWidth()>0){
			// Re-runs the line check whenever measuring yields a width, so the result follows
			// width changes.
			bindExpand(iExpand);
		}
	}
	public void setExpandListener(ExpandListener listener){
		this.listener=listener;
	}

}
