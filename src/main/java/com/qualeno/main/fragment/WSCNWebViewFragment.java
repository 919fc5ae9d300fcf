/*
 * Base for tabs that show a web view: it supplies the web view layout, creates no presenter and
 * registers no listeners, so subclasses only load their page and handle links.
 */
package com.qualeno.main.fragment;

import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.main.MainResources;
import com.qualeno.webview.Widget.WSCNWebView;

/**
 * A tab that shows a web page in the app's web view (pull to refresh around it); subclasses load
 * their page and handle its links.
 */
public abstract class WSCNWebViewFragment extends BaseFrag {
    WSCNWebView webView;

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.news_fragment_webview;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter for this tab; a subclass that needs one must override this.
        return null;
    }

    @Override
    public void setListener() {
    }
}
