/*
 * Fills one calendar row from a CalendarInfo.ResultsEntity. It shows a country flag, or the
 * country name as text when no flag is known, an importance rating out of three, the time of day,
 * the title, and the actual, previous and forecast values. A status button is chosen by comparing
 * the event time with the current clock. The flag table is built in onInit and read in bindItem,
 * so onInit must run first. Views reach the fields through the binder in this package.
 */
package com.fenlafen.news.ui.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.DateUtils;
import com.fenlafen.news.entity.CalendarInfo;
import com.fenlafen.news.ui.base.itemview.BaseItemView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CalendarItemView extends BaseItemView<CalendarInfo.ResultsEntity> {
    /**
     * Fields are package-private because the binder in this package assigns them directly; making
     * them private would break that binder.
     */
    @BindView(R.id.iv_country)
    ImageView mIvCountry;
    @BindView(R.id.sv_starView)
    StarView mSvStar;
    @BindView(R.id.tv_calendar_time)
    TextView mTvTime;
    @BindView(R.id.tv_calendar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_contentValue)
    TextView mTvContentValue;
    @BindView(R.id.tv_beforeValue)
    TextView mTvBeforeValue;
    @BindView(R.id.tv_predictValue)
    TextView mTvPredictValue;
    @BindView(R.id.bt_order)
    TextView mBtOrder;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    /**
     * Maps country-name keys to flag resources; a name not present falls back to text. Two
     * different keys point at the zealand flag so both spellings find it.
     */
    private Map<String, Integer> countryIcons;

    public CalendarItemView(Context context) {
        super(context);
    }

    public CalendarItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void onInit() {
        super.onInit();
        countryIcons = new HashMap<>();
        countryIcons.put("中国", R.mipmap.country_china);
        countryIcons.put("美国", R.mipmap.country_usa);
        countryIcons.put("日本", R.mipmap.country_japan);
        countryIcons.put("欧元区", R.mipmap.country_eurozone);
        countryIcons.put("英国", R.mipmap.country_england);
        countryIcons.put("加拿大", R.mipmap.country_canada);
        countryIcons.put("澳大利亚", R.mipmap.country_australian);
        countryIcons.put("瑞士", R.mipmap.country_swit);
        countryIcons.put("法国", R.mipmap.country_france);
        countryIcons.put("德国", R.mipmap.country_germany);
        countryIcons.put("香港", R.mipmap.country_hongkong);
        countryIcons.put("印度", R.mipmap.country_india);
        countryIcons.put("意大利", R.mipmap.country_italy);
        countryIcons.put("韩国", R.mipmap.country_korea);
        countryIcons.put("西班牙", R.mipmap.country_spain);
        countryIcons.put("中国台北", R.mipmap.country_taipei);
        countryIcons.put("新西兰", R.mipmap.country_zealand);
        countryIcons.put("纽西兰", R.mipmap.country_zealand);
    }

    @Override
    public void bindItem(CalendarInfo.ResultsEntity item) {
        // A non-null lookup shows the flag and hides the name text. INVISIBLE rather than GONE
        // keeps the hidden view's space, so rows stay aligned either way.
        if (null != countryIcons.get(item.getCountry())) {
            mIvCountry.setVisibility(View.VISIBLE);
            mTvCountry.setVisibility(View.INVISIBLE);
            mIvCountry.setImageResource(countryIcons.get(item.getCountry()));
        } else {
            mIvCountry.setVisibility(View.INVISIBLE);
            mTvCountry.setVisibility(View.VISIBLE);
            mTvCountry.setText(item.getCountry());
        }
        // Importance is drawn as filled stars out of a fixed maximum of three.
        mSvStar.setRating(item.getImportance(), 3);
        // The country is prefixed in brackets and every space is removed from the title, so
        // country X with title "A B" shows "(X)AB".
        mTvTitle.setText("(" + item.getCountry() + ")" + item.getTitle().replaceAll(" ", ""));
        // Characters 11 to 15 of a yyyy-MM-dd HH:mm:ss string are the HH:mm part; a shorter string
        // throws StringIndexOutOfBoundsException.
        String time = item.getLocalDateTime().substring(11, 16);
        mTvTime.setText(time);
        // A null value clears the field, so a reused row shows no value from an earlier item.
        if (null != item.getActual()) {
            mTvContentValue.setText(item.getActual());
        } else {
            mTvContentValue.setText("");
        }

        if (null != item.getPrevious()) {
            mTvBeforeValue.setText(item.getPrevious());
        } else {
            mTvBeforeValue.setText("");
        }

        if (null != item.getForecast()) {
            mTvPredictValue.setText(item.getForecast());
        } else {
            mTvPredictValue.setText("");
        }
        // The full timestamp is parsed with the same pattern and compared in milliseconds with
        // now. An event already past gets the plain shape with secondary text colour, and any
        // later one gets the yellow shape with white text, each with its own label.
        Date date = DateUtils.parseDate(item.getLocalDateTime(), "yyyy-MM-dd HH:mm:ss");
        if (new Date().getTime() > date.getTime()) {
            mBtOrder.setBackground(getItemContext().getResources().getDrawable(R.drawable.button_radius_shape));
            mBtOrder.setTextColor(getItemContext().getResources().getColor(R.color.textSec));
            mBtOrder.setText("已公布");
        } else {
            mBtOrder.setBackground(getItemContext().getResources().getDrawable(R.drawable.button_radius_shape_yellow));
            mBtOrder.setTextColor(getItemContext().getResources().getColor(R.color.white));
            mBtOrder.setText("未公布");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_calendar;
    }

    /**
     * Clicks on the row are ignored.
     */
    @Override
    public void onClick(View v) {

    }
}
