/*
 * Renders an argument by turning it into the main module's ContentArgsEntity and asking
 * HtmlTagFactory for its tag; a null argument gives an empty string.
 */
package com.qualeno.global.model.news.render;

import com.alibaba.fastjson.JSON;
import com.qualeno.global.model.news.child.ContentArgsEntity;
import com.qualeno.main.model.factory.HtmlTagFactory;

/** The HTML that stands for one content argument of an article (image, audio, video, slide). */
public class ContentArgsRenderer {

    public static String render(ContentArgsEntity entity) {
        // The entity goes through a fastjson round trip, which copies its fields by JSON name into
        // the other class.
        if (entity == null) {
            return "";
        }
        // the article screens' HtmlTagFactory renders the same fields
        return HtmlTagFactory.getHtmlTag(JSON.parseObject(JSON.toJSONString(entity),
                com.qualeno.main.model.news.child.ContentArgsEntity.class));
    }
}
