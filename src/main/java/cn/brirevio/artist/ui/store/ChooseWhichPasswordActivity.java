/*
 * Offers three password actions and opens the matching screen for each. The login-password row
 * opens ReSetFundingPasswordActivity directly with pwdType "1". The fund-password row first asks
 * the presenter whether a fund password exists. The answer comes back through
 * isSetFundPwd(FundPasswordSatuesInfo), which posts a message to mHandler. The handler then opens
 * SetFundingPasswordActivity, or ReSetFundingPasswordActivity with pwdType "2". The retrieve row
 * opens RetrieveFundsPasswordActivity with no extras.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.FundPasswordSatuesInfo;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;

public class ChooseWhichPasswordActivity extends BaseParentActivity<UserContract.IPwdActionView, UserContract.PwdActionPresenter>
		implements View.OnClickListener, UserContract.IPwdActionView {

	@BindView (R.id.c_titlebar) CTitleBar cTitleBar;
	@BindView(R.id.ll_set_found_password) LinearLayout llSetFoundPassword;
	@BindView(R.id.ll_re_set_found_password) LinearLayout llReSetFoundPassword;
	@BindView(R.id.ll_set_login_pwd) LinearLayout llSetLoginPwd;
	/**
	 * Message codes understood by mHandler: 1002 leads to the set screen, and 1003 leads to the
	 * reset screen with pwdType "2".
	 */
	private final int START_SET_FUND_PWD = 1002;
	private final int START_RESET_FUND_PWD = 1003;

	@Override
	public int getLayoutId() {
		return R.layout.activity_choose_which_password;
	}

	@Override
	public void initDatas(Bundle savedInstanceState) {
	}

	@Override
	public void setListener() {
		cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
			@Override
			public void onTitleButtonClicked(int index) {
				// Only title-bar index 2 is handled here, and it closes this screen; other indices
				// are ignored.
				if (index == 2) {
					finish();
				}
			}
		});
		llSetLoginPwd.setOnClickListener(this);
		llSetFoundPassword.setOnClickListener(this);
		llReSetFoundPassword.setOnClickListener(this);
	}

	@Override
	public UserContract.PwdActionPresenter createPresenter() {
		return new UserContract.PwdActionPresenter();
	}

	@Override
	public void isSetFundPwd(FundPasswordSatuesInfo fundPasswordSatuesInfo) {
		if (fundPasswordSatuesInfo != null) {
			int isset = fundPasswordSatuesInfo.getIsSet();
			if (isset == 0) {
				mHandler.obtainMessage(START_SET_FUND_PWD).sendToTarget();
			}
			if (isset == 1) {
				mHandler.obtainMessage(START_RESET_FUND_PWD).sendToTarget();
			}
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.ll_set_login_pwd) {
			Intent intent = new Intent(this, ReSetFundingPasswordActivity.class);
			// Login and fund password changes share ReSetFundingPasswordActivity, and pwdType
			// tells them apart ("1" here, "2" from the handler).
			intent.putExtra("pwdType", "1");
			startActivity(intent);
		} else if (viewId == R.id.ll_set_found_password) {
			isSetFundPwd();
		} else if (viewId == R.id.ll_re_set_found_password) {
			//找回资金密码
			startActivity(new Intent(this, RetrieveFundsPasswordActivity.class));
		}
	}

	/**
	 * Sends the status request only; the screen to open is chosen later, when the reply reaches
	 * the one-argument isSetFundPwd overload.
	 */
	public void isSetFundPwd() {
		mPresenter.reqFundPwdIsSet(ApiParamsUtils.getStoreCommonParams());
	}

	/**
	 * Built during field initialisation, so the Handler binds to the looper of the thread that
	 * creates the activity, and startActivity runs from that thread's message queue.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent;
			switch (msg.what) {
				case START_SET_FUND_PWD:
					//设置资金密码
					startActivity(new Intent(ChooseWhichPasswordActivity.this, SetFundingPasswordActivity.class));
					break;

				case START_RESET_FUND_PWD:
					//修改资金密码
					intent = new Intent(ChooseWhichPasswordActivity.this, ReSetFundingPasswordActivity.class);
					intent.putExtra("pwdType", "2");
					startActivity(intent);
					break;

				default:
					break;
			}
		}
	};
}
