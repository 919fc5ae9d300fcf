/*
 * Turns an html string into a vertical column of views. A regex splits the string at each img tag.
 * The text between tags becomes plain text views, and each tag's src is loaded into a full-width
 * image view, all in document order.
 */
package com.qualeno.main.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brirevio.base.GlideImageLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Lays out an html text as a column: its text pieces as text views and each <img> as an image view. */
public class ImageHtmlLayout extends LinearLayout {
    /**
     * Group 1 is the src value in single or double quotes; tags match case-insensitively.
     */
    private static final Pattern IMG = Pattern.compile("<img[^>]*?src=[\"']([^\"']+)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    public ImageHtmlLayout(Context context) {
        this(context, null);
    }

    public ImageHtmlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Empty input adds nothing; views are only appended, so calling again adds a second copy below
     * the first.
     */
    public void parserHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return;
        }
        Matcher m = IMG.matcher(html);
        int last = 0;
        while (m.find()) {
            addText(html.substring(last, m.start()));
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            GlideImageLoader.showImage(m.group(1), image);
            last = m.end();
        }
        addText(html.substring(last));
    }

    private void addText(String part) {
        // Html.fromHtml strips the remaining tags and toString drops styling; pieces that are
        // empty or only whitespace after trim make no view.
        CharSequence text = Html.fromHtml(part).toString().trim();
        if (text.length() > 0) {
            TextView view = new TextView(getContext());
            view.setText(text);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
