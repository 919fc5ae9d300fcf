/*
 * Stand-in for the UnionPay plugin's pay screen: it shows nothing and answers at once with the
 * stand-in's answer ("cancel" unless a test set another).
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", UPPayAssistEx.getAnswer()));
        finish();
    }
}
