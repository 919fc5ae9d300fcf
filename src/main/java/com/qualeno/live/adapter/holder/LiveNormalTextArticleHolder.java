/*
 * Row holder for items with a valid related article and no images. After the base binding it fills
 * the article card with the title and image, and makes the card open the article uri and report an
 * event. Its extra views are bound with ButterKnife after the base constructor.
 */
package com.qualeno.live.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.TraceUtils;

import com.qualeno.helper.utils.image.ImageUrlUtils;
import com.qualeno.live.R;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.newsdetail.model.ArticleEntity;

public class LiveNormalTextArticleHolder extends BaseLiveNormalHolder {

  @BindView(R.id.tv_more_info) TextView tvMoreInfo;
  @BindView(R.id.img_more_info) ImageView imgMoreInfo;
  @BindView(R.id.layout_more_info) LinearLayout layoutMoreInfo;

  public LiveNormalTextArticleHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override public void doBindData(LiveEntity data) {
    super.doBindData(data);
    //显示相关资讯
    final ArticleEntity article = data.article;
    // The adapter chooses this holder only for items whose article passed fitgold and whose image
    // list is null or empty.
    tvMoreInfo.setText(article.title);
    GlideImageLoader.showImage(ImageUrlUtils.buildImageViewUrlForView(article.image_uri, imgMoreInfo),
        imgMoreInfo);
    // The listener is replaced on each bind so that it captures the current item's article.
    layoutMoreInfo.setOnClickListener((v)->{
      UrlRouter.open(article.uri, mContext);
      TraceUtils.onEvent(mContext, "live_interactions", "details", "相关文章");
    });
  }
}
