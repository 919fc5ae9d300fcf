/*
 * Drives a ListView over MonthSymbolInfo entries, showing for each symbol the long and short
 * holding times as text and as two bars sharing the row's width. getView reuses convertView by
 * keeping a ViewHolder in its tag. It then sets each bar's weight from the two times, so the bars'
 * widths follow the ratio between them.
 */
package cn.brirevio.artist.adapter.documentary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.docu.MonthTradeSymbolInfo;
import cn.brirevio.artist.tools.CalendarUtil;
import cn.brirevio.artist.trade.R;

import java.util.List;

public class DocuMonthSymbolAdapter extends ArrayListAdapter<MonthTradeSymbolInfo.MonthSymbolInfo> {


    /**
     * Starts without items; the two-argument constructor passes an initial list to
     * ArrayListAdapter.
     */
    public DocuMonthSymbolAdapter(Context context) {
        super(context);
    }

    public DocuMonthSymbolAdapter(Context context, List<MonthTradeSymbolInfo.MonthSymbolInfo> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // On first use the row is inflated with no parent, and its holder is stored as the view's
        // tag. Later calls that reuse this view skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_variety_stat, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MonthTradeSymbolInfo.MonthSymbolInfo item = getItem(position);
        // Both time labels prefix a fixed text to the duration produced by
        // CalendarUtil.getPositionTime.
        vh.tv_duo_time.setText("做多单" + CalendarUtil.getPositionTime(item.long_time));
        vh.tv_kong_time.setText("做空单" + CalendarUtil.getPositionTime(item.short_time));

        vh.tv_symbol.setText(item.symbol);
        // Long and short bars share the row width in proportion to their times
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With zero width, LinearLayout sizes each bar by weight alone: long_time 30 and
        // short_time 10 give weights 0.75 and 0.25, so the long bar takes three quarters. When
        // both times are zero the float division yields NaN.
        params1.weight=1.0f * item.long_time/(1.0f * item.long_time+1.0f * item.short_time);
        vh.riseView.setLayoutParams(params1);

        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Built as its own params object so the two bars do not share one LayoutParams instance.
        params2.weight=1.0f * item.short_time/(1.0f * item.short_time+1.0f * item.long_time);
        vh.loseView.setLayoutParams(params2);

        return convertView;
    }

    /**
     * Holds the row's child views so getView rebinds a recycled row without new lookups.
     */
    class ViewHolder {
        View loseView;
        View riseView;
        TextView tv_symbol;
        TextView tv_duo_time;
        TextView tv_kong_time;


        public ViewHolder(View view) {
            tv_symbol = (TextView) view.findViewById(R.id.tv_symbol);
            tv_duo_time = (TextView) view.findViewById(R.id.tv_duo_time);
            tv_kong_time = (TextView) view.findViewById(R.id.tv_kong_time);

            riseView = view.findViewById(R.id.rise_view);
            loseView = view.findViewById(R.id.lose_view);
        }
    }
}
