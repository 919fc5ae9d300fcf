/*
 * Text-only row holder for items with no valid article and no images; it adds nothing to the base
 * binding.
 */
package com.qualeno.live.adapter.holder;

import android.view.View;

import com.qualeno.live.model.LiveEntity;

public class LiveNormalTextHolder extends BaseLiveNormalHolder {

  public LiveNormalTextHolder(View itemView) {
    super(itemView);
  }

  @Override public void doBindData(LiveEntity data) {
    super.doBindData(data);
  }
}
