/*
 * Plain activity that only inflates the activity_my_test layout when created.
 */
package com.welmebex.up;

import android.app.Activity;
import android.os.Bundle;

public class MyTestActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_test);
	}

}
