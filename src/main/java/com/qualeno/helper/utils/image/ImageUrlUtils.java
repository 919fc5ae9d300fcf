/*
 * Rewrites an image URL so that the same scheme, host and path carry an image-processing
 * instruction string ending in format/webp. The instruction is either an imageView2 request with
 * optional width and height or an imageMogr2 thumbnail request. Both builders return "" when the
 * URL has no path or when building throws.
 */
package com.qualeno.helper.utils.image;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageUrlUtils {
    public static String buildImageViewUrl(String originUrl, int width, int height) {
        try {
            Uri uri = Uri.parse(originUrl);
            String scheme = uri.getScheme();
            String authority = uri.getEncodedAuthority();
            String path = uri.getEncodedPath();
            if (!TextUtils.isEmpty(path)) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme(scheme).encodedAuthority(authority)
                        .appendEncodedPath(path.substring(1) + "?imageView2/1/");
                if (width > 0) {
                    builder.appendEncodedPath("w").appendEncodedPath(String.valueOf(width));
                }
                if (height > 0) {
                    builder.appendEncodedPath("h").appendEncodedPath(String.valueOf(height));
                }
                builder.appendEncodedPath("format").appendEncodedPath("webp");
                return builder.build().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String buildThumbnailUrl(String originUrl, int width, int height) {
        try {
            Uri uri = Uri.parse(originUrl);
            String scheme = uri.getScheme();
            String authority = uri.getEncodedAuthority();
            String path = uri.getEncodedPath();
            if (!TextUtils.isEmpty(path)) {
                Uri.Builder builder = new Uri.Builder();
                // Width is always written, even when zero, while height is added only when
                // positive: 300 and 200 give thumbnail/300x200, and 300 and 0 give thumbnail/300.
                builder.scheme(scheme).encodedAuthority(authority).appendEncodedPath(path.substring(1) + "?imageMogr2")
                        .appendEncodedPath("thumbnail")
                        .appendEncodedPath(String.valueOf(width) + (height > 0 ? "x" + height : ""))
                        .appendEncodedPath("format").appendEncodedPath("webp");
                return builder.build().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String buildImageViewUrlForView(String originUrl, ImageView imageView) {
        int width = 200, height = 0;
        if (imageView != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Layout sizes can be negative constants such as MATCH_PARENT or WRAP_CONTENT, and the
            // positive checks in buildImageViewUrl then leave that dimension out. With no view,
            // width 200 is used and height is omitted.
            width = layoutParams.width;
            height = layoutParams.height;
        }
        return buildImageViewUrl(originUrl, width, height);
    }

}
