/*
 * Sends user feedback by email to two addresses from a worker thread and reports the outcome on
 * the main thread through a Handler. clickSend reads both fields, rejects empty content, and
 * starts the thread. The thread posts what = 0 on success or 1 on any exception, and handleMessage
 * then shows a toast and, on success, clears both fields.
 */
package com.fenlafen.news;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlafen.utils.EmailUtil;
import com.fenlafen.utils.Util;
import com.umeng.analytics.MobclickAgent;

import javax.mail.MessagingException;

public class FeedbackActivity extends CustomActivity {
	/**
	 * Assigned in clickSend, which runs before any message can reach the handler.
	 */
	EditText contentEditText;
	EditText emailEditText;
	/**
	 * Created as a field while the activity is built on the main thread, so handleMessage runs
	 * there and may update the views.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case 0:
				Toast.makeText(FeedbackActivity.this, "提交成功，多谢您的支持", Toast.LENGTH_SHORT)
				     .show();
				  
				contentEditText.setText("");
				emailEditText.setText("");
				break;

			case 1:
				Toast.makeText(FeedbackActivity.this, "很抱歉，出现未知原因，意见未能提交成功", Toast.LENGTH_SHORT)
				.show();
				break;

			}
		}

	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		
		RelativeLayout topLayoutView = (RelativeLayout)findViewById(R.id.top_layout);
		// Touches on the top layout go to the listener that CustomActivity provides.
		topLayoutView.setOnTouchListener(this);

		if(Util.getIsNightMode(this)){
			TextView actionBarTextView = (TextView)findViewById(R.id.action_bar_text);
			actionBarTextView.setTextColor(getResources().getColor(R.color.white));
			
			RelativeLayout actionBar = (RelativeLayout)findViewById(R.id.action_bar);
			actionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
			
			
			topLayoutView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
			
			View dividerLine = (View)findViewById(R.id.divider_line);
			dividerLine.setBackgroundColor(getResources().getColor(R.color.divider_night_line));
		}
		
	}

    
    /**
     * The content field must not be empty; the email field is not checked and may be blank.
     */
    public void clickSend(View v){
		contentEditText = (EditText)findViewById(R.id.content);
		emailEditText = (EditText)findViewById(R.id.email);
	    
		final String content = contentEditText.getText().toString();
		final String email = emailEditText.getText().toString();
		
		if (content.length() == 0) {
			Toast.makeText(this, "内容不能为空噢", Toast.LENGTH_SHORT).show();
		} else {
			// The mail is sent on a separate thread because Android forbids network access on the
			// main thread.
			new Thread() {
				
				public void run() {
					Message msg = handler.obtainMessage();
					
					try {
						// The two sends run in order. If the first succeeds and the second throws,
						// the user still sees the failure toast.
						EmailUtil.sendEmail("feedback@mail.example", "Android用户反馈",
								content + "， 邮箱：" + email);
						EmailUtil.sendEmail("support@mail.example", "Android用户反馈",
								content + "， 邮箱：" + email);
						msg.what = 0;
						msg.sendToTarget();
					} catch (MessagingException e) {
						// Both catch branches post what = 1, so any exception, including a runtime
						// one, ends in the failure toast.
						msg.what = 1;
						msg.sendToTarget();
					} catch (Exception e) {
						msg.what = 1;
						msg.sendToTarget();
					}
				}
			}.start();

		}

	}
	
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    @Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	 @Override
	 public void finish() {
		 // Every finish, including back, gets the slide-out animation.
		 super.finish();
		 overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
		    
	 }
	 
	 @Override
	 public void clickFinish(View v) {
		 finish();
		    
	 }
}
