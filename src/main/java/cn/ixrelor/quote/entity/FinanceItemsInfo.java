/*
 * Holds one row's forecast and actual values as raw strings. It gives display text that falls back
 * to "--" when a value is empty. It also gives float forms parsed after "%" and "K" are stripped.
 */
package cn.ixrelor.quote.entity;

import android.text.TextUtils;

import cn.ixrelor.quote.util.KNumberUtil;

public class FinanceItemsInfo {
	public long observation_date;
	public String forecast;
	public String actual;
	public float getFloatForecast() {
		try {
			if (!TextUtils.isEmpty(forecast)) {
				// For example, "3.5%" becomes 3.5f before floateDecimal(…, 2); text that fails to
				// parse is caught and yields 0f, the same as empty.
				return KNumberUtil.floateDecimal(Float.parseFloat(forecast.replace("%", "").replace("K", "")), 2);
			}
		} catch (Exception e) {}
		return 0f;
	}
	public float getFloatPrevious() {
		return 0f;
	}
	public float getFloatActual() {
		try {
			if (!TextUtils.isEmpty(actual)) {
				return KNumberUtil.floateDecimal(Float.parseFloat(actual.replace("%", "").replace("K", "")), 2);
			}
		} catch (Exception e) {}
		return 0f;
	}
	public String getForecast() {
		if (TextUtils.isEmpty(forecast)) {
			return "--";
		}
		return forecast;
	}
	public String getActual() {
		if (TextUtils.isEmpty(actual)) {
			return "--";
		}
		return actual;
	}
}
