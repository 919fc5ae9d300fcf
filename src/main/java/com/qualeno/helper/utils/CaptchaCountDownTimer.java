/*
 * Counts down in one-second ticks, showing "重新获取" followed by the whole seconds left on the given
 * TextView, then restores the "获取验证码" label and re-enables the view when time runs out.
 */
package com.qualeno.helper.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CaptchaCountDownTimer extends CountDownTimer {

	private TextView textView;

	public CaptchaCountDownTimer(TextView textView, long millisInFuture) {
		super(millisInFuture, 1000);
		this.textView = textView;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		try {
			// Integer division truncates, so 4500 ms remaining shows 4.
			textView.setText("重新获取" + millisUntilFinished / 1000);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public void onFinish() {
		try {
			textView.setText("获取验证码");
			textView.setEnabled(true);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}
}
