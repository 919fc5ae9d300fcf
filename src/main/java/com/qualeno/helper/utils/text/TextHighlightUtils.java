/*
 * Turns html into a SpannableStringBuilder with Html.fromHtml, then colours each styled part. b
 * and strong become bold StyleSpans and em becomes an italic StyleSpan, so those are the spans
 * highlight looks for. highlight changes the builder it gets and returns that same builder, so
 * calls can be chained on createBuilder or parse.
 */
package com.qualeno.helper.utils.text;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Html text with marked words (b, strong, em: the parts the server emphasises or that match a
 * search) turned into styled text, and those marked parts coloured.
 */
public class TextHighlightUtils {

    /** The html as styled text. */
    public static SpannableStringBuilder createBuilder(String html) {
        // A null html gives an empty builder, not an exception.
        return new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html));
    }

    /** A title or summary with its search matches (em) marked. */
    public static SpannableStringBuilder parse(String html) {
        // Same as createBuilder.
        return createBuilder(html);
    }

    /** Colours every bold or emphasised part of the text. */
    public static SpannableStringBuilder highlight(SpannableStringBuilder builder, int color) {
        // getSpans covers the whole text, so every styled range is found, nested ones included.
        for (StyleSpan span : builder.getSpans(0, builder.length(), StyleSpan.class)) {
            // Bold, italic and bold-italic are coloured, and a NORMAL style is left alone.
            if (span.getStyle() != Typeface.NORMAL) {
                // The colour covers exactly the style span's range. Exclusive ends keep text
                // inserted at the edges uncoloured.
                builder.setSpan(new ForegroundColorSpan(color), builder.getSpanStart(span), builder.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
