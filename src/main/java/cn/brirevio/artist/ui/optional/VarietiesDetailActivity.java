/*
 * Shows the trading specifications of one instrument. On start it sends the code from the
 * launching intent to the presenter. The presenter's answer arrives in initVarietiesInfo, which
 * copies each field of the result into its own text view. The views are the @BindView fields,
 * which the binding class fills from the same ids, and the back arrow closes the screen.
 */
package cn.brirevio.artist.ui.optional;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.model.quote.DetailVariesInfo;
import cn.brirevio.artist.mvp.hq.TradeContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 品种详情
 */
public class VarietiesDetailActivity extends BaseParentActivity<TradeContract.IDetailVarietiesView, TradeContract.DetailVarietiesPresenter> implements TradeContract.IDetailVarietiesView {
    /**
     * Each id here must match the one used by the binding class, which throws at bind time if the
     * layout lacks it or holds a different view class.
     */
    @BindView(cn.brirevio.artist.trade.R.id.midle_title)
    TextView tvTitle;
    @BindView(cn.brirevio.artist.trade.R.id.iv_finish)
    ImageView ivBack;
    @BindView(cn.brirevio.artist.trade.R.id.tv_digits)
    TextView tv_digits;
    @BindView(cn.brirevio.artist.trade.R.id.tv_min_stops_level)
    TextView tv_min_stops_level;
    @BindView(cn.brirevio.artist.trade.R.id.tv_contract_size)
    TextView tv_contract_size;
    @BindView(cn.brirevio.artist.trade.R.id.tv_min_volumn)
    TextView tv_min_volumn;
    @BindView(cn.brirevio.artist.trade.R.id.tv_max_volumn)
    TextView tv_max_volumn;
    @BindView(cn.brirevio.artist.trade.R.id.tv_min_change_volumn)
    TextView tv_min_change_volumn;
    @BindView(cn.brirevio.artist.trade.R.id.tv_fee_per)
    TextView tv_fee_per;
    @BindView(cn.brirevio.artist.trade.R.id.tv_kc_moshi)
    TextView tv_kc_moshi;
    @BindView(cn.brirevio.artist.trade.R.id.tv_buy_fee)
    TextView tv_buy_fee;
    @BindView(cn.brirevio.artist.trade.R.id.tv_sell_fee)
    TextView tv_sell_fee;
    @BindView(R.id.tv_trade_time)
    TextView tv_trade_time;
    @BindView(R.id.tv_price_time)
    TextView tv_price_time;
    @Override
    public int getLayoutId() {
        return R.layout.activity_varieties_detail;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The request carries only the instrument code. If the intent has no "code" extra,
        // getStringExtra returns null and null is stored under that key, since HashMap accepts
        // null values.
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("code",getIntent().getStringExtra("code"));
        mPresenter.getDetailVarietieInfoNew(map);
    }

    @Override
    public TradeContract.DetailVarietiesPresenter createPresenter() {
        return new TradeContract.DetailVarietiesPresenter();
    }

    @Override
    public void initVarietiesInfo(DetailVariesInfo info) {
        // A null result leaves every view showing whatever the layout gave it.
        if(info != null){
            tv_trade_time.setText(info.info_trade_session);
            tv_price_time.setText(info.info_quote_session);
            // The title joins both symbols: for example, symbol_cn "A" and symbol "B" give "A(B)".
            tvTitle.setText(info.symbol_cn+"("+info.symbol+")");
            // An exception from either of these two setText calls is swallowed, leaving that view
            // unchanged while the later fields still fill in. The remaining calls have no such
            // guard, so an exception there skips every update after it.
            try{
                tv_digits.setText(info.digits);
            }catch (Exception e){}
            try{
                tv_contract_size.setText(info.contract_size);
            }catch (Exception e){}
            tv_min_stops_level.setText(info.stops_level);
            tv_min_volumn.setText(info.lot_min);
            tv_max_volumn.setText(info.lot_max);
            tv_min_change_volumn.setText(info.lot_step);
            tv_fee_per.setText(info.comm_base);
            tv_kc_moshi.setText(info.swap_type_name);
            tv_buy_fee.setText(info.swap_long);
            tv_sell_fee.setText(info.swap_short);
        }
    }

    @Override
    public void setListener(){
        // Runs the base class's listener setup first, then makes the back arrow finish this
        // activity.
        super.setListener();
        ivBack.setOnClickListener(v->finish());
    }
}
