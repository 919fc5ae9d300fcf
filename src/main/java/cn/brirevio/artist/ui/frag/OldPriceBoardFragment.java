/*
 * Shows one symbol's price board: the latest price, the change and percent change against
 * yesterday's close, and open, close, high and low. initDatas registers for pushed quotes, reads
 * the symbol from the arguments and asks the presenter for a ClosePriceModel. onPriceInfo fills
 * the board and keeps that model. Each pushed quote then goes through onReceiveQuote to
 * updateCurPrice. That method does nothing until the model exists; after that it widens high or
 * low, recomputes the change and colours the last digit of the price by tick direction. onDetach
 * unregisters the observer.
 */
package cn.brirevio.artist.ui.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.reflect.NumberFormatter;
import cn.brirevio.artist.R;
import cn.brirevio.artist.listener.OnReceiveQuoteListener;
import cn.brirevio.artist.listener.ReceiveQuoteManger;
import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.artist.model.hq.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.utils.Utils;
import cn.brirevio.base.baseui.BaseFrag;

/**
 * Description 行情信息
 */
public class OldPriceBoardFragment extends BaseFrag<HQContract.PriceBoardPresenter> implements OnReceiveQuoteListener,HQContract.IPriceBoardView{

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.tv_zd_percent)
    TextView tvZdPercent;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.tv_low)
    TextView tvLow;


    /**
     * The baseline from the presenter; null until onPriceInfo. updateCurPrice changes its high and
     * low in place, so getPriceModel returns the widened values.
     */
    private ClosePriceModel mPriceModel;
    /**
     * The previous pushed quote, used only to find the direction of the current tick.
     */
    private SymbolQuoteInfo mLastQuoteInfo;
    private String symbol;

    public ClosePriceModel getPriceModel() {
        return mPriceModel;
    }

    /**
     * initDatas reads the "symbol" argument, so the fragment must be built with its arguments set,
     * as done here.
     */
    public static OldPriceBoardFragment newInstance(String symbols){
        OldPriceBoardFragment fragment = new OldPriceBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("symbol",symbols);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public HQContract.PriceBoardPresenter createPresenter() {
        return new HQContract.PriceBoardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fx_price_plate;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Registered before the baseline request, so quotes can arrive first; updateCurPrice drops
        // them while mPriceModel is null.
        ReceiveQuoteManger.getInstance().registerObserver(this);
        symbol = getArguments().getString("symbol");
        reqData();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onReceiveQuote(SymbolQuoteInfo info) {
        // Null quotes are skipped, as are quotes that arrive while no host activity is set.
        if(null == info) return;
        if(null == mActivity) return;
        updateCurPrice(info);
    }

    /**
     * Reused span instances: riseSpan marks an upward tick, fallSpan a downward one.
     */
    private ForegroundColorSpan riseSpan = new ForegroundColorSpan(Color.parseColor("#FB4748"));
    private ForegroundColorSpan fallSpan = new ForegroundColorSpan(Color.parseColor("#25B368"));

    private void updateCurPrice(SymbolQuoteInfo info){
        if(null != mPriceModel){
            try {
                // Checked in order, so one bid moves at most one bound. Example: high 1.20, low
                // 1.10, bid 1.21 sets high to 1.21 and leaves low alone.
                if (info.getBid() > mPriceModel.getTodayHigh()) {
                    mPriceModel.setTodayHigh(info.getBid());
                    tvHigh.setText("H:   " + NumberFormatter.formatPrice(info.getBid(), info.getDigit()));
                } else if (info.getBid() < mPriceModel.getTodayLow()) {
                    mPriceModel.setTodayLow(info.getBid());
                    tvLow.setText("L:   " + NumberFormatter.formatPrice(info.getBid(), info.getDigit()));
                }
                // Example: bid 1.21 against yesterday's close 1.10 gives a change of 0.11 and a
                // percent of 0.11*100/1.10 = 10.00.
                double diff = info.getBid() - mPriceModel.getYesterdayClose();
                tvZf.setText(NumberFormatter.formatNumber(diff,mPriceModel.getDigits()));
                tvZdPercent.setText(NumberFormatter.formatNumber((diff * 100 / mPriceModel.getYesterdayClose()),2));

                tvPrice.setText(NumberFormatter.formatNumber(info.getBid(), info.getDigit()));
                String priceStr = tvPrice.getText().toString();
                SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
                // Zero for the first quote, when there is no previous one, so that price gets no
                // colour.
                double flag = mLastQuoteInfo != null ? info.getBid() - mLastQuoteInfo.getBid(): 0.00;
                mLastQuoteInfo = info;
                if (flag > 0.000) {
                    // Only the final character of the formatted price is coloured.
                    builder.setSpan(riseSpan, priceStr.length() - 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (flag < 0.000) {
                    builder.setSpan(fallSpan, priceStr.length() - 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvPrice.setText(builder);
                updateZdf(info.getBid(),info.getDigit());
            } catch (Exception e){

            }
        }
    }

    /**
     * Reads yesterday's close from mPriceModel, so it must run only after the model is set.
     * Example: close 1.10 and bid 1.0989 give a change of -0.0011 and a percent of -0.1%, both
     * shown with the green colour.
     */
    public void updateZdf(double curBid,int digit) {
        double close = mPriceModel.getYesterdayClose();
        Double diff = curBid - close;
        String diffStr = Utils.formatDouble(diff, digit);
        if (diff >= 0) {
            tvZf.setText(diffStr);
            tvZdPercent.setText("" + Utils.doubleDecimal(diff * 100 / close, 2) + "%");
        } else if (diff < 0) {
            tvZf.setText(diffStr);
            tvZdPercent.setText("" + Utils.doubleDecimal(diff * 100 / close, 2) + "%");
        }
        // Colour follows the sign: red_tag_color above zero, equal_tag_color at zero,
        // green_tag_color below zero.
        if (diff > 0) {
            tvZf.setTextColor(getResources().getColor(R.color.red_tag_color));
            tvZdPercent.setTextColor(getResources().getColor(R.color.red_tag_color));
        } else if (diff == 0) {
            tvZf.setTextColor(getResources().getColor(R.color.equal_tag_color));
            tvZdPercent.setTextColor(getResources().getColor(R.color.equal_tag_color));
        } else {
            tvZf.setTextColor(getResources().getColor(R.color.green_tag_color));
            tvZdPercent.setTextColor(getResources().getColor(R.color.green_tag_color));
        }
    }

    @Override
    public void onPriceInfo(ClosePriceModel model) {
        if(null == model) return;
        // Stored before updateZdf, which reads yesterday's close from it.
        mPriceModel = model;
        tvPrice.setText(NumberFormatter.formatNumber(model.getBid(),model.getDigits()));
        updateZdf(model.getBid(),model.getDigits());
        // These four values are plain double-to-string text, without the digit formatting used for
        // the price.
        tvClose.setText(""+model.getYesterdayClose());
        tvOpen.setText(""+model.getTodayOpen());
        tvHigh.setText(""+model.getTodayHigh());
        tvLow.setText(""+model.getTodayLow());
    }

    private void reqData(){
        // The presenter answers through onPriceInfo.
        mPresenter.reqPriceInfo(symbol);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches the registration in initDatas, so the manager stops calling this fragment once
        // it is detached.
        ReceiveQuoteManger.getInstance().removeObserver(this);
    }
}
