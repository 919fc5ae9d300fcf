/*
 * Routes each image load by view type. Fresco SimpleDraweeViews are given a uri and a placeholder
 * in their hierarchy, and other ImageViews are loaded with Glide. loadBitmap instead hands a Glide
 * bitmap to an ImageLoadCallback. The many named methods all end in loadImage or
 * loadImageWithType.
 */
package com.qualeno.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.brirevio.base.ContextManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads images into views: a Fresco SimpleDraweeView (WscnImageView) takes the uri itself, any
 * other ImageView goes through Glide. A placeholder resource of 0 means none.
 */
public class ImageLoader {

    public static void loadImage(String url, ImageView view, int placeholder) {
        if (view == null) {
            return;
        }
        // Drawee views never go through Glide. Fresco loads the uri itself.
        if (view instanceof SimpleDraweeView) {
            // The placeholder is set on the view's hierarchy, so it stays for later loads into the
            // same view.
            if (placeholder != 0) {
                ((SimpleDraweeView) view).getHierarchy().setPlaceholderImage(placeholder);
            }
            ((SimpleDraweeView) view).setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
            // An empty url sets a null uri on a Drawee view.
            return;
        }
        // With an empty url and no placeholder, a plain ImageView keeps whatever image it had.
        if (TextUtils.isEmpty(url)) {
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            return;
        }
        if (placeholder != 0) {
            // The placeholder doubles as the error image, so a failed load still shows it.
            Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
        } else {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    /** The same, where {@code type} 2 shows the image as a circle (avatars). */
    public static void loadImageWithType(String url, ImageView view, int placeholder, int type) {
        // The circle is applied after the load starts. Plain ImageViews ignore the type, and a
        // type other than 2 does not remove a circle set earlier.
        loadImage(url, view, placeholder);
        if (type == 2 && view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).getHierarchy().setRoundingParams(com.facebook.drawee.generic.RoundingParams.asCircle());
        }
    }

    public static void loadResource(int resId, ImageView view, int placeholder) {
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(Uri.parse("res:///" + resId));
        } else if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static void loadUrl(String url, ImageView view, int placeholder) {
        // Same as loadImage.
        loadImage(url, view, placeholder);
    }

    public static void load(String url, ImageView view, int placeholder) {
        // Same as loadImage.
        loadImage(url, view, placeholder);
    }

    public static void display(String url, ImageView view, int placeholder) {
        // Same as loadImage.
        loadImage(url, view, placeholder);
    }

    public static void display(String url, ImageView view, int placeholder, int type) {
        // Same as loadImageWithType.
        loadImageWithType(url, view, placeholder, type);
    }

    public static void displayImage(String url, ImageView view, int placeholder) {
        // Same as loadImage.
        loadImage(url, view, placeholder);
    }

    /** Loads the url as a bitmap and hands it to the callback on the main thread. */
    public static void loadBitmap(String url, final ImageLoadCallback<Bitmap> callback) {
        // The application context means the load is not bound to any screen's lifecycle.
        Context context = ContextManager.getInstance().getApplication();
        // asBitmap makes Glide decode a Bitmap even for animated sources.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Glide calls onResourceReady on the main thread. Nothing here handles a failed
                // load, so the callback is never called then.
                callback.onLoadComplete(resource);
            }
        });
    }
}
