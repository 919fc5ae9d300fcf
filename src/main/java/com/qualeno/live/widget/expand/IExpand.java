/*
 * Holds the state, plus the full and collapsed text, that the expand views display.
 */
package com.qualeno.live.widget.expand;

public interface IExpand {

    boolean isExpand();

    CharSequence getHtmlWithoutP();

    CharSequence getHtml();

    void setExpand(boolean expand);
}
