/*
 * Html.fromHtml drops tags and decodes entities, and trim removes outer whitespace such as
 * newlines left by block tags; null gives an empty string.
 */
package com.fenlafen.news.util;

import android.text.Html;

/**
 * Text of html: what a reader sees, without tags.
 */
public class TextUtil {

    public static String toPlainText(String html) {
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }
}
