/*
 * Adapter for the live news list that picks one of four row layouts per item, binds rows through
 * BaseLiveNormalHolder and supplies sticky date headers. getListItemViewType classifies each item
 * by whether it has a valid article and images, and createListItemView maps that type to a holder
 * and layout. binderItemHolder applies the current font before binding the data. The header's font
 * listener calls setFont, which stores the new value and rebinds every row. A single popup is
 * created lazily and reused for all rows' more buttons.
 */
package com.qualeno.live.adapter.holder;

import com.qualeno.live.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.brirevio.artist.utils.Utils;
import cn.brirevio.base.adapter.BaseRecycleAdapter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.live.widget.FavSharePopupWindow;
import com.qualeno.live.widget.LiveHeaderView;

public class LiveNormalAdapter
    extends BaseRecycleAdapter<LiveEntity, BaseLiveNormalHolder>
    implements StickyRecyclerHeadersAdapter<StickyHeaderViewHolder> {
  private FavSharePopupWindow popupWindow;
  /**
   * Font value read once when the adapter is built; it changes afterwards only through setFont.
   */
  private int font = Utils.getFontIndex();

  @Override public void binderItemHolder(BaseLiveNormalHolder holder, int position) {
    // Applied before doBindData on every bind, so recycled holders pick up a font change.
    holder.setTextSize(font);
    LiveEntity data = mData.get(position);
    holder.doBindData(data);
    // The listener captures this position's data, so it is replaced on each bind to point at the
    // current item.
    holder.iconMore.setOnClickListener(v -> showPopupwindow(holder, data));
  }

  private void showPopupwindow(BaseLiveNormalHolder holder, LiveEntity data) {
    // Created on the first click using that row's context, then reused; bindData swaps in the
    // clicked item each time.
    if (popupWindow == null) {
      popupWindow = new FavSharePopupWindow(holder.iconMore.getContext());
    }
    popupWindow.bindData(data);
    popupWindow.show(holder.iconMore);
  }

  @Override public BaseLiveNormalHolder createListItemView(ViewGroup parent, int viewType) {
    BaseLiveNormalHolder holder = null;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // The values match getListItemViewType: 1 is text only, 2 is article plus images, 3 is images
    // only, and anything else (type 4) is text plus article.
    if (viewType == 1) {
      holder = new LiveNormalTextHolder(
          inflater.inflate(R.layout.live_recycler_item_text, parent, false));
    } else if (viewType == 2) {
      holder = new LiveNormalAllHolder(
          inflater.inflate(R.layout.live_recycler_item_all, parent, false));
    } else if (viewType == 3) {
      holder = new LiveNormalTextImageHolder(
          inflater.inflate(R.layout.live_recycler_item_text_picture, parent, false));
    } else {
      holder = new LiveNormalTextArticleHolder(
          inflater.inflate(R.layout.live_recycler_item_text_article, parent, false));
    }
    return holder;
  }

  @Override public int getListItemViewType(int position) {
    int type;
    LiveEntity data = mData.get(position);
    boolean isValidArticle = false;
    boolean isTextOnly = true;
    // An article counts only if it is present and fitgold returns true, and images count only if
    // the list is non-empty. For example, a passing article with two image uris gives type 2,
    // while a null article with an empty list gives type 1.
    if (data.article != null && data.article.fitgold()) {
      isValidArticle = true;
    }
    if (data.image_uris != null && !data.image_uris.isEmpty()) {
      isTextOnly = false;
    }
    if (!isValidArticle && isTextOnly) {
      type = 1;
    } else if (isValidArticle && !isTextOnly) {
      type = 2;
    } else if (!isValidArticle && !isTextOnly) {
      type = 3;
    } else {
      type = 4;
    }
    return type;
  }

  public void setFont(int font) {
    // Rebinds all rows only when the value actually changes, which avoids needless full refreshes.
    if (this.font != font) {
      this.font = font;
      notifyDataSetChanged();
    }
  }


  @Override public long getHeaderId(int position) {
    LiveEntity entity = getItemAtPosition(position);
    // A missing item maps to header id -1.
    if (null == entity) return -1;
    return entity.getHeaderId();
  }

  @Override public StickyHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    LiveHeaderView headerView = (LiveHeaderView) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.live_header_view, parent, false);
    // A font picked in the header view is pushed into the adapter through setFont.
    headerView.setFontChangeListener((value, valueStr) -> setFont(value));
    return new StickyHeaderViewHolder(headerView);
  }

  @Override public void onBindHeaderViewHolder(StickyHeaderViewHolder viewHolder, int position) {
    // Any exception while binding a header, such as a missing item, is printed and the header is
    // left as it was.
    try {
      LiveEntity live = getItemAtPosition(position);
      viewHolder.doBindData(live.display_time);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
