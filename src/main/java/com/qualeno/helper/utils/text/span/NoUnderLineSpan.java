/*
 * An UnderlineSpan whose drawing turns underlining off for the text it covers.
 */
package com.qualeno.helper.utils.text.span;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/** Keeps the text it covers (a link) drawn without an underline. */
public class NoUnderLineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // Clears the underline flag on the paint for the covered text.
        ds.setUnderlineText(false);
    }
}
