/*
 * Builds a ShareEntity fluently: each setter stores one value and returns the builder, and build
 * passes all the values to the ShareEntity constructor.
 */
package com.qualeno.share;

import android.graphics.Bitmap;

public class ShareEntityBuilder {
    private String title;
    private String content;
    private String  imageUrl;
    private String targetUrl;
    private String imgPath;
    private Bitmap imageBitmap;
    private boolean isSharePic;
    private boolean built = false;
    private String sinaDesc;


    public ShareEntityBuilder setSharePic(boolean isSharePic ){
        this.isSharePic = isSharePic;
        return this;
    }

    public ShareEntityBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareEntityBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareEntityBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareEntityBuilder setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareEntityBuilder setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
        return this;
    }

    public ShareEntityBuilder setImagePath(String path) {
        this.imgPath = path;
        return this;
    }

    public ShareEntityBuilder setSinaDesc(String sinaDesc) {
        this.sinaDesc = sinaDesc;
        return this;
    }

    /**
     * Each call makes a new entity from the current values. Unset strings stay null and isSharePic
     * stays false, and the target link goes through ShareEntity's web check. imgRes cannot be set
     * here, so it is 0 and ShareHelper uses the default image.
     */
    public ShareEntity build() {
        return new ShareEntity(title,content,imageUrl,targetUrl,imgPath,imageBitmap,isSharePic, sinaDesc);
    }

}
