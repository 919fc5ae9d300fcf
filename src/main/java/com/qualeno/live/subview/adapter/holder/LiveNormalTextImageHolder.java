/*
 * Displays a live entry whose body is a set of images. bind first runs the base binding, then uses
 * entity.image_uris in three ways. The first URL becomes the cover, a tap opens the whole list in
 * an image gallery, and a count badge appears when there is more than one image. The list must be
 * non-null and hold at least one URL, because the cover reads index 0.
 */
package com.qualeno.live.subview.adapter.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;
import com.qualeno.live.subview.model.LiveEntity;

import java.util.List;

public class LiveNormalTextImageHolder extends LiveEntityHolder {

    @BindView(R.id.img_content)
    WscnImageView imgContent;
    @BindView(R.id.tv_img_content)
    TextView tvImgContent;

    /**
     * Callers must pass a LiveEntity; any other type fails the cast.
     */
    @Override
    public void doBindData(Object data) {
        bind((LiveEntity) data);
    }

    public LiveNormalTextImageHolder(View itemView) {
        super(itemView);
        // Fills imgContent and tvImgContent through LiveNormalTextImageHolder_ViewBinding; without
        // this call both fields stay null.
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(LiveEntity entity) {
        super.bind(entity);
        List<String> image_urls = entity.image_uris;

        loadCover(image_urls);
        setImageClickListener(image_urls);
        showImageCount(image_urls);

    }

    private void showImageCount(List<String> image_urls) {
        // For example, three URLs show the badge text 多图3, while a single URL sets the badge to
        // GONE so it takes no space.
        if (image_urls.size() > 1) {
            tvImgContent.setText("多图" + image_urls.size());
            tvImgContent.setVisibility(View.VISIBLE);
        } else {
            tvImgContent.setVisibility(View.GONE);
        }
    }

    private void setImageClickListener(final List<String> image_urls) {
        imgContent.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The array is copied from the captured list when the tap happens, so it shows the
            // list's contents at click time, not at bind time.
            String[] args = new String[image_urls.size()];
            for (int i = 0; i < image_urls.size(); i++) {

                args[i] = image_urls.get(i);
            }
            // The gallery receives the URLs as a String array under the key "images".
            bundle.putStringArray("images", args);
            UrlRouter.open("app://news.example/imagegallery", mContext, bundle);
        });
    }


    private void loadCover(List<String> image_urls) {
        ImageLoader.display(ImageUrlHelper.getResizedUrl(image_urls.get(0), 640, 0), imgContent,
                com.qualeno.global.R.drawable.wscn_default_placeholder);
    }

}
