/*
 * A MediaController that also keeps the title of what plays, readable through getTitle.
 */
package com.qualeno.newsdetail.Sub.widget;

import android.content.Context;
import android.widget.MediaController;

/**
 * Play controls of an article's audio, with the title of what plays.
 */
public class FMAudioController extends MediaController {
    private String title;

    public FMAudioController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public void setTitleTv(String title) {
        this.title = title;
        // The title also becomes the content description, so accessibility services read it.
        setContentDescription(title);
    }

    public String getTitle() {
        return title;
    }
}
