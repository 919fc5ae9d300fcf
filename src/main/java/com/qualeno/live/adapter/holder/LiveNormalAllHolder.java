/*
 * Row holder for items that have both images and a related article. After the base binding it
 * shows the first image, a multi-image label, a gallery click handler, and an article card that
 * opens the article's uri and reports an event. Its extra views are bound with ButterKnife after
 * the base constructor. Each step reads data.image_uris and data.article directly, and the adapter
 * routes only items with a non-empty image list and an article passing fitgold to this holder.
 */
package com.qualeno.live.adapter.holder;

import android.os.Bundle;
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
import com.qualeno.live.activity.ImagesGalleryActivity;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.main.navigation.Navigator;
import com.qualeno.newsdetail.model.ArticleEntity;

import java.util.List;

public class LiveNormalAllHolder extends BaseLiveNormalHolder {
  @BindView(R.id.img_content) ImageView imgContent;
  @BindView(R.id.tv_img_content) TextView tvImgContent;
  @BindView(R.id.tv_more_info) TextView tvMoreInfo;
  @BindView(R.id.img_more_info) ImageView imgMoreInfo;
  @BindView(R.id.layout_more_info) LinearLayout layoutMoreInfo;

  public LiveNormalAllHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override public void doBindData(LiveEntity data) {
    super.doBindData(data);
    List<String> images = data.image_uris;
    //加载图片
    loadImageView(images);
    //设置点击事件
    setListener(images);
    //显示多图字样
    showText(images);
    //显示相关资讯
    showNews(data);
  }

  private void showText(List<String> images) {
    // The label appears only for two or more images (three images shows it with count 3), and a
    // single image hides it; both branches set visibility because the view is recycled.
    if (images.size() > 1) {
      tvImgContent.setText("多图" + images.size());
      tvImgContent.setVisibility(View.VISIBLE);
    } else {
      tvImgContent.setVisibility(View.GONE);
    }
  }

  public void showNews(LiveEntity entity) {
    final ArticleEntity article = entity.article;
    tvMoreInfo.setText(article.title);
    GlideImageLoader.showImage(ImageUrlUtils.buildImageViewUrlForView(article.image_uri, imgMoreInfo),
        imgMoreInfo);
    // A click opens the article link through the router and reports an event with fixed category
    // strings.
    layoutMoreInfo.setOnClickListener((v)->{
      UrlRouter.open(article.uri, mContext);
      TraceUtils.onEvent(mContext, "live_interactions", "details", "相关文章");
    });
  }

  //点击图片事件
  private void setListener(final List<String> images) {
    imgContent.setOnClickListener((v)->{
      Bundle bundle = new Bundle();
      // The array is built at click time from the list captured when this row was last bound.
      String[] imgs = new String[images.size()];
      for (int i = 0; i < images.size(); i++) {
        imgs[i] = images.get(i);
      }
      bundle.putStringArray("images", imgs);
      Navigator.startPageFromContext(mContext, ImagesGalleryActivity.class, bundle);
    });
  }

  //加载图片
  private void loadImageView(List<String> images) {
    // Only the first image is shown in the row, requested with 640 and 0 as the size arguments.
    GlideImageLoader.showImage(
        ImageUrlUtils.buildImageViewUrl(images.get(0), 640, 0), imgContent);
  }
}
