/*
 * Shows the details of one closed trade position. The data either arrives as a serialized "info"
 * extra or, failing that, is fetched from the presenter by the "ticket" extra. Both paths end in
 * reqDetailSucc, which stores the position, sets the titles and calls initDataToUI. That method
 * maps each field to its label and chooses the text, colour and icon from the values of sign, zero
 * and cmd.
 */
package cn.brirevio.artist.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.quote.PositionDetailInfo;
import cn.brirevio.artist.mvp.hq.TradeContract;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.pelviza.router.BindRouter;

import java.util.Map;

/**
 * The route's :ticket segment is read later as the "ticket" string extra when no "info" extra is
 * present.
 */
@BindRouter(urls = "wscn://qualeno.com/trade/historydetail/:ticket")
public class HistoryDetailActivity extends BaseParentActivity<TradeContract.IHistoryDetailView, TradeContract.HistoryDetailPresenter> implements TradeContract.IHistoryDetailView {
    @BindView(R.id.midle_title)
    TextView mTvTitle;
    @BindView(R.id.iv_finish)
    ImageView mFinish;
    @BindView(R.id.iv_trade_list_tag)
    ImageView mIvDireTag;
    @BindView(R.id.ll_history_detail)
    LinearLayout mLLHDetail;
    @BindView(R.id.tv_trade_coin)
    TextView mTvPro;

    @BindView(R.id.tv_trade_direction)
    TextView mTvTradeDire;
    @BindView(R.id.tv_trade_fund)
    TextView mTvTradeFund;
    @BindView(R.id.tv_proft_ld)
    TextView mTvProfit;
    @BindView(R.id.tv_open_ld)
    TextView mTvOpenPrice;
    @BindView(R.id.tv_close_ld)
    TextView mTvClosePrice;
    @BindView(R.id.tv_volumn)
    TextView mTvVolume;
    @BindView(R.id.tv_sl_value)
    TextView mTvSlPrice;
    @BindView(R.id.tv_tp_value)
    TextView mTvTpPrice;
    @BindView(R.id.tv_ps_value)
    TextView mTvFee;
    @BindView(R.id.tv_swap_value)
    TextView mTvHoldingCost;
    @BindView(R.id.tv_tiket_value)
    TextView mTvTicket;
    @BindView(R.id.tv_t1_value)
    TextView mTvOpenTime;
    @BindView(R.id.tv_t2_value)
    TextView mTvCloseTime;
    @BindView(R.id.tv_close_value)
    TextView mTvClose;

    @BindView(R.id.tv_gensui_username)
    TextView tv_username;
    @BindView(R.id.rl_gensui_username)
    RelativeLayout rl_gensui_username;

    @BindView(R.id.tv_gensui_fee)
    TextView tv_gensui_fee;
    @BindView(R.id.rl_gensui_fee)
    RelativeLayout rl_gensui_fee;

    /**
     * Set only by reqDetailSucc. Everything the screen renders is read from here.
     */
    PositionDetailInfo mDetailInfo;

    @Override
    public TradeContract.HistoryDetailPresenter createPresenter() {
        return new TradeContract.HistoryDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_detail;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        requestDetailInfo();
    }

    @Override
    public void setListener() {
        super.setListener();
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void requestDetailInfo() {
        PositionDetailInfo info = null;
        // A missing extra or one that fails to cast is swallowed, which leaves info null and leads
        // to the ticket lookup.
        try {
            info = (PositionDetailInfo) getIntent().getSerializableExtra("info");
        } catch (Exception e) {

        }

        // without a passed-in position, load it by ticket
        if (info == null) {
            String ticket = getIntent().getStringExtra("ticket");

            // Unlike the location screen, this request uses the login parameter set, and the
            // ticket may be null if the route supplied none.
            Map<String, Object> params= ApiParamsUtils.getLoginParams();
            params.put("ticket",ticket);
            mPresenter.reqDetailPosition(params);
        }  else {
            reqDetailSucc(info);
        }
    }

    private void initStatusBar() {
    }

    @Override
    public void reqDetailSucc(PositionDetailInfo info) {
        mDetailInfo = info;
        if (mDetailInfo != null) {
            // The title is formatted like "NAME(SYMBOL)" and goes both to the toolbar and the
            // product label.
            String title = mDetailInfo.symbol_cn + "(" + mDetailInfo.symbol + ")";
            mTvTitle.setText(title);
            mTvPro.setText(title);
            initDataToUI();
        }
    }

    private void initDataToUI() {
        if (mDetailInfo != null) {
            // is_copy == 1 shows the username row. The fee row is hidden in both branches.
            if (mDetailInfo.is_copy == 1) {
                rl_gensui_username.setVisibility(View.VISIBLE);
                rl_gensui_fee.setVisibility(View.GONE);
                tv_username.setText(mDetailInfo.username);
            } else {
                rl_gensui_username.setVisibility(View.GONE);
                rl_gensui_fee.setVisibility(View.GONE);
            }
            mTvTicket.setText(mDetailInfo.ticket + "");
            mTvOpenTime.setText(mDetailInfo.open_time);
            try {
                mTvCloseTime.setText(mDetailInfo.close_time + "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mTvOpenPrice.setText(mDetailInfo.open_price + "");
            mTvClosePrice.setText(mDetailInfo.close_price + "");

            mTvVolume.setText(mDetailInfo.volume + "");
            // A zero stop-loss or take-profit means none was set, so a fixed prompt is shown in
            // place of a number.
            if (mDetailInfo.sl == 0) {
                mTvSlPrice.setText("未设置");
            } else {
                mTvSlPrice.setText(mDetailInfo.sl + "");
            }

            if(mDetailInfo.tp == 0){
                mTvTpPrice.setText("未设置");
            }else {
                mTvTpPrice.setText(mDetailInfo.tp + "");
            }
            mTvFee.setText(mDetailInfo.commission + "");
            mTvTradeFund.setText(mDetailInfo.margin + "");
            // Positive profit is shown in red and negative in green. Exactly zero is shown as
            // "0.00" in the neutral colour, without formatting.
            if (mDetailInfo.profit > 0) {
                String formatProfit = NumberUtil.formatNum(mDetailInfo.profit);
                mTvProfit.setText(formatProfit);
                mTvProfit.setTextColor(getResources().getColor(R.color.red_color));
            } else if (mDetailInfo.profit < 0) {
                String formatProfit = NumberUtil.formatNum(mDetailInfo.profit);
                mTvProfit.setText(formatProfit);
                mTvProfit.setTextColor(getResources().getColor(R.color.green_color));
            } else {
                mTvProfit.setText("0.00");
                mTvProfit.setTextColor(getResources().getColor(R.color.equal_color));
            }
            // Non-negative swaps are printed raw, while negative ones go through
            // NumberUtil.formatNum.
            if (mDetailInfo.swaps >= 0) {
                mTvHoldingCost.setText(mDetailInfo.swaps + "");
            }  else if (mDetailInfo.swaps < 0){
                String formatSwaps = NumberUtil.formatNum(mDetailInfo.swaps);
                mTvHoldingCost.setText(formatSwaps);
            }
            // even cmd is a long position, odd cmd a short one
            if (mDetailInfo.cmd % 2 == 0) {
                mTvTradeDire.setText("多头");
                mIvDireTag.setBackgroundResource(R.drawable.trade_action_buy_rish);
            } else if (mDetailInfo.cmd % 2 == 1) {
                mTvTradeDire.setText("空头");
                mIvDireTag.setBackgroundResource(R.drawable.trade_action_buy_fall);
            }
            // This holds the close type's display name as sent by the server, not a code to
            // translate.
            mTvClose.setText(mDetailInfo.close_type_name);
        }
    }
}
