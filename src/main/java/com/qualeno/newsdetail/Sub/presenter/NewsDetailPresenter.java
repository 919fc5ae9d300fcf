/*
 * Base presenter: it holds the screen arguments and a loaded item whose type each subclass picks,
 * and gives the bridge empty hooks for subclasses to override.
 */
package com.qualeno.newsdetail.Sub.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.qualeno.baseui.base.BasePresenter;

/**
 * What the article and live pages share: the item id from the screen's arguments ("nid"), the
 * loaded item that the page script reads through the bridge, and the page's requests.
 */
public class NewsDetailPresenter<V> extends BasePresenter<V> {
    protected final Bundle args;
    protected final String nid;
    /**
     * Stays null until a subclass's load succeeds; the article and live presenters store different
     * types in it.
     */
    protected Object detailData;

    public NewsDetailPresenter(Bundle args) {
        this.args = args == null ? new Bundle() : args;
        // nid is read once here, so later changes to the bundle do not reach it.
        this.nid = this.args.getString("nid");
    }

    public String getNid() {
        return nid;
    }

    /** The loaded item as JSON, "null" before it is loaded. */
    public String getDetailJson() {
        return new Gson().toJson(detailData);
    }

    /** The page asks to collect or uncollect the item; its answer goes to callback. */
    public void toggleCollect(String callback) {
    }

    /** The page asks for the font size dialog. */
    public void showFontDialog() {
    }
}
