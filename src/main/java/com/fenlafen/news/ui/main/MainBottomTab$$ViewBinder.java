/*
 * Binds MainBottomTab's six child views: two clickable LinearLayout rows, info and status, each
 * with a CheckIconView icon and a TextView label. bind finds each required view by id in the
 * source, casts it and stores it in the matching field, and unbind nulls the same six fields.
 * MainBottomTab binds itself right after inflating its layout, so the ids are looked up among its
 * own children.
 */
package com.fenlafen.news.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.qualeno.basic.widget.CheckIconView;

public class MainBottomTab$$ViewBinder<T extends com.fenlafen.news.ui.main.MainBottomTab> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails on a missing id and names the field in its message.
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.iv_info, "field 'ivInfo'");
    target.ivInfo = finder.castView(view, R.id.iv_info, "field 'ivInfo'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.llInfo = null;
    target.llStatus = null;
    target.ivInfo = null;
    target.tvInfo = null;
    target.ivStatus = null;
    target.tvStatus = null;
  }
}
