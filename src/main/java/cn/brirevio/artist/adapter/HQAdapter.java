/*
 * Renders each quote in the inherited list mList as a row of the item_hq layout, and reuses rows
 * through a view holder kept in the view's tag. getView inflates or recycles a row and passes it
 * to onBindViewHolder. That method fills in the name, symbol, price and time, and the change
 * against the previous close. It then calls setTextColor, which flashes the price background when
 * the quote's status flags a move. getSymbolListRemoveDeletePosition builds a copy of the list as
 * OptionalInfo objects, leaving out one row.
 */
package cn.brirevio.artist.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.reflect.CalendarReminder;
import cn.brirevio.reflect.NumberFormatter;
import cn.brirevio.artist.R;
import cn.brirevio.artist.data.dao.OptionalInfo;
import cn.brirevio.artist.model.hq.SymbolQuoteInfo;
import cn.brirevio.artist.adapter.ArrayListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HQAdapter extends ArrayListAdapter<SymbolQuoteInfo> {

    private LayoutInflater mInfalter;

    /**
     * Copies every quote except the one at position into new OptionalInfo objects with a null
     * first argument, keeping their order. A null list or an out-of-range position gives an empty
     * list. With three quotes and position 1, the result holds quotes 0 and 2.
     */
    public List<OptionalInfo> getSymbolListRemoveDeletePosition(int position){
        List<OptionalInfo> infos =new ArrayList<>();
        if (null ==mList || position <0 || position >= mList.size() )return infos;
        int i=0;
        while (i < mList.size()){
            if (i != position){
                infos.add(new OptionalInfo(null,mList.get(i).getSymbol(),mList.get(i).getSymbolcn(),mList.get(i).getShowSymbol()));
            }
            i++;
        }
        return infos;
    }

    public HQAdapter(Context context){
        super(context);
        mInfalter = LayoutInflater.from(context);
    }
        
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored in the tag so later recycles skip the findViewById lookups.
        if (null == convertView) {
            convertView = mInfalter.inflate(R.layout.item_hq, null);
            holder = new TradeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TradeViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public void onBindViewHolder(TradeViewHolder holder, int position) {
        try {
            SymbolQuoteInfo info = mList.get(position);
            holder.tvSymbolcn.setText(info.getSymbolcn());
            holder.tvSymbol.setText(info.getShowSymbol());
            // The change is only computed when both the previous close and the bid are positive;
            // otherwise the row shows placeholder dashes and the up arrow, which also avoids
            // dividing by a zero close.
            if (!(info.getYestodayPrice() > 0 && info.getBid() > 0)) {
                holder.ivUpdown.setImageResource(R.mipmap.ic_hq_up);
                holder.tvDiff.setText("--.--");
                holder.tvDiffPercent.setText("--");
            } else {
                final double diff = info.getBid() - info.getYestodayPrice();
                holder.tvDiff.setText(NumberFormatter.formatNumber(diff, info.getDigit()));

                // The change is expressed as a percent of the previous close: a bid of 1.2100
                // against a close of 1.2000 gives diff 0.0100, and 100 * 0.0100 / 1.2000 = 0.8333,
                // which is passed to formatNumber with 2 digits and suffixed with %.
                final double diffPercent = 100 * diff / info.getYestodayPrice();
                holder.tvDiffPercent.setText(
                        NumberFormatter.formatNumber(diffPercent, 2) + "%");

                // Rises get the red colour and up arrow, falls get the green colour and down
                // arrow, and an unchanged price gets the equal colour with the up arrow.
                if (diff > 0) {
                    holder.ivUpdown.setImageResource(R.mipmap.ic_hq_up);
                    holder.tvDiff.setTextColor(mContext.getResources().getColor(R.color.red_tag_color));
                    holder.tvDiffPercent.setTextColor(mContext.getResources().getColor(R.color.red_tag_color));
                } else if (diff < 0) {
                    holder.ivUpdown.setImageResource(R.mipmap.ic_hq_down);
                    holder.tvDiff.setTextColor(mContext.getResources().getColor(R.color.green_tag_color));
                    holder.tvDiffPercent.setTextColor(mContext.getResources().getColor(R.color.green_tag_color));
                } else {
                    holder.ivUpdown.setImageResource(R.mipmap.ic_hq_up);
                    holder.tvDiff.setTextColor(mContext.getResources().getColor(R.color.equal_tag_color));
                    holder.tvDiffPercent.setTextColor(mContext.getResources().getColor(R.color.equal_tag_color));
                }
            }

            holder.tvPrice.setText(NumberFormatter.formatNumber(info.getBid(), info.getDigit()));
            holder.tvTime.setText(CalendarReminder.formatDate(info.getTm(), "HH:mm:ss"));
            // Only quotes with trading closed show the close icon, and their time is redrawn with
            // the longer MM:dd HH:mm:ss pattern in place of the HH:mm:ss set just above.
            if (info.openTrade){
                holder.ivClose.setVisibility(View.GONE);
            }else {
                holder.ivClose.setVisibility(View.VISIBLE);
                holder.tvTime.setText(CalendarReminder.formatDate(info.getTm(), "MM:dd HH:mm:ss"));
            }
            setTextColor(holder.tvPrice,info);
        } catch (Exception e) {

        }
    }

    /**
     * Plays a flash animation behind the price text when the quote's status is 1 (red drawable) or
     * 2 (green drawable). The current background animation is stopped first, then the new drawable
     * is set and its animation started. Any other status leaves the background as it is.
     */
    private void  setTextColor(TextView tvSymbol,SymbolQuoteInfo quoteInfo){
        switch (quoteInfo.getDownPriceStatus()) {
            case 1:
                final AnimationDrawable frameAnimdownn = (AnimationDrawable) tvSymbol.getBackground();//获得闪烁背景
                if (frameAnimdownn != null) {
                    frameAnimdownn.stop();
                }
                tvSymbol.setBackgroundResource(R.drawable.shansuo_red_new);
                final AnimationDrawable frameAnimDown = (AnimationDrawable) tvSymbol.getBackground();//获得闪烁背景
                if (frameAnimDown != null) {
                    frameAnimDown.start();
                }
                // Resetting the status to 0 makes the flash play once per status change, because
                // later rebinds of the same quote fall to the default branch.
                quoteInfo.setDownPriceStatus(0);
                break;
            case 2:
                final AnimationDrawable frameAnimUp = (AnimationDrawable) tvSymbol.getBackground();//获得闪烁背景
                if (frameAnimUp != null) {
                    frameAnimUp.stop();
                }
                tvSymbol.setBackgroundResource(R.drawable.shansuo_green_new);
                final AnimationDrawable frameAnimup = (AnimationDrawable) tvSymbol.getBackground();//获得闪烁背景
                if (frameAnimup != null) {
                    frameAnimup.stop();
                    frameAnimup.start();
                }
                quoteInfo.setDownPriceStatus(0);
                break;
            default: break;
        }
    }

    /**
     * Holds the row's views, looked up once by id, so that binding only sets text, colours and
     * images.
     */
    class TradeViewHolder {

        TextView tvSymbolcn;
        TextView tvSymbol;
        TextView tvPrice;
        TextView tvTime;
        TextView tvDiffPercent;
        TextView tvDiff;

        ImageView ivClose;
        ImageView ivUpdown;

        TradeViewHolder(View convertView) {
            tvSymbol = (TextView) convertView.findViewById(R.id.tv_symbol);
            tvSymbolcn = (TextView) convertView.findViewById(R.id.tv_symbolcn);
            tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            tvDiffPercent = (TextView) convertView.findViewById(R.id.tv_diff_percent);
            tvDiff = (TextView) convertView.findViewById(R.id.tv_diff);


            ivClose = (ImageView) convertView.findViewById(R.id.iv_close);
            ivUpdown = (ImageView) convertView.findViewById(R.id.iv_updown);
        }
    }
}
