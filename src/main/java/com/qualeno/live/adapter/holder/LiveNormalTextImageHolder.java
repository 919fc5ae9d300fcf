/*
 * Row holder for items with images but no valid article. After the base binding it loads the first
 * image as a thumbnail, shows a count label when there are several images, and opens the gallery
 * with all the images on click. Its two extra views are bound with ButterKnife after the base
 * constructor.
 */
package com.qualeno.live.adapter.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.GlideImageLoader;

import com.qualeno.helper.utils.image.ImageUrlUtils;
import com.qualeno.live.R;
import com.qualeno.live.activity.ImagesGalleryActivity;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.main.navigation.Navigator;

import java.util.List;

public class LiveNormalTextImageHolder extends BaseLiveNormalHolder {

  @BindView(R.id.img_content) ImageView imgContent;
  @BindView(R.id.tv_img_content) TextView tvImgContent;

  public LiveNormalTextImageHolder(View itemView) {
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
  }

  private void showText(List<String> images) {
    // Two or more images show the count label (four images shows it with 4), and a single image
    // hides it.
    if (images.size() > 1) {
      tvImgContent.setText("多图" + images.size());
      tvImgContent.setVisibility(View.VISIBLE);
    } else {
      tvImgContent.setVisibility(View.GONE);
    }
  }

  //点击图片事件
  private void setListener(final List<String> images) {
    imgContent.setOnClickListener((v)->{
      Bundle bundle = new Bundle();
      // Built at click time from the list captured when this row was last bound, so the gallery
      // receives that item's images in order.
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
    // Unlike the combined holder, this one builds a thumbnail url for the first image, passing 640
    // and 0 as the size arguments.
    GlideImageLoader.showImage(
        ImageUrlUtils.buildThumbnailUrl(images.get(0), 640, 0), imgContent);
  }
}
