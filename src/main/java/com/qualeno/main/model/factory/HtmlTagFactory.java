/*
 * Picks an IHtmlFormat by the entity's type string and returns the HTML fragment it produces. A
 * new formatter is made on each call, since none of them keeps any changing state.
 */
package com.qualeno.main.model.factory;

import android.text.TextUtils;

import com.qualeno.main.model.news.child.ContentArgsEntity;

public class HtmlTagFactory {
    public static final String TAG_IMAGE = "image";
    public static final String TAG_AUDIO = "audio";
    public static final String TAG_VIDEO = "video";
    public static final String TAG_SLIDE = "slide";

    public static String getHtmlTag(ContentArgsEntity contentArgsEntity){
        if(contentArgsEntity==null){
            return "";
        }
        // TextUtils.equals is null-safe, so a null type matches no tag and falls through to the
        // placeholder.
        if(TextUtils.equals(contentArgsEntity.type,TAG_IMAGE)){
            return new ImageFormat().format(contentArgsEntity);
        } else if (TextUtils.equals(contentArgsEntity.type, TAG_AUDIO)) {
            return  new AudioFormat().format(contentArgsEntity);
        } else if (TextUtils.equals(contentArgsEntity.type, TAG_VIDEO)) {
            return  new VideoFormat().format(contentArgsEntity);
        } else if (TextUtils.equals(contentArgsEntity.type, TAG_SLIDE)) {
            return new SlideFormat().format(contentArgsEntity);
        }
        // Unknown types return the placeholder itself, so NewsDetailEntity.getRealContent swaps it
        // for the same text and the content stays unchanged.
        return contentArgsEntity.placeholder;
    }
}
