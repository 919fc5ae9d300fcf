/*
 * Shows news flash items in a sticky-header list, with each row giving an HH:mm time and
 * expandable content text. An item's header id is its week value, so consecutive items with the
 * same week share one sticky header, and that header is bound from the item's article timestamp.
 * Row holders store the layout's text colours when created and restore them on every bind before
 * any per-item colour from the item's font type is applied, so a reused row never keeps the
 * previous item's colour.
 */
package com.qualeno.live.subview.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.adapter.BaseRecycleViewHolder;
import cn.brirevio.base.cusview.IconView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.qualeno.live.widget.expand.ExpandTextView;
import com.qualeno.helper.utils.time.DateFormatUtils;
import com.qualeno.live.R;
import com.qualeno.live.mvp.model.NewsFlashInfo;
import com.qualeno.live.subview.adapter.holder.StickyHeaderV2ViewHolder;
import com.qualeno.live.subview.widget.LiveHeaderV2View;
import com.qualeno.live.widget.TagViewGroup;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LiveListV2Adapter extends BaseRecycleAdapter<NewsFlashInfo, LiveListV2Adapter.ViewHolder> implements StickyRecyclerHeadersAdapter<StickyHeaderV2ViewHolder> {

    @Override
    public void binderItemHolder(ViewHolder holder, int position) {
        holder.doBindData(getItemAtPosition(position));
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_recycler_item_text_v2, parent, false));
    }

    @Override
    public long getHeaderId(int position) {
        // A null item at this position yields header id -1, so it is grouped under its own header.
        NewsFlashInfo dto = getItemAtPosition(position);
        if (dto == null) {
            return -1;
        }
        return dto.getWeek();
    }

    @Override
    public StickyHeaderV2ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new StickyHeaderV2ViewHolder((LiveHeaderV2View) LayoutInflater.from(parent.getContext()).inflate(R.layout.live_header_view_v2, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderV2ViewHolder holder, int position) {
        // Any exception, including the NullPointerException from a null item, is logged and the
        // header binding is skipped.
        try {
            holder.doBindData(getItemAtPosition(position).getArticle_timestamp());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Butter Knife fills the bound views during the super constructor, which is why the
     * constructor can read their colours straight afterwards.
     */
    class ViewHolder extends BaseRecycleViewHolder<NewsFlashInfo> {

        @BindView(R.id.contentTv)
        ExpandTextView contentTv;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.expand_text)
        IconView expandText;
        @BindView(R.id.img_more)
        IconView iconMore;
        @BindView(R.id.icon_more_parent)
        RelativeLayout iconMoreParent;
        @BindView(R.id.tvg)
        TagViewGroup tvg;
        /** The layout's text colours, shown again for an item without a font colour. */
        private final ColorStateList timeColors, expandColors, contentColors;

        public ViewHolder(View itemView) {
            super(itemView);
            // These reads must happen before the first bind, while the views still carry the
            // colours from the layout.
            timeColors = tvTime.getTextColors();
            expandColors = expandText.getTextColors();
            contentColors = contentTv.getTextColors();
            setListener();
        }

        @Override
        public void doBindData(NewsFlashInfo info) {
            showTvTime(info);
            contentTv.bindExpand(info);
        }

        public void showTvTime(NewsFlashInfo info) {
            // Resetting first matters because holders are recycled, so a row that showed a
            // coloured item would otherwise stay coloured for a plain one.
            tvTime.setTextColor(timeColors);
            expandText.setTextColor(expandColors);
            contentTv.setTextColor(contentColors);
            try {
                // The pattern gives hours and minutes on a 24-hour clock, e.g. 14:05.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
                String time = DateFormatUtils.formatTimestamp(info.getArticle_timestamp(), formatter);
                tvTime.setText(time);
                if (!TextUtils.isEmpty(info.getFont_type())) {
                    try {
                        // For example "#FF0000" turns the time, expand icon and content red, while
                        // an unparsable string is logged and the layout colours stay.
                        int color = Color.parseColor(info.getFont_type());
                        tvTime.setTextColor(color);
                        expandText.setTextColor(color);
                        contentTv.setTextColor(color);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                tvTime.setText("");
            }
        }

        private void setListener() {

        }
    }
}
