/*
 * Attaches and detaches the image and title views of TopicArtAdAdapter's inner holder. The
 * constructor looks up each view by id under source and assigns it to the holder's field, failing
 * with an error that names the field if a view is missing or of another type. unbind clears both
 * fields and may run only once.
 */
package com.qualeno.newsdetail.adapter.newsholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class TopicArtAdAdapter$TopicRelation2ViewHolder_ViewBinding implements Unbinder {
  private TopicArtAdAdapter.TopicRelation2ViewHolder target;

  @UiThread
  public TopicArtAdAdapter$TopicRelation2ViewHolder_ViewBinding(TopicArtAdAdapter.TopicRelation2ViewHolder target,
      View source) {
    this.target = target;

    target.newsImg = Utils.findRequiredViewAsType(source, MainResources.IdRes2.news_img, "field 'newsImg'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, MainResources.IdRes2.news_title, "field 'newsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicArtAdAdapter.TopicRelation2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImg = null;
    target.newsTitle = null;
  }
}
