/*
 * Shows a five-level order book for a quote: five offer rows and five bid rows, each with a tag, a
 * price and a volume. Construction inflates the layout, collects the price and volume views into
 * arrays indexed by level (index 0 is level 1), and groups the title, tags and dividers so they
 * can be coloured together. setData parses the entity's offer and bid groups and writes one row
 * per parsed level. It colours each price against the previous close and blanks the rows the group
 * does not reach.
 */
package wangyuwei.me.marketlibrary.ui.national;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;

import wangyuwei.me.marketlibrary.R;
import wangyuwei.me.marketlibrary.util.NumberFormatter;
import wangyuwei.me.marketlibrary.data.common.SecuritiesType;
import wangyuwei.me.marketlibrary.data.model.HSStockEntity;
import wangyuwei.me.marketlibrary.data.utils.OrderGroupParser;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

/**
 * 五档
 */
public class FiveGrpView extends BaseChartView {
    private TextView fiveGrpTitle;
    private TextView offerTag5, offerTag4, offerTag3, offerTag2, offerTag1;
    private TextView bidTag5, bidTag4, bidTag3, bidTag2, bidTag1;
    private AutofitTextView offerPrice5, offerPrice3, offerPrice4, offerPrice2, offerPrice1;
    private AutofitTextView offerVolume5, offerVolume4, offerVolume3, offerVolume2, offerVolume1;
    private AutofitTextView bidPrice5, bidPrice4, bidPrice3, bidPrice2, bidPrice1;
    private AutofitTextView bidVolume5, bidVolume4, bidVolume3, bidVolume2, bidVolume1;
    private View dividerTop, dividerBottom;

    /**
     * Resource ids in level order. The loops in initViews pair index i of these with index i of
     * the view arrays, so both must keep the same order.
     */
    private int[] offerPriceIds, offerVolumeIds, bidPriceIds, bidVolumeIds;
    /**
     * initViews fills these from the id arrays, and setData and applyColors reach the price and
     * volume views only through them.
     */
    private AutofitTextView[] offerPrices, offerVolumes, bidPrices, bidVolumes;
    /**
     * Views that take only the chart text colour in applyColors: the title and the ten tags.
     */
    private TextView[] textViews;
    private View[] dividers;

    public FiveGrpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two-argument constructor delegates here with a zero default style. The child views are
     * built as soon as the base constructor returns.
     */
    public FiveGrpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating into this view itself makes the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_five_grp, this);

        fiveGrpTitle = (TextView) findViewById(R.id.tv_five_grp);

        bidTag1 = (TextView) findViewById(R.id.tv_bid1_tag);
        bidTag2 = (TextView) findViewById(R.id.tv_bid2_tag);
        bidTag3 = (TextView) findViewById(R.id.tv_bid3_tag);
        bidTag4 = (TextView) findViewById(R.id.tv_bid4_tag);
        bidTag5 = (TextView) findViewById(R.id.tv_bid5_tag);

        offerTag1 = (TextView) findViewById(R.id.tv_offer1_tag);
        offerTag2 = (TextView) findViewById(R.id.tv_offer2_tag);
        offerTag3 = (TextView) findViewById(R.id.tv_offer3_tag);
        offerTag4 = (TextView) findViewById(R.id.tv_offer4_tag);
        offerTag5 = (TextView) findViewById(R.id.tv_offer5_tag);

        offerPrices = new AutofitTextView[]{offerPrice1, offerPrice2, offerPrice3, offerPrice4, offerPrice5};
        offerVolumes = new AutofitTextView[]{offerVolume1, offerVolume2, offerVolume3, offerVolume4, offerVolume5};

        offerPriceIds = new int[]{R.id.tv_offer1_price, R.id.tv_offer2_price, R.id.tv_offer3_price, R.id.tv_offer4_price, R.id.tv_offer5_price};
        offerVolumeIds = new int[]{R.id.tv_offer1_volume, R.id.tv_offer2_volume, R.id.tv_offer3_volume, R.id.tv_offer4_volume, R.id.tv_offer5_volume};

        // Both offer arrays have five entries, so one loop fills prices and volumes level by
        // level.
        for (int i = 0; i < offerPrices.length; i++) {
            offerPrices[i] = (AutofitTextView) findViewById(offerPriceIds[i]);
            offerVolumes[i] = (AutofitTextView) findViewById(offerVolumeIds[i]);
        }

        bidPrices = new AutofitTextView[]{bidPrice1, bidPrice2, bidPrice3, bidPrice4, bidPrice5};
        bidVolumes = new AutofitTextView[]{bidVolume1, bidVolume2, bidVolume3, bidVolume4, bidVolume5};

        bidPriceIds = new int[]{R.id.tv_bid1_price, R.id.tv_bid2_price, R.id.tv_bid3_price, R.id.tv_bid4_price, R.id.tv_bid5_price};
        bidVolumeIds = new int[]{R.id.tv_bid1_volume, R.id.tv_bid2_volume, R.id.tv_bid3_volume, R.id.tv_bid4_volume, R.id.tv_bid5_volume};

        for (int i = 0; i < bidPrices.length; i++) {
            bidPrices[i] = (AutofitTextView) findViewById(bidPriceIds[i]);
            bidVolumes[i] = (AutofitTextView) findViewById(bidVolumeIds[i]);
        }

        dividerTop = findViewById(R.id.line0);
        dividerBottom = findViewById(R.id.line1);

        // Built only after every lookup above, because each array stores the references held at
        // this moment.
        textViews = new TextView[]{fiveGrpTitle, bidTag1, bidTag2, bidTag3, bidTag4, bidTag5, offerTag1, offerTag2, offerTag3, offerTag4, offerTag5};
        dividers = new View[]{dividerTop, dividerBottom};
        applyColors();
    }

    private void applyColors() {
        // The colours are set from a task posted 10 ms later on the view's message queue, not
        // during construction. The task reads lineColor and chartTextColor from the base class
        // when it runs.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                for (View view : dividers) {
                    view.setBackgroundColor(lineColor);
                }
                for (TextView tView : textViews) {
                    tView.setTextColor(chartTextColor);
                }
                for (AutofitTextView tView : offerPrices) {
                    tView.setTextColor(chartTextColor);
                }
                for (AutofitTextView tView : bidPrices) {
                    tView.setTextColor(chartTextColor);
                }
                for (AutofitTextView tView : offerVolumes) {
                    tView.setTextColor(chartTextColor);
                }
                for (AutofitTextView tView : bidVolumes) {
                    tView.setTextColor(chartTextColor);
                }
            }
        }, 10);
    }

    /**
     * Any entity whose type is not STOCK hides the whole view. Rows for levels that the parsed
     * group does not cover are cleared.
     */
    public void setData(HSStockEntity entity) {
        // Any type other than STOCK, including null, hides the view. Nothing in this method sets
        // it visible again.
        if (entity.getSecurities_type() != SecuritiesType.STOCK) {
            setVisibility(GONE);
        } else {
            OrderGroupParser.OrderGroup offerGroup = OrderGroupParser.parse(entity.getOffer_grp());
            // The index runs over the parsed price list but indexes the five-element view arrays.
            // A group with more than five prices would throw ArrayIndexOutOfBoundsException, and
            // the volume list must be at least as long as the price list.
            for (int i = 0; i < offerGroup.prices.size(); i++) {
                offerPrices[i].setText(NumberFormatter.formatDecimal(Double.valueOf(offerGroup.prices.get(i)), 2));
                // Volume is divided by 100 before formatting with no decimals; for example, a raw
                // 12300 becomes 123.0 before formatDecimal.
                offerVolumes[i].setText(NumberFormatter.formatDecimal(Double.valueOf(offerGroup.volumes.get(i)) / 100.0, 0));

                // The colour comes from comparing this level's price with the entity's previous
                // close, using positiveColor and negativeColor from the base class.
                offerPrices[i].setTextColor(NumberFormatter.getChangeColor(getContext(), Double.valueOf(offerGroup.prices.get(i)), entity.getPreclose_px(), positiveColor, negativeColor));
            }
            // Starts where the parsed levels stop, so an empty group blanks all five rows. Blanked
            // rows keep whatever text colour they had before.
            for (int i = offerGroup.prices.size(); i < offerPrices.length; i++) {
                offerPrices[i].setText("");
                offerVolumes[i].setText("");
            }

            OrderGroupParser.OrderGroup bidGroup = OrderGroupParser.parse(entity.getBid_grp());
            for (int i = 0; i < bidGroup.prices.size(); i++) {
                bidPrices[i].setText(NumberFormatter.formatDecimal(Double.valueOf(bidGroup.prices.get(i)), 2));
                bidVolumes[i].setText(NumberFormatter.formatDecimal(Double.valueOf(bidGroup.volumes.get(i)) / 100.0, 0));

                bidPrices[i].setTextColor(NumberFormatter.getChangeColor(getContext(), Double.valueOf(bidGroup.prices.get(i)), entity.getPreclose_px(), positiveColor, negativeColor));
            }
            // The bid rows are cleared the same way as the offer rows, from the first unparsed
            // level up to level five.
            for (int i = bidGroup.prices.size(); i < bidPrices.length; i++) {
                bidPrices[i].setText("");
                bidVolumes[i].setText("");
            }
        }
    }
}
