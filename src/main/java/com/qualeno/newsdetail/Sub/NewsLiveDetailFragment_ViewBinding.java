/*
 * Connects NewsLiveDetailFragment to its layout. It assigns the favourite icon and pull-to-refresh
 * fields, and wires the favourite, back and share views to onStarClick, onBackClick and
 * responseToShare. The three clickable views are kept in fields so unbind can remove their
 * listeners. unbind also nulls the two fragment fields and drops the target, and throws if called
 * twice.
 */
package com.qualeno.newsdetail.Sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.newsdetail.R;

public class NewsLiveDetailFragment_ViewBinding implements Unbinder {
  private NewsLiveDetailFragment target;

  private View favView;

  private View backView;

  private View shareView;

  @UiThread
  public NewsLiveDetailFragment_ViewBinding(final NewsLiveDetailFragment target, View source) {
    this.target = target;

    View view;
    // The favourite view is found once and serves as both a field and a click source, so its error
    // text names both.
    view = Utils.findRequiredView(source, R.id.news_detail_fav, "field 'newsDetailFav' and method 'onStarClick'");
    target.newsDetailFav = Utils.castView(view, R.id.news_detail_fav, "field 'newsDetailFav'", IconView.class);
    favView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive immediately after one it
    // has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStarClick();
      }
    });
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshAdapterView.class);
    // The back and share views have no fragment field. They are found only to receive click
    // listeners.
    view = Utils.findRequiredView(source, R.id.news_detail_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.news_detail_share, "method 'responseToShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.responseToShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLiveDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsDetailFav = null;
    target.ptrLayout = null;

    // Clearing each listener removes the views' references to the target before the view fields
    // are nulled.
    favView.setOnClickListener(null);
    favView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
