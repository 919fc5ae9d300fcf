/*
 * Binds one economic-data calendar entry to a list row and lets the user add a calendar reminder
 * for it from the bell icon. doBindData stores the entry and fills in the time, flag, star image,
 * country, title, and the previous, consensus and actual values. It then calls setRemindColor,
 * which picks the bell icon from getTimeType and from ContentProviderHelper's reminder lookup. A
 * tap on the bell goes through onClick, which asks ContentProviderHelper for permission and then
 * adds a reminder for the entry stored by the last bind.
 */
package cn.brirevio.artist.adapter.financaial.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.model.calendar.FinancialDataItemInfo;
import cn.brirevio.artist.tools.ContentProviderHelper;
import cn.brirevio.artist.utils.PicassoImageLoader;
import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FinancialDataViewHolder extends BaseRecycleViewHolder<FinancialDataItemInfo> implements View.OnClickListener {


    @BindView(R.id.bottom_parent)
    LinearLayout bottomParent;
    @BindView(R.id.remind)
    ImageView remind;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.flag)
    ImageView flag;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.importance1)
    ImageView importance1;
    @BindView(R.id.importance2)
    ImageView importance2;
    @BindView(R.id.importance3)
    ImageView importance3;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.today_value)
    TextView todayValue;
    @BindView(R.id.predict_value)
    TextView predictValue;
    @BindView(R.id.previous_value)
    TextView previousValue;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Holds the entry from the most recent doBindData call; onClick hands it to addReminder.
     */
    FinancialDataItemInfo info;

    @BindView(R.id.bottom_line)
    View bottomLine;


    /**
     * The click listeners are set once here and kept across rebinds, so the view fields must
     * already be bound when super returns or these calls fail.
     */
    public FinancialDataViewHolder(View view) {
        super(view);
        remind.setOnClickListener(this);
        llItem.setOnClickListener(this);
    }


    /**
     * Pending and past entries get the unusable bell whatever reminders exist; only upcoming
     * entries check for a reminder keyed by the category id, showing the lit bell if one exists
     * and the gray one otherwise.
     */
    private void setRemindColor(FinancialDataItemInfo info){
        int timeType = getTimeType(info);
        if(timeType == 0||timeType == 2){
            remind.setImageResource(R.mipmap.ic_remind_bell_unuse);
            return;
        }

        if(ContentProviderHelper.isAddReminder(String.valueOf(info.getCateId()))){
            remind.setImageResource(R.mipmap.ic_remind_bell_light);
        }else{
            remind.setImageResource(R.mipmap.ic_remind_bell_gray);
        }
    }


    /**
     * return 0:待定 1:未到 2:已过
     */
    private int getTimeType(FinancialDataItemInfo info){
        // An empty or null time counts as pending (0), as does the literal pending marker; so does
        // any date and time that fails to parse below.
        if(TextUtils.isEmpty(info.getDatetime())){
            return 0;
        }

        if(info.getDatetime().equals("待定")){
            return 0;
        }


        long current = System.currentTimeMillis();
        // Parses the joined date and time to minute precision in the device's default time zone.
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = simpleDataFormat.parse(info.getDate() + " " + info.getDatetime());

            // An entry stays upcoming (1) until more than five whole minutes have passed. For
            // example, 360 s after gives 360/60 = 6 > 5, so 2, while 359 s after gives 5 by
            // integer division, so still 1. Any future time gives a negative difference, so 1.
            long status = current/1000 - date.getTime()/1000;
            if(status/60 > 5){
                //已过
                return 2;
            }

            return 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public void doBindData(FinancialDataItemInfo data) {
        this.info = data;

        time.setText(""+data.getDatetime());
        // Removes every "mini/" segment from the flag URL before loading, and passes
        // country_others as the extra resource argument to the loader.
        PicassoImageLoader.showImage(mContext,data.getCountryImg().replace("mini/",""),flag,R.mipmap.country_others);
        GlideImageLoader.showImage(mContext,data.getStarImg(),importance1);
        country.setText(""+data.getCountry());
        content.setText(""+data.getTitle());
        // Only the previous value gets a placeholder: an empty or null value shows "--", while
        // consensus and actual are shown as they come.
        previousValue.setText("前值:"+(TextUtils.isEmpty(data.getPrevious()) ? "--" : data.getPrevious()));
        predictValue.setText("预期:"+data.getConsensus());
        todayValue.setText("公布:"+data.getActual());



       // Runs last so the bell matches the entry just bound rather than the one this recycled row
       // showed before.
       setRemindColor(data);
    }

    @Override
    public void onClick(View view) {
        // Only the bell is handled. mContext must be an Activity for the permission check, and
        // when permission is not granted the tap does nothing.
        if(view.getId() == remind.getId()){
            //手动动态授权
            if(ContentProviderHelper.checkPermission((Activity) mContext)){
                //添加日历
                ContentProviderHelper.addReminder(info,remind);
            }

        }
    }
}
