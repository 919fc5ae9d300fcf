/*
 * Shows the outcome of a withdraw or top-up request as a result screen with a title, an icon and
 * two tip lines. initDatas reads three int extras and picks the texts. payType 2 has its own
 * success and failure texts. payType 1 and every other payType each split on type 0 versus any
 * other type. status 0 or 1 then chooses success or failure. The OK button posts refresh events
 * only after a success and then closes; the back icon just closes.
 */
package cn.brirevio.artist.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.event.account.AccountRefreshDataEvent;
import cn.brirevio.artist.event.account.WithdrawEvent;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.baseui.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class SuccessWithdrawActivity extends BaseParentActivity {

    @BindView(R.id.tv_sumbit)
    TextView mTvOk;
    @BindView(R.id.midle_title)
    TextView mTvTitle;
    @BindView(R.id.iv_finish)
    ImageView mFinish;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_withdraw_tip)
    TextView tv_withdraw_tip;
    @BindView(R.id.tv_succ_tip)
    TextView tv_succ_tip;

    /**
     * Defaults to -1, so a missing extra matches neither status branch: the views keep their
     * layout content and the OK button posts nothing.
     */
    private int status = -1;
    private int type = 0;
    private int payType = 0;

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the screen makes no requests and only renders intent extras.
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        status = getIntent().getIntExtra("status", -1);
        type = getIntent().getIntExtra("type", 0);
        payType = getIntent().getIntExtra("payType", 0);
        // Example: UpdateBankCardActivity.walletWithdrawSucc sends status 0, type 0 and payType 1,
        // which ends in the payType 1, type 0, status 0 case below.
        if (payType == 2){
            if (status == 0) {
                tv_succ_tip.setVisibility(View.VISIBLE);
                mTvTitle.setText("充值");
                tv_withdraw_tip.setText("电汇提交成功");
                tv_succ_tip.setText("电汇通常需要三到五个工作日到账");
                icon.setImageResource(R.mipmap.ic_withdraw_submit_success);
            } else if (status == 1) {
                tv_withdraw_tip.setText("充值");
                // On failure the second tip is hidden, so only the title, the first tip and the
                // fail icon show.
                tv_succ_tip.setVisibility(View.GONE);
                mTvTitle.setText("充值失败");
                icon.setImageResource(R.mipmap.ic_withdraw_submit_fail);
            }
        }else if (payType == 1) {
            // Within payType 1, type 0 gives the withdraw texts and any other type gives the
            // top-up texts.
            if (type == 0) {
                if (status == 0) {
                    tv_succ_tip.setVisibility(View.VISIBLE);
                    mTvTitle.setText("提现成功");
                    tv_withdraw_tip.setText("零钱包提现成功");
                    tv_succ_tip.setText("我们会在2个工作日内处理完毕，请耐心等待。如有问题，欢迎联系客服，客户热线：400-000-0000");
                    icon.setImageResource(R.mipmap.ic_withdraw_submit_success);
                } else if (status == 1) {
                    tv_withdraw_tip.setText("提现失败");
                    tv_succ_tip.setVisibility(View.GONE);
                    mTvTitle.setText("提现失败");
                    icon.setImageResource(R.mipmap.ic_withdraw_submit_fail);
                }
            } else {
                if (status == 0) {
                    tv_succ_tip.setVisibility(View.VISIBLE);
                    mTvTitle.setText("充值成功");
                    tv_withdraw_tip.setText("恭喜您支付成功");
                    tv_succ_tip.setText("当天到账，请耐心等待。如有问题，欢迎联系客服，客户热线：400-000-0000");
                    icon.setImageResource(R.mipmap.ic_withdraw_submit_success);
                } else if (status == 1) {
                    tv_withdraw_tip.setText("充值失败");
                    tv_succ_tip.setVisibility(View.GONE);
                    mTvTitle.setText("充值失败");
                    icon.setImageResource(R.mipmap.ic_withdraw_submit_fail);
                }
            }
        } else {
            if (type == 0) {
                if (status == 0) {
                    tv_succ_tip.setVisibility(View.VISIBLE);
                    mTvTitle.setText("提现成功");
                    tv_withdraw_tip.setText("提现申请提交成功");
                    tv_succ_tip.setText("我们会在2个工作日内处理完毕，请耐心等待。如有问题，欢迎联系客服，客户热线：400-000-0000");
                    icon.setImageResource(R.mipmap.ic_withdraw_submit_success);
                } else if (status == 1) {
                    tv_withdraw_tip.setText("提现失败");
                    tv_succ_tip.setVisibility(View.GONE);
                    mTvTitle.setText("提现失败");
                    icon.setImageResource(R.mipmap.ic_withdraw_submit_fail);
                }
            } else {
                if (status == 0) {
                    tv_succ_tip.setVisibility(View.VISIBLE);
                    mTvTitle.setText("充值成功");
                    tv_withdraw_tip.setText("恭喜您支付成功");
                    tv_succ_tip.setText("到账时间约为10分钟，请耐心等待。如有问题，欢迎联系客服，客户热线：400-000-0000");
                    icon.setImageResource(R.mipmap.ic_withdraw_submit_success);
                } else if (status == 1) {
                    tv_withdraw_tip.setText("充值失败");
                    tv_succ_tip.setVisibility(View.GONE);
                    mTvTitle.setText("充值失败");
                    icon.setImageResource(R.mipmap.ic_withdraw_submit_fail);
                }
            }
        }
        // Puts the OK button in its selected state once the texts are chosen.
        mTvOk.setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_success_submit_withdraw;
    }

    @Override
    public void setListener() {
        super.setListener();
        mTvOk.setOnClickListener(v -> {
            // Only a success notifies other screens: AccountRefreshDataEvent(0) and
            // WithdrawEvent(0) are posted before finishing, and UpdateBankCardActivity.onEvent
            // finishes itself on a WithdrawEvent with action 0.
            if (status == 0) {
                EventBus.getDefault().post(new AccountRefreshDataEvent(0));
                EventBus.getDefault().post(new WithdrawEvent(0));
            }
            finish();
        });
        // The back icon closes without posting any events, even after a success.
        mFinish.setOnClickListener(v -> finish());
    }
}
