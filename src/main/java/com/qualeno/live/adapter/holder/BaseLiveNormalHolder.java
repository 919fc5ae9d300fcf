/*
 * Base holder for one live news row. It keeps the bound LiveEntity and colours the row by the
 * isNew flag. It styles the time badge and the content text by score, fills the expandable text,
 * and on a long press copies the item's HTML with a fixed suffix appended. doBindData is the entry
 * point the adapter calls after setTextSize, and subclasses call it first before filling their own
 * views. The long-press listener reads the entity field, so it copies whichever item was bound
 * last.
 */
package com.qualeno.live.adapter.holder;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.adapter.BaseRecycleViewHolder;
import cn.brirevio.base.cusview.IconView;

import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.helper.utils.time.TimeUtils;
import com.qualeno.live.R;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.live.widget.TagViewGroup;
import com.qualeno.live.widget.expand.ExpandTextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BaseLiveNormalHolder extends BaseRecycleViewHolder<LiveEntity> {

  @BindView(R.id.contentTv) ExpandTextView contentTv;
  @BindView(R.id.tvg) TagViewGroup tvg;
  @BindView(R.id.tv1) TextView tv1;
  @BindView(R.id.tv2) TextView tv2;
  @BindView(R.id.diffTvg) View taglayout;
  @BindView(R.id.expand_text) IconView expandText;
  @BindView(R.id.img_more) IconView iconMore;
  @BindView(R.id.icon_more_parent) RelativeLayout iconMoreParent;
  @BindView(R.id.tv_time) TextView tvTime;
  /**
   * Importance levels; showTvTime and setTextStyle compare score with the literals 2 and 3
   * directly rather than with these constants.
   */
  public static final int NEWS_IMPORTANCE_MIDDLE = 2;
  public static final int NEWS_IMPORTANCE_HIGH = 3;
  /**
   * Last bound item; it stays null until the first doBindData, which the long-press listener
   * checks so that an unbound row copies nothing.
   */
  LiveEntity entity;

  public BaseLiveNormalHolder(View itemView) {
    super(itemView);
    setListener();
  }

  private void setListener() {
    // Registered once from the constructor, so contentTv must already be non-null at that point;
    // returning true consumes the long press.
    contentTv.setOnLongClickListener(view -> {
      if (entity != null) {
        ClipboardUtil.copy(entity.getHtml() + "（来自示例快讯App）");

      }
      return true;
    });
  }

  @Override public void doBindData(LiveEntity data) {
    entity = data;
    // Set on every bind because a recycled row would otherwise keep the previous item's background
    // colour.
    itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
        data.isNew ? R.color.live_bg_new
            : R.color.day_mode_background_color));
    //设置文字样式
    setTextStyle(data);
    //显示时间
    showTvTime(data);
    //显示内容
    contentTv.bindExpand(data);
    showTags(data);
    showLi(data);
  }

  private void showLi(LiveEntity entity) {
  }

  private void showTags(LiveEntity entity) {
  }

  public void showTvTime(LiveEntity entity) {
    try {
      SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
      String time = TimeUtils.formatTimestamp(entity.display_time, format);
      tvTime.setText(time);
      // A score of 2 or more gives white text on a red badge, while 0 or 1 gives normal text on
      // the divider colour; both branches set both colours so a recycled holder never keeps the
      // other style.
      if (entity.score >= 2) {
        tvTime.setBackgroundColor(
            ContextCompat.getColor(mContext, R.color.day_mode_color_e62e2e));
        tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
      } else {
        tvTime.setTextColor(
            ContextCompat.getColor(mContext, R.color.day_mode_text_color));
        tvTime.setBackgroundColor(
            ContextCompat.getColor(mContext, R.color.day_mode_divider_color));
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
      tvTime.setText("");
    }
  }

  /**
   * 根据重要性设置文字属性
   */
  public void setTextStyle(LiveEntity item) {
    // Only score 3 is bold, but any score of 2 or more is red, so score 2 renders red at normal
    // weight and score 3 renders red and bold.
    contentTv.setTypeface(Typeface.defaultFromStyle(item.score == 3 ? Typeface.BOLD : Typeface.NORMAL));
    contentTv.setTextColor(ContextCompat.getColor(mContext,
        item.score >= 2 ? R.color.day_mode_color_e62e2e
            : R.color.day_mode_text_color));
  }

  /**
   * The adapter passes its font value here before every bind; the null check covers calls made
   * before the views are bound.
   */
  public void setTextSize(int font) {
    if (contentTv != null) {
      contentTv.setTextSize(font);
    }
  }
}
