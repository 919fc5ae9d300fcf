/*
 * Shows the wallet balance and opens a web page for recharge and withdrawal. On every onResume it
 * asks the presenter for the balance and for the web address; the answers come back through
 * initCoinBalance and onH5AssetSucc. Both recharge and withdraw rows open the same address with
 * the same title, and both do nothing until an address has arrived.
 */
package cn.brirevio.artist.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.model.account.H5AssetInfo;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import com.qualeno.main.activity.H5WebActivity;

public class CoinPurseActivity extends BaseParentActivity<UserContracts.ICoinPurseView, UserContracts.CoinPursePresenter> implements UserContracts.ICoinPurseView {

    @BindView(R.id.midle_title)
    TextView tvTitle;

    @BindView(R.id.tv_coin_purse)
    TextView tvCoinPurse; // 零钱包余额

    @BindView(R.id.rl_coin_purse)
    RelativeLayout rlCoinPurse; // 零钱包

    @BindView(R.id.rl_goto_recharge)
    RelativeLayout tvGotoRecharge;

    @BindView(R.id.rl_goto_withdraw)
    RelativeLayout tvGotoWithdraw;

    /**
     * Null until the first onH5AssetSucc; each resume replaces it with the latest response.
     */
    private H5AssetInfo mAssetInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_purse;
    }

    @Override
    public UserContracts.CoinPursePresenter createPresenter() {
        return new UserContracts.CoinPursePresenter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        tvTitle.setText("零钱包");
    }

    @Override
    protected void onResume() {
        // Requesting in onResume refreshes the balance and the address after the user comes back
        // from the detail list or the web page.
        super.onResume();
        mPresenter.getWalletValidBalance();
        reqH5Asset();
    }

    @Override
    public void initCoinBalance(Double balance) {
        // A null balance shows "$ --". Otherwise the Double is concatenated as written by
        // Double.toString, so 12.5 shows "$ 12.5" and 3.0 shows "$ 3.0".
        if (balance != null) {
            tvCoinPurse.setText("$ " + balance);
        } else {
            tvCoinPurse.setText("$ --");
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // The back button is looked up directly because it has no bound field.
        findViewById(R.id.iv_finish).setOnClickListener(v->{
            finish();
        });
        rlCoinPurse.setOnClickListener(v->{
            startActivity(new Intent(mActivity, WalletDetailListActivity.class));
        });
        tvGotoRecharge.setOnClickListener(v->{
            // Taps before the address has loaded are ignored.
            if (mAssetInfo == null) return;
            Intent toWebIntent = new Intent(mActivity, H5WebActivity.class);
            toWebIntent.putExtra("url", mAssetInfo.getUrl());
            toWebIntent.putExtra("title", "充值提现");
            startActivity(toWebIntent);
        });
        tvGotoWithdraw.setOnClickListener(v->{
            if (mAssetInfo == null) return;
            Intent toWebIntent = new Intent(mActivity, H5WebActivity.class);
            toWebIntent.putExtra("url", mAssetInfo.getUrl());
            toWebIntent.putExtra("title", "充值提现");
            startActivity(toWebIntent);
        });
    }

    /**
     * 充值提现H5地址success
     */
    @Override
    public void onH5AssetSucc(H5AssetInfo assetInfo) {
        mAssetInfo = assetInfo;
    }

    /**
     * 请求充值提现H5地址
     */
    private void reqH5Asset() {
        mPresenter.getH5Asset();
    }
}
