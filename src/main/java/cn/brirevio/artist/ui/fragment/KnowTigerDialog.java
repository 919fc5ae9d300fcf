/*
 * Shows a transparent dialog that loads one fixed web page in a WebView, closing when the close
 * icon is tapped.
 */
package cn.brirevio.artist.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.base.BaseDialogFragment;

/**
 * 介绍页弹窗，加载网页内容
 */
public class KnowTigerDialog extends BaseDialogFragment implements View.OnClickListener {


    private String url = "http://app.quotes.example/html/h5/about/index.html";
    private WebView webView;
    private ImageView close;

    @Override
    public int doGetContentViewId() {
        return R.layout.dialog_tiger_notice;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own content is visible,
        // as with the transparent style from getStyle.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        close = (ImageView) view.findViewById(R.id.iv_close);
        webView = (WebView) view.findViewById(R.id.webview);
        WebSettings webSetting = webView.getSettings();
        // File access is off and JavaScript is on; the dialog loads a fixed remote page over plain
        // HTTP.
        webSetting.setAllowFileAccess(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        // Makes the WebView honour the page's viewport meta tag instead of laying out at device
        // width.
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        // Lets the page's scripts use localStorage and sessionStorage.
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // A color of 0 is transparent, so the page draws over the dialog with no white backing.
        webView.setBackgroundColor(0);

        webView.loadUrl(url);

        close.setOnClickListener(this);
    }

    @Override
    public void doInitData() {
        super.doInitData();
    }

    @Override
    public int getStyle() {
        return R.style.Dialog_Transparent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close icon has this listener, so any other id is ignored.
        if (id == close.getId()) {
            this.dismiss();
        }
    }
}
