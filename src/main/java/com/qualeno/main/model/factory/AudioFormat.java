/*
 * Turns an audio content argument into a media-audio div whose source-uri, title and text
 * attributes take the entity's uri, title and text, in that order.
 */
package com.qualeno.main.model.factory;

import com.qualeno.helper.utils.text.StringFormatUtils;
import com.qualeno.main.model.news.child.ContentArgsEntity;

public class AudioFormat implements IHtmlFormat {
    @Override
    public String format(ContentArgsEntity contentArgsEntity) {
        String format = "<div class=\"media-audio\"  source-uri=\"%s\" title=\"%s\" text=\"%s\"></div>";
        return StringFormatUtils.format(format, contentArgsEntity.uri, contentArgsEntity.title, contentArgsEntity.text);
    }
}
