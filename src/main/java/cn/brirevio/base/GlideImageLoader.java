/*
 * Loads images into ImageView objects through Glide and also serves as the Banner library's
 * ImageLoader through displayImage. The overloads without a Context use the Application stored in
 * ContextManager. URLs taken as GIFs load with asGif. Other URLs go to the four-argument overload,
 * where a resId of -1 means no fallback resource.
 */
package cn.brirevio.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    public static void showImage(String url, ImageView imageView) {
        Application application = ContextManager.getInstance().getApplication();
        if (url != null && url.endsWith(".gif")) {
            Glide.with(application).load(url).asGif().into(imageView);
        } else {
            // A null or empty url loads nothing here, since -1 means there is no fallback.
            showImage(application, url, imageView, -1);
        }
    }

    public static void showImage(String url, ImageView imageView, int resId) {
        Application application = ContextManager.getInstance().getApplication();
        // The background is set before any load, so it shows even when url is null or empty.
        imageView.setBackgroundResource(resId);
        // Uses contains, not endsWith, so "a.gif?x=1" counts as a GIF: indexOf finds the first
        // ".gif", and adding 4 keeps those four characters, giving "a.gif".
        if (url != null && url.contains(".gif")) {
            // Cut off everything after the ".gif" extension
            String imageUrl = url.substring(0, url.indexOf(".gif") + 4);
            Glide.with(application).load(imageUrl).asGif().into(imageView);
        } else {
            showImage(application, url, imageView, resId);
        }
    }

    /**
     * URLs that don't end in ".gif" are ignored by this overload.
     */
    public static void showImage(Context context, String url, ImageView imageView) {
        if (url != null && url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().into(imageView);
        }
    }

    public static void showImage(Context context, String url, ImageView imageView, int resId) {
        // With -1 there is no fallback, so an empty url leaves the view unchanged.
        if (resId == -1) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Glide.with(context).load(url).into(imageView);
        } else {
            if (TextUtils.isEmpty(url)) {
                imageView.setBackgroundResource(resId);
                return;
            }
            Glide.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        // Banner passes any object; its toString is used as the URL, and null or empty values are
        // skipped.
        if (o != null && !TextUtils.isEmpty(o.toString())) {
            String url = o.toString();
            Glide.with(context).load(url).into(imageView);
        }
    }
}
