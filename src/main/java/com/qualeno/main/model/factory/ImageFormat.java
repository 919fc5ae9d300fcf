/*
 * Renders an image content argument as HTML and chooses the markup by width.
 */
package com.qualeno.main.model.factory;

import com.qualeno.helper.utils.text.StringFormatUtils;
import com.qualeno.main.model.news.child.ContentArgsEntity;

public class ImageFormat implements IHtmlFormat {
    /**
     * Only widths above this get a WscnImageContainer div around the img. A width of exactly 250
     * still gets the bare img tag, while 251 gets the wrapper.
     */
    private final int defaultWidth=250;
    @Override
    public String format(ContentArgsEntity contentArgsEntity) {
        if(contentArgsEntity.width>defaultWidth){
            String format="<div width=%s height=%s class=\"WscnImageContainer\"><img src=\"%s\"/></div>";
            // Width and height become strings through String.valueOf before they fill the %s
            // slots.
            return StringFormatUtils.format(format,String.valueOf(contentArgsEntity.width),String.valueOf(contentArgsEntity.height),contentArgsEntity.src);
        }
        String format="<img  width=%s height=%s src=\"%s\"/>";
        return StringFormatUtils.format(format,String.valueOf(contentArgsEntity.width),String.valueOf(contentArgsEntity.height),contentArgsEntity.src);
    }
}
