/*
 * Binds one financial-event calendar entry to a list row, with its time, text, country image and
 * star image, plus a clock control for adding a reminder. doBindData puts the clock in one of
 * three states: gray and disabled for entries whose time text contains the confirm string, gray
 * with the expired label once the publish time has passed, and otherwise enabled. When enabled, it
 * is blue with the time if a reminder exists for the entry id, and yellow with only an icon if
 * not. Tapping the enabled control asks ContentProviderHelper for permission, adds the reminder
 * and, on success, turns the control blue in place.
 */
package cn.brirevio.artist.adapter.financaial.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.model.calendar.FinancialEventItemInfo;
import cn.brirevio.artist.tools.ContentProviderHelper;
import cn.brirevio.artist.utils.PicassoImageLoader;
import cn.brirevio.artist.utils.TimeUtil;
import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.adapter.BaseRecycleViewHolder;
import cn.brirevio.artist.widget.CircleImageView;

public class FinancialEventViewHolder extends BaseRecycleViewHolder<FinancialEventItemInfo> implements View.OnClickListener {

    @BindView(R.id.iv_country)
    CircleImageView ivCountry;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.importance1)
    ImageView importance1;
    @BindView(R.id.tv_content_html)
    TextView tvContentHtml;
    @BindView(R.id.rl_clock)
    RelativeLayout rlClock;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_clock)
    TextView tvClock;

    FinancialEventItemInfo info;


    /**
     * No listener is set here; the clock listener is attached during binding, and only in the
     * enabled state.
     */
    public FinancialEventViewHolder(View view) {
        super(view);
    }

    @Override
    public void doBindData(FinancialEventItemInfo data) {

        // A null entry leaves the row showing whatever it was last bound to.
        if(data == null){
            return;
        }

        info = data;


        tvDatetime.setText("" + data.getDatetime());

        tvContentHtml.setText("" +data.getContentHtml());

        // The country image URL comes from a format string resource with the country value
        // substituted, and the star image URL from a fixed pattern with the star value
        // substituted.
        String countryUrl = String.format(mContext.getResources().getString(R.string.jinshi_img_country_host), data.getCountry());
        String starUrl = String.format("http://cdn.jin10.com/newrili/img/%1$s.png", data.getStar());

        PicassoImageLoader.showImage(mContext, countryUrl, ivCountry, R.mipmap.country_others);
        GlideImageLoader.showImage(mContext, starUrl, importance1);

        // Entries flagged important (value 1) get red text; every other value gets the normal
        // title color.
        if(data.getIsImportant() == 1){
            tvContentHtml.setTextColor(mContext.getResources().getColor(R.color.red_tip));
        }else{
            tvContentHtml.setTextColor(mContext.getResources().getColor(R.color.text_title));
        }

        // Every branch below reassigns bg, and the single setBackgroundResource call after them
        // applies it.
        int bg = R.drawable.frame_yellow;
        // This check comes first, so an entry whose time text contains the confirm string is
        // grayed out even if its publish time is still ahead.
        if (data.getDatetime().contains(mContext.getString(R.string.str_confirm))) {
            tvClock.setText(mContext.getString(R.string.str_confirm));
            bg = getBg();
        } else if(TimeUtil.getPublicDate(data.getDate(), data.getDatetime()) < System.currentTimeMillis()
                && !data.getDatetime().contains(mContext.getString(R.string.str_confirm))){
            tvClock.setText(mContext.getString(R.string.str_expired));
            bg = getBg();
        }else {
            // Re-enabling is needed because getBg may have disabled this recycled row for an
            // earlier entry.
            rlClock.setEnabled(true);
            ivTime.setVisibility(View.VISIBLE);
            if(ContentProviderHelper.isAddReminder(data.getId())){
                setBlue(data);
                bg = R.drawable.frame_blue;
            }else {
                ivTime.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.clock_o));
                tvClock.setVisibility(View.GONE);
                bg = R.drawable.frame_yellow;
            }
            rlClock.setOnClickListener(this);
        }

        rlClock.setBackgroundResource(bg);
    }

    /**
     * Puts the control into its gray, disabled state and returns the gray frame for the caller to
     * apply. A disabled view delivers no clicks, so a listener left over from an earlier bind does
     * nothing.
     */
    private int getBg(){
        rlClock.setEnabled(false);
        ivTime.setVisibility(View.GONE);
        tvClock.setVisibility(View.VISIBLE);
        tvClock.setTextColor(mContext.getResources().getColor(R.color.color_8c8c8c));
        return R.drawable.frame_gray;
    }

    /**
     * Sets the background itself because the click callback calls this method without going
     * through doBindData.
     */
    private void setBlue(FinancialEventItemInfo data){
        ivTime.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.clock_b));
        tvClock.setText(data.getDatetime());
        tvClock.setVisibility(View.VISIBLE);
        tvClock.setTextColor(mContext.getResources().getColor(R.color.color_107ccd));
        rlClock.setBackgroundResource(R.drawable.frame_blue);
    }


    @Override
    public void onClick(View view) {
        if(view.getId() == rlClock.getId()){
            if(ContentProviderHelper.checkPermission((Activity) mContext)){
                // On success only the clock control is redrawn, using the entry saved by the last
                // bind.
                ContentProviderHelper.addReminder(info, ivTime,new ContentProviderHelper.CallBack(){
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        setBlue(info);
                    }
                });
            }
        }
    }
}
