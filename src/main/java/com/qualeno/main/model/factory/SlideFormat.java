/*
 * Renders a slide content argument as a media-slide div with its width, height and a comma-joined
 * list of image uris.
 */
package com.qualeno.main.model.factory;

import com.qualeno.helper.utils.text.StringFormatUtils;
import com.qualeno.main.model.news.child.ContentArgsEntity;

public class SlideFormat implements IHtmlFormat {
    @Override
    public String format(ContentArgsEntity contentArgsEntity) {
        String format = "<div class=\"media-slide\" width=%d height=%d  image-uris=\"%s\"></div>";
        String uris = "";
        // A null list leaves uris empty. For [a, b] the loop builds "a,b," and the cut gives
        // "a,b". The size check is needed because substring(0, -1) on an empty string would throw.
        if (contentArgsEntity.uris != null) {
            for (String src : contentArgsEntity.uris) {
                uris += src + ",";
            }
            if (contentArgsEntity.uris.size() > 0) {
                uris= uris.substring(0, uris.length() - 1);
            }
        }
        return StringFormatUtils.format(format, contentArgsEntity.width,contentArgsEntity.height, uris);
    }
}
