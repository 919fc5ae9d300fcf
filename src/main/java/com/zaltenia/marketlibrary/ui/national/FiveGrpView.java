/*
 * Shows five price levels on each side of a stock's order book, with a price and a volume for each
 * level. initViews looks up the twenty value views by id into four parallel arrays and schedules
 * their coloring. setData clears every level, parses the offer and bid groups from the entity and
 * fills levels from the first one, coloring each price against the previous close. For non-stock
 * securities it hides the panel instead.
 */
package com.zaltenia.marketlibrary.ui.national;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.NumberFormatter;
import com.zaltenia.marketlibrary.data.common.SecuritiesType;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import com.zaltenia.marketlibrary.data.utils.OrderGroupParser;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

import me.grantland.widget.AutofitTextView;

public class FiveGrpView extends BaseChartView {

    private TextView fiveGrpText;
    private TextView bid1Tag;
    private TextView bid2Tag;
    private TextView bid3Tag;
    private TextView bid4Tag;
    private TextView bid5Tag;
    private TextView offer1Tag;
    private TextView offer2Tag;
    private TextView offer3Tag;
    private TextView offer4Tag;
    private TextView offer5Tag;
    private AutofitTextView offer1Price;
    private AutofitTextView offer2Price;
    private AutofitTextView offer3Price;
    private AutofitTextView offer4Price;
    private AutofitTextView offer5Price;
    private AutofitTextView offer1Volume;
    private AutofitTextView offer2Volume;
    private AutofitTextView offer3Volume;
    private AutofitTextView offer4Volume;
    private AutofitTextView offer5Volume;
    private AutofitTextView bid1Price;
    private AutofitTextView bid2Price;
    private AutofitTextView bid3Price;
    private AutofitTextView bid4Price;
    private AutofitTextView bid5Price;
    private AutofitTextView bid1Volume;
    private AutofitTextView bid2Volume;
    private AutofitTextView bid3Volume;
    private AutofitTextView bid4Volume;
    private AutofitTextView bid5Volume;
    private View line0;
    private View line1;

    /**
     * The id arrays and view arrays run in parallel: index 0 is level 1 and index 4 is level 5.
     * Both lookup loops and setData index all four view arrays with one counter, so they must stay
     * the same length.
     */
    private int[] offerPriceIds;
    private int[] offerVolumeIds;
    private int[] bidPriceIds;
    private int[] bidVolumeIds;
    private AutofitTextView[] offerPrices;
    private AutofitTextView[] offerVolumes;
    private AutofitTextView[] bidPrices;
    private AutofitTextView[] bidVolumes;

    private TextView[] tagViews;
    private View[] lineViews;

    public FiveGrpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiveGrpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_five_grp, this);

        fiveGrpText = (TextView) findViewById(R.id.tv_five_grp);
        bid1Tag = (TextView) findViewById(R.id.tv_bid1_tag);
        bid2Tag = (TextView) findViewById(R.id.tv_bid2_tag);
        bid3Tag = (TextView) findViewById(R.id.tv_bid3_tag);
        bid4Tag = (TextView) findViewById(R.id.tv_bid4_tag);
        bid5Tag = (TextView) findViewById(R.id.tv_bid5_tag);
        offer1Tag = (TextView) findViewById(R.id.tv_offer1_tag);
        offer2Tag = (TextView) findViewById(R.id.tv_offer2_tag);
        offer3Tag = (TextView) findViewById(R.id.tv_offer3_tag);
        offer4Tag = (TextView) findViewById(R.id.tv_offer4_tag);
        offer5Tag = (TextView) findViewById(R.id.tv_offer5_tag);


        // Only this array's length matters: the loop below replaces every slot with the view found
        // by the id at the same index.
        offerPrices = new AutofitTextView[]{offer1Price, offer2Price, offer4Price, offer3Price, offer5Price};
        offerVolumes = new AutofitTextView[]{offer1Volume, offer2Volume, offer3Volume, offer4Volume, offer5Volume};

        offerPriceIds = new int[]{R.id.tv_offer1_price, R.id.tv_offer2_price, R.id.tv_offer3_price, R.id.tv_offer4_price, R.id.tv_offer5_price};
        offerVolumeIds = new int[]{R.id.tv_offer1_volume, R.id.tv_offer2_volume, R.id.tv_offer3_volume, R.id.tv_offer4_volume, R.id.tv_offer5_volume};

        for (int i = 0; i < offerPrices.length; i++) {
            offerPrices[i] = (AutofitTextView) findViewById(offerPriceIds[i]);
            offerVolumes[i] = (AutofitTextView) findViewById(offerVolumeIds[i]);
        }

        bidPrices = new AutofitTextView[]{bid1Price, bid2Price, bid3Price, bid4Price, bid5Price};
        bidVolumes = new AutofitTextView[]{bid1Volume, bid2Volume, bid3Volume, bid4Volume, bid5Volume};

        bidPriceIds = new int[]{R.id.tv_bid1_price, R.id.tv_bid2_price, R.id.tv_bid3_price, R.id.tv_bid4_price, R.id.tv_bid5_price};
        bidVolumeIds = new int[]{R.id.tv_bid1_volume, R.id.tv_bid2_volume, R.id.tv_bid3_volume, R.id.tv_bid4_volume, R.id.tv_bid5_volume};

        for (int i = 0; i < bidPrices.length; i++) {
            bidPrices[i] = (AutofitTextView) findViewById(bidPriceIds[i]);
            bidVolumes[i] = (AutofitTextView) findViewById(bidVolumeIds[i]);
        }

        line0 = findViewById(R.id.line0);
        line1 = findViewById(R.id.line1);

        // tagViews and lineViews are only colored here; their text comes from the layout.
        tagViews = new TextView[]{fiveGrpText, bid1Tag, bid2Tag, bid3Tag, bid4Tag, bid5Tag, offer1Tag, offer2Tag, offer3Tag, offer4Tag, offer5Tag};
        lineViews = new View[]{line0, line1};

        applyTextColors();
    }

    private void applyTextColors() {
        // Runs 10 ms later on the UI thread, so it reads lineColor and chartTextColor as they are
        // at that moment, not at inflation. It resets every price to chartTextColor, so setData's
        // per-level price colors hold only if setData runs after this.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                for (View view : lineViews) {
                    view.setBackgroundColor(lineColor);
                }

                for (TextView tagView : tagViews) {
                    tagView.setTextColor(chartTextColor);
                }

                for (AutofitTextView sale : offerPrices) {
                    sale.setTextColor(chartTextColor);
                }

                for (AutofitTextView buy : bidPrices) {
                    buy.setTextColor(chartTextColor);
                }

                for (AutofitTextView sale : offerVolumes) {
                    sale.setTextColor(chartTextColor);
                }

                for (AutofitTextView buy : bidVolumes) {
                    buy.setTextColor(chartTextColor);
                }
            }
        }, 10L);
    }

    /**
     * 五档行情
     */
    public void setData(HSStockEntity hsStockEntity) {
        // A non-stock security only hides the panel, and the previous values stay in the views.
        if (hsStockEntity.getSecurities_type() != SecuritiesType.STOCK) {
            setVisibility(GONE);
        } else {
            // Clearing all five levels first keeps a shorter new book from showing old levels: for
            // example, three new offers leave levels 4 and 5 blank.
            for (int i = 0; i < offerPrices.length; i++) {
                offerPrices[i].setText("");
                offerVolumes[i].setText("");
                bidPrices[i].setText("");
                bidVolumes[i].setText("");
            }
            OrderGroupParser.OrderGroup offerGroup = OrderGroupParser.parse(hsStockEntity.getOffer_grp());
            // Loop bound is the parsed price count: more than five levels throws, fewer leaves
            // the rest blank, and volumes must have at least as many entries as prices.
            for (int i = 0; i < offerGroup.prices.size(); i++) {
                // Prices are parsed with Double.valueOf, which throws NumberFormatException on
                // non-numeric text, and formatted with two digits.
                offerPrices[i].setText(NumberFormatter.format(Double.valueOf(offerGroup.prices.get(i)), 2));
                // Volume is divided by 100 and formatted with no digits, so a raw 25000 becomes
                // 250.
                offerVolumes[i].setText(NumberFormatter.format(Double.valueOf(offerGroup.volumes.get(i)) / 100.000000, 0));
                // Each price's color comes from comparing it with the previous close, choosing
                // among positiveColor, negativeColor and chartTextColor; volumes keep the color
                // set by applyTextColors.
                offerPrices[i].setTextColor(NumberFormatter.getPriceColor(getContext(), Double.valueOf(offerGroup.prices.get(i)), hsStockEntity.getPreclose_px(), positiveColor, negativeColor, chartTextColor));
            }
            OrderGroupParser.OrderGroup bidGroup = OrderGroupParser.parse(hsStockEntity.getBid_grp());
            // The bid side repeats the offer steps, under the same loop-bound rule.
            for (int i = 0; i < bidGroup.prices.size(); i++) {
                bidPrices[i].setText(NumberFormatter.format(Double.valueOf(bidGroup.prices.get(i)), 2));
                bidVolumes[i].setText(NumberFormatter.format(Double.valueOf(bidGroup.volumes.get(i)) / 100.000000, 0));
                bidPrices[i].setTextColor(NumberFormatter.getPriceColor(getContext(), Double.valueOf(bidGroup.prices.get(i)), hsStockEntity.getPreclose_px(), positiveColor, negativeColor, chartTextColor));
            }
        }

    }
}
