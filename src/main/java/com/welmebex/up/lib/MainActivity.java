/*
 * Shows the activity_base form with mid and money fields and an order button. The activity is
 * itself the button's click listener, so a click only writes a log line. It also logs the Intent
 * returned by any activity it started.
 */
package com.welmebex.up.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmebex.up.R;
import com.welmebex.up.lib.pay.PayEasePay;

public class MainActivity extends Activity implements View.OnClickListener{
	private EditText mMid;
	private EditText mMoney;
    private Button mOrder;
    private PayEasePay easePay;
    private String md5Key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		
		mMid = (EditText) findViewById(R.id.et_main_mid);
		mMoney = (EditText) findViewById(R.id.et_main_money);
		mOrder = (Button) findViewById(R.id.btn_mian_order);
		// Passing this sends the order button's clicks to onClick below.
		mOrder.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Log.e("TAG", "---------------");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The returned Intent may be null when the started activity set no result data.
		Log.e("TAG", "data"+data);
	}
}
