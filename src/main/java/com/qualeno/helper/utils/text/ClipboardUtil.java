/*
 * Copies plain text to the system clipboard through the application context. It also joins strings
 * and colours part of a text as a Spannable.
 */
package com.qualeno.helper.utils.text;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cn.brirevio.base.ContextManager;

/** Copying text to the clipboard, and joining and colouring the text the screens show. */
public class ClipboardUtil {

    public static void copy(String text) {
        Context context = ContextManager.getInstance().getApplication();
        // The application context is used, so no activity is needed. That context is expected to
        // be set.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, the copy is silently skipped.
        if (cm != null) {
            // "text" is only the clip's label. The content is the given text.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** The parts one after another; a null part counts as "". */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            // Nulls are skipped, so concat("a", null, "b") gives "ab".
            if (p != null) {
                sb.append(p);
            }
        }
        return sb.toString();
    }

    public static String join(String... parts) {
        // Same as concat.
        return concat(parts);
    }

    /** Colours the first occurrence of {@code part} in {@code text}. */
    public static Spannable highlightText(String text, String part, int color) {
        SpannableString s = new SpannableString(text);
        // An empty or null part gives -1, so no span is set.
        int i = part == null || part.isEmpty() ? -1 : text.indexOf(part);
        if (i >= 0) {
            // The end index is exclusive: in "price 19.90", the part "19.90" starts at 6 and the
            // span covers 6 to 11.
            s.setSpan(new ForegroundColorSpan(color), i, i + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
