/*
 * Renders a video content argument as a media-video div carrying its cover image uri and its
 * source uri.
 */
package com.qualeno.main.model.factory;

import com.qualeno.helper.utils.text.StringFormatUtils;
import com.qualeno.main.model.news.child.ContentArgsEntity;

public class VideoFormat implements IHtmlFormat {
    @Override
    public String format(ContentArgsEntity contentArgsEntity) {
        String format = "<div class=\"media-video\" width=%d height=%d image-uri=\"%s\" source-uri=\"%s\"></div>";
        // Width and height are always the fixed 16 and 9, not the entity's own size.
        return StringFormatUtils.format(format, 16, 9, contentArgsEntity.cover_img_uri, contentArgsEntity.uri);
    }
}
