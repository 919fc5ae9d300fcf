/*
 * The full-screen A-share screen: it pairs AFullChartView and AFullInfoView through BaseAView and
 * wires the info header's buttons. Refresh reloads the current data, and close finishes the
 * hosting Activity.
 */
package com.zaltenia.marketlibrary.ui.national.full;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;
import com.zaltenia.marketlibrary.ui.national.AViewHelper;
import com.zaltenia.marketlibrary.ui.national.BaseAView;

public class AFullView extends
		BaseAView<AFullChartView, AFullInfoView> implements AViewHelper.AViewHelperListener {

	public AFullView(Context context) {
		super(context);
	}

	public AFullView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AFullView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
	}

	@Override
	protected void initViews(AttributeSet attrs) {
		// super.initViews must run first because it is what makes infoView available to the line
		// below.
		super.initViews(attrs);
		infoView.setOnFullInfoCallback(new BaseInfoView.FullInfoCallback() {
			@Override
			public void onRefresh() {
				// Reloads with the data field already held, so it repeats the last request rather
				// than starting a new one.
				loadData(data);
			}

			// The context is cast to Activity, so this view must be inflated with an Activity
			// context or closing throws ClassCastException.
			@Override
			public void onClose() {
				((Activity)getContext()).finish();
			}
		});
	}

	@Override
	protected AFullChartView getChartView() {
		return new AFullChartView(getContext());
	}
	
	@Override
	protected AFullInfoView getInfoView() {
		return new AFullInfoView(getContext());
	}
}
