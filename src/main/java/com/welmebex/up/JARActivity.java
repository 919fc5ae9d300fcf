/*
 * Shows a form with mid, money and mark text fields and an order button, on top of the PayEasePay
 * base class, and takes its handler from PayEasePay. Its override of doStartUnionPayPlugin hands a
 * transaction number (tn) and mode straight to the UnionPay plugin.
 */
package com.welmebex.up;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmebex.up.lib.pay.PayEasePay;
import com.welmebex.up.lib.utils.KeyUtils;
import com.unionpay.UPPayAssistEx;

public class JARActivity extends PayEasePay {
	private Handler mHandler = null;
	private Context mContext;
	
	private EditText mMid;
	private EditText mMoney;
	private EditText mMark;
    private Button mOrder;
    private int mGoodsIdx = 0;
	
    private ProgressDialog mLoadingDialog = null;
	public JARActivity() {
		super();
	}
	
	public JARActivity(Context context, Handler handler, String orderVlues, String md5Key){
		super(context, handler, orderVlues, md5Key);
	}

     
    /**
     * 银联支付插件启动
     * @param activity  Activity类对象
     * @param orderInfo 交易流水号(tn)
     * @param mode      模式
     */
    @Override
    public void doStartUnionPayPlugin(Activity activity, String orderInfo, String mode) {
    	Log.e("TAG", "tn"+orderInfo);
    	// Only the activity, tn and mode come from the caller; the second and third startPay
    	// arguments are always null here.
    	UPPayAssistEx.startPay(activity, null, null, orderInfo, mode);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	mContext = JARActivity.this;
    	// The handler comes from PayEasePay's static accessor because Android creates this
    	// activity through the no-argument constructor, which receives no handler.
    	mHandler = PayEasePay.getHandler();
    	
    	setContentView(R.layout.activity_base);
    	
    	mOrder = (Button) findViewById(R.id.btn_mian_order);
        mOrder.setTag(Integer.valueOf(0));
        mOrder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The listener reads mMid, mMoney and mMark only when clicked. By then the
				// findViewById calls below have run, so registering it first is fine.
				String mid = mMid.getText().toString();
				// KeyUtils derives the order id from the mid text.
				String orderid = KeyUtils.createOrderID(mid);
				String money = mMoney.getText().toString();
				String mark = mMark.getText().toString();
				 
			}
			
		});
        
        mMid = (EditText) findViewById(R.id.et_main_mid);
        mMoney = (EditText) findViewById(R.id.et_main_money);
        mMark = (EditText) findViewById(R.id.et_main_mark);
    }
}
